/*
 * A table variable aggregate that holds nothing beyond its TabelaVariavelID. Instances are created
 * through the static whith factory, which only forwards the ID.
 */
package br.com.obsano.b2b.domain.portal.tabela.variavel;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class TabelaVariavel
        extends AggregateRoot<TabelaVariavelID> {

    private TabelaVariavel(final TabelaVariavelID variavelID) {
        super(variavelID);
    }

    public static TabelaVariavel whith(final TabelaVariavelID variavelID) {
        return new TabelaVariavel(variavelID);
    }

    @Override
    public void validate(final ValidationHandler handler) {

    }

}
