/*
 * Domain aggregate for a card argument. It is identified only by its CardArgumentoID, carries no
 * other state, and is built through the static whith factory.
 */
package br.com.obsano.b2b.domain.portal.card.argumento;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class CardArgumento extends AggregateRoot<CardArgumentoID> {

    /**
     * Private, so instances come only from whith.
     */
    private CardArgumento(final CardArgumentoID argumentoID) {
        super(argumentoID);
    }

    public static CardArgumento whith(final CardArgumentoID argumentoID) {
        return new CardArgumento(argumentoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

}
