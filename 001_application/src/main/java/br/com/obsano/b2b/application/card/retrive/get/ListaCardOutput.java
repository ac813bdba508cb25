/*
 * Wraps the set of card outputs from the card lookup and returns that same set from getCards.
 */
package br.com.obsano.b2b.application.card.retrive.get;

import java.util.Set;

public class ListaCardOutput {

    private Set<CardOutput> cards;

    private ListaCardOutput(Set<CardOutput> cards){
        this.cards = cards;
    }

    public static ListaCardOutput with(Set<CardOutput> cards){
        return new ListaCardOutput(cards);
    }

    public Set<CardOutput> getCards(){
        return this.cards;
    }
}
