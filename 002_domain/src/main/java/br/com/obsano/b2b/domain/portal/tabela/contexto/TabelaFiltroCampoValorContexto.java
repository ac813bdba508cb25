/*
 * Binds a filter value of any type to the field it applies to, identified by a FormularioCampoID
 * rather than a table field ID.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;

public class TabelaFiltroCampoValorContexto {
    
    private FormularioCampoID campoID;
    /**
     * Declared as Object, so it may hold a single value or a FiltroRange; readers must check its
     * runtime type before use.
     */
    private Object valor;

    private TabelaFiltroCampoValorContexto(final FormularioCampoID campoID,
                                          final Object valor) {
        this.campoID = campoID;
        this.valor = valor;
    }

    public static TabelaFiltroCampoValorContexto with(final FormularioCampoID campoID,
                                                      final Object valor) {
        return new TabelaFiltroCampoValorContexto(campoID, valor);
    }

    public FormularioCampoID getCampoID() {
        return this.campoID;
    }

    public Object getValor() {
        return this.valor;
    }
}
