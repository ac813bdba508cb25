/*
 * Adapts the portal's new-order use cases to Sankhya repositories. Most public methods first load
 * the order configuration entity for the context's id. They then hand it to helpers, pricing,
 * stock and location templates, or the configuration's own type, which list products, addresses
 * and negotiation types, calculate or save orders, or build table details. Other paths list the
 * order options a user may open, read product images from a fixed folder, and queue one
 * confirmation email per generated order. All collaborators are injected once and shared. The
 * order repository's postLoad setting is changed only by the two finders that set it, so other
 * methods inherit whatever they left.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.SWRepositoryUtils;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.NovoPedidoEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.TabelaDadosEndereco;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario.NovoPedidoPreferenciasUsuario;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.NovoPedidoTipoNegociacao;
import br.com.obsano.b2b.domain.portal.novopedido.opcoes.NovoPedidoOpcao;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProduto;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoType;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.helper.TemplateHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.helper.NovoPedidoEnderecoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.helper.NovoPedidoTipoNegociacaoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.helper.NovoPedidoRegistroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoProdutoEstoque;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque.NovoPedidoProdutoEstoqueTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.helper.NovoPedidoProdutoUnidadeHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local.NovoPedidoProdutoLocalTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.NovoPedidoProdutoPrecoTemplate;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.commons.TabelaContextoObsano;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.helper.TabelaRegistroResultSetBuilder;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.fila.FilaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sql.model.ResultSql;
import br.com.obsano.b2b.infrastructure.skw.sql.model.TabelaFinderParam;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.thymeleaf.context.Context;

/**
 * Gateway used by the domain layer. It holds no per-request state of its own: every field is final
 * and set once in the constructor, and session data comes from PortalAuthenticacao.getCurrent()
 * where needed.
 */
public class NovoPedidoObsanoGateway implements NovoPedidoGateway {

    /**
     * Source of the order configuration entity that nearly every method reads first. findByID and
     * findByIDAndTipoVitrine change its postLoad setting, so other methods run with whatever
     * setting the last of those calls left.
     */
    private final NovoPedidoObsanoRepository novoPedidoObsanoRepository;
    private final ProdutoObsanoRepository produtoCodeRepository;
    /**
     * Generic record lookup for the product, address and negotiation type tables, driven by a
     * TabelaContexto. It is also passed down to the product and unit helpers.
     */
    private final TabelaRegistroGateway registroTabelaGateway;
    private final TabelaCampoGateway tabelaCampoGateway;
    private final ParceiroObsanoRepository parceiroObsanoRepository;
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;
    /**
     * Persists each order produced by salvar, together with the cart's checkout data.
     */
    private final PedidoObsanoGateway pedidoObsanoGateway;
    private final UsuarioNovoPedidoCodeRepository usuarioNovoPedidoCodeRepository;
    private final GrupoUsuarioNovoPedidoCodeRepository grupoUsuarioNovoPedidoCodeRepository;
    private final PortalUsuarioCodeRepository portalUsuarioCodeRepository;
    /**
     * Read only by findDetalhe to load a table's configuration, fields and statuses.
     */
    private final TabelaObsanoRepository tabelaRepository;
    private final TabelaOrdenacaoObsanoRepository ordenacaoTabelaCodeRepository;
    private final FormularioGateway formularioGateway;
    private final TabelaRegistroObsanoRepository registroTabelaCodeRepository;
    /**
     * portalRepository, pedidoRepository and pedidoItemRepository feed sendEmail and its template
     * context. pedidoRepository also supplies the last order for user preferences.
     */
    private final PortalObsanoRepository portalRepository;
    private final PedidoObsanoRepository pedidoRepository;
    private final PedidoItemObsanoRepository pedidoItemRepository;
    private final NovoPedidoPagamentoOnlineObsanoGateway pagamentoOnlineObsanoGateway;

