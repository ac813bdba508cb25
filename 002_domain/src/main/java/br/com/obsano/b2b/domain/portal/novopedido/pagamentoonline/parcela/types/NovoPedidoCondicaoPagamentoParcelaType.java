/*
 * Twelve constants, UM through DOZE; ordinals run from 0 for UM to 11 for DOZE.
 */
package br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.types;

public enum NovoPedidoCondicaoPagamentoParcelaType {

    UM,
    DOIS,
    TRES,
    QUATRO,
    CINCO,
    SEIS,
    SETE,
    OITO,
    NOVE,
    DEZ,
    ONZE,
    DOZE

}
