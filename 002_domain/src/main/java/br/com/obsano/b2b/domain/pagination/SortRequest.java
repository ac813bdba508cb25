/*
 * Pairs a sort identifier with an ascending or descending direction; instances are built only
 * through the from factory.
 */
package br.com.obsano.b2b.domain.pagination;

import br.com.obsano.b2b.domain.pagination.types.DirectionType;

public class SortRequest {
    private String ordenacaoID;
    /**
     * The factory stores this as given, so it may be null, and ordenacaoID is not checked either.
     */
    private DirectionType direction;

    private SortRequest(
            final String ordenacaoID,
            final DirectionType direction
    ) {
        this.ordenacaoID = ordenacaoID;
        this.direction = direction;
    }

    public static SortRequest from(
            final String ordenacaoID,
            final DirectionType direction
    ) {
        return new SortRequest(
                ordenacaoID,
                direction
        );
    }

    public String getOrdenacaoID() {
        return ordenacaoID;
    }

    public DirectionType getDirection() {
        return direction;
    }
}
