/*
 * Composite key of a cart item. It has five parts: portal code, new-order code, profile type, cart
 * code and item code. Unlike the cart's key, the portal and order parts are raw BigDecimal codes
 * rather than PortalID and NovoPedidoID objects. The cart code is a String, the same type as the
 * cart key's codHistoricoCarrinho, and it ties the item to its cart. Instances are created only
 * through with and have no setters. Items built by the factory without an ID carry no key at all.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.math.BigDecimal;

public class NovoPedidoHistoricoCarrinhoItemID extends Identifier {

  private BigDecimal codPortal;

  private BigDecimal codNovoPedido;

  /**
   * Part of the key, so two items that differ only in profile type have different keys.
   */
  private PerfilType perfilType;

  private String codHistoricoCarrinho;

  /**
   * Last part of the key, a BigDecimal like the portal and order codes.
   */
  private BigDecimal codItemHistoricoCarrinho;

  /**
   * Private; with passes its five arguments in the same order, and none are checked for null.
   */
  private NovoPedidoHistoricoCarrinhoItemID(final BigDecimal codPortal,
                                            final BigDecimal codNovoPedido,
                                            final PerfilType perfilType,
                                            final String codHistoricoCarrinho,
                                            final BigDecimal codItemHistoricoCarrinho) {
    this.codPortal = codPortal;
    this.codNovoPedido = codNovoPedido;
    this.perfilType = perfilType;
    this.codHistoricoCarrinho = codHistoricoCarrinho;
    this.codItemHistoricoCarrinho = codItemHistoricoCarrinho;
  }

  public static NovoPedidoHistoricoCarrinhoItemID with(final BigDecimal codPortal,
                                                       final BigDecimal codNovoPedido,
                                                       final PerfilType perfilType,
                                                       final String codHistoricoCarrinho,
                                                       final BigDecimal codItemHistoricoCarrinho) {
    return new NovoPedidoHistoricoCarrinhoItemID(codPortal,
            codNovoPedido,
            perfilType,
            codHistoricoCarrinho,
            codItemHistoricoCarrinho);
  }

  public BigDecimal getCodPortal() {
    return codPortal;
  }

  public BigDecimal getCodNovoPedido() {
    return codNovoPedido;
  }

  public PerfilType getPerfilType() {
    return perfilType;
  }

  public String getCodHistoricoCarrinho() {
    return codHistoricoCarrinho;
  }

  public BigDecimal getCodItemHistoricoCarrinho() {
    return codItemHistoricoCarrinho;
  }

}
