/*
 * Names the column to sort a table by and the direction to sort in.
 */
package br.com.obsano.b2b.domain.portal.tabela.contexto;

import br.com.obsano.b2b.domain.pagination.types.DirectionType;

public class TabelaOrdenacaoContexto {
    
    private String id;
    private DirectionType direction;

    /**
     * The ordenacaoID parameter is stored as id; neither argument is checked, so a null id or
     * direction passes straight through to whatever applies the ordering.
     */
    private TabelaOrdenacaoContexto(final String ordenacaoID, 
                                    final DirectionType direction) {
        this.id = ordenacaoID;
        this.direction = direction;
    }

    public static TabelaOrdenacaoContexto from(final String id,
                                               final DirectionType direction) {
        return new TabelaOrdenacaoContexto(id, direction);
    }

    public String getId() {
        return id;
    }

    public DirectionType getDirection() {
        return direction;
    }
}
