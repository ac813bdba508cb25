/*
 * Holds the parameters of a table-record query: table and form IDs, free search text, sets of
 * filters and arguments, an optional subset of field IDs, one ordering, and pagination and
 * favorites flags. busca is the only field with a setter. The others have none and no constructor
 * sets them, so they stay null or false unless they are filled from outside this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models;

import br.com.obsano.b2b.application.utils.CustomSet;

public class GetTabelaRegistroRequest {
    
    private String tabelaID;
    private String formularioID;
    private String busca;
    
    /**
     * The filters and arguments use the GetTabelaRegistroFiltroRequest and
     * GetTabelaRegistroArgumentoRequest value types.
     */
    private CustomSet<GetTabelaRegistroFiltroRequest> filtros;
    private CustomSet<GetTabelaRegistroArgumentoRequest> argumentos;
    private CustomSet<String> onlyCamposIDs;

    private GetTabelaRegistroOrdenacaoRequest ordenacao;
    
    private boolean paginado;
    private boolean favoritos;

    public String getTabelaID() {
        return this.tabelaID;
    }

    public CustomSet<GetTabelaRegistroFiltroRequest> getFiltros() {
        return filtros;
    }

    public CustomSet<GetTabelaRegistroArgumentoRequest> getArgumentos() {
        return this.argumentos;
    }

    public CustomSet<String> getOnlyCamposIDs() {
        return onlyCamposIDs;
    }

    public GetTabelaRegistroOrdenacaoRequest getOrdenacao() {
        return this.ordenacao;
    }

    public boolean isPaginado() {
        return this.paginado;
    }

	public String getFormularioID() {
		return formularioID;
	}

	public String getBusca() {
		return busca;
	}

	/**
	 * Lets the search text be replaced after the request is built; no other field can be changed
	 * this way.
	 */
	public void setBusca(String busca) {
		this.busca = busca;
	}

	public boolean isFavoritos() {
		return favoritos;
	}

}
