/*
 * Rebuilds an order view from an earlier order identified by the user and nuNotaOrig. It resolves
 * the NovoPedidoID and loads the NovoPedido, then gets pre-order and checkout data from
 * NovoPedidoRefazerGateway. From these it assembles a NovoPedidoContexto and a TabelaContexto,
 * which the gateway uses to load the original items. The result bundles the id, the items, the
 * pre-order and checkout outputs, and nuNotaOrig as text. An unresolved id gives NotFoundException
 * and an empty item list gives RuntimeException.
 */
package br.com.obsano.b2b.application.novopedido.refazer.retrive.get;

import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoCheckoutOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoCarrinhoPrePedidoOutput;
import br.com.obsano.b2b.application.novopedido.retrive.get.NovoPedidoIDOutput;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.NovoPedidoRefazerGateway;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoFormularioCampo;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DefaultGetNovoPedidoRefazerUseCase extends GetNovoPedidoRefazerUseCase {

  private NovoPedidoRefazerGateway gateway;
  private NovoPedidoGateway novoPedidoGateway;

  public DefaultGetNovoPedidoRefazerUseCase(
      NovoPedidoRefazerGateway gateway, NovoPedidoGateway novoPedidoGateway) {
    this.gateway = gateway;
    this.novoPedidoGateway = novoPedidoGateway;
  }

  @Override
  public GetNovoPedidoRefazerOutput execute(GetRefazerPedidoCommand command) {
    // Reads the command's package-private fields directly. A null result means no order matches
    // this user and nuNotaOrig, and the final else branch handles it.
    NovoPedidoID novoPedidoID =
        gateway.getNovoPedidoIdByNuNota(command.usuarioID, command.nuNotaOrig);
    List<RefazerPedidoProdutoOutput> items = new ArrayList<>();
    RefazerPedidoCarrinhoPrePedido prePedido = null;
    RefazerPedidoCarrinhoCheckout checkout = null;

    if (novoPedidoID != null) {
      NovoPedido novoPedido = novoPedidoGateway.findByID(novoPedidoID);
      // Without a pre-order form id, a placeholder with a null form id and empty data is used.
      // This lets the later getFormularioID and getDados calls run without null checks.
      if (novoPedido.getFormularioPrePedidoID() != null) {
        prePedido = gateway.getPrePedido(novoPedido, command.nuNotaOrig);
      } else {
        prePedido = RefazerPedidoCarrinhoPrePedido.from(null, new HashSet<>());
      }
      // The result is dereferenced below through getTipoNegociacao and getEndereco, so the gateway
      // must return a populated checkout.
      checkout = gateway.getCheckout(novoPedido, command.nuNotaOrig);
      // The table context is scoped only by the portal id and the order's product table id. Every
      // other filter is null or empty, and the last flag is false.
      TabelaContexto tabelaContexto =
          TabelaContexto.from(
              TabelaID.from(novoPedidoID.getPortalID(), novoPedido.getTabelaProdutoID()),
              null,
              new HashSet<>(),
              new HashSet<>(),
              new HashSet<>(),
              null,
              false);

      // Copies the old campo values into NovoPedidoFormularioCampoValor so they fit the
      // NovoPedidoCarrinho types.
      final NovoPedidoCarrinhoPrePedido carrinhoPrePedido =
          NovoPedidoCarrinhoPrePedido.from(
              prePedido.getFormularioID(), buildDadosFormulario(prePedido.getDados()));

      final NovoPedidoCarrinhoCheckout carrinhoCheckout =
          NovoPedidoCarrinhoCheckout.from(
              checkout.getTipoNegociacao().getId(),
              checkout.getTipoNegociacao().getValores(),
              checkout.getEndereco().getId(),
              checkout.getFormularioID(),
              buildDadosFormulario(checkout.getDados()),
              checkout.getDesconto(),
              null);

      // This context exists only for getItemsPedido. The first and last carrinho arguments and the
      // last context argument are left null or empty.
      NovoPedidoContexto novoPedidoContexto =
          NovoPedidoContexto.from(
              novoPedidoID,
              NovoPedidoCarrinho.from(
                  null, carrinhoPrePedido, carrinhoCheckout, new HashSet<>()),
              null);

      items =
          RefazerPedidoProdutoOutput.fromList(
              gateway.getItemsPedido(novoPedidoContexto, tabelaContexto, command.nuNotaOrig));

      // Covers the case where an order id is found but getItemsPedido returns an empty list.
      if (items.isEmpty()) {
        throw new RuntimeException("Não foi encontrado nenhum item no pedido!");
      }

      NovoPedidoCarrinhoPrePedidoOutput novoPedidoCarrinhoPrePedidoOutput = null;

      // Only a real form id produces pre-order output, so the placeholder built above maps to
      // null.
      if (prePedido.getFormularioID() != null) {
        novoPedidoCarrinhoPrePedidoOutput = NovoPedidoCarrinhoPrePedidoOutput.from(prePedido);
      } else {
        novoPedidoCarrinhoPrePedidoOutput = null;
      }

      // The checkout output is built from the domain checkout, not from carrinhoCheckout.
      // nuNotaOrig goes through String.valueOf, so a BigDecimal of 1234 becomes "1234".
      return GetNovoPedidoRefazerOutput.from(
          NovoPedidoIDOutput.from(novoPedidoID),
          items,
          novoPedidoCarrinhoPrePedidoOutput,
          NovoPedidoCarrinhoCheckoutOutput.from(checkout),
          String.valueOf(command.nuNotaOrig));
    } else {
      // NotFoundException names NovoPedido with a null id, because no NovoPedidoID was resolved.
      throw NotFoundException.with(NovoPedido.class, null);
    }
  }

  /**
   * Copies each campo id and valor pair into a new HashSet. An empty input gives an empty set, and
   * a null input throws NullPointerException in the loop.
   */
  private Set<NovoPedidoFormularioCampoValor> buildDadosFormulario(
      Set<RefazerPedidoFormularioCampo> dadosRefazer) {

    Set<NovoPedidoFormularioCampoValor> dadosFormulario = new HashSet<>();

    for (RefazerPedidoFormularioCampo formularioCampo : dadosRefazer) {
      dadosFormulario.add(
          NovoPedidoFormularioCampoValor.with(formularioCampo.getCampoID(), formularioCampo.getValor()));
    }

    return dadosFormulario;
  }
}
