/*
 * Exposes a card's id and its argument names, built either from raw values through with or from a
 * domain Card, one at a time or for a whole set.
 */
package br.com.obsano.b2b.application.card.retrive.config;

import br.com.obsano.b2b.domain.portal.card.Card;

import java.util.HashSet;
import java.util.Set;

public class CardConfigOutput {

    private String id;
    private Set<String> argumentos;

    private CardConfigOutput(final String id, final Set<String> argumentos) {
        this.id = id;
        this.argumentos = argumentos;
    }

    public static CardConfigOutput with(final String id, final Set<String> argumentos) {
        return new CardConfigOutput(id, argumentos);
    }

    public static CardConfigOutput from(final Card card) {
        return new CardConfigOutput(card.getId().getId(), card.getArgumentos());
    }

    /**
     * Collects into a new HashSet, so the result order is unspecified; because equals is not
     * overridden here, every card yields its own entry even when two share id and argumentos, and
     * an empty set gives an empty set.
     */
    public static Set<CardConfigOutput> fromSet(final Set<Card> cards) {

        final Set<CardConfigOutput> cardConfigOutputs = new HashSet<>();
        cards.stream().forEach(card -> cardConfigOutputs.add(CardConfigOutput.from(card)));

        return cardConfigOutputs;
    }

    public String getId() {
        return id;
    }

    public Set<String> getArgumentos() {
        return argumentos;
    }
}
