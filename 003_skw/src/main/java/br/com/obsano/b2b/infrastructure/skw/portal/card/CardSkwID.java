/*
 * Composite primary key of a card row: portal code CODCGP, then card code CODCRD, both integer
 * columns held as BigDecimal. from and toIdentifier convert between this key and the domain CardID
 * through decimal strings.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.CardID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.PkField;
import io.codetec.persistence.type.DataType;

import java.math.BigDecimal;

public class CardSkwID extends SkwIdentifier{
    @PkField(order = 1)
    @Field(name="CODCGP",description = "Cód. Portal",dataType = DataType.INTEIRO, order = 1)
    private BigDecimal codPortal;
    @PkField(order = 2)
    @Field(name="CODCRD",description = "Cód. Card",dataType = DataType.INTEIRO, order = 2)
    private BigDecimal codCard;

    public CardSkwID() {}
    
    private CardSkwID(BigDecimal codPortal, BigDecimal codCard) {
        this.codPortal = codPortal;
        this.codCard = codCard;
    }
    
    public static CardSkwID with(BigDecimal codPortal, BigDecimal codCard) {
        return new CardSkwID(codPortal, codCard);
    }
    
    /**
     * Both parts must be numeric strings, or new BigDecimal throws NumberFormatException; a CardID
     * for portal "3" and id "15" becomes codPortal 3 and codCard 15.
     */
    public static CardSkwID from(CardID cardID){
        PortalID portalID = cardID.getPortalID();
        String id = cardID.getId();
        return with(new BigDecimal(portalID.getValue()), new BigDecimal(id));
    }
    
    /**
     * Uses BigDecimal.toString, so a value held with a scale, such as 15.0, yields the id "15.0"
     * rather than "15".
     */
    public CardID toIdentifier(){
        PortalID portalID = PortalID.from(this.codPortal.toString());
        return CardID.from(portalID, this.codCard.toString());
    }

    public BigDecimal getCodPortal() {
        return codPortal;
    }

    public BigDecimal getCodCard() {
        return codCard;
    }
}
