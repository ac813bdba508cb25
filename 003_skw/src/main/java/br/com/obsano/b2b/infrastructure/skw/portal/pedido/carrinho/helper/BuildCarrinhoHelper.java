/*
 * Rebuilds a shopping cart (CarrinhoCompras) from a saved cart history entry and the new-order
 * configuration. build runs three steps in a fixed order: it reads the pre-order form record, then
 * the checkout form record, then the saved items. The first two steps fill the fields prePedido,
 * checkout and argumentos, and the item step reads those fields to assemble a NovoPedidoContexto.
 * Each item with a quantity is then re-priced and re-checked for stock through ProdutoGateway, and
 * it is flagged when its current discounted unit price differs from the saved price.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.carrinho.helper;

import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoFormularioCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoCompras;
import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.pedido.commons.PedidoFormularioCampo;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.InicializarDados;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque.ProdutoEstoqueRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local.ProdutoRegraLocal;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.ProdutoPrecoRegra;

import com.sankhya.util.BigDecimalUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds state between the build steps. The argumentos set is created once, in the constructor, and
 * the shown code only ever adds to it. A second build call on the same instance therefore still
 * carries the arguments gathered by the first call.
 */
public class BuildCarrinhoHelper {
	private final TabelaRegistroGateway tabelaRegistroGateway;
	private final ProdutoGateway produtoObsanoGateway;
	private final ProdutoUnidadeGateway produtoUnidadeGateway;
	private final FormularioGateway formularioGateway;
	private final FormularioRegistroCampoGateway formularioRegistroCampoGateway;
	private final NovoPedidoHistoricoCarrinho historicoCarrinho;
	private final NovoPedido configuracao;
	/**
	 * Table arguments taken from pre-order fields that are linked to a form argument. They go into
	 * the order context and into each product's unit lookup.
	 */
	private Set<TabelaArgumentoContexto> argumentos;
	/**
	 * Domain-side copies of the pre-order and checkout values. They are set by buildPrePedido and
	 * buildCheckout and used only by buildItensCarrinho.
	 */
	private NovoPedidoCarrinhoPrePedido prePedido;
	private NovoPedidoCarrinhoCheckout checkout;

	public BuildCarrinhoHelper(final TabelaRegistroGateway tabelaRegistroGateway,
							   final ProdutoGateway produtoGateway,
							   final ProdutoUnidadeGateway produtoUnidadeGateway,
							   final FormularioGateway formularioGateway,
							   final FormularioRegistroCampoGateway formularioRegistroCampoGateway,
							   final NovoPedidoHistoricoCarrinho historicoCarrinho,
							   final NovoPedido configuracao) {
		this.tabelaRegistroGateway = tabelaRegistroGateway;
		this.produtoObsanoGateway = produtoGateway;
		this.produtoUnidadeGateway = produtoUnidadeGateway;
		this.formularioGateway = formularioGateway;
		this.formularioRegistroCampoGateway = formularioRegistroCampoGateway;
		this.historicoCarrinho = historicoCarrinho;
		this.configuracao = configuracao;
		this.argumentos = new HashSet<>();
	}

	/**
	 * The order of these calls matters. buildItensCarrinho reads prePedido, checkout and
	 * argumentos, which the two earlier calls set. Running it first would leave those fields null
	 * or empty.
	 */
	public CarrinhoCompras build() {
		final PedidoCarrinhoPrePedido prePedidoCarriho = this.buildPrePedido();
		final PedidoCarrinhoCheckout carrinhoCheckout = this.buildCheckout();
		final Set<ProdutoCarrinho> produtoCarrinhos = this.buildItensCarrinho();

		return CarrinhoCompras.with(this.historicoCarrinho.getId(), prePedidoCarriho, carrinhoCheckout, produtoCarrinhos);
	}

