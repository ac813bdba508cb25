/*
 * Enumerates nine cart event kinds; the declaration order fixes each constant's ordinal value.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho.types;

public enum CarrinhoEventoType {

    NOVO,
    DESCARTAR,
    FECHAR,
    LIMPAR,
    FORMA_PAGAMENTO,
    ADICIONAR_ITEM,
    REMOVER_ITEM,
    ALTERAR_PRE_PEDIDO,
    ALTERAR_CHECKOUT;
}
