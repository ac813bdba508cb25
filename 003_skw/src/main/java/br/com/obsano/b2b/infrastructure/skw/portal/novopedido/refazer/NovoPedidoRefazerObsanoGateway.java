/*
 * Rebuilds a new-order cart from an existing sales note, given by its NUNOTA. It reads the note
 * header (CabecalhoNota) and its item rows (TGFITE) and maps them into refazer pedido objects:
 * priced products with quantities, pre-order and checkout form values, the negotiation type with
 * its fixed fields, and the delivery address. Which note columns feed which form fields comes from
 * persisted field mappings, and the repositories resolve the labels for those values through form
 * options or linked tables. The class also links a new order back to its source note and supplies
 * the configuration that exposes the refazer pedido action on the orders table. Only
 * getItemsPedido opens and closes a Jape session itself.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.comercial.UnidadeProdutoUtils;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.configuracao.ConfiguracaoNovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoItem;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.domain.portal.novopedido.produto.unidade.NovoPedidoProdutoUnidade;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.NovoPedidoRefazerGateway;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoFixoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoValor;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoPrePedido;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoFormularioCampo;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoProduto;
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
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.domain.types.PerfilType;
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
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoUnidadeHelper;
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
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sql.model.Ligacao;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the domain NovoPedidoRefazerGateway over Sankhya repositories and DynamicVO rows. It
 * builds query criteria as SQL fragments by concatenating values such as nuNota, so each
 * BigDecimal is written through its toString form.
 */
public class NovoPedidoRefazerObsanoGateway implements NovoPedidoRefazerGateway {

    /**
     * All collaborators are injected once and never reassigned. The class holds no other state, so
     * one instance can serve repeated calls.
     */
    private final NovoPedidoObsanoRepository novoPedidoObsanoRepository;
    private final ProdutoObsanoRepository produtoCodeRepository;
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;
    private final PedidoObsanoRepository pedidoObsanoRepository;
    private final NovoPedidoCampoPersistenciaObsanoRepository campoPersistenciaObsanoRepository;
    private final ItemNotaObsanoRepository itemNotaObsanoRepository;
    private final TabelaRegistroGateway registroTabelaGateway;
    private final PortalObsanoRepository portalObsanoRepository;
    private final FormularioCampoObsanoRepository formularioCampoRepository;
    private final FormularioCampoOpcaoObsanoRepository formularioCampoOpcaoRepository;
    private final TabelaCampoObsanoRepository tabelaCampoRepository;
    private final TabelaCampoGateway tabelaCampoGateway;
    private final CampoObsanoRepository campoRepository;
    private final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository novoPedidoTipoNegociacaoCampoFixoObsanoRepository;

    /**
     * The parameter order here differs from the field order above: campoRepository comes before
     * tabelaCampoGateway. Callers must follow this signature, not the field list.
     */
    public NovoPedidoRefazerObsanoGateway(final NovoPedidoObsanoRepository novoPedidoObsanoRepository,
            final ProdutoObsanoRepository produtoCodeRepository,
            final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository,
            final PedidoObsanoRepository pedidoObsanoRepository,
            final NovoPedidoCampoPersistenciaObsanoRepository campoPersistenciaObsanoRepository,
            final ItemNotaObsanoRepository itemNotaObsanoRepository,
            final TabelaRegistroGateway registroTabelaGateway,
            final PortalObsanoRepository portalObsanoRepository,
            final FormularioCampoObsanoRepository formularioCampoRepository,
            final FormularioCampoOpcaoObsanoRepository formularioCampoOpcaoRepository,
            final TabelaCampoObsanoRepository tabelaCampoRepository,
            final CampoObsanoRepository campoRepository,
            final TabelaCampoGateway tabelaCampoGateway,
            final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository novoPedidoTipoNegociacaoCampoFixoObsanoRepository) {
        this.novoPedidoObsanoRepository = novoPedidoObsanoRepository;
        this.produtoCodeRepository = produtoCodeRepository;
        this.cabecalhoNotaObsanoRepository = cabecalhoNotaObsanoRepository;
        this.pedidoObsanoRepository = pedidoObsanoRepository;
        this.campoPersistenciaObsanoRepository = campoPersistenciaObsanoRepository;
        this.itemNotaObsanoRepository = itemNotaObsanoRepository;
        this.registroTabelaGateway = registroTabelaGateway;
        this.portalObsanoRepository = portalObsanoRepository;
        this.formularioCampoRepository = formularioCampoRepository;
        this.formularioCampoOpcaoRepository = formularioCampoOpcaoRepository;
        this.tabelaCampoRepository = tabelaCampoRepository;
        this.campoRepository = campoRepository;
        this.tabelaCampoGateway = tabelaCampoGateway;
        this.novoPedidoTipoNegociacaoCampoFixoObsanoRepository = novoPedidoTipoNegociacaoCampoFixoObsanoRepository;
    }

