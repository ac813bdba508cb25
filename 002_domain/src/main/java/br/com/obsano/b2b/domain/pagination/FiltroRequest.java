/*
 * Pairs a filter identifier with an untyped value; instances come only from the from factory and
 * are read through getters.
 */
package br.com.obsano.b2b.domain.pagination;

public class FiltroRequest {
    private String filtroID;
    /**
     * Held as Object, so consumers must cast it to the type the filter expects; null is accepted.
     */
    private Object valor;

    private FiltroRequest(
            final String filtroID,
            final Object valor
    ) {
        this.filtroID = filtroID;
        this.valor = valor;
    }

    public static FiltroRequest from(
            final String filtroID,
            final Object valor
    ) {
        return new FiltroRequest(
                filtroID,
                valor
        );
    }

    public String getFiltroID() {
        return filtroID;
    }

    public Object getValor() {
        return valor;
    }
}
