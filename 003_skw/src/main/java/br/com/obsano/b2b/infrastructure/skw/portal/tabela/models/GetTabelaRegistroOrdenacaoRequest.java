/*
 * Holds a sort instruction: the ID of the field to sort on and a DirectionType. The public
 * no-argument constructor leaves both fields null; from sets them, and no setter exists.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models;

import br.com.obsano.b2b.domain.pagination.types.DirectionType;

public class GetTabelaRegistroOrdenacaoRequest {

    private String id;
    private DirectionType direction;
    
    public GetTabelaRegistroOrdenacaoRequest() {
		super();
	}

	private GetTabelaRegistroOrdenacaoRequest(String ordenacaoID, DirectionType direction) {
        this.id = ordenacaoID;
        this.direction = direction;
    }

    public static GetTabelaRegistroOrdenacaoRequest from(String ordenacaoID, DirectionType direction) {
        return new GetTabelaRegistroOrdenacaoRequest(ordenacaoID, direction);
    }

    public String getId() {
        return id;
    }

    public DirectionType getDirection() {
        return direction;
    }

}
