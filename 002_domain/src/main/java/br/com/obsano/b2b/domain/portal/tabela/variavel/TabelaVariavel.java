package br.com.obsano.b2b.domain.portal.tabela.variavel;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

/**
 * Holds only its identity and no other state. The constructor is private, so whith is the only way
 * to build one.
 */
public class TabelaVariavel
        extends AggregateRoot<TabelaVariavelID> {

    private TabelaVariavel(final TabelaVariavelID argumentoID) {
        super(argumentoID);
    }

    public static TabelaVariavel whith(final TabelaVariavelID argumentoID) {
        return new TabelaVariavel(argumentoID);
    }

    @Override
    public void validate(final ValidationHandler handler) {

    }

}
