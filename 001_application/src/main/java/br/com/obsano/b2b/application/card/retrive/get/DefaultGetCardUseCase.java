/*
 * Loads the requested cards of a portal and pairs each one with a display value. Cards come from
 * the gateway by portal id and card ids. For each card, the gateway runs the card's query with the
 * command's arguments, or the query text itself becomes the value. The results are wrapped in a
 * ListaCardOutput.
 */
package br.com.obsano.b2b.application.card.retrive.get;

import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.CardGateway;

import java.util.HashSet;
import java.util.Set;

public class DefaultGetCardUseCase extends GetCardUseCase {

    private CardGateway gateway;

    public DefaultGetCardUseCase(CardGateway gateway){
        this.gateway = gateway;
    }

    @Override
    public ListaCardOutput execute(GetCardsCommand command) {
        // HashSet keeps no order, so the result order need not follow the requested ids.
        Set<CardOutput> outputs = new HashSet<>();

        Set<Card> cards = this.gateway.findAllByIds(command.getPortalID(), command.getIds());

        for(Card card : cards){
            String valor = null;
            // Only queries starting with func-Query( are executed; any other string becomes the
            // value unchanged. Calling startsWith on a null query would throw.
            if(card.getQuery().startsWith("func-Query(")){
                valor = this.gateway.executaConsulta(card, command.getArgumentos());
            } else {
                valor = card.getQuery();
            }
            outputs.add(CardOutput.from(card, valor));
        }

        return ListaCardOutput.with(outputs);
    }
}
