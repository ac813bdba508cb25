/*
 * Composite key of a saved cart, made of a portal ID, a new-order ID and a string cart code. The
 * only way to build one is the with factory, whose codPortal and codNovoPedido arguments become
 * portalID and novoPedidoID. There are no setters, so every part stays as it was at creation.
 */
package br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoHistoricoCarrinhoID extends Identifier {

  private PortalID portalID;

  private NovoPedidoID novoPedidoID;

  /**
   * Kept as a String, the same type the gateway uses for cart IDs in findById and
   * concluirCarrinho.
   */
  private String codHistoricoCarrinho;

  /**
   * Private, so with is the only entry point; none of the arguments are checked for null.
   */
  private NovoPedidoHistoricoCarrinhoID(final PortalID portalID,
                                        final NovoPedidoID novoPedidoID,
                                        final String codHistoricoCarrinho) {
    this.portalID = portalID;
    this.novoPedidoID = novoPedidoID;
    this.codHistoricoCarrinho = codHistoricoCarrinho;
  }

  public static NovoPedidoHistoricoCarrinhoID with(final PortalID codPortal,
                                                   final NovoPedidoID codNovoPedido,
                                                   final String codHistoricoCarrinho) {
    return new NovoPedidoHistoricoCarrinhoID(codPortal, codNovoPedido, codHistoricoCarrinho);
  }

  public PortalID getPortalID() {
    return portalID;
  }

  public NovoPedidoID getNovoPedidoID() {
    return novoPedidoID;
  }

  public String getCodHistoricoCarrinho() {
    return codHistoricoCarrinho;
  }

}
