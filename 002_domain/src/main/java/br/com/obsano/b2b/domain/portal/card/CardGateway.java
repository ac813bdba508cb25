/*
 * Card port: loads one portal's cards by their ids, and runs a card's query with arguments,
 * returning a String.
 */
package br.com.obsano.b2b.domain.portal.card;

import br.com.obsano.b2b.domain.portal.PortalID;

import java.util.Set;

public interface CardGateway {

    Set<Card> findAllByIds(final PortalID portalID, final Set<CardID> cardsIDs);

    String executaConsulta(final Card card, final Set<CardArgumentoContexto> argumentos);
}
