/*
 * Carries the outcome of an automation run: a message, a success flag and a map of the saved
 * record's fields keyed by string. with passes all three through unchanged, and the getter returns
 * that same mutable map.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao;

import java.util.HashMap;

public class ExecucaoAutomacao {

    private String mensagem;
    private boolean sucessoAutomacao;
    /**
     * This empty map is always overwritten by the constructor, so a null argument to with leaves
     * the field null.
     */
    private HashMap<String, Object> camposRegistroSalvo = new HashMap<>();

    private ExecucaoAutomacao(
            final String mensagem,
            final boolean sucessoAutomacao,
            final HashMap<String, Object> camposRegistroSalvo
    ) {
        this.mensagem = mensagem;
        this.sucessoAutomacao = sucessoAutomacao;
        this.camposRegistroSalvo = camposRegistroSalvo;
    }

    public static ExecucaoAutomacao with(String mensagem, final boolean sucessoAutomacao, final HashMap<String, Object> camposRegistroSalvo) {
        final var aExecucaoAutomacao = new ExecucaoAutomacao(
                mensagem,
                sucessoAutomacao,
                camposRegistroSalvo);

        return aExecucaoAutomacao;
    }

    public HashMap<String, Object> getCamposRegistroSalvo() {
        return camposRegistroSalvo;
    }

    public String getMensagem() {
        return mensagem;
    }

    public boolean isSucessoAutomacao() {
        return sucessoAutomacao;
    }
}
