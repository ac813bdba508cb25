/*
 * Card holds display data (title, icon, colour, mask, description), a query string and a set of
 * argument names. CardGateway.executaConsulta takes a Card and a set of CardArgumentoContexto
 * values and returns a String. The with factory fills every field except argumentos, and the
 * public constructor sets only the id. In both cases argumentos stays null until setArgumentos is
 * called.
 */
package br.com.obsano.b2b.domain.portal.card;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.card.types.CardMascaraType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;
import lombok.Getter;
import lombok.Setter;

import java.util.Set;

@Getter
public class Card extends AggregateRoot<CardID> {

    private String titulo;
    private IconeType icone;
    private String cor;
    private String query;
    private CardMascaraType mascara;
    private String descricao;
    /**
     * argumentos is the only field with a setter, so it is the one part of a Card that can change
     * after creation.
     */
    @Setter
    private Set<String> argumentos;

    public Card(CardID cardID) {
        super(cardID);
    }

    private Card(CardID cardID, String titulo, IconeType icone, String cor, String query, CardMascaraType mascara,
                 String descricao) {
        super(cardID);
        this.titulo = titulo;
        this.icone = icone;
        this.cor = cor;
        this.query = query;
        this.mascara = mascara;
        this.descricao = descricao;
    }

    public static Card with(CardID cardID, String titulo, IconeType icone, String cor, String query, CardMascaraType mascara,
                            String descricao) {
        return new Card(cardID, titulo, icone, cor, query, mascara, descricao);
    }

    @Override
    public void validate(ValidationHandler handler) {
    }
}
