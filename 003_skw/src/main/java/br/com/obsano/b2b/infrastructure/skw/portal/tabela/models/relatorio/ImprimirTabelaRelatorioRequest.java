/*
 * Carries a report print request: the request id, the report id, form field values used as report
 * parameters and the indices of the table records to print. The constructor sets all four values
 * and the class has no setters, so they are only read afterwards.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.relatorio;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest.FormularioCampoValorRequest;

public class ImprimirTabelaRelatorioRequest {

    private String id;
    private String relatorioID;
    private CustomSet<FormularioCampoValorRequest> parametros;
    private CustomSet<TabelaRegistroIndice> indices;

    /**
     * Stores the arguments as given, without null checks or copies, so the getters return the same
     * set instances the caller passed in.
     */
    public ImprimirTabelaRelatorioRequest(String id, String relatorioID, CustomSet<FormularioCampoValorRequest> parametros, CustomSet<TabelaRegistroIndice> indices) {
        this.id = id;
        this.relatorioID = relatorioID;
        this.parametros = parametros;
        this.indices = indices;
    }

    public String getId() {
        return this.id;
    }

    public String getRelatorioID() {
        return this.relatorioID;
    }

    public CustomSet<FormularioCampoValorRequest> getParametros() {
        return this.parametros;
    }

    public CustomSet<TabelaRegistroIndice> getIndices() {
        return this.indices;
    }

}
