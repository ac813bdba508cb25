/*
 * Result of creating a form record: the record id string plus the message and success flag of the
 * automation run. from copies these three values out of the record id and the ExecucaoAutomacao,
 * so a null for either argument throws NullPointerException.
 */
package br.com.obsano.b2b.application.formulario.registro.create;

import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;

public class CreateFormularioRegistroOutput {
    private String id;
    private String mensagem;
    private boolean sucessoAutomacao;

    private CreateFormularioRegistroOutput(String id, String mensagem, boolean sucessoAutomacao) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucessoAutomacao = sucessoAutomacao;
    }

    public static CreateFormularioRegistroOutput from(FormularioRegistroID formularioID, ExecucaoAutomacao execucaoAutomacao) {
        return new CreateFormularioRegistroOutput(formularioID.getId(), execucaoAutomacao.getMensagem(), execucaoAutomacao.isSucessoAutomacao());
    }

    public String getId() {
        return id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public boolean isSucessoAutomacao() {
        return sucessoAutomacao;
    }

}