    /**
     * Only stores the collaborators. The single side effect is the postLoad(true) call on the
     * table repository.
     */
    public NovoPedidoObsanoGateway(NovoPedidoObsanoRepository novoPedidoObsanoRepository, ProdutoObsanoRepository produtoCodeRepository,
                                  TabelaRegistroGateway registroTabelaGateway, ParceiroObsanoRepository parceiroObsanoRepository,
                                  CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository, PedidoObsanoGateway pedidoObsanoGateway,
                                  UsuarioNovoPedidoCodeRepository usuarioNovoPedidoCodeRepository, GrupoUsuarioNovoPedidoCodeRepository grupoUsuarioNovoPedidoCodeRepository,
                                  PortalUsuarioCodeRepository portalUsuarioCodeRepository,
                                  TabelaCampoGateway tabelaCampoGateway, TabelaObsanoRepository tabelaRepository, 
                                  TabelaOrdenacaoObsanoRepository ordenacaoTabelaCodeRepository, FormularioGateway formularioGateway,
                                  TabelaRegistroObsanoRepository registroTabelaCodeRepository, PortalObsanoRepository portalRepository,
                                  PedidoObsanoRepository pedidoRepository,
                                  PedidoItemObsanoRepository pedidoItemRepository, 
                                  NovoPedidoPagamentoOnlineObsanoGateway pagamentoOnlineObsanoGateway) {
        this.novoPedidoObsanoRepository = novoPedidoObsanoRepository;
        this.produtoCodeRepository = produtoCodeRepository;
        this.registroTabelaGateway = registroTabelaGateway;
        this.parceiroObsanoRepository = parceiroObsanoRepository;
        this.cabecalhoNotaObsanoRepository = cabecalhoNotaObsanoRepository;
        this.pedidoObsanoGateway = pedidoObsanoGateway;
        this.usuarioNovoPedidoCodeRepository = usuarioNovoPedidoCodeRepository;
        this.grupoUsuarioNovoPedidoCodeRepository = grupoUsuarioNovoPedidoCodeRepository;
        this.portalUsuarioCodeRepository = portalUsuarioCodeRepository;
        this.tabelaCampoGateway = tabelaCampoGateway;
        this.tabelaRepository = tabelaRepository;
        this.pagamentoOnlineObsanoGateway = pagamentoOnlineObsanoGateway;
        // postLoad is set to true once here and never changed in this class, so findDetalhe's
        // configuration lookup always runs with that setting.
        tabelaRepository.postLoad(true);
        this.ordenacaoTabelaCodeRepository = ordenacaoTabelaCodeRepository;
        this.formularioGateway = formularioGateway;
        this.registroTabelaCodeRepository = registroTabelaCodeRepository;
        this.portalRepository = portalRepository;
        this.pedidoRepository = pedidoRepository;
        this.pedidoItemRepository = pedidoItemRepository;
    }

    /**
     * Enables postLoad before the lookup so the aggregate is built from the entity as loaded with
     * that setting. If findById returns null, the toAggregate call throws a NullPointerException,
     * unlike findOneByPerfil, which checks for null.
     */
    @Override
    public NovoPedido findByID(NovoPedidoID novoPedidoID) {
        final NovoPedidoSkwID id = NovoPedidoSkwID.from(novoPedidoID);

        novoPedidoObsanoRepository.postLoad(true);
        NovoPedidoSkwEntity novoPedidoSkwEntity = novoPedidoObsanoRepository.findById(id);
        NovoPedido novoPedido = novoPedidoSkwEntity.toAggregate();
        return novoPedido;
    }

    /**
     * Narrower lookup than findByID: it matches only a configuration with profile 'P' and type
     * 'VIT'. If none matches, toAggregate on a null entity throws.
     */
    @Override
    public NovoPedido findByIDAndTipoVitrine(NovoPedidoID id) {
        final NovoPedidoSkwID novoPedidoID = NovoPedidoSkwID.from(id);

        // Turns postLoad off for this lookup. Later calls that do not set it themselves keep it
        // off.
        novoPedidoObsanoRepository.postLoad(false);
        
        String criteria = "CODCGP = ? AND CODNPD = ? AND PERFIL = 'P' AND TIPO = 'VIT'";
        // The two bind values come from the domain id: the portal value fills CODCGP and the id
        // fills CODNPD, in the order of the placeholders.
        NovoPedidoSkwEntity novoPedidoSkwEntity = novoPedidoObsanoRepository.findOne(criteria, new Object[]{id.getPortalID().getValue(), id.getId() });
        NovoPedido novoPedido = novoPedidoSkwEntity.toAggregate();
        return novoPedido;
    }

