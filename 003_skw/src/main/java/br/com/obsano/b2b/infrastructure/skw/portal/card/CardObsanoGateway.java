/*
 * Maps card lookups and card formula execution from the portal domain onto CardObsanoRepository.
 * findAllByIds builds a criteria string from the portal and card ids, loads the matching rows and
 * converts each one to a Card. executaConsulta trims the stored formula, lets CardConsultaHelper
 * merge the arguments into it, and returns the single text value the repository produces.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.CardArgumentoContexto;
import br.com.obsano.b2b.domain.portal.card.CardGateway;
import br.com.obsano.b2b.domain.portal.card.CardID;
import br.com.obsano.b2b.infrastructure.skw.portal.card.helper.CardConsultaHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CardObsanoGateway implements CardGateway {

    private final CardObsanoRepository cardObsanoRepository;

    public CardObsanoGateway(CardObsanoRepository cardObsanoRepository) {
        this.cardObsanoRepository = cardObsanoRepository;
    }

    @Override
    public Set<Card> findAllByIds(PortalID portalID, Set<CardID> ids) {

        // Returning early keeps the builder from producing an empty "IN ()" list, which SQL
        // rejects.
        if (ids.isEmpty()) {
            return new HashSet<>();
        }

        StringBuilder criteria = new StringBuilder();
        String aux = "";

        criteria
                .append("CODCGP = ")
                .append(portalID.getValue());
        criteria.append(" AND CODCRD IN (");

        // aux is empty before the first id and a comma after it, so portal 7 with ids 4 and 9
        // gives "CODCGP = 7 AND CODCRD IN (4,9)".
        for (CardID cardID : ids){
            criteria
                    .append(aux)
                    .append(cardID.getId());

            aux = ",";
        }

        criteria.append(")");

        Set<Card> cards = new HashSet<>();
        List<CardSkwEntity> cardSkwEntities = cardObsanoRepository.findByCriteria(criteria.toString());

        for (CardSkwEntity cardSkw : cardSkwEntities) {
            cards.add(cardSkw.toAggregate());
        }

        return cards;
    }

    @Override
    public String executaConsulta(Card card, Set<CardArgumentoContexto> argumentos) {

        // Descarta os 11 primeiros caracteres e tudo a partir do último ")" da fórmula
        int indexOfEnd = card.getQuery().lastIndexOf(")");
        // The formula must be longer than 11 characters and have a ")" after index 11, or
        // substring throws; for a 20-character formula ending in ")", characters 11 to 18 are
        // kept.
        String query   = card.getQuery().substring(11, indexOfEnd);
        query          = CardConsultaHelper.addArgumentosAndContexto(query, argumentos);

        return cardObsanoRepository.executeConsulta(query);
    }
}