    /**
     * See {@link NovoPedidoRefazerGateway#getNovoPedidoIdByNuNota(PortalUsuarioID,
     * BigDecimal)}.
     */
    @Override
    public NovoPedidoID getNovoPedidoIdByNuNota(final PortalUsuarioID usuarioID, final BigDecimal nuNota) {
        // Finds the order record tied to the note. Its ID carries the code of the new-order
        // configuration that produced the note.
        final var pedidoSkw = this.pedidoObsanoRepository.findOne("NUNOTA = " + nuNota);
        if (pedidoSkw != null) {
            // The result combines the portal and profile of the calling user with the
            // configuration code stored on the order. The same note can therefore resolve to
            // different IDs for users of different portals or profiles.
            final NovoPedidoID novoPedidoID = NovoPedidoID.from(usuarioID.getPortalID(),
                    String.valueOf(pedidoSkw.getId().getCodNovoPedido()), usuarioID.getPerfil());
            // The configuration entity is loaded and its ID is converted back to a domain
            // identifier. The returned value is therefore the one the repository holds, not just
            // the one built above.
            final var novoPedidoSkw = this.novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoID));
            return novoPedidoSkw.getId().toIdentifier();
        }
        // null means no order record exists for this NUNOTA.
        return null;
    }

    /**
     * See {@link NovoPedidoRefazerGateway#getItemsPedido(NovoPedidoContexto,
     * TabelaContexto, BigDecimal)}.
     */
    @Override
    public List<RefazerPedidoProduto> getItemsPedido(
            final NovoPedidoContexto novoPedidoContexto,
            final TabelaContexto tabelaContexto,
            final BigDecimal nuNota) {

        List<NovoPedidoProduto> produtos = new ArrayList<>();
        final List<RefazerPedidoProduto> itensPedido = new ArrayList<>();

        // One Jape session covers every read below. The finally block closes it on success and on
        // failure.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();

            // The configuration is passed to the product helper so products are built with the
            // same rules as a normal new order.
            final var configuracao = this.novoPedidoObsanoRepository
                    .findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));

            // Narrows the caller's table context to products that appear on the note's items. This
            // changes the passed TabelaContexto in place, so the caller sees the extra filter
            // afterwards.
            tabelaContexto.addFiltroAdicional(
                    "CODPROD IN (SELECT CODPROD FROM TGFITE WHERE NUNOTA = " + nuNota + ")");
            final var dados = registroTabelaGateway.findAll(tabelaContexto);

            // When no product survives the filter, the header and items are not read at all and an
            // empty list is returned.
            produtos = NovoPedidoProdutoHelper.buildLista(novoPedidoContexto, dados, configuracao, produtoCodeRepository,
                    registroTabelaGateway, this.tabelaCampoGateway, tabelaContexto.getArgumentos());
            if (CollectionUtils.isNotEmpty(produtos)) {
                // The items are then queried with the NUNOTA read back from the header, so a note
                // with no header row cannot reach the item query.
                final DynamicVO notaVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + nuNota);
                final List<DynamicVO> itemsVO = this.itemNotaObsanoRepository
                        .findItemsAsDynamicVO("NUNOTA = " + notaVO.asBigDecimal("NUNOTA"));
                // Each note item is matched to at most one product. Items whose CODPROD matches no
                // product are skipped silently.
                for (final DynamicVO itemVO : itemsVO) {
                    NovoPedidoProduto pedidoProduto = null;

                    // A product matches when any of its record indices equals the item's CODPROD.
                    // The index value is turned into a string and then a BigDecimal, so an index
                    // of 10 matches a CODPROD of 10.00 because compareTo ignores scale.
                    for (final NovoPedidoProduto novoPedidoProduto : produtos) {
                        for (final TabelaRegistroIndice indice : novoPedidoProduto.getProduto().getIndices()) {
                            if (BigDecimalUtil.valueOf(String.valueOf(indice.getValor()))
                                    .compareTo(itemVO.asBigDecimal("CODPROD")) == 0) {
                                pedidoProduto = novoPedidoProduto;
                                break;
                            }
                        }

                        // The inner break leaves only the index loop. This check is what stops the
                        // product scan once a product has matched.
                        if (pedidoProduto != null) {
                            // The product's list price is kept when the item was bought in the
                            // default unit. It is replaced below only for an alternative unit.
                            BigDecimal preco = pedidoProduto.getPreco().getValor();
                            final String controle = itemVO.asString("CONTROLE");
                            BigDecimal quantidadeComprada = itemVO.asBigDecimal("QTDNEG");
                            final String unidadeComprada = itemVO.asString("CODVOL");
                            final DynamicVO produtoVO = this.produtoCodeRepository
                                    .findByIdAsDynamicVO("CODPROD = " + itemVO.asBigDecimal("CODPROD"));

                            // An item bought in another unit has its quantity passed to
                            // converteQuantidadePorUnidadeVolume, together with the product row,
                            // the item's CONTROLE value and both unit codes. Its price is
                            // recomputed from the base price for the bought unit.
                            if (this.isUnidadeAlternativa(unidadeComprada, pedidoProduto.getUnidadePadrao())) {
                                quantidadeComprada = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(produtoVO,
                                        quantidadeComprada,
                                        controle, pedidoProduto.getUnidadePadrao(), unidadeComprada);

                                // The entity form of the product is needed for its list of
                                // alternative units. The DynamicVO fetched above serves only the
                                // quantity conversion.
                                final ProdutoSkwEntity produtoSkw = this.produtoCodeRepository
                                        .findById(ProdutoSkwID.with(itemVO.asBigDecimal("CODPROD")));
                                preco = this.CalculoPrecoUnidadeAlternativa(produtoSkw, itemVO.asBigDecimal("CODPROD"),
                                        unidadeComprada, pedidoProduto.getPreco().getValorBase());
                            }

                            // Replaces the product's items with a single item that carries the
                            // note's unit, quantity and price. The product object from the
                            // helper's list is changed in place.
                            pedidoProduto.setItems(this.buildItemsProduto(pedidoProduto, unidadeComprada,
                                    quantidadeComprada, preco));
                            itensPedido.add(RefazerPedidoProduto.from(pedidoProduto));
                            // Ends the product scan for this item, so the next note item starts
                            // matching from the first product again.
                            break;
                        }
                    }
                }
            }

        } catch (final Exception e) {
            // Any failure ends the loop and is passed on to the caller, so no partial item list is
            // returned.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }

        return itensPedido;
    }

    /**
     * See {@link NovoPedidoRefazerGateway#getPrePedido(NovoPedido, BigDecimal)}.
     */
    @Override
    public RefazerPedidoCarrinhoPrePedido getPrePedido(final NovoPedido novoPedido, final BigDecimal nuNota) {
        // The pre-order form is addressed within the order's own portal.
        final FormularioID formularioID = FormularioID.from(novoPedido.getId().getPortalID(),
                novoPedido.getFormularioPrePedidoID());
        final DynamicVO notaVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + nuNota);

        // The field values use mappings with origin "FP", read from the note header, or from its
        // first item for TGFITE fields.
        final Set<RefazerPedidoFormularioCampo> dadosCamposPrePedido = this.buildDadosPrePedido(novoPedido.getId(),
                formularioID, notaVO);

        return RefazerPedidoCarrinhoPrePedido.from(formularioID, dadosCamposPrePedido);
    }

    /**
     * See {@link NovoPedidoRefazerGateway#getCheckout(NovoPedido, BigDecimal)}.
     */
    @Override
    public RefazerPedidoCarrinhoCheckout getCheckout(final NovoPedido novoPedido, final BigDecimal nuNota) {
        // Same shape as getPrePedido but for the checkout form. It adds the negotiation type and
        // the address.
        final FormularioID formularioID = FormularioID.from(novoPedido.getId().getPortalID(),
                novoPedido.getFormularioCheckoutID());

        final DynamicVO notaVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + nuNota);
        // A note without a contact gives 0. The address below is then keyed "0", and its lookup
        // filters on CODCONTATO = 0.
        final BigDecimal codEnd = notaVO.asBigDecimalOrZero("CODCONTATO");

        final Set<RefazerPedidoFormularioCampo> dadosCamposCheckout = this.buildDadosCheckout(novoPedido.getId(),
                formularioID, notaVO);

        // Must run before the negotiation value is built, because the fixed fields are nested
        // inside it.
        final Set<RefazerPedidoCampoFixoTipoNegociacao> refazerPedidoCamposFixosTipoNegociacao = this
                .buildCampoFixoTipoNegociacaos(novoPedido, notaVO);

        // The value is the note's CODTIPVENDA as a string, and the label comes from the linked
        // TipoNegociacao row. Both require the note to have a negotiation type.
        final RefazerPedidoCampoValor tipoNegociacao = RefazerPedidoCampoValor.from(
                String.valueOf(notaVO.asBigDecimal("CODTIPVENDA")),
                notaVO.asDymamicVO("TipoNegociacao").asString("DESCRTIPVENDA"),
                refazerPedidoCamposFixosTipoNegociacao);

        final NovoPedidoEndereco novoPedidoEndereco = this.buildEnderecoPedido(novoPedido, notaVO);

        // The address key reuses the contact code read above. The address text and fixed fields
        // come from the address built from the address table.
        final RefazerPedidoEndereco endereco = RefazerPedidoEndereco.from(String.valueOf(codEnd),
                novoPedidoEndereco.getEndereco(),
                novoPedidoEndereco.getCamposFixos());

        // The last argument is always BigDecimal.ZERO here.
        return RefazerPedidoCarrinhoCheckout.from(tipoNegociacao, endereco, formularioID, dadosCamposCheckout,
                BigDecimal.ZERO);
    }

    /**
     * See {@link NovoPedidoRefazerGateway#saveNuNotaOrigem(BigDecimal,
     * BigDecimal)}.
     */
    @Override
    public void saveNuNotaOrigem(final BigDecimal nuNotaOrig, final BigDecimal nuNota) {
        // The order record is located by the new note's NUNOTA. The original note number is then
        // stored on that record's ID.
        final var pedidoSkw = this.pedidoObsanoRepository.findOne("NUNOTA = " + nuNota);
        this.pedidoObsanoRepository.saveNuNotaOrigem(pedidoSkw.getId(), nuNotaOrig);
    }

    /**
     * See {@link NovoPedidoRefazerGateway#getConfiguracao(PortalUsuarioID)}.
     */
    @Override
    public ConfiguracaoNovoPedido getConfiguracao(final PortalUsuarioID usuarioID) {
        final Set<TabelaAcao> acoes = new HashSet<>();

        // The action belongs to a fixed table ID, portal "1" with table "-1", and has action ID
        // "-1". It is built in memory and not read from any table.
        final TabelaID tabelaID = TabelaID.from(PortalID.from("1"), "-1");
        final TabelaAcaoID tabelaAcaoID = TabelaAcaoID.from(tabelaID, "-1");
        // A single-record action that runs in the REFAZER_PEDIDO context. The returned set always
        // holds exactly this one action.
        final TabelaAcao tabelaAcaoRefazerPedido = TabelaAcao.with(
                tabelaAcaoID,
                "Refazer Pedido",
                "Refazer Pedido",
                TabelaAcaoType.REGISTRO,
                TabelaAcaoSelecaoType.UNICA,
                -1,
                null,
                null,
                null,
                TabelaAcaoContextoType.REFAZER_PEDIDO,
                null,
                IconeType.REFAZER_PEDIDO);
        acoes.add(tabelaAcaoRefazerPedido);

        final PortalID portalID = usuarioID.getPortalID();

        final PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        final PortalSkwEntity portalSkwEntity = portalObsanoRepository.findById(portalSkwID);

        String tabelaPedidos;
        // Partner users get their own "my orders" table from the portal configuration. Every other
        // profile gets the seller orders table.
        if (usuarioID.getPerfil().equals(PerfilType.PARCEIRO)) {
            tabelaPedidos = portalSkwEntity.getParceiroMeusPedidosTabelaID().toString();
        } else {
            tabelaPedidos = portalSkwEntity.getVendedorPedidosTabelaID().toString();
        }

        // The table ID is rebuilt in the user's portal from the chosen code, so the action
        // attaches to that portal's orders table.
        return ConfiguracaoNovoPedido.with(portalID, ComponenteType.TABELA,
                TabelaID.from(usuarioID.getPortalID(), tabelaPedidos), acoes);
    }

    /**
     * Converts the order ID into the portal code, configuration code and stored profile value that
     * the mapping table uses. It then loads the mappings with origin "FC".
     */
    private Set<RefazerPedidoFormularioCampo> buildDadosCheckout(final NovoPedidoID novoPedidoID,
            final FormularioID formularioID,
            final DynamicVO notaVO) {
        final BigDecimal codPortal = BigDecimalUtil.valueOf(novoPedidoID.getPortalID().getValue());
        final BigDecimal codNovoPedido = BigDecimalUtil.valueOf(novoPedidoID.getId());
        final String perfil = PerfilSkwType.of(novoPedidoID.getPerfil()).getValue();
        final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia = this.buscaCamposPersistencia(
                codPortal, codNovoPedido, perfil, "FC");
        return this.buildValoresCampoFormulario(formularioID, notaVO, camposPersistencia);
    }

    /**
     * Identical to buildDadosCheckout except for the origin code "FP". The two sets of mappings
     * never mix.
     */
    private Set<RefazerPedidoFormularioCampo> buildDadosPrePedido(final NovoPedidoID novoPedidoID,
            final FormularioID formularioID,
            final DynamicVO notaVO) {
        final BigDecimal codPortal = BigDecimalUtil.valueOf(novoPedidoID.getPortalID().getValue());
        final BigDecimal codNovoPedido = BigDecimalUtil.valueOf(novoPedidoID.getId());
        final String perfil = PerfilSkwType.of(novoPedidoID.getPerfil()).getValue();
        final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia = this.buscaCamposPersistencia(
                codPortal, codNovoPedido, perfil, "FP");
        return this.buildValoresCampoFormulario(formularioID, notaVO, camposPersistencia);
    }

    /**
     * Turns each persisted mapping into a form field value with a display label. A mapping whose
     * source is TGFITE reads the note's first item, and every other mapping reads the header. The
     * result is a HashSet, so entries that the domain type treats as equal collapse into one.
     */
    private Set<RefazerPedidoFormularioCampo> buildValoresCampoFormulario(final FormularioID formularioID,
            final DynamicVO notaVO,
            final List<NovoPedidoCampoPersistenciaSkwEntity> camposPersistencia) {
        final Set<RefazerPedidoFormularioCampo> formularioCampoValores = new HashSet<>();
        for (final NovoPedidoCampoPersistenciaSkwEntity campoPersistencia : camposPersistencia) {
            Object valorCampo = null;
            // An empty label stays only when a TGFITE mapping finds a note with no items. In that
            // case the value also stays null.
            String labelCampo = "";

            // The persisted mapping holds the form field code. The form field entity supplies the
            // option type used to build the label.
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID,
                    String.valueOf(campoPersistencia.getCampoFormularioID()));
            final FormularioCampoSkwEntity formularioCampoSkw = this.formularioCampoRepository
                    .findById(FormularioCampoSkwID.from(formularioCampoID));

            // The items are queried again for each TGFITE mapping, and only the first row is used.
            // On a multi-item note these fields therefore reflect the first item only.
            if ("TGFITE".equals(campoPersistencia.getCampoSkw().getTabela())) {
                final List<DynamicVO> itemsVO = this.itemNotaObsanoRepository
                        .findItemsAsDynamicVO("NUNOTA = " + notaVO.asBigDecimal("NUNOTA"));

                if (CollectionUtils.isNotEmpty(itemsVO)) {
                    final DynamicVO itemVO = itemsVO.get(0);
                    valorCampo = itemVO.getProperty(campoPersistencia.getCampoSkw().getNome());
                    try {
                        labelCampo = this.buildLabelCampo(formularioCampoSkw, "ItemNota",
                                campoPersistencia.getCampoSkw().getNome(), String.valueOf(valorCampo), itemVO);
                    } catch (final Exception e) {
                        // A label that cannot be resolved becomes null rather than failing the
                        // rebuild. The value is still returned.
                        labelCampo = null;
                    }
                }
            } else {
                // Reads the header column named by the mapping. A value of null is passed to the
                // label builder as the string "null".
                valorCampo = notaVO.getProperty(campoPersistencia.getCampoSkw().getNome());
                try {
                    labelCampo = this.buildLabelCampo(formularioCampoSkw, "CabecalhoNota",
                            campoPersistencia.getCampoSkw().getNome(), String.valueOf(valorCampo), notaVO);
                } catch (final Exception e) {
                    labelCampo = null;
                }
            }

            final RefazerPedidoFormularioCampo formularioCampoValor = RefazerPedidoFormularioCampo.with(
                    formularioCampoID,
                    valorCampo,
                    labelCampo);

            formularioCampoValores.add(formularioCampoValor);
        }
        return formularioCampoValores;
    }

    /**
     * Returns null when the form field has no option type. For TABELA options the label is the
     * description column of the row linked to vo. For other option types it is the description of
     * the stored option whose key equals the value as a string.
     */
    private String buildLabelCampo(final FormularioCampoSkwEntity formularioCampoSkw,
            final String instancia,
            final String nomeCampo,
            final Object valor,
            final DynamicVO vo) throws Exception {
        String label = null;

        if (formularioCampoSkw.getTipoOpcoes() != null) {
            // TABELA options take their label from a related table. Other option types keep a
            // fixed option list per form field.
            if (FormularioCampoOpcaoType.TABELA.equals(formularioCampoSkw.getTipoOpcoes().getType())) {
                // Finds the link from the given instance, ItemNota or CabecalhoNota, through the
                // named field. Its target instance is the linked row read below.
                final TabelaLigacaoFinderBuilder tabelaLigacaoBuilder = new TabelaLigacaoFinderBuilder(
                        instancia);
                final Ligacao ligacao = tabelaLigacaoBuilder.findByCampoTabela(instancia,
                        nomeCampo);

                // The option table is taken from the form field within the form field's own
                // portal.
                final TabelaSkwID tabelaSkwID = TabelaSkwID
                        .with(formularioCampoSkw.getId().getCodPortal(), formularioCampoSkw.getTabelaID());

                // The table field keyed by the form field's description column gives the base
                // field number. That base field provides the column name to read.
                final TabelaCampoSkwEntity tabelaCampoSkwEntity = this.tabelaCampoRepository.findById(
                        TabelaCampoSkwID.with(tabelaSkwID.getCodTabela(), tabelaSkwID.getCodPortal(),
                                formularioCampoSkw.getCampoDescricao()));

                final CampoSkwEntity campoSkw = this.campoRepository
                        .findById(CampoSkwID.with(tabelaCampoSkwEntity.getNuCampo()));

                // The label is that column of the linked row, turned into a string. A null
                // property becomes "null".
                label = String.valueOf(vo.asDymamicVO(ligacao.getInstanciaTo()).getProperty(campoSkw.getNome()));
            } else {
                // Options are keyed by portal, form, form field and the value as a string. For
                // example, a value of 2 looks up option key "2".
                final FormularioCampoOpcaoSkwEntity campoOpcaoSkw = this.formularioCampoOpcaoRepository
                        .findById(FormularioCampoOpcaoSkwID.with(formularioCampoSkw.getId().getCodPortal(),
                                formularioCampoSkw.getId().getCodFormulario(),
                                formularioCampoSkw.getId().getCodCampoFormulario(), String.valueOf(valor)));

                // The option's description is used as the label.
                label = campoOpcaoSkw.getDescricao();
            }
        }

        return label;
    }

    /**
     * Builds the order's address by querying the configured address table for the note's partner
     * and contact. RefazerPedidoEnderecoHelper then turns the matching records into the address.
     */
    private NovoPedidoEndereco buildEnderecoPedido(final NovoPedido novoPedido, final DynamicVO notaVO) {
        final DynamicVO parceiroVO = notaVO.asDymamicVO("Parceiro");
        // A missing contact becomes 0, matching the key used in getCheckout.
        final BigDecimal codContato = notaVO.asBigDecimalOrZero("CODCONTATO");

        final Set<TabelaArgumentoContexto> argumentos = new HashSet<>();
        // CODPARC is passed both as a table argument and, below, as a filter. Tables whose queries
        // use the argument and tables that only filter both receive the partner.
        argumentos.add(TabelaArgumentoContexto.from("CODPARC", String.valueOf(parceiroVO.asBigDecimal("CODPARC"))));

        final var configuracao = this.novoPedidoObsanoRepository
                .findById(NovoPedidoSkwID.from(novoPedido.getId()));

        // The context has no extra selection beyond the argument set, and its final flag is false.
        final TabelaContexto tabelaContexto = TabelaContexto
                .from(TabelaID.from(novoPedido.getId().getPortalID(), novoPedido.getTabelaEnderecoID()), null,
                        new HashSet<>(), argumentos,
                        new HashSet<>(), null, false);
        // For example, partner 25 with no contact gives the filter "CODPARC = 25 AND CODCONTATO =
        // 0".
        tabelaContexto.addFiltroAdicional("CODPARC = " + parceiroVO.asBigDecimal("CODPARC") + " AND CODCONTATO = "
                + codContato);

        final TabelaDados<TabelaRegistro> dados = this.registroTabelaGateway.findAll(tabelaContexto);
        final NovoPedidoEndereco novoPedidoEndereco = RefazerPedidoEnderecoHelper.buildEndereco(configuracao, dados,
                parceiroVO, codContato);

        return novoPedidoEndereco;
    }

    /**
     * Loads the persisted field mappings for one portal, configuration, profile and origin code.
     * All four conditions must match.
     */
    private List<NovoPedidoCampoPersistenciaSkwEntity> buscaCamposPersistencia(final BigDecimal codPortal,
            final BigDecimal codNovoPedido,
            final String perfil,
            final String origem) {
        // For example, portal 1, configuration 3, profile value P and origin FC give "CODPERFIL =
        // 'P'" in the form "CODCGP = 1 AND PERFIL = 'P' AND CODNPD = 3 AND ORIGEM = 'FC'".
        String criteria = "CODCGP = " + codPortal + " AND PERFIL = '" + perfil
                + "' AND CODNPD = " + codNovoPedido + " AND ORIGEM = '" + origem + "'";
        return this.campoPersistenciaObsanoRepository.findByCriteria(criteria);
    }

    private boolean isUnidadeAlternativa(final String unidade, final String unidadePadrao) {
        // An item with no unit code is treated as bought in the default unit, so no conversion is
        // done.
        if (unidade == null) {
            return false;
        }
        // Any other difference counts as an alternative unit, including a different letter case.
        // If the product has no default unit, every non-null code counts as alternative.
        return !unidade.equals(unidadePadrao);
    }

    /**
     * Builds the replacement item from the product's first existing item, so the product must
     * already hold at least one item. The ID, description, base price, discounts and price table
     * are kept from that item. The unit, unit price, quantity and total come from the note.
     */
    private List<NovoPedidoProdutoItem> buildItemsProduto(final NovoPedidoProduto novoPedidoProduto,
            final String unidadeComprada,
            final BigDecimal quantidadeComprada, final BigDecimal preco) {
        final List<NovoPedidoProdutoItem> produtoItems = new ArrayList<>();
        final NovoPedidoProdutoItem item = novoPedidoProduto.getItems().get(0);

        // Chooses, among the product's units, the one matching the bought unit code. The item then
        // displays the unit used on the note.
        final NovoPedidoProdutoUnidade unidade = NovoPedidoProdutoUnidadeHelper.findUnidade(unidadeComprada,
                novoPedidoProduto.getUnidades());

        // The total is unit price times quantity. For example, a price of 12.50 and a quantity of
        // 4 give a total of 50.00.
        final NovoPedidoProdutoPreco produtoPreco = NovoPedidoProdutoPreco.from(
                item.getPreco().getValorBase(), preco,
                preco.multiply(quantidadeComprada), quantidadeComprada, unidadeComprada,
                item.getPreco().getDescontoPercercentual(),
                item.getPreco().getDescontoValor(), item.getPreco().getTabelaPreco());

        produtoItems.add(NovoPedidoProdutoItem.from(item.getId(), item.getDescricao(), unidade,
                produtoPreco));

        return produtoItems;
    }

    /**
     * Prices one unit of an alternative unit from the product's base price. The value from
     * calcularVolumeAlternativo is scaled by that unit's value multiplier. codVolAlternativo is
     * non-null here, because the caller only calls this after isUnidadeAlternativa returned true.
     */
    private BigDecimal CalculoPrecoUnidadeAlternativa(final ProdutoSkwEntity produto, final BigDecimal codProduto,
            final String codVolAlternativo,
            final BigDecimal precoBase) throws Exception {
        BigDecimal multiplicaValor = BigDecimal.ONE;

        // If several alternative units share the code, the last one with a multiplier wins. A null
        // or zero multiplier keeps the current value, which starts at 1.
        for (final VolumeAlternativoSkwEntity unidadeAlternativa : produto.getUnidadeAlternativas()) {
            if (codVolAlternativo.equals(unidadeAlternativa.getId().getCodVol())) {
                multiplicaValor = BigDecimalUtil.isNullOrZero(unidadeAlternativa
                        .getMultiplicadorValor()) ? multiplicaValor
                                : unidadeAlternativa.getMultiplicadorValor();
            }
        }

        // The conversion is asked for a quantity of 1 at the base price. For example, a converted
        // value of 10 with a multiplier of 1.5 gives a unit price of 15.
        return ComercialUtils
                .calcularVolumeAlternativo(codProduto, codVolAlternativo, " ", BigDecimal.ONE,
                        precoBase)
                .getVlrVolAlternativo().multiply(multiplicaValor);
    }

    /**
     * Collects the fixed fields configured for the negotiation type of this order configuration
     * and profile. It reads each one's value from the note's linked TipoNegociacao row by the
     * field name.
     */
    private Set<RefazerPedidoCampoFixoTipoNegociacao> buildCampoFixoTipoNegociacaos(final NovoPedido novoPedido,
            final DynamicVO notaVO) {
        final Set<RefazerPedidoCampoFixoTipoNegociacao> refazerPedidoCamposFixosTipoNegociacao = new HashSet<>();

        final NovoPedidoSkwID novoPedidoSkwID = NovoPedidoSkwID.from(novoPedido.getId());
        final NovoPedidoSkwEntity novoPedidoSkwEntity = this.novoPedidoObsanoRepository
                .findById(novoPedidoSkwID);

        // The criteria use the same portal, configuration and profile keys that identify the order
        // configuration.
        final List<NovoPedidoTipoNegociacaoCampoFixoSkwEntity> novoPedidoTipoNegociacaoCamposFixosSkwEntity = this.novoPedidoTipoNegociacaoCampoFixoObsanoRepository
                .findByCriteria("CODCGP = " + novoPedidoSkwID.getCodPortal() + " AND CODNPD = "
                        + novoPedidoSkwID.getCodNovoPedido() +
                        " AND PERFIL = '" + novoPedidoSkwID.getPerfil().getValue() + "'");

        for (final NovoPedidoTipoNegociacaoCampoFixoSkwEntity tipoNegociacaoCampoFixoSkwEntity : novoPedidoTipoNegociacaoCamposFixosSkwEntity) {
            final BigDecimal codTabela = tipoNegociacaoCampoFixoSkwEntity.getCodTabela();
            final BigDecimal codPortal = tipoNegociacaoCampoFixoSkwEntity.getId().getCodPortal();
            final BigDecimal codCampo = tipoNegociacaoCampoFixoSkwEntity.getCodCampo();

            // Each fixed field names its table field by table, portal and field code. The table
            // field gives the column name.
            final TabelaCampoSkwID tabelaCampoSkwID = TabelaCampoSkwID.with(codTabela, codPortal, codCampo);

            // postLoad(true) is set on the repository before every lookup, not once before the
            // loop.
            this.tabelaCampoRepository.postLoad(true);
            final TabelaCampoSkwEntity tabelaCampoSkwEntity = this.tabelaCampoRepository
                    .findById(tabelaCampoSkwID);

            final String nomeCampo = tabelaCampoSkwEntity.getNomeCampo();

            // Every fixed field reads from the same linked negotiation row of the note.
            final DynamicVO tipoNegociacaoVO = notaVO.asDymamicVO("TipoNegociacao");

            // The key is the configured field code as a string, and the value is the negotiation
            // row's column of the resolved name.
            refazerPedidoCamposFixosTipoNegociacao.add(RefazerPedidoCampoFixoTipoNegociacao.from(
                    tipoNegociacaoCampoFixoSkwEntity.getCodCampo().toString(),
                    nomeCampo,
                    tipoNegociacaoVO.getProperty(nomeCampo)));
        }

        return refazerPedidoCamposFixosTipoNegociacao;
    }

}
