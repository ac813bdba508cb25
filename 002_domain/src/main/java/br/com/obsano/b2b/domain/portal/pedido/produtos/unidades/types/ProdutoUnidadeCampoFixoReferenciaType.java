/*
 * Declares the four constants QTD_MINIMA, QTD_MAXIMA, SELETOR and INCREMENTO, with ordinals in
 * declaration order.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types;

public enum ProdutoUnidadeCampoFixoReferenciaType {
    QTD_MINIMA, QTD_MAXIMA, SELETOR, INCREMENTO;


}
