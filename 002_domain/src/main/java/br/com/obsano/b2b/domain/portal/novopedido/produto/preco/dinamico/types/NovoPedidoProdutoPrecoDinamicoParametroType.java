/*
 * Defines four parameter kinds, TEXTO, NUM_INT, NUM_DEC and DATA, with no behaviour.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.types;

public enum NovoPedidoProdutoPrecoDinamicoParametroType {

    TEXTO,
    NUM_INT,
    NUM_DEC,
    DATA;
}
