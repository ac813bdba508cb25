/*
 * CardArgumentoContexto is a key-value pair passed with a Card to CardGateway.executaConsulta, and
 * valor may be any Object. No equals is declared, so a Set keeps two entries with the same chave.
 */
package br.com.obsano.b2b.domain.portal.card;

import lombok.Getter;

@Getter
public class CardArgumentoContexto {
    private String chave;
    private Object valor;

    private CardArgumentoContexto(String chave, Object valor) {
        this.chave = chave;
        this.valor = valor;
    }

    public static CardArgumentoContexto from(final String chave, final Object valor) {
        return new CardArgumentoContexto(chave, valor);
    }
}
