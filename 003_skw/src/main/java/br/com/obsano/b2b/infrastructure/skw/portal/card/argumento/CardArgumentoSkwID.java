/*
 * Composite key for card argument rows, made of a portal code, a card code and an argument key
 * string, and converter between it and the domain CardArgumentoID. from flattens the domain
 * identifier into the three columns and toIdentifier rebuilds it, so the two are meant to
 * round-trip.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.argumento;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.domain.portal.card.argumento.CardArgumentoID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CardArgumentoSkwID extends SkwIdentifier {

    /**
     * PkField order fixes the key column sequence: CODCGP, then CODCRD, then CHAVE.
     */
    @PkField(order = 1)
    @Field(name = "CODCGP", description = "Cód. Portal", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codPortal;

    @PkField(order = 2)
    @Field(name = "CODCRD", description = "Cód. Card", dataType = DataType.INTEIRO, order = -1)
    private BigDecimal codCard;

    @PkField(order = 3)
    @Field(name = "CHAVE", description = "Argumento", dataType = DataType.TEXTO, order = -1)
    private String chave;


    public CardArgumentoSkwID() {
        super();
    }

    private CardArgumentoSkwID(BigDecimal codPortal, BigDecimal codCard, String chave) {
        this.codCard = codCard;
        this.codPortal = codPortal;
        this.chave = chave;
    }

    public static CardArgumentoSkwID with(BigDecimal codPortal, BigDecimal codCard, String chave) {
        return new CardArgumentoSkwID(codPortal, codCard, chave);
    }

    /**
     * Portal and card codes are parsed into BigDecimal, e.g. portal "3" and card "12" become 3 and
     * 12, while the key string is copied unchanged.
     */
    public static CardArgumentoSkwID from(CardArgumentoID cardArgumentoID) {

        CardID cardID = cardArgumentoID.getCardID();

        return with(
            new BigDecimal(cardID.getPortalID().getValue()),
            new BigDecimal(cardID.getId()),
            cardArgumentoID.getChave()
        );
    }

    public CardArgumentoID toIdentifier() {

        // BigDecimal.toString turns the numbers back into text codes, so a stored 12 yields card
        // id "12"; all three fields must be set before this runs.
        PortalID portalID = PortalID.from(codPortal.toString());
        CardID cardID = CardID.from(portalID, codCard.toString());

        return CardArgumentoID.from(cardID, this.chave);
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodCard() {
        return codCard;
    }

    public String getChave() {
        return chave;
    }
}
