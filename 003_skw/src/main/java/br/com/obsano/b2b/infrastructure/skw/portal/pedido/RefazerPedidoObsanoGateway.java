/*
 * Rebuilds a previously placed sales note so it can be placed again through the portal: from a
 * note number (NUNOTA) it finds the order configuration that produced it and turns the note's
 * header and items back into pre-order form values, checkout values (negotiation type, fixed
 * fields, address) and priced product entries. Header and item rows are read as DynamicVO through
 * repositories, while the stored field mappings of the configuration, with origin "FP" for the
 * pre-order and "FC" for checkout, say which note column feeds which form field. Product entries
 * are built by filtering the configured product table to the note's products, matching each item
 * to a row by product code and pricing it through getProduto, which writes the pricing, stock and
 * local rules into the shared NovoPedidoContexto each time. getArgumentos expects the result of
 * getPrePedido and adds any field it recovers from the order history to that object's data.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.metadata.DataDictionaryUtils;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento.PedidoArgumento;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoFixoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoFormularioCampo;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.Produto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGrade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoQuantidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.pedido.refazer.RefazerPedidoGateway;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcao;
import br.com.obsano.b2b.domain.portal.tabela.acao.TabelaAcaoID;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.RefazerPedidoEnderecoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper.InicializarDados;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque.ProdutoEstoqueRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.grade.ProdutoGradeHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local.ProdutoRegraLocal;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.ProdutoPrecoRegra;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.RegraCalculoPrecoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.TabelaLigacaoFinderBuilder;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.grade.ProdutoGradeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.RequiredArgsConstructor;

/**
 * Lombok generates a constructor taking every final field in declaration order; the only other
 * field is the static math context, so instances keep no per-call state of their own.
 */
@RequiredArgsConstructor
public class RefazerPedidoObsanoGateway implements RefazerPedidoGateway {

    /**
     * Gives the division in getQuantidadeAlternativa 64 significant digits, so a quotient that
     * does not terminate, such as 10 divided by 3, is rounded half-up instead of making
     * BigDecimal.divide throw ArithmeticException.
     */
    private static final MathContext mathCtx = new MathContext(64, RoundingMode.HALF_UP);

    private final NovoPedidoObsanoRepository novoPedidoObsanoRepository;
    private final ProdutoObsanoRepository produtoCodeRepository;
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;
    private final PedidoObsanoRepository pedidoObsanoRepository;
    private final NovoPedidoCampoPersistenciaObsanoRepository campoPersistenciaObsanoRepository;
    private final ItemNotaObsanoRepository itemNotaObsanoRepository;
    private final TabelaRegistroGateway registroTabelaGateway;
    private final PortalObsanoRepository portalObsanoRepository;
    private final FormularioGateway formularioObsanoGateway;
    private final FormularioCampoObsanoRepository formularioCampoRepository;
    private final FormularioCampoOpcaoObsanoRepository formularioCampoOpcaoRepository;
    private final TabelaCampoObsanoRepository tabelaCampoRepository;
    private final CampoObsanoRepository campoRepository;
    private final TabelaCampoGateway tabelaCampoGateway;
    private final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository novoPedidoTipoNegociacaoCampoFixoObsanoRepository;
    private final ProdutoGradeObsanoRepository produtoGradeObsanoRepository;
    private final ProdutoGateway produtoObsanoGateway;
    private final ProdutoUnidadeGateway produtoUnidadeGateway;
    private final HistoricoPedidoGateway historicoPedidoGateway;

