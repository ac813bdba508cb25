/*
 * Rebuilds an earlier order so it can be placed again, starting from the new-order configuration
 * linked to that order and the requesting user. execute gets the configuration ID, loads the
 * configuration, then reads the pre-order form data and the checkout data for the source order. It
 * fetches the arguments, which depend on the pre-order. It puts them on both the order context and
 * the table context and only then loads the product items through those contexts. The result joins
 * the items, the pre-order and checkout outputs, the source order ID and the arguments. A missing
 * configuration or an empty item list ends the call with an exception.
 */
package br.com.obsano.b2b.application.pedido.retrive.refazer.get;

import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoCheckoutOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoPrePedidoOutput;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoOutput;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.RefazerPedidoOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoFormularioCampo;
import br.com.obsano.b2b.domain.portal.pedido.refazer.RefazerPedidoGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultGetRefazerPedidoUseCase extends GetRefazerPedidoUseCase {

  private RefazerPedidoGateway gateway;

  private NovoPedidoGateway novoPedidoGateway;

  public DefaultGetRefazerPedidoUseCase(
    RefazerPedidoGateway gateway,
    NovoPedidoGateway novoPedidoGateway
  ) {
    this.gateway = gateway;
    this.novoPedidoGateway = novoPedidoGateway;
  }

  @Override
  public RefazerPedidoOutput execute(GetPedidoOrigemCommand command) {
    // A null result means no configuration is linked to this user and source order, and the else
    // branch below turns that into a NotFoundException.
    final NovoPedidoID novoPedidoID = this.gateway.getPedidoById(
        command.getUsuarioID(),
        command.getPedidoOrigemID()
      );

    if (novoPedidoID != null) {
      NovoPedido novoPedido = this.novoPedidoGateway.findByID(novoPedidoID);
      RefazerPedidoCarrinhoPrePedido prePedido = getPrePedido(
        novoPedido,
        command.getPedidoOrigemID()
      );
      RefazerPedidoCarrinhoCheckout checkout = getCheckout(
        novoPedido,
        command.getPedidoOrigemID()
      );

      // This must run after getPrePedido, because the gateway takes the pre-order as input.
      Set<TabelaArgumentoContexto> argumentos = this.gateway.getArgumentos(
          prePedido,
          novoPedido,
          command.getPedidoOrigemID()
        );

      TabelaContexto tabelaContexto = buildTabelaContexto(novoPedido);

      // The cart is built with a null ID and an empty set, so it carries only the pre-order and
      // checkout data rebuilt from the source order.
      NovoPedidoContexto novoPedidoContexto = NovoPedidoContexto.from(
        novoPedidoID,
        NovoPedidoCarrinho.from(
          null,
          buildCarrinhoPrePedido(prePedido),
          buildCarrinhoCheckout(checkout),
          new HashSet<>()
        ),
        null
      );
      // The same argument set goes into both contexts, so getItems sees identical arguments
      // whichever context the gateway reads.
      novoPedidoContexto.setArgumentos(argumentos);
      tabelaContexto.setArgumentos(argumentos);

      List<ProdutoOutput> items = getItems(
        novoPedidoContexto,
        tabelaContexto,
        command.getPedidoOrigemID()
      );

      // When the configuration has no pre-order form, getPrePedido builds a placeholder with a
      // null form ID, so the pre-order output here is null rather than an empty form.
      return RefazerPedidoOutput.from(
        novoPedidoID.getId(),
        items,
        prePedido.getFormularioID() != null
          ? NovoPedidoCarrinhoPrePedidoOutput.from(prePedido)
          : null,
        NovoPedidoCarrinhoCheckoutOutput.from(checkout),
        command.getPedidoOrigemID(),
        argumentos
      );
    } else {
      // The exception is created with a null ID.
      throw NotFoundException.with(NovoPedido.class, null);
    }
  }

  /**
   * If the configuration has no pre-order form, the gateway is skipped and a placeholder with a
   * null form ID and empty data is returned. Later code can then read its fields and loop over its
   * data without a null check.
   */
  private RefazerPedidoCarrinhoPrePedido getPrePedido(
    NovoPedido novoPedido,
    String idPedido
  ) {
    RefazerPedidoCarrinhoPrePedido prePedido = null;
    if (novoPedido.getFormularioPrePedidoID() != null) {
      prePedido =
        this.gateway.getPrePedido(
            novoPedido,
            idPedido
          );
    } else {
      prePedido = RefazerPedidoCarrinhoPrePedido.from(null, new HashSet<>());
    }

    return prePedido;
  }

  private RefazerPedidoCarrinhoCheckout getCheckout(
    NovoPedido novoPedido,
    String idPedido
  ) {
    return this.gateway.getCheckout(novoPedido, idPedido);
  }

  /**
   * Loads the source order's items as product outputs through both contexts, so the caller must
   * set the arguments on them first.
   */
  private List<ProdutoOutput> getItems(
    NovoPedidoContexto novoPedidoContexto,
    TabelaContexto tabelaContexto,
    String idPedido
  ) {
    final List<ProdutoOutput> items = ProdutoOutput.fromList(
      this.gateway.getItemsPedido(
          novoPedidoContexto,
          tabelaContexto,
          idPedido
        )
    );

    // An order with no items is treated as an error: the caller gets a RuntimeException instead of
    // an output with an empty list.
    if (items.isEmpty()) {
      throw new RuntimeException("Não foi encontrado nenhum item no pedido!");
    }

    return items;
  }

  /**
   * The table is identified by the configuration's portal ID plus its product table ID. The other
   * parts start null, empty or false, and execute sets the arguments afterwards.
   */
  private TabelaContexto buildTabelaContexto(NovoPedido novoPedido) {
    return TabelaContexto.from(
      TabelaID.from(
        novoPedido.getId().getPortalID(),
        novoPedido.getTabelaProdutoID()
      ),
      null,
      new HashSet<>(),
      new HashSet<>(),
      new HashSet<>(),
      null,
      false
    );
  }

  private NovoPedidoCarrinhoPrePedido buildCarrinhoPrePedido(
    RefazerPedidoCarrinhoPrePedido prePedido
  ) {
    return NovoPedidoCarrinhoPrePedido.from(
      prePedido.getFormularioID(),
      buildDadosFormulario(prePedido.getDados())
    );
  }

  /**
   * The checkout must have both a negotiation type and an address, since their IDs are read
   * directly and a null would throw a NullPointerException here.
   */
  private NovoPedidoCarrinhoCheckout buildCarrinhoCheckout(
    RefazerPedidoCarrinhoCheckout checkout
  ) {
    return NovoPedidoCarrinhoCheckout.from(
      checkout.getTipoNegociacao().getId(),
      checkout.getTipoNegociacao().getValores(),
      checkout.getEndereco().getId(),
      checkout.getFormularioID(),
      buildDadosFormulario(checkout.getDados()),
      checkout.getDesconto(),
      null
    );
  }

  /**
   * Maps each rebuilt form field to a field-ID/value pair. A HashSet does not keep the input
   * order, and pairs equal under equals merge. An empty input gives an empty set.
   */
  private Set<NovoPedidoFormularioCampoValor> buildDadosFormulario(
    Set<RefazerPedidoFormularioCampo> dadosRefazer
  ) {
    Set<NovoPedidoFormularioCampoValor> dadosFormulario = new HashSet<>();
    for (RefazerPedidoFormularioCampo formularioCampo : dadosRefazer) {
      dadosFormulario.add(
        NovoPedidoFormularioCampoValor.with(
          formularioCampo.getCampoID(),
          formularioCampo.getValor()
        )
      );
    }
    return dadosFormulario;
  }
}
