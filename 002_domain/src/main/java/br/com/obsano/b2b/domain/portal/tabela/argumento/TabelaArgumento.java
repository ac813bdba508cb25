/*
 * Aggregate whose whole state is its TabelaArgumentoID; the whith factory wraps the given ID, and
 * validate adds no errors.
 */
package br.com.obsano.b2b.domain.portal.tabela.argumento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaArgumento extends AggregateRoot<TabelaArgumentoID> {

    private TabelaArgumento(final TabelaArgumentoID argumentoID) {
        super(argumentoID);
    }

    public static TabelaArgumento whith(final TabelaArgumentoID argumentoID) {
        return new TabelaArgumento(argumentoID);
    }

    @Override
    public void validate(final ValidationHandler handler) {

    }

}
