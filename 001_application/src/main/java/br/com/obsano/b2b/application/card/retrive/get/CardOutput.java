/*
 * Card data shaped for the application layer. The static factory copies the card's identifier
 * string, title, icon, colour, mask and description, takes the displayed value from the caller and
 * builds the nested config with CardConfigOutput.from. After that only getters are exposed. The
 * class keeps Object's equals and hashCode, so a set of these outputs compares them by identity.
 */
package br.com.obsano.b2b.application.card.retrive.get;

import br.com.obsano.b2b.application.card.retrive.config.CardConfigOutput;
import br.com.obsano.b2b.domain.portal.card.Card;
import br.com.obsano.b2b.domain.portal.card.types.CardMascaraType;
import br.com.obsano.b2b.domain.portal.types.IconeType;

public class CardOutput {

    private String id;
    private String titulo;
    private IconeType icone;
    private String cor;
    private String valor;
    private CardMascaraType mascara;
    private String descricao;
    private CardConfigOutput config;

    /**
     * Parameters run mascara, descricao, valor, which differs from the field order, so from must
     * pass its arguments in exactly this sequence.
     */
    private CardOutput(final String id, final String titulo, final IconeType icone, final String cor,
                      final CardMascaraType mascara, final String descricao, final String valor,
                      final CardConfigOutput config) {
        this.id = id;
        this.titulo = titulo;
        this.icone = icone;
        this.cor = cor;
        this.mascara = mascara;
        this.descricao = descricao;
        this.valor = valor;
        this.config = config;
    }

    /**
     * valor comes in separately because the use case either computes it by running the card's
     * query or uses the query text as is. card.getId() must be non-null, since its getId is called
     * directly.
     */
    public static CardOutput from(final Card card, final String valor) {
        return new CardOutput(card.getId().getId(), card.getTitulo(), card.getIcone(), card.getCor(), card.getMascara(),
                card.getDescricao(), valor, CardConfigOutput.from(card));
    }

    public String getId() {
        return this.id;
    }

    public String getTitulo() {
        return this.titulo;
    }

    public IconeType getIcone() {
        return this.icone;
    }

    public String getCor() {
        return this.cor;
    }

    public CardMascaraType getMascara() {
        return this.mascara;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public String getValor() {
        return this.valor;
    }

    public CardConfigOutput getConfig() {
        return this.config;
    }

}
