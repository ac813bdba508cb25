/*
 * Names six mask kinds for cards: MOEDA, CPF_CNPJ, TELEFONE, DATA, DATA_HORA and LINK.
 */
package br.com.obsano.b2b.domain.portal.card.types;

public enum CardMascaraType {

    MOEDA,
    CPF_CNPJ,
    TELEFONE,
    DATA,
    DATA_HORA,
    LINK

}
