/*
 * The two Cielo environments a payment method can record.
 */
package br.com.obsano.b2b.domain.portal.meiopagamento.types;

public enum MeioPagamentoCieloAmbienteType {
    SANDBOX, PRODUCAO
}
