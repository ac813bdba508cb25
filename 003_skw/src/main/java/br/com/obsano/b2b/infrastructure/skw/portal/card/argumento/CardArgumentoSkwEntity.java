/*
 * Maps rows of the ZDBAGC table to card argument aggregates, keyed by CardArgumentoSkwID; the
 * static with builds an entity around an existing key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.argumento;

import br.com.obsano.b2b.domain.portal.card.argumento.CardArgumento;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.Table;
import io.codetec.persistence.type.SequenceType;

@Instance(name = "ZdnCardArgumento", description = "Argumentos")
@Table(name = "ZDBAGC", description = "Argumentos de cards", sequenceType = SequenceType.MANUAL)
public class CardArgumentoSkwEntity extends SkwEntity<CardArgumentoSkwID, CardArgumento> {

    public CardArgumentoSkwEntity() {
        super();
    }

    private CardArgumentoSkwEntity(CardArgumentoSkwID id) {
        super(id);
    }

    public static CardArgumentoSkwEntity with(CardArgumentoSkwID id) {
        return new CardArgumentoSkwEntity(id);
    }

    @Override
    public CardArgumento toAggregate() {
        // The aggregate is built from the key alone, so its portal, card and key string all come
        // from the identifier and no other column is read here.
        return CardArgumento.whith(this.getId().toIdentifier());
    }

}