    /**
     * Returns null for a VITRINE configuration. For any other type, it derives a default delivery
     * address and payment type from the logged-in user's session. This lookup does not set
     * postLoad itself.
     */
    @Override
    public NovoPedidoPreferenciasUsuario findPreferencesAddressAndNegociationType(NovoPedidoID novoPedidoID) {
        NovoPedidoSkwID id = NovoPedidoSkwID.from(novoPedidoID);
        NovoPedidoSkwEntity novoPedidoSkwEntity = novoPedidoObsanoRepository.findById(id);
        NovoPedido novoPedido = novoPedidoSkwEntity.toAggregate();

        // compareTo on the enum is 0 only for VITRINE itself, so every other type takes this
        // branch.
        if (NovoPedidoType.VITRINE.compareTo(novoPedido.getTipo()) != 0) {
            PortalAuthenticacao portalAuthenticacao = PortalAuthenticacao.getCurrent();
            return buildPreferencesAddressAndNegociationType(novoPedidoSkwEntity, novoPedido, portalAuthenticacao);
        }
        return null;
    }
    
    /**
     * Tries two sources in order. First is the user's most recent order for this portal,
     * configuration and profile. Failing that, it uses the negotiation type table filtered by the
     * configuration. For example, portal 1, configuration 5, user 10 and profile "P" bind as [1,
     * 5, 10, "P"], and the order with the highest NUNOTA wins. Its address and payment type are
     * reused only if the payment type is set.
     */
    private NovoPedidoPreferenciasUsuario buildPreferencesAddressAndNegociationType(NovoPedidoSkwEntity novoPedidoSkwEntity, NovoPedido novoPedido, PortalAuthenticacao portalAuthenticacao) {
        BigDecimal codPortal = portalAuthenticacao.getPortalID().getCodPortal();
        BigDecimal codNovoPedido = new BigDecimal(novoPedido.getId().getId());
        BigDecimal codUsuario = portalAuthenticacao.getUsuarioID().getCodUsuario();
        String perfil = portalAuthenticacao.getPerfil().getValue();

        String criteria = "CODCGP = ? AND CODNPD = ? AND CODUSU = ? AND PERFIL = ?";
        String order = "NUNOTA DESC";
        PedidoSkwEntity pedidoSkwEntity = pedidoRepository.findOneAndOrderBy(criteria, order, new Object[]{ codPortal, codNovoPedido, codUsuario, perfil });

        // An order without a payment type is not used as a preference, even if it has an address.
        // In that case the code falls through to the table default.
        if(pedidoSkwEntity != null && pedidoSkwEntity.getCodTipoPagamento() != null){
            Pedido pedido = pedidoSkwEntity.toAggregate();
            return NovoPedidoPreferenciasUsuario.from(pedido.getCodEnderecoEntrega(), pedido.getCodTipoPagamento());
        }
        
        // The table id is converted with toString before the filter is checked, so
        // getTabelaTipoNegociacaoID must be non-null whenever no earlier order was usable.
        BigDecimal codTabelaTipoNegociacao = novoPedidoSkwEntity.getTabelaTipoNegociacaoID();
        TabelaID tabelaTipoNegociacaoID = TabelaID.from(PortalID.from(codPortal.toString()), codTabelaTipoNegociacao.toString());
        String filtroTipoNegociacao = novoPedidoSkwEntity.getFiltroTipoNegociacao();
        
        // Without a configured filter there is no default, and the method returns null instead of
        // reading the whole table.
        if(filtroTipoNegociacao != null){
            return tipoNegociacaoBuildDefault(novoPedido, tabelaTipoNegociacaoID, filtroTipoNegociacao);
        } else {
            return null;
        }
    }

