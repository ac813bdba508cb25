/*
 * Five constants that name which fixed field a NovoPedidoTipoNegociacaoCampoFixoID or
 * NovoPedidoTipoNegociacaoReferencia points at.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types;

public enum NovoPedidoTipoNegociacaoCampoFixoReferenciaType {
    CHAVE,
    DESCRICAO,
    PEDIDO_MINIMO,
    PEDIDO_MAXIMO,
    DESCONTO
}
