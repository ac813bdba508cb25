/*
 * Composite identifier that pairs the owning card's CardID with a string key. Both are fixed at
 * construction and read back through getters, with no other behaviour.
 */
package br.com.obsano.b2b.domain.portal.card.argumento;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.card.CardID;

public class CardArgumentoID extends Identifier {

    private final CardID cardID;

    private final String chave;

    /**
     * Neither argument is null-checked here, unlike the carousel and category identifiers.
     */
    private CardArgumentoID(final CardID cardID, final String chave) {
        super();
        this.cardID = cardID;
        this.chave = chave;
    }

    public static CardArgumentoID from(final CardID cardID, final String chave) {
        return new CardArgumentoID(cardID, chave);
    }

    public CardID getCardID() {
        return this.cardID;
    }

    public String getChave() {
        return this.chave;
    }

}