    /**
     * Maps a note number to the portal order configuration that created it: the order row found by
     * NUNOTA holds the configuration code, which is combined with the caller's portal and profile,
     * loaded, and its id returned. When no order row matches the note, the result is null.
     */
    @Override
    public NovoPedidoID getPedidoById(final PortalUsuarioID usuarioID, final String idPedido) {
	final PedidoSkwEntity pedidoSkw = pedidoObsanoRepository.findOne("NUNOTA = " + BigDecimalUtil.valueOf(idPedido));
	if (pedidoSkw != null) {
	    // The profile comes from the caller, not from the stored row, so the configuration looked
	    // up is the one with that code for the caller's profile.
	    final NovoPedidoID novoPedidoID = NovoPedidoID.from(usuarioID.getPortalID(), String.valueOf(pedidoSkw.getId().getCodNovoPedido()), usuarioID.getPerfil());
	    final NovoPedidoSkwEntity novoPedidoSkw = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoID));
	    return novoPedidoSkw.getId().toIdentifier();
	}
	return null;
    }

    /**
     * Returns one Produto for each pairing of a note item with a product-table row of the same
     * product code, all inside one Jape session that the finally block closes whether or not
     * building succeeds; any failure is printed and rethrown wrapped in RuntimeException. Both
     * contexts passed in are modified: the order context receives the configuration's rules and
     * the table context gains the NUTAB argument and an item filter.
     */
    @Override
    public List<Produto> getItemsPedido(final NovoPedidoContexto novoPedidoContexto, final TabelaContexto tabelaContexto, final String idPedido) {
	List<Produto> produtos = new ArrayList<>();
	JapeSession.SessionHandle hnd = null;
	try {
	    hnd = JapeSession.open();
	    final NovoPedidoSkwEntity configuracaoSkw = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));
	    final NovoPedido configuracao = configuracaoSkw.toAggregate();
	    // These rules must be on the context before the block below, which reads the pricing rule
	    // to get NUTAB; getProduto sets the same five values again for every product it builds.
	    novoPedidoContexto
		    .setParametrosProcedure(InicializarDados.inicializarParametrosProcedure(configuracao, novoPedidoContexto))
		    .setDadosFormulario(InicializarDados.inicializarDadosPersistencia(configuracao, novoPedidoContexto))
		    .setRegraLocal(ProdutoRegraLocal.get(configuracao, novoPedidoContexto))
		    .setRegraCalculoPreco(ProdutoPrecoRegra.get(configuracao, novoPedidoContexto))
		    .setRegraEstoque(ProdutoEstoqueRegra.get(configuracao, novoPedidoContexto));
	    // The cast holds only when the pricing rule is a RegraCalculoPrecoTemplate; if it is not,
	    // or getNuTab fails, the error is printed and the table query runs without a NUTAB
	    // argument instead of aborting.
	    try {
		final RegraCalculoPrecoTemplate regraCalculoPrecoTemplate = (RegraCalculoPrecoTemplate) novoPedidoContexto.getRegraCalculoPreco();
		final BigDecimal nuTab = regraCalculoPrecoTemplate.getNuTab();
		tabelaContexto.getArgumentos().add(TabelaArgumentoContexto.from("NUTAB", nuTab));
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    // limita a tabela aos produtos presentes nos itens do pedido
	    tabelaContexto.addFiltroAdicional("CODPROD IN (SELECT CODPROD FROM TGFITE WHERE NUNOTA = " + BigDecimalUtil.valueOf(idPedido) + ")");
	    // The query uses the table context as changed above, so it returns only rows for products
	    // that appear on the note, with the NUTAB argument available to it.
	    final TabelaDados<TabelaRegistro> registros = registroTabelaGateway.findAll(tabelaContexto);

	    produtos = construirProdutos(configuracao, novoPedidoContexto, registros, idPedido);
	} catch (Exception e) {
	    e.printStackTrace();
	    throw new RuntimeException(e);
	} finally {
	    JapeSession.close(hnd);
	}
	return produtos;
    }

    /**
     * Loads the note header and rebuilds the values of the configuration's pre-order form from it,
     * using the field mappings stored with origin "FP".
     */
    @Override
    public RefazerPedidoCarrinhoPrePedido getPrePedido(final NovoPedido novoPedido, final String idPedido) {
	final FormularioID formularioID = FormularioID.from(novoPedido.getId().getPortalID(), novoPedido.getFormularioPrePedidoID());
	final DynamicVO notaVO = cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + BigDecimalUtil.valueOf(idPedido));
	final Set<RefazerPedidoFormularioCampo> dadosCamposPrePedido = buildDadosPrePedido(novoPedido.getId(), formularioID, notaVO);
	return RefazerPedidoCarrinhoPrePedido.from(formularioID, dadosCamposPrePedido);
    }

    /**
     * Rebuilds the checkout step from the note header: form values from mappings with origin "FC",
     * the negotiation type with its fixed fields, and the delivery address with its fixed fields.
     */
    @Override
    public RefazerPedidoCarrinhoCheckout getCheckout(final NovoPedido novoPedido, final String idPedido) {
	final FormularioID formularioID = FormularioID.from(novoPedido.getId().getPortalID(), novoPedido.getFormularioCheckoutID());
	final DynamicVO notaVO = cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + BigDecimalUtil.valueOf(idPedido));
	// A note with no contact yields zero here, so the address below is identified as "0" and the
	// address lookup filters on CODCONTATO = 0.
	final BigDecimal codEnd = notaVO.asBigDecimalOrZero("CODCONTATO");
	final Set<RefazerPedidoFormularioCampo> dadosCamposCheckout = buildDadosCheckout(novoPedido.getId(), formularioID, notaVO);
	final Set<RefazerPedidoCampoFixoTipoNegociacao> refazerPedidoCamposFixosTipoNegociacao = buildCampoFixoTipoNegociacaos(novoPedido, notaVO);
	// The negotiation type code is the note's CODTIPVENDA as text and its description is read from
	// the TipoNegociacao relation of the same header.
	final RefazerPedidoCampoValor tipoNegociacao = RefazerPedidoCampoValor.from(
		String.valueOf(notaVO.asBigDecimal("CODTIPVENDA")),
		notaVO.asDymamicVO("TipoNegociacao").asString("DESCRTIPVENDA"), refazerPedidoCamposFixosTipoNegociacao);
	final NovoPedidoEndereco novoPedidoEndereco = buildEnderecoPedido(novoPedido, notaVO);
	// The address id is the note's contact code, while the address text and fixed fields come from
	// the record built by buildEnderecoPedido.
	final RefazerPedidoEndereco endereco = RefazerPedidoEndereco.from(String.valueOf(codEnd), novoPedidoEndereco.getEndereco(), novoPedidoEndereco.getCamposFixos());
	return RefazerPedidoCarrinhoCheckout.from(tipoNegociacao, endereco, formularioID, dadosCamposCheckout, BigDecimal.ZERO);
    }

    /**
     * Records the original note number on the order row of the new note, linking the remade order
     * to its source. An order row for idPedido must already exist; otherwise the lookup result is
     * null and reading its id fails.
     */
    @Override
    public void savePedidoOrigem(final String idPedidoOrig, final String idPedido) {
	final PedidoSkwEntity pedidoSkw = pedidoObsanoRepository.findOne("NUNOTA = " + BigDecimalUtil.valueOf(idPedido));
	this.pedidoObsanoRepository.saveNuNotaOrigem(pedidoSkw.getId(), BigDecimalUtil.valueOf(idPedidoOrig));
    }

    /**
     * Describes how the remake feature is offered: one single-selection record action of type
     * REFAZER_PEDIDO on an orders table chosen by profile. A PARCEIRO user gets the portal's
     * partner "my orders" table and any other profile gets the vendor orders table, both read from
     * the portal row of the user's portal.
     */
    @Override
    public ConfiguracaoNovoPedido getConfiguracao(final PortalUsuarioID usuarioID) {
	final Set<TabelaAcao> acoes = new HashSet<>();
	// The action's table id is built on fixed portal and table ids, independent of the caller's
	// portal, while the returned table id below uses the caller's portal.
	final TabelaID tabelaID = TabelaID.from(PortalID.from("1"), "-1");
	final TabelaAcaoID tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
	final TabelaAcao tabelaAcaoRefazerPedido = TabelaAcao
		.with(tabelaAcaoID, "Refazer Pedido", "Refazer Pedido", TabelaAcaoType.REGISTRO, TabelaAcaoSelecaoType.UNICA, -1, null, null, null,
			TabelaAcaoContextoType.REFAZER_PEDIDO, null, IconeType.REFAZER_PEDIDO);
	acoes.add(tabelaAcaoRefazerPedido);
	final PortalID portalID = usuarioID.getPortalID();
	final PortalSkwID portalSkwID = PortalSkwID.from(portalID);
	final PortalSkwEntity portalSkwEntity = this.portalObsanoRepository.findById(portalSkwID);
	String tabelaPedidos;
	if (usuarioID.getPerfil().equals(PerfilType.PARCEIRO)) {
	    tabelaPedidos = portalSkwEntity.getParceiroMeusPedidosTabelaID().toString();
	} else {
	    tabelaPedidos = portalSkwEntity.getVendedorPedidosTabelaID().toString();
	}
	return ConfiguracaoNovoPedido.with(portalID, ComponenteType.TABELA, TabelaID.from(usuarioID.getPortalID(), tabelaPedidos), acoes);
    }

    /**
     * Builds the table arguments for the pre-order form: for each form argument, a value filled in
     * on the pre-order wins, and otherwise the value recorded under the same key in the order
     * history is used and also added to the pre-order data as a recovered field with its form
     * title. For example, with arguments A on field f1 and B on field f2, a pre-order holding
     * f1=10 and history holding A=7 and B=5, the result is A=10 and B=5, and the pre-order gains
     * f2=5. A null pre-order gives an empty set, and so do null form or history arguments, even
     * when the pre-order holds values.
     */
    @Override
    public Set<TabelaArgumentoContexto> getArgumentos(final RefazerPedidoCarrinhoPrePedido prePedido, final NovoPedido novoPedido, final String idPedido) {
	final Set<TabelaArgumentoContexto> argumentosContexto = new HashSet<>();
	try {
	    // Recovered fields are gathered here and added after the loops, because adding them to
	    // prePedido.getDados() inside the forEach over that same collection would modify it while
	    // it is being traversed.
	    final List<RefazerPedidoFormularioCampo> refazerPedidoFormularioCampos = new ArrayList<>();
	    if (prePedido == null) {
		return argumentosContexto;
	    }
	    final FormularioID formularioID = FormularioID.from(novoPedido.getId().getPortalID(), novoPedido.getFormularioPrePedidoID());
	    final Formulario formulario = this.formularioObsanoGateway.findByID(formularioID);
	    final Set<PedidoArgumento> argumentos = this.historicoPedidoGateway.getArgumentos(PedidoID.with(novoPedido.getId(), idPedido));
	    if (formulario.getArgumentos() != null && argumentos != null) {
		formulario.getArgumentos().forEach(formularioArgumento -> {
		    // A lambda can only capture effectively final locals, so the match flag is kept in an
		    // AtomicBoolean that the inner forEach can set.
		    final AtomicBoolean campoPopulado = new AtomicBoolean(false);
		    prePedido.getDados().forEach(campo -> {
			if (campo.getCampoID().equals(formularioArgumento.getFormularioCampoID())) {
			    campoPopulado.set(true);
			    argumentosContexto.add(TabelaArgumentoContexto.from(formularioArgumento.getId().getId(), campo.getValor()));
			}
		    });
		    // sem valor no pre-pedido, usa o argumento gravado no historico do pedido
		    if (!campoPopulado.get()) {
			// Every history argument whose key equals the form argument id contributes, so several
			// history entries with that key each add an argument and a recovered field.
			argumentos.forEach(argumento -> {
			    if (argumento.getId().getChave().equals(formularioArgumento.getId().getId())) {
				// The form field entity is loaded only to supply the title shown for the recovered
				// field.
				final FormularioCampoSkwEntity formularioCampoSkw = this.formularioCampoRepository
					.findById(FormularioCampoSkwID.from(formularioArgumento.getFormularioCampoID()));
				argumentosContexto.add(TabelaArgumentoContexto.from(formularioArgumento.getId().getId(), argumento.getValor()));
				refazerPedidoFormularioCampos.add(RefazerPedidoFormularioCampo.with(formularioArgumento.getFormularioCampoID(),
					argumento.getValor(),
					formularioCampoSkw.getTitulo()));
			    }
			});
		    }
		});
		prePedido.getDados().addAll(refazerPedidoFormularioCampos);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return argumentosContexto;
    }

    /**
     * Checkout and pre-order differ only in the form id and the ORIGEM code, "FC" here and "FP" in
     * buildDadosPrePedido; both turn the composite order id into the portal code, configuration
     * code and stored profile value used in the query.
     */
    private Set<RefazerPedidoFormularioCampo> buildDadosCheckout(final NovoPedidoID novoPedidoID, final FormularioID formularioID, final DynamicVO notaVO) {
	final BigDecimal codPortal = BigDecimalUtil.valueOf(novoPedidoID.getPortalID().getValue());
	final BigDecimal codNovoPedido = BigDecimalUtil.valueOf(novoPedidoID.getId());
	// PerfilSkwType.of converts the domain profile into the value stored in the PERFIL column.
	final String perfil = PerfilSkwType.of(novoPedidoID.getPerfil()).getValue();
	final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia = buscaCamposPersistencia(codPortal, codNovoPedido, perfil, "FC");
	return buildValoresCampoFormulario(formularioID, notaVO, camposPersistencia);
    }

    private Set<RefazerPedidoFormularioCampo> buildDadosPrePedido(final NovoPedidoID novoPedidoID, final FormularioID formularioID, final DynamicVO notaVO) {
	final BigDecimal codPortal = BigDecimalUtil.valueOf(novoPedidoID.getPortalID().getValue());
	final BigDecimal codNovoPedido = BigDecimalUtil.valueOf(novoPedidoID.getId());
	final String perfil = PerfilSkwType.of(novoPedidoID.getPerfil()).getValue();
	final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia = buscaCamposPersistencia(codPortal, codNovoPedido, perfil, "FP");
	return buildValoresCampoFormulario(formularioID, notaVO, camposPersistencia);
    }

    /**
     * Turns each stored mapping into a form value: the form field id comes from the mapping's
     * form-field code, the value is read from the note column the mapping names, and a display
     * label is attached. Columns of TGFITE come from the item table, anything else from the header
     * VO. Label outcomes differ: a failure while building it gives null, a field without option
     * type gives null from buildLabelCampo, and a TGFITE field on a note with no items keeps the
     * empty string with a null value.
     */
    private Set<RefazerPedidoFormularioCampo> buildValoresCampoFormulario(final FormularioID formularioID, final DynamicVO notaVO,
	    final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia) {
	final Set<RefazerPedidoFormularioCampo> formularioCampoValores = new HashSet<>();
	for (final NovoPedidoCampoPersistenciaSkwEntity campoPersistencia : camposPersistencia) {
	    Object valorCampo = null;
	    String labelCampo = "";
	    final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, String.valueOf(campoPersistencia.getCampoFormularioID()));
	    final FormularioCampoSkwEntity formularioCampoSkw = formularioCampoRepository.findById(FormularioCampoSkwID.from(formularioCampoID));
	    if ("TGFITE".equals(campoPersistencia.getCampoSkw().getTabela())) {
		// campos de item sao lidos do primeiro item da nota
		final List<DynamicVO> itemsVO = itemNotaObsanoRepository.findItemsAsDynamicVO("NUNOTA = " + notaVO.asBigDecimal("NUNOTA"));
		if (CollectionUtils.isNotEmpty(itemsVO)) {
		    final DynamicVO itemVO = itemsVO.get(0);
		    valorCampo = itemVO.getProperty(campoPersistencia.getCampoSkw().getNome());
		    try {
			// String.valueOf turns a null column value into the text "null", which is what then
			// reaches the option lookup in buildLabelCampo.
			labelCampo = buildLabelCampo(formularioCampoSkw, "ItemNota", campoPersistencia.getCampoSkw().getNome(), String.valueOf(valorCampo), itemVO);
		    } catch (final Exception e) {
			labelCampo = null;
		    }
		}
	    } else {
		valorCampo = notaVO.getProperty(campoPersistencia.getCampoSkw().getNome());
		try {
		    labelCampo = buildLabelCampo(formularioCampoSkw, "CabecalhoNota", campoPersistencia.getCampoSkw().getNome(), String.valueOf(valorCampo), notaVO);
		} catch (final Exception e) {
		    labelCampo = null;
		}
	    }
	    final RefazerPedidoFormularioCampo formularioCampoValor = RefazerPedidoFormularioCampo.with(formularioCampoID, valorCampo, labelCampo);
	    formularioCampoValores.add(formularioCampoValor);
	}
	return formularioCampoValores;
    }

    /**
     * Finds the display text for a form field's value. A field with no option type gets null. For
     * options of type TABELA, the relation for the column is looked up on the given entity
     * instance, the table field configured as the form field's description column gives a
     * dictionary field name, and that property is read from the related VO reached through the
     * note VO. Any other option type looks the option up by portal, form, field and the value as
     * text and returns its description. Exceptions are left to the caller, which then stores a
     * null label.
     */
    private String buildLabelCampo(final FormularioCampoSkwEntity formularioCampoSkw, final String instancia, final String nomeCampo,
	    final Object valor, final DynamicVO vo) throws Exception {
	String label = null;
	if (formularioCampoSkw.getTipoOpcoes() != null) {
	    if (FormularioCampoOpcaoType.TABELA.equals(formularioCampoSkw.getTipoOpcoes().getType())) {
		final TabelaLigacaoFinderBuilder tabelaLigacaoBuilder = new TabelaLigacaoFinderBuilder(instancia);
		final DataDictionaryUtils.Relation ligacao = tabelaLigacaoBuilder.getLigacao(nomeCampo);
		// This id only regroups the portal code and the form field's table id into the order that
		// TabelaCampoSkwID.with takes.
		final TabelaSkwID tabelaSkwID = TabelaSkwID.with(formularioCampoSkw.getId().getCodPortal(), formularioCampoSkw.getTabelaID());
		final TabelaCampoSkwEntity tabelaCampoSkwEntity = tabelaCampoRepository
			.findById(TabelaCampoSkwID.with(tabelaSkwID.getCodTabela(), tabelaSkwID.getCodPortal(), formularioCampoSkw.getCampoDescricao()));
		final CampoSkwEntity campoSkw = campoRepository.findById(CampoSkwID.with(tabelaCampoSkwEntity.getNuCampo()));
		// A null property on the related VO becomes the text "null" here rather than a null label.
		label = String.valueOf(vo.asDymamicVO(ligacao.toEntity).getProperty(campoSkw.getNome()));
	    } else {
		final FormularioCampoOpcaoSkwEntity campoOpcaoSkw = formularioCampoOpcaoRepository.findById(FormularioCampoOpcaoSkwID.with(formularioCampoSkw.getId().getCodPortal(),
			formularioCampoSkw.getId().getCodFormulario(),
			formularioCampoSkw.getId().getCodCampoFormulario(),
			String.valueOf(valor)));
		label = campoOpcaoSkw.getDescricao();
	    }
	}
	return label;
    }

    /**
     * Rebuilds the delivery address by querying the configuration's address table for the note's
     * partner, passing CODPARC as an argument and filtering rows to that partner and the note's
     * contact code, which is zero when the note has none. The rows, the partner VO and the contact
     * code are handed to RefazerPedidoEnderecoHelper together with the configuration entity.
     */
    private NovoPedidoEndereco buildEnderecoPedido(final NovoPedido novoPedido, final DynamicVO notaVO) {
	final DynamicVO parceiroVO = notaVO.asDymamicVO("Parceiro");
	final BigDecimal codContato = notaVO.asBigDecimalOrZero("CODCONTATO");
	final Set<TabelaArgumentoContexto> argumentos = new HashSet<>();
	argumentos.add(TabelaArgumentoContexto.from("CODPARC", String.valueOf(parceiroVO.asBigDecimal("CODPARC"))));
	NovoPedidoEndereco novoPedidoEndereco = null;
	final NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedido.getId()));
	final TabelaContexto tabelaContexto = TabelaContexto.from(TabelaID.from(novoPedido.getId().getPortalID(), novoPedido.getTabelaEnderecoID()), null,
		new HashSet<>(), argumentos, new HashSet<>(), null, false);
	// The partner code is read from the same Parceiro relation as the argument above, once as text
	// for the argument and once inside this filter.
	tabelaContexto.addFiltroAdicional("CODPARC = " + parceiroVO.asBigDecimal("CODPARC") + " AND CODCONTATO = " + codContato);
	final TabelaDados<TabelaRegistro> dados = this.registroTabelaGateway.findAll(tabelaContexto);
	novoPedidoEndereco = RefazerPedidoEnderecoHelper.buildEndereco(configuracao, dados, parceiroVO, codContato);
	return novoPedidoEndereco;
    }

    /**
     * Loads the stored field mappings of one configuration and origin; for configuration 5 on
     * portal 1 the checkout criteria reads CODCGP = 1 AND PERFIL = '...' AND CODNPD = 5 AND ORIGEM
     * = 'FC'. The profile and origin are quoted as text and the codes are written as numbers.
     */
    private List<NovoPedidoCampoPersistenciaSkwEntity> buscaCamposPersistencia(final BigDecimal codPortal, final BigDecimal codNovoPedido,
	    final String perfil, final String origem) {
	final String criteria = "CODCGP = " + codPortal + " AND PERFIL = '" + perfil + "' AND CODNPD = " + codNovoPedido + " AND ORIGEM = '" + origem + "'";
	return campoPersistenciaObsanoRepository.findByCriteria(criteria);
    }

    /**
     * Reads the negotiation type's fixed fields configured for this order configuration and
     * profile: each entry names a table column through its table, portal and field codes, and its
     * value is that column read from the note's TipoNegociacao relation. Each result carries the
     * field code, the column name and the value.
     */
    private Set<RefazerPedidoCampoFixoTipoNegociacao> buildCampoFixoTipoNegociacaos(final NovoPedido novoPedido, final DynamicVO notaVO) {
	final Set<RefazerPedidoCampoFixoTipoNegociacao> refazerPedidoCamposFixosTipoNegociacao = new HashSet<>();
	final NovoPedidoSkwID novoPedidoSkwID = NovoPedidoSkwID.from(novoPedido.getId());
	final NovoPedidoSkwEntity novoPedidoSkwEntity = novoPedidoObsanoRepository.findById(novoPedidoSkwID);
	final List<NovoPedidoTipoNegociacaoCampoFixoSkwEntity> novoPedidoTipoNegociacaoCamposFixosSkwEntity = novoPedidoTipoNegociacaoCampoFixoObsanoRepository
		.findByCriteria("CODCGP = " + novoPedidoSkwID.getCodPortal() + " AND CODNPD = " + novoPedidoSkwID.getCodNovoPedido() + " AND PERFIL = '"
			+ novoPedidoSkwID.getPerfil().getValue() + "'");
	for (final NovoPedidoTipoNegociacaoCampoFixoSkwEntity tipoNegociacaoCampoFixoSkwEntity : novoPedidoTipoNegociacaoCamposFixosSkwEntity) {
	    final BigDecimal codTabela = tipoNegociacaoCampoFixoSkwEntity.getCodTabela();
	    final BigDecimal codPortal = tipoNegociacaoCampoFixoSkwEntity.getId().getCodPortal();
	    final BigDecimal codCampo = tipoNegociacaoCampoFixoSkwEntity.getCodCampo();
	    final TabelaCampoSkwID tabelaCampoSkwID = TabelaCampoSkwID.with(codTabela, codPortal, codCampo);
	    tabelaCampoRepository.postLoad(true);
	    final TabelaCampoSkwEntity tabelaCampoSkwEntity = tabelaCampoRepository.findById(tabelaCampoSkwID);
	    final String nomeCampo = tabelaCampoSkwEntity.getNomeCampo();
	    // The relation is the same for every entry, so entries naming the same column read the
	    // same value.
	    final DynamicVO tipoNegociacaoVO = notaVO.asDymamicVO("TipoNegociacao");
	    refazerPedidoCamposFixosTipoNegociacao.add(RefazerPedidoCampoFixoTipoNegociacao.from(
		    tipoNegociacaoCampoFixoSkwEntity.getCodCampo().toString(), nomeCampo, tipoNegociacaoVO.getProperty(nomeCampo)));
	}
	return refazerPedidoCamposFixosTipoNegociacao;
    }

    /**
     * Builds one priced product for a context. The order context is first given the
     * configuration's parameters, form data and local, pricing and stock rules, then units are
     * loaded, the product record is taken from the context or fetched by id, and a unit is chosen.
     * Products with a grid go through buildProdutoGrade and all others through buildProdutoPadrao.
     */
    @Override
    public Produto getProduto(final ProdutoContexto contexto) {
	contexto.getNovoPedidoContexto()
		.setParametrosProcedure(InicializarDados.inicializarParametrosProcedure(contexto.getConfiguracao(), contexto.getNovoPedidoContexto()))
		.setDadosFormulario(InicializarDados.inicializarDadosPersistencia(contexto.getConfiguracao(), contexto.getNovoPedidoContexto()))
		.setRegraLocal(ProdutoRegraLocal.get(contexto.getConfiguracao(), contexto.getNovoPedidoContexto()))
		.setRegraCalculoPreco(ProdutoPrecoRegra.get(contexto.getConfiguracao(), contexto.getNovoPedidoContexto()))
		.setRegraEstoque(ProdutoEstoqueRegra.get(contexto.getConfiguracao(), contexto.getNovoPedidoContexto()));
	final Set<ProdutoUnidade> unidades = produtoUnidadeGateway.getUnidades(contexto);
	contexto.setUnidades(unidades);
	final ProdutoCadastro cadastro = contexto.getCadastro() != null ? contexto.getCadastro() : this.produtoObsanoGateway.getCadastro(contexto.getId());
	final ProdutoUnidade unidadeSelecionada = getUnidadeSelecionada(contexto.getUnidadeSelecionadaID(), new ArrayList<>(unidades));
	// The chosen unit's id replaces the requested one, so a requested unit absent from the list
	// falls back to the first unit's id; when no unit could be chosen, the requested id stays and
	// the selected unit is set to null.
	if (unidadeSelecionada != null) {
	    contexto.setUnidadeSelecionadaID(unidadeSelecionada.getId());
	}
	contexto.setUnidadeSelecionada(unidadeSelecionada);
	final boolean isFavorito = this.produtoObsanoGateway.isFavorito(contexto.getId(), contexto.getCurrentUserID());
	Produto produto = null;
	if (cadastro.isGrade()) {
	    produto = buildProdutoGrade(contexto, cadastro, isFavorito, unidades);
	} else {
	    produto = buildProdutoPadrao(contexto, cadastro, isFavorito, unidades);
	}
	return produto;
    }

    /**
     * Pairs every note item with every table row and keeps pairs whose product codes match, so
     * results follow the note's item order and a product that appears on two items yields two
     * entries. Each match gets its own ProdutoContexto with the item's control, unit and converted
     * quantity and the current authenticated portal user, then is priced through getProduto.
     */
    private List<Produto> construirProdutos(final NovoPedido configuracao, final NovoPedidoContexto novoPedidoContexto,
	    final TabelaDados<TabelaRegistro> registros, final String idPedido)
	    throws InterruptedException {
	final List<Produto> produtos = new ArrayList<>();
	final PortalUsuarioID usuarioID = PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier();
	final List<DynamicVO> itemsVO = itemNotaObsanoRepository.findItemsAsDynamicVO("NUNOTA = " + BigDecimalUtil.valueOf(idPedido));
	for (final DynamicVO itemVO : itemsVO) {
	    for (final TabelaRegistro registro : registros.getItems()) {
		// Only the first index of the row is taken as the product code. A row with no index
		// throws, and getItemsPedido then fails with that error.
		final String id = registro.getIndices().iterator().next().getValor().toString();
		TabelaRegistro registroProduto = null;
		// compareTo is used instead of equals so codes with different scales, such as 10 and 10.0,
		// still match.
		if (itemVO.asBigDecimal("CODPROD").compareTo(BigDecimalUtils.buildByString(id)) == 0) {
		    registroProduto = registro;
		}
		if (registroProduto != null) {
		    final String controle = itemVO.asString("CONTROLE");
		    BigDecimal quantidadeComprada = itemVO.asBigDecimal("QTDNEG");
		    final String unidadeComprada = itemVO.asString("CODVOL");
		    final ProdutoCadastro cadastro = this.produtoObsanoGateway.getCadastro(id);
		    // The unit is resolved from the unit the item was sold in (CODVOL), using the order
		    // context's arguments.
		    final ProdutoUnidade unidade = produtoUnidadeGateway.getUnidade(configuracao, cadastro, unidadeComprada, novoPedidoContexto.getArgumentos());
		    quantidadeComprada = getQuantidadeAlternativa(unidade, quantidadeComprada).getQuantidade();
		    final ProdutoContexto contexto = ProdutoContexto.with(configuracao, id, unidadeComprada, controle, quantidadeComprada,
			    cadastro, usuarioID);
		    contexto.setRegistro(registro);
		    contexto.setNovoPedidoContexto(novoPedidoContexto);
		    contexto.setConfiguracao(configuracao);
		    // getProduto writes its rules into the shared order context again for each match.
		    produtos.add(getProduto(contexto));
		}
	    }
	}
	return produtos;
    }

    /**
     * Builds an entry for a product without a grid: price and stock come from the product gateway
     * for the context, and fixed fields, flexible fields and values come from the matched table
     * row; the grid is null.
     */
    private Produto buildProdutoPadrao(final ProdutoContexto contexto, final ProdutoCadastro cadastro, final boolean isFavorito,
	    final Set<ProdutoUnidade> unidades) {
	final ProdutoCarrinho itemCarrinho = this.produtoObsanoGateway.getPrecoEstoque(contexto);
	return Produto.with(contexto.getRegistro().getIndices(), isFavorito, cadastro.getUnidadePadrao(), new ArrayList<>(unidades), itemCarrinho,
		this.produtoObsanoGateway.buildCamposFixos(contexto.getConfiguracao(), contexto.getRegistro()),
		this.produtoObsanoGateway.buildCamposFlexiveis(contexto.getConfiguracao(), contexto.getRegistro()), contexto.getRegistro().getValores(),
		null);
    }

    /**
     * getProduto calls this only for grid products, so the grid is fetched each time; if the
     * gateway returns none, the control stays as read from the note.
     */
    private Produto buildProdutoGrade(final ProdutoContexto contexto, final ProdutoCadastro cadastro, final boolean isFavorito,
	    final Set<ProdutoUnidade> unidades) {
	final ProdutoGrade grade = cadastro.isGrade() ? this.produtoObsanoGateway.getGrade(contexto) : null;
	String controle = contexto.getControle();
	if (grade != null) {
	    // controle em branco: escolhe uma variacao da grade
	    if (" ".equals(controle)) {
		controle = ProdutoGradeHelper.selecionarVariacao(grade.getVariacoes());
	    }
	    // The control is changed on the context before getPrecoEstoque so price and stock are
	    // looked up for the chosen variation.
	    contexto.alterarControle(controle);
	}
	final ProdutoCarrinho itemCarrinho = this.produtoObsanoGateway.getPrecoEstoque(contexto);
	// The cart item is stamped with the same control, the picked one or the original.
	itemCarrinho.setControle(controle);
	return Produto.with(contexto.getRegistro().getIndices(), isFavorito, cadastro.getUnidadePadrao(), new ArrayList<>(unidades), itemCarrinho,
		this.produtoObsanoGateway.buildCamposFixos(contexto.getConfiguracao(), contexto.getRegistro()),
		this.produtoObsanoGateway.buildCamposFlexiveis(contexto.getConfiguracao(), contexto.getRegistro()), contexto.getRegistro().getValores(),
		grade);
    }

    /**
     * Picks the unit whose id equals the requested id, else the first unit. orElse evaluates
     * unidades.get(0) before the stream runs, so an empty list throws even when nothing was
     * requested; the exception is printed and null is returned. A null requested id matches no
     * unit and falls back to the first.
     */
    private ProdutoUnidade getUnidadeSelecionada(final String unidadeSelecionada, final List<ProdutoUnidade> unidades) {
	try {
	    return unidades.stream().filter(u -> u.getId().equals(unidadeSelecionada)).findFirst().orElse(unidades.get(0));
	} catch (final Exception e) {
	    e.printStackTrace();
	    return null;
	}
    }

    // converte a quantidade da unidade padrao para a unidade alternativa
    private ProdutoQuantidade getQuantidadeAlternativa(final ProdutoUnidade unidadeSelecionada, final BigDecimal quantidadePadraoInformada) {
	// Only a non-default unit with an operation is converted: MULTIPLICA divides by the multiplier
	// and DIVIDE multiplies by it, each result passed through getRounded with 2. For example 24
	// with multiplier 12 gives 2 under MULTIPLICA and 3 with multiplier 4 gives 12 under DIVIDE; a
	// zero multiplier makes MULTIPLICA throw ArithmeticException.
	if (!unidadeSelecionada.isPadrao() && unidadeSelecionada.getOperacao() != null) {
	    BigDecimal quantidadeAlternativa = null;
	    switch (unidadeSelecionada.getOperacao()) {
		case MULTIPLICA:
		    quantidadeAlternativa = BigDecimalUtil.getRounded(quantidadePadraoInformada.divide(unidadeSelecionada.getMultiplicador(), mathCtx), 2);
		    break;
		case DIVIDE:
		    quantidadeAlternativa = BigDecimalUtil.getRounded(quantidadePadraoInformada.multiply(unidadeSelecionada.getMultiplicador()), 2);
		    break;
		default:
		    quantidadeAlternativa = quantidadePadraoInformada;
	    }
	    // The pair holds the converted quantity and the quantity as given; a default unit or one
	    // without an operation gets the given quantity twice.
	    return ProdutoQuantidade.with(quantidadeAlternativa, quantidadePadraoInformada);
	} else {
	    return ProdutoQuantidade.with(quantidadePadraoInformada, quantidadePadraoInformada);
	}
    }
}
