/*
 * Loads the card argument records for one card through the inherited criteria query, filtered by
 * the card's composite key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.argumento;

import br.com.obsano.b2b.infrastructure.skw.portal.card.CardSkwID;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class CardArgumentoObsanoRepository extends CodeRepository<CardArgumentoSkwEntity, CardArgumentoSkwID> {

    public List<CardArgumentoSkwEntity> findAllByCardID(CardSkwID cardSkwID) {
        
        // Bind order follows the placeholders: the portal code fills CODCGP, then the card code
        // fills CODCRD.
        return super.findByCriteria(
            "CODCGP = ? AND CODCRD = ?", 
            new Object[] {
                cardSkwID.getCodPortal(),
                cardSkwID.getCodCard()
            }
        );
    }

}
