/*
 * Holds the card ids and CardArgumentoContexto arguments for a card query. It has only getters, so
 * both sets stay null unless code outside this class assigns them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.card.CardArgumentoContexto;

public class GetCardsRequest {

    private CustomSet<String> ids;
    private CustomSet<CardArgumentoContexto> argumentos;

    public CustomSet<String> getIds() {
        return ids;
    }

    public CustomSet<CardArgumentoContexto> getArgumentos() {
        return argumentos;
    }

}
