/*
 * Pairs a filter ID with an untyped value. The public no-argument constructor leaves both fields
 * null, and from fills them; there are no setters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models;

public class GetTabelaRegistroFiltroRequest {

    private String id;
    private Object valor;
    
    public GetTabelaRegistroFiltroRequest() {
		super();
	}

	/**
	 * The filtroID parameter is stored in the field named id.
	 */
	private GetTabelaRegistroFiltroRequest(String filtroID, Object valor) {
        this.id = filtroID;
        this.valor = valor;
    }

    public static GetTabelaRegistroFiltroRequest from(String filtroID, Object valor) {
        return new GetTabelaRegistroFiltroRequest(filtroID, valor);
    }

    public String getId() {
        return id;
    }

    public Object getValor() {
        return valor;
    }

}