	/**
	 * Produces two views of the same saved values: a returned one that also carries field titles
	 * for display, and the prePedido field that holds only id and value for the order context.
	 * When no pre-order record exists, it returns null.
	 */
	private PedidoCarrinhoPrePedido buildPrePedido() {
		final FormularioRegistroID id = this.historicoCarrinho.getPrePedidoFormularioRegistroID();
		// Cleared before the early return, so a call with no record does not keep a pre-order left
		// over from an earlier call.
		this.prePedido = null;
		if (id == null) {
			return null;
		}
		final Set<PedidoFormularioCampo> campos = new HashSet<>();
		final Set<NovoPedidoFormularioCampoValor> dados = new HashSet<>();
		// Loads the saved field values and then the form definition. The definition supplies field
		// titles and argument links.
		final List<FormularioRegistroCampo> registroCampos = this.formularioRegistroCampoGateway.findCamposRegistro(id);
		final Formulario formulario = this.formularioGateway.findByID(id.getFormularioID());

		final boolean existArgumentos = formulario.getArgumentos() != null && !formulario.getArgumentos().isEmpty();

		registroCampos.stream().forEach(registro -> {
			// Matches on the inner numeric ids. A saved value whose field is no longer in the form
			// is skipped: the return only ends this lambda call, not the method.
			final FormularioCampo formularioCampo = formulario.getCampos().stream().filter(c -> c.getId().getId().equals(registro.getId().getCampoFormularioID().getId())).findFirst().orElse(null);
			if (formularioCampo == null) {
				return;
			}

			dados.add(NovoPedidoFormularioCampoValor.with(registro.getId().getCampoFormularioID(), registro.getValor()));

			campos.add(PedidoFormularioCampo.with(registro.getId().getCampoFormularioID(), registro.getValor(), formularioCampo.getTitulo()));

			if (existArgumentos) {
				// Only the first argument linked to the field is used. For example, a field saved
				// with value "10" and linked to argument 7 adds TabelaArgumentoContexto(7, "10").
				final FormularioArgumento formularioArgumento = formulario.getArgumentos().stream().filter(a -> a.getFormularioCampoID().getId().equals(formularioCampo.getId().getId())).findFirst().orElse(null);
				if (formularioArgumento != null) {
					this.argumentos.add(TabelaArgumentoContexto.from(formularioArgumento.getId().getId(), registro.getValor()));
				}
			}
		});
		this.prePedido = NovoPedidoCarrinhoPrePedido.from(id.getFormularioID(), dados);
		return PedidoCarrinhoPrePedido.from(id.getFormularioID(), campos);
	}

	/**
	 * Unlike the pre-order step, this always sets the checkout field, even when there is no
	 * checkout record, so the saved payment method id still reaches the order context. The
	 * returned value is null when there is no record.
	 */
	private PedidoCarrinhoCheckout buildCheckout() {

		PedidoCarrinhoCheckout pedidoCarrinhoCheckout = null;

		final FormularioRegistroID id = this.historicoCarrinho.getCheckoutFormularioRegistroID();

		final Set<PedidoFormularioCampo> campos = new HashSet<>();
		final Set<NovoPedidoFormularioCampoValor> dados = new HashSet<>();
		if (id != null) {
			final List<FormularioRegistroCampo> registroCampos = this.formularioRegistroCampoGateway.findCamposRegistro(id);
			final Formulario formulario = this.formularioGateway.findByID(id.getFormularioID());
			registroCampos.stream().forEach(registro -> {
				final FormularioCampo formularioCampo = formulario.getCampos().stream().filter(c -> c.getId().getId().equals(registro.getId().getCampoFormularioID().getId())).findFirst().orElse(null);
				if (formularioCampo == null) {
					return;
				}

				dados.add(NovoPedidoFormularioCampoValor.with(registro.getId().getCampoFormularioID(), registro.getValor()));

				campos.add(PedidoFormularioCampo.with(registro.getId().getCampoFormularioID(), registro.getValor(), formularioCampo.getTitulo()));
			});
			pedidoCarrinhoCheckout = PedidoCarrinhoCheckout.with(this.historicoCarrinho.getFormaPagamentoID(), id.getFormularioID(), campos, null);
		}
		// With no record, the form id passed here is null and dados stays empty.
		this.checkout = NovoPedidoCarrinhoCheckout.from(this.historicoCarrinho.getFormaPagamentoID(), null, null, id != null ? id.getFormularioID() : null, dados, null);

		return pedidoCarrinhoCheckout;
	}