    /**
     * Reads the negotiation type table with the extra filter and returns a preference with no
     * address. Its payment type is the CODTIPVENDA value of the first record that has a value set.
     * Records whose value set is null are skipped. If that first record has no CODTIPVENDA field,
     * the result is null.
     */
    private NovoPedidoPreferenciasUsuario tipoNegociacaoBuildDefault(NovoPedido novoPedido,
            TabelaID tabelaTipoNegociacaoID, String filtroTipoNegociacao) {
        TabelaContexto tabelaContexto = TabelaContexto.with(tabelaTipoNegociacaoID);
        tabelaContexto.addFiltroAdicional(filtroTipoNegociacao);

        TabelaDados<TabelaRegistro> registrosTipoNegociacao = registroTabelaGateway.findAll(tabelaContexto);

        if(registrosTipoNegociacao != null){
            for (TabelaRegistro tabelaRegistro : registrosTipoNegociacao.getItems()) {
                Set<TabelaRegistroCampo> tabelaRegistroCampos = tabelaRegistro.getValores();
                if(tabelaRegistroCampos != null){
                    for (TabelaRegistroCampo tabelaRegistroCampo : tabelaRegistroCampos) {
                        if("CODTIPVENDA".compareTo(tabelaRegistroCampo.getNomeCampo()) == 0){
                            // The field name must match exactly, since compareTo is
                            // case-sensitive. getValor() must be non-null here because toString is
                            // called on it.
                            return NovoPedidoPreferenciasUsuario.from(null, tabelaRegistroCampo.getValor().toString());
                        }
                    }
                    // Only the first record with values is considered
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Pages the product table with the given page and size and turns each record into a product
     * using the configuration and the context's arguments. The returned TabelaDados echoes the
     * same page and size with the unpaged total from the lookup. Any failure is printed and
     * rethrown inside a RuntimeException.
     */
    @Override
    public TabelaDados<NovoPedidoProduto> getProdutos(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto, int page, int size) {
        List<NovoPedidoProduto> produtos = new ArrayList<>();
        try {
            NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));
            TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAllPaginado(tabelaContexto, page, size);
            produtos = NovoPedidoProdutoHelper.buildLista(novoPedidoContexto, dados, configuracao, produtoCodeRepository, registroTabelaGateway, tabelaCampoGateway, tabelaContexto.getArgumentos());
            return TabelaDados.from(tabelaContexto.getId().getId(), page, size, dados.getTotal(), produtos);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Order matters. The stock location is resolved and stored in the product context before
     * calculaPreco and findEstoque receive that context. Units are built before items because
     * buildItems takes novoPedidoProduto.getUnidades(). Pricing and location strategies come from
     * the configuration's types. The stock strategy comes from NovoPedidoProdutoEstoque.
     */
    @Override
    public NovoPedidoProduto getPrecoAndEstoque(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto, NovoPedidoProdutoContexto novoPedidoProdutoContexto) {
        try {
            NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));

            // The product id is parsed from the context's string, so a non-numeric id throws
            // NumberFormatException, which the catch below handles.
            ProdutoSkwEntity produtoSkwEntity = produtoCodeRepository.findById(ProdutoSkwID.with(new BigDecimal(novoPedidoProdutoContexto.getId())));
            NovoPedidoProdutoPrecoTemplate precificacao = configuracao.getPrecificacaoSkwType().getTipoPrecificacao(novoPedidoContexto, configuracao);
            NovoPedidoProdutoLocalTemplate local = configuracao.getLocalSkwType().getLocal(novoPedidoContexto, configuracao);
            BigDecimal codLocal = local.buscaLocal(novoPedidoProdutoContexto, produtoSkwEntity);
            novoPedidoProdutoContexto.setLocal(codLocal);
            
            NovoPedidoProdutoEstoqueTemplate estoque = NovoPedidoProdutoEstoque.getTipoEstoque(novoPedidoContexto, configuracao);
            NovoPedidoProdutoCalculo calculo = precificacao.calculaPreco(novoPedidoProdutoContexto, produtoSkwEntity);
            BigDecimal saldo = estoque.findEstoque(novoPedidoProdutoContexto, produtoSkwEntity);
            NovoPedidoProduto novoPedidoProduto = NovoPedidoProduto.from(novoPedidoProdutoContexto.getRegistro(), calculo.getPreco(), saldo, produtoSkwEntity.getUnidadePadrao());

            novoPedidoProduto.setUnidades(NovoPedidoProdutoUnidadeHelper.buildUnidades(produtoSkwEntity, configuracao, registroTabelaGateway));
            novoPedidoProduto.setItems(NovoPedidoProdutoHelper.buildItems(novoPedidoProdutoContexto, calculo, novoPedidoProduto.getUnidades(), produtoSkwEntity));

            return novoPedidoProduto;
        } catch (Exception e) {
            e.printStackTrace();
            return NovoPedidoProduto.from(novoPedidoProdutoContexto.getRegistro(), null, null, null);
        }
    }

    /**
     * Lists delivery addresses. The partner is taken from the B2B form data the helper reads for
     * this configuration and context. Page and size are reported as 0 because the whole table is
     * read with findAll. The two flags tell the checkout whether to offer pickup and the partner's
     * own address.
     */
    @Override
    public TabelaDadosEndereco getEnderecos(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto) {
        List<NovoPedidoEndereco> enderecos = new ArrayList<>();

        try {
            NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));

            NovoPedidoB2bFormularioHelper novoPedidoB2bFormularioHelper = new NovoPedidoB2bFormularioHelper(configuracao, novoPedidoContexto);
            NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dadosFormulario = novoPedidoB2bFormularioHelper.get();

            // The partner code is concatenated into the criteria text, for example "CODPARC =
            // 123", rather than bound as a parameter.
            DynamicVO parceiroVO = parceiroObsanoRepository.findByIdAsDynamicVO("CODPARC = " + String.valueOf(dadosFormulario.getCodParc()));

            TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAll(tabelaContexto);
            enderecos = NovoPedidoEnderecoHelper.buildLista(dados, configuracao, parceiroVO);

            return TabelaDadosEndereco.with(tabelaContexto.getId().getId(), 0, 0, dados.getTotal(), enderecos,
                configuracao.getApresentaRetirarNoLocal().asBoolean(),
                configuracao.getApresentaEnderecoParceiro().asBoolean());
        } catch (Exception e) {
            e.printStackTrace();
            return TabelaDadosEndereco.with(tabelaContexto.getId().getId(), 0, 0, BigDecimal.ZERO, enderecos, false, false);
        }
    }

