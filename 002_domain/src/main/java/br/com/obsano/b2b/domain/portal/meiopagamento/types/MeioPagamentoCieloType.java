/*
 * Cielo payment kinds: credit card, debit card, boleto and PIX.
 */
package br.com.obsano.b2b.domain.portal.meiopagamento.types;

public enum MeioPagamentoCieloType {
    CARTAO_CREDITO,
    CARTAO_DEBITO,
    BOLETO,
    PIX
}
