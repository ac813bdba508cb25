/*
 * Aggregate for one grouping of a table, keyed by TabelaAgrupadorID and holding an order number;
 * it is built only through the with factory.
 */
package br.com.obsano.b2b.domain.portal.tabela.agrupador;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaAgrupamento extends AggregateRoot<TabelaAgrupadorID> {

    private Integer ordem;

    private TabelaAgrupamento(
            final TabelaAgrupadorID tabelaAgrupadorID,
            final Integer ordem) {
        super(tabelaAgrupadorID);
        this.ordem = ordem;
    }

    public static TabelaAgrupamento with(
            final TabelaAgrupadorID tabelaCampoGrupoID,
            final Integer ordem) {
        return new TabelaAgrupamento(tabelaCampoGrupoID, ordem);
    }

    /**
     * Validation is a no-op, so any ordem, including null, is accepted.
     */
    @Override
    public void validate(ValidationHandler handler) {

    }

    public Integer getOrdem() {
        return ordem;
    }

}