    /**
     * Same shape as getEnderecos but without flags. It reads every negotiation type record and
     * maps them with the configuration. On failure it returns whatever list was built, with zero
     * total.
     */
    @Override
    public TabelaDados<NovoPedidoTipoNegociacao> getTiposNegociacao(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto) {
        List<NovoPedidoTipoNegociacao> negociacoes = new ArrayList<>();
        try {
            NovoPedidoSkwEntity configurcao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));
            TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAll(tabelaContexto);

            negociacoes = NovoPedidoTipoNegociacaoHelper.buildLista(dados, configurcao);

            return TabelaDados.from(tabelaContexto.getId().getId(), 0, 0, dados.getTotal(), negociacoes);
        } catch (Exception e) {
            e.printStackTrace();
            return TabelaDados.from(tabelaContexto.getId().getId(), 0, 0, BigDecimal.ZERO, negociacoes);
        }
    }

    /**
     * Calculation is dispatched to the configuration's type, which may yield several orders, hence
     * a Set. Any failure is printed and rethrown wrapped.
     */
    @Override
    public Set<NovoPedidoGerado> calculo(NovoPedidoContexto novoPedidoContexto) {
        try {
            NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));

            return configuracao.getTipo().calcular(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * The configuration's type first produces the orders. Then each one is passed to
     * pedidoObsanoGateway with the configuration id and the cart's checkout. If an exception
     * occurs part way through, the calls already made for earlier orders stay done and the
     * exception is rethrown wrapped.
     */
    @Override
    public Set<NovoPedidoGerado> salvar(NovoPedidoContexto novoPedidoContexto) {
        try {
            NovoPedidoSkwEntity configuracao = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));
            Set<NovoPedidoGerado> pedidos = configuracao.getTipo().salvar(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);

            for (NovoPedidoGerado pedido : pedidos) {
                pedidoObsanoGateway.salvar(novoPedidoContexto.getId(), novoPedidoContexto.getCarrinho().getCheckout(), pedido);
            }
            return pedidos;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the order options a user may open as the union of two sources for this portal and
     * profile: configurations linked directly to the user, and those linked to the user's group.
     * Keying the map by configuration code removes duplicates. For example, configurations {1, 2,
     * 3}, a user link to {1} and group links to {1, 3} give options for 1 and 3 only. The returned
     * HashSet has no defined order.
     */
    @Override
    public Set<NovoPedidoOpcao> findAll(PortalID portalID, PerfilType perfilType, PortalUsuarioID usuarioID) {
        final Map<BigDecimal, NovoPedidoOpcao> mapOpcoes = new HashMap<>();
        final Set<NovoPedidoOpcao> opcoes = new HashSet<>();

        final String criteria = "CODCGP = ? AND PERFIL = ?";
        List<NovoPedidoSkwEntity> novoPedidoSkwEntities = novoPedidoObsanoRepository.findByCriteria(criteria, new Object[]{ portalID.getValue(), PerfilSkwType.of(perfilType).getValue() });
        // The user query reuses the first two bind values and appends CODUSU. The user id string
        // is converted by BigDecimalUtils.buildByString.
        List<UsuarioNovoPedidoSkwEntity> usuarioNovoPedidoEntities = usuarioNovoPedidoCodeRepository
                .findByCriteria(criteria + " AND CODUSU = ?", new Object[]{ portalID.getValue(), PerfilSkwType.of(perfilType).getValue(), BigDecimalUtils.buildByString(usuarioID.getId()) });
        // The portal user record is needed only for its group code. It must exist, since getCodGus
        // is called on it without a null check.
        PortalUsuarioSkwEntity portalUsuarioSkwEntity = portalUsuarioCodeRepository.findById(PortalUsuarioSkwID.from(usuarioID));
        
        if (usuarioNovoPedidoEntities != null && usuarioNovoPedidoEntities.size() > 0) {
            for (UsuarioNovoPedidoSkwEntity usuarioNovoPedido : usuarioNovoPedidoEntities) {
                for (NovoPedidoSkwEntity novoPedidoSkwEntity : novoPedidoSkwEntities) {
                    BigDecimal codNovoPedido = novoPedidoSkwEntity.getId().getCodNovoPedido();
                    BigDecimal codNovoPedidoUsuario = usuarioNovoPedido.getId().getCodNovoPedido();
                    // Codes are compared with compareTo, so BigDecimal values that differ only in
                    // scale, such as 1 and 1.0, still match.
                    if (codNovoPedido.compareTo(codNovoPedidoUsuario) == 0) {
                        NovoPedidoOpcao opcao = NovoPedidoOpcao.with(String.valueOf(novoPedidoSkwEntity.getId().getCodNovoPedido()), novoPedidoSkwEntity.getTitulo());
                        mapOpcoes.put(codNovoPedido, opcao);
                    }
                }
            }
        }
        
        // Group links are queried only when the user belongs to a group. Otherwise only the direct
        // links count.
        if(portalUsuarioSkwEntity.getCodGus() != null){
            List<GrupoUsuarioNovoPedidoSkwEntity> grupoUsuarioNovoPedidoSkwEntities = grupoUsuarioNovoPedidoCodeRepository.findByCriteria(criteria + " AND CODGUS = ?", new Object[]{ portalID.getValue(), PerfilSkwType.of(perfilType).getValue(), portalUsuarioSkwEntity.getCodGus() });
            
            if (grupoUsuarioNovoPedidoSkwEntities != null && grupoUsuarioNovoPedidoSkwEntities.size() > 0) {
                for (GrupoUsuarioNovoPedidoSkwEntity grupoAcessoEntity : grupoUsuarioNovoPedidoSkwEntities) {
                    for (NovoPedidoSkwEntity novoPedidoSkwEntity : novoPedidoSkwEntities) {
                        BigDecimal codNovoPedido = novoPedidoSkwEntity.getId().getCodNovoPedido();
                        BigDecimal codNovoPedidoGrupoUsuario = grupoAcessoEntity.getId().getCodNovoPedido();
                        if (codNovoPedido.compareTo(codNovoPedidoGrupoUsuario) == 0) {
                            NovoPedidoOpcao opcao = NovoPedidoOpcao.with(String.valueOf(novoPedidoSkwEntity.getId().getCodNovoPedido()), novoPedidoSkwEntity.getTitulo());
                            // A configuration already added through the user link is overwritten
                            // with an equal option, so it still appears once.
                            mapOpcoes.put(codNovoPedido, opcao);
                        }
                    }
                }
            }
        }

        for (Map.Entry<BigDecimal, NovoPedidoOpcao> entry : mapOpcoes.entrySet()) {
            opcoes.add(entry.getValue());
        }

        return opcoes;
    }

    /**
     * Returns the configuration for a portal and profile, or null when none exists. Which row
     * comes back when several match is up to findOne.
     */
    @Override
    public NovoPedido findOneByPerfil(PortalID portalID, PerfilType perfil) {
        final String criteria = "CODCGP = ? AND PERFIL = ?";
        NovoPedidoSkwEntity novoPedidoSkwEntity = novoPedidoObsanoRepository.findOne(criteria, new Object[]{ portalID.getValue(), PerfilSkwType.of(perfil).getValue()});
        return novoPedidoSkwEntity == null ? null : novoPedidoSkwEntity.toAggregate();
    }

    /**
     * Reads a product image by file name from a fixed folder and returns it passed through
     * ImagemHelper.scaleImage. It returns null when the name is rejected or any step fails.
     */
    @Override
    public byte[] getImagemAlternativa(String nomeArquivo) {
        try {
            String path = String.format("/imagem/imagensprodutos/%s", nomeArquivo);
            if (path == null) return null;

            Path pastaImagens = Paths.get("/imagem/imagensprodutos");
            // Normalizing resolves "." and ".." segments before the folder check. For example,
            // "a.png" becomes /imagem/imagensprodutos/a.png and is accepted, while "../x.png"
            // becomes /imagem/x.png and is rejected.
            Path caminho = Paths.get(path).normalize();
            // Path.startsWith compares whole name elements, so a sibling folder whose name merely
            // begins with "imagensprodutos" does not pass. A name that normalizes to the folder
            // itself is also rejected.
            if (!caminho.startsWith(pastaImagens) || caminho.equals(pastaImagens)) return null;
            
            // The file is resolved through Sankhya's repository utility from the formatted path
            // string.
            File arquivo = SWRepositoryUtils.getFile(path);
            byte[] imagem = Files.readAllBytes(arquivo.toPath());
            byte[] imagemRedimensionada = ImagemHelper.scaleImage(imagem, 0, 0);

            return imagemRedimensionada;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pages the table through the generic record gateway. NovoPedidoRegistroHelper then
     * post-processes the page for the new-order screens. Failures are printed and rethrown
     * wrapped.
     */
    @Override
    public TabelaDados findAllPaginado(TabelaContexto tabelaContexto, int page, int size) {
        try {
            TabelaDados<TabelaRegistro> dados = registroTabelaGateway.findAllPaginado(tabelaContexto, page, size);
            dados = NovoPedidoRegistroHelper.buildLista(dados);
            return dados;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the detail of one table record. It loads the table configuration and rejects inactive
     * tables, then collects fields, statuses, orderings and, if configured, the filter form's
     * fields. From these it builds the finder parameters, runs the query and shapes the result
     * into a detail. Every failure reaches the caller as a RuntimeException that carries only the
     * message text, not the original cause.
     */
    @Override
    public TabelaRegistroDetalhe findDetalhe(TabelaContexto tabelaContexto) {
        try {
            final TabelaSkwID tabelaSkwID = TabelaSkwID.from(tabelaContexto.getId());
            final TabelaSkwEntity configuracao = tabelaRepository.findById(tabelaSkwID);
            final BigDecimal codPortal = tabelaSkwID.getCodPortal();
            final BigDecimal codTabela = tabelaSkwID.getCodTabela();
            
            // Only an explicit NAO blocks the call. Any other checkbox value lets it proceed.
            if(CheckboxType.NAO.equals(configuracao.getAtivo().getType())) {
                throw new Exception("Ative a tabela para o retorno do detalhe.");
            }

            final List<TabelaCampoSkwEntity> campos = configuracao.getCampos().getList();
            final List<TabelaStatusSkwEntity> status = configuracao.getStatus().getList();

            // Orderings are fetched by portal and table code, the two parts of the table's Sankhya
            // id.
            List<TabelaOrdenacaoSkwEntity> ordenacoes = ordenacaoTabelaCodeRepository.findByCriteria("CODCGP = ? AND CODCTL = ?  ", new Object[] { codPortal, codTabela });
            
            // Stays null when the table has no filter form, and the builder receives that null.
            Set<FormularioCampo> camposFiltro = null;
            if(configuracao.getFormularioFiltroID() != null) {
                final Formulario filtro = formularioGateway.findByID(FormularioID.from(tabelaContexto.getId().getPortalID(), configuracao.getFormularioFiltroID().toString()));
                camposFiltro = filtro.getCampos();
            }
            
            final TabelaContextoObsano tabelaContextoObsano = TabelaContextoObsano.builder(tabelaContexto, configuracao)
                .setCampos(campos)
                .setStatus(status)
                .setOrdenacoes(ordenacoes)
                .setConfiguracaoFiltros(camposFiltro)
                .build();

            TabelaFinderParam tabelaFinderParam = null;

            // The inner catch keeps only the message, so the outer catch rethrows that same text.
            try {
                tabelaFinderParam = TabelaFinderParam.build(tabelaContextoObsano);
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(e.getMessage());
            }

            List<ResultSql> resultSet = registroTabelaCodeRepository.findAllPaginado(tabelaFinderParam);
            // The builder maps raw SQL rows back to fields and statuses using the same lists that
            // built the query, so both must come from this configuration.
            final TabelaRegistroResultSetBuilder registroTabelaBuildHelper = new TabelaRegistroResultSetBuilder(configuracao, campos, status);
            TabelaRegistroDetalhe tabelaRegistroDetalhe = registroTabelaBuildHelper.buildDetalhe(resultSet);

            return NovoPedidoRegistroHelper.buildRegistroDetalhe(tabelaRegistroDetalhe);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e.getMessage());
        }
    }

    @Override
    public List<NovoPedidoPagamentoOnline> getPagamentosOnline(NovoPedidoContexto novoPedidoContexto, TabelaContexto tabelaContexto) {
        List<NovoPedidoPagamentoOnline> pagamentosOnline = new ArrayList<>();
        try {
            NovoPedidoSkwEntity entity = novoPedidoObsanoRepository.findById(NovoPedidoSkwID.from(novoPedidoContexto.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pagamentosOnline;
    }

    /**
     * Session portal and user are resolved once, before the loop. A failure there propagates to
     * the caller. Inside the loop, each generated order gets its own rendered template and queued
     * email to the user's address, through the portal's SMTP account. An exception stops the
     * remaining emails and is only printed.
     */
    @Override 
    public void sendEmail(Set<NovoPedidoGerado> pedidos) {
        final String nomeTemplate = "b2b_email_novo_pedido";
        final PortalID portalID = PortalAuthenticacao.getCurrent().getPortalID().toIdentifier();
        final PortalUsuarioID usuarioID = PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier();

        final Portal portal = portalRepository.findById(PortalSkwID.from(portalID)).toAggregate();
        final PortalUsuarioSkwEntity usuario = portalUsuarioCodeRepository.findById(PortalUsuarioSkwID.from(usuarioID));
        
        try {
            for (NovoPedidoGerado pedidoGerado : pedidos) {
                final String template = TemplateHelper.buildTemplate(nomeTemplate, buildDadosTemplateEmailPedido(portal, usuario, pedidoGerado));

                // The subject embeds the generated order's id, so each order in the set produces a
                // separately titled message.
                FilaObsanoRepository.with("Novo pedido (Nº " + pedidoGerado.getId() + ") realizado com sucesso!",
                    usuario.getEmail(), 
                    template,
                    portal.getCodContaSmtp()).sendEmailWithoutTX();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the Thymeleaf context for the new-order email. The header and items are looked up by
     * NUNOTA equal to the generated order's id. The partner name is looked up only when the order
     * has a partner code, and is null otherwise.
     */
    private Context buildDadosTemplateEmailPedido(Portal portal, PortalUsuarioSkwEntity usuario, NovoPedidoGerado pedidoGerado) {
        // The id is concatenated into the criteria text, so it must be the numeric note number the
        // NUNOTA column expects.
        final PedidoSkwEntity pedidoSkw = pedidoRepository.findOne("NUNOTA = " + pedidoGerado.getId());
        final List<PedidoItemSkwEntity> itensSkw = pedidoItemRepository.findByCriteria("NUNOTA = " + pedidoGerado.getId());
        
        DynamicVO parceiroNota = null;
        if(pedidoSkw.getCodParceiroNota() != null){
            parceiroNota = parceiroObsanoRepository.findByIdAsDynamicVO("CODPARC = " + pedidoSkw.getCodParceiroNota());
        }

        final Context context = new Context();
        context.setVariable("b2b_nome_usuario", usuario.getNome());
        context.setVariable("b2b_id_pedido", pedidoSkw.getId().getNuNota());
        context.setVariable("b2b_data_pedido", pedidoSkw.getDhNeg());
        context.setVariable("b2b_parceiro_pedido", parceiroNota != null ? parceiroNota.asString("NOMEPARC") : null);
        context.setVariable("b2b_endereco_entrega", pedidoSkw.getEnderecoEntrega());
        context.setVariable("b2b_metodo_pagamento", pedidoSkw.getTipoPagamento());
        context.setVariable("b2b_valor_pedido", pedidoSkw.getValorTotal());
        context.setVariable("b2b_itens_pedido", itensSkw);
        // Strips one trailing slash from the trimmed portal URL. For example, "portal/" becomes
        // "portal/.remove" and then "portal". "portal//" becomes "portal/", and a URL without a
        // trailing slash is only trimmed.
        context.setVariable("b2b_url_portal", portal.getUrlPortal().trim().endsWith("/") ? portal.getUrlPortal().trim().concat(".remove").replace("/.remove", "") : portal.getUrlPortal().trim());
        context.setVariable("b2b_nome_empresa", portal.getNome());
        // Adds a leading "#" only when the color contains none anywhere. For example, "1a2b3c"
        // becomes "#1a2b3c", and "#1a2b3c" is kept.
        context.setVariable("b2b_cor", portal.getCor().contains("#") ? portal.getCor() : "#".concat(portal.getCor()));
        // The logo is built from the untrimmed portal URL, unlike the URL variable set above.
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.getUrlPortal()));
        return context;
    }
    
}