	/**
	 * Builds the order context that every item's pricing and stock lookup shares. The cart it
	 * wraps holds the pre-order and checkout from the earlier steps, with an empty item set.
	 */
	private Set<ProdutoCarrinho> buildItensCarrinho() {
		final NovoPedidoCarrinho carrinho = NovoPedidoCarrinho.from(null, this.prePedido, this.checkout, new HashSet<>());
		final NovoPedidoContexto novoPedidoContexto = NovoPedidoContexto.from(this.historicoCarrinho.getNovoPedidoID(), carrinho);

		// The current seller and contact come from the portal authentication. Each becomes an
		// identifier, or null when it is not present.
		novoPedidoContexto.setCurrentVendedorID(PortalAuthenticacao.getCurrent().getVendedorID() != null ? PortalAuthenticacao.getCurrent().getVendedorID().toIdentifier() : null);
		novoPedidoContexto.setCurrentContatoID(PortalAuthenticacao.getCurrent().getContatoID() != null ? PortalAuthenticacao.getCurrent().getContatoID().toIdentifier() : null);

		// Each helper receives the context as filled by the lines above it. So the local, price
		// and stock rules are computed after the procedure parameters and form data are already in
		// place.
		novoPedidoContexto.setParametrosProcedure(InicializarDados.inicializarParametrosProcedure(this.configuracao, novoPedidoContexto));
		novoPedidoContexto.setDadosFormulario(InicializarDados.inicializarDadosPersistencia(this.configuracao, novoPedidoContexto));
		novoPedidoContexto.setRegraLocal(ProdutoRegraLocal.get(this.configuracao, novoPedidoContexto));
		novoPedidoContexto.setRegraCalculoPreco(ProdutoPrecoRegra.get(this.configuracao, novoPedidoContexto));
		novoPedidoContexto.setRegraEstoque(ProdutoEstoqueRegra.get(this.configuracao, novoPedidoContexto));
		// Set after the rule helpers, so those helpers see the context without the form arguments.
		// The items built below do see them.
		novoPedidoContexto.setArgumentos(this.argumentos);

		return this.buildItensCarrinho(this.configuracao, novoPedidoContexto, this.historicoCarrinho.getItens());
	}

	/**
	 * Re-creates each saved item with current price and stock. Items with a null or zero quantity
	 * are dropped. The result is a HashSet, so the saved item order is not kept.
	 */
	private Set<ProdutoCarrinho> buildItensCarrinho(final NovoPedido configuracao, final NovoPedidoContexto novoPedidoContexto, final List<NovoPedidoHistoricoCarrinhoItem> itemsHistoricoCarrinho) {

		final Set<ProdutoCarrinho> items = new HashSet<>();

		itemsHistoricoCarrinho.stream().forEach(item -> {
			if (!BigDecimalUtil.isNullOrZero(item.getQuantidade())) {
				// The product's registration record is needed both for the product context and for
				// resolving the saved unit.
				final ProdutoCadastro cadastro = this.produtoObsanoGateway.getCadastro(item.getCodProd());
				final ProdutoContexto produtoContexto = ProdutoContexto.with(configuracao, item.getCodProd(), item.getUnidade(), item.getControle(), item.getQuantidade(), cadastro, novoPedidoContexto.getCurrentUserID());
				produtoContexto.setValorDesconto(item.getValorDesconto());
				produtoContexto.setPercentualDesconto(item.getPercentualDesconto());
				produtoContexto.setNovoPedidoContexto(novoPedidoContexto);
				// The saved unit is resolved again against the current arguments, so the selected
				// unit can depend on the pre-order field values.
				produtoContexto.setUnidadeSelecionada(this.produtoUnidadeGateway.getUnidade(configuracao, cadastro, item.getUnidade(), novoPedidoContexto.getArgumentos()));
				produtoContexto.setArgumentos(novoPedidoContexto.getArgumentos());
				// Returns the cart product with its current price and stock, computed from the
				// context filled above.
				final ProdutoCarrinho produtoCarrinho = this.produtoObsanoGateway.getPrecoEstoque(produtoContexto);
				// flags items whose current discounted unit price differs from the saved one
				final boolean mudancaPreco = produtoCarrinho.getPreco().getPrecoUnitarioDesconto().compareTo(item.getPreco()) != 0;
				// compareTo ignores scale, so 10.50 and 10.5 count as the same price. A saved
				// price of 10.00 against a current 9.50 sets the flag to true.
				produtoCarrinho.setAlteracaoPreco(mudancaPreco);
				items.add(produtoCarrinho);
			}
		});

		return items;
	}
}
