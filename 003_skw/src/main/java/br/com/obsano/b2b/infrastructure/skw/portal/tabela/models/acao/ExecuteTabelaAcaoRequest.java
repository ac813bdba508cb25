/*
 * Holds the inputs of a table action run: the action and form identifiers, the context type, form
 * field values used as parameters and the table records the action applies to. It has only the
 * implicit no-argument constructor and getters, so each field stays null until it is assigned
 * outside these methods, and the getters return the stored references.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.acao;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest.FormularioCampoValorRequest;

public class ExecuteTabelaAcaoRequest {

    private String id;
    private TabelaAcaoContextoType contexto;
    private String acaoID;
    private String formularioID;
    private CustomSet<FormularioCampoValorRequest> parametros;
    private CustomSet<TabelaRegistro> registros;

    public String getId() {
        return this.id;
    }

    public String getAcaoID() {
        return this.acaoID;
    }

    public CustomSet<FormularioCampoValorRequest> getParametros() {
        return this.parametros;
    }

    public CustomSet<TabelaRegistro> getRegistros() {
        return this.registros;
    }

    public String getFormularioID() {
        return this.formularioID;
    }

    public TabelaAcaoContextoType getContexto() {
        return this.contexto;
    }

}
