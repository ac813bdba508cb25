/*
 * Builds, once at class initialization, the object graph behind the new-order and order-saving use
 * cases. Repositories are fetched from ObsanoRepositoryConfig and wrapped in gateways, and those
 * gateways are combined into larger ones, above all NOVO_PEDIDO_GATEWAY. Static fields initialize
 * top to bottom, so a field may only be built from fields declared above it; one declared later
 * would still be null at that point. The public static factory methods then hand out a fresh use
 * case object on each call, but all of them share the gateway instances held here.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.DefaultNovoPedidoEnderecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.endereco.retrive.get.GetNovoPedidoEnderecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get.DefaultNovoPedidoPreferneciasUsuarioUseCase;
import br.com.obsano.b2b.application.novopedido.preferenciasusuario.retrive.get.GetNovoPedidoPreferenciasUsuarioUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.DefaultGetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.DefaultNovoPedidoProdutoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.DefaultNovoPedidoProdutoPrecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase;
import br.com.obsano.b2b.application.novopedido.produto.retrive.get.GetNovoPedidoProdutoPrecoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.config.DefaultNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.config.GetNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.CreateNovoPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.DefaultCalculoCreateNovoPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.create.DefaultCreateNovoPedidoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.get.DefaultListaNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.retrive.get.GetListaNovoPedidoByIdUseCase;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.DefaultNovoPedidoTipoNegociacaoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.tiponegociacao.retrive.get.GetNovoPedidoTipoNegociacaoByContextUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.DefaultWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.DefaultCondicoesPagamentoByContextUseCase;
import br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list.GetCondicoesPagamentoByContextUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.get.DefaultGetProdutoByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.get.GetProdutoByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.list.DefaultGetProdutosByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.produto.list.GetProdutosByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.save.DefaultCalcularPedidoByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.save.DefaultSavePedidoByContextoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.save.SavePedidoByContextoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.ConfirmPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.DefaultConfirmPedidoUseCase;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.card.CardGateway;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.meiopagamento.MeioPagamentoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.card.CardObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.MeioPagamentoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.ProdutoUnidadeObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.ProdutoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.SalvarPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.historico.HistoricoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

/**
 * Holds no instance state, so all use goes through its static members. The first access to any of
 * them runs the whole static initialization below. If any getter or constructor there throws, the
 * JVM wraps the error in ExceptionInInitializerError, and every later access to this class fails
 * with NoClassDefFoundError instead of retrying.
 */
public class NovoPedidoUseCaseConfig {

    /**
     * Each repository field keeps one reference for the class's lifetime. Several of them feed
     * more than one gateway below, so a change to how one is obtained affects every gateway that
     * receives it.
     */
    private static final NovoPedidoObsanoRepository NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoRepository();

    private static final ProdutoObsanoRepository PRODUTO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getProdutoObsanoRepository();

    private static final ParceiroObsanoRepository PARCEIRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getParceiroObsanoRepository();

    private static final CabecalhoNotaObsanoRepository CABECALHO_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getCabecalhoNotaObsanoRepository();

    private static final PedidoObsanoRepository PEDIDO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getPedidoObsanoRepository();

    private static final PedidoItemObsanoRepository PEDIDO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getPedidoItemObsanoRepository();

    private static final ItemNotaObsanoRepository ITEM_NOTA_REPOSITORY = ObsanoRepositoryConfig
            .getItemNotaObsanoRepository();

    private static final PedidoArgumentoObsanoRepository PEDIDO_ARGUMENTO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getPedidoArgumentoObsanoRepository();

    /**
     * Two of its four repositories, PEDIDO_OBSANO_REPOSITORY and PEDIDO_ITEM_OBSANO_REPOSITORY,
     * are also passed to NOVO_PEDIDO_GATEWAY directly. That gateway therefore reaches them both
     * through this gateway and on its own.
     */
    public static final PedidoObsanoGateway PEDIDO_OBSANO_GATEWAY = new PedidoObsanoGateway(PEDIDO_OBSANO_REPOSITORY,
            ITEM_NOTA_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY,
            PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);

    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getCarrosselObsanoRepository();

    private static final UsuarioNovoPedidoCodeRepository USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getUsuarioNovoPedidoCodeRepository();

    private static final GrupoUsuarioNovoPedidoCodeRepository GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getGrupoUsuarioNovoPedidoCodeRepository();

    /**
     * Passed to three gateways: NOVO_PEDIDO_GATEWAY, WIDGET_GATEWAY and USUARIO_GATEWAY, which all
     * hold the same reference.
     */
    private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getUsuarioRepository();

    private static final NovoPedidoWidgetObsanoRepository WIDGET_REPOSITORY = ObsanoRepositoryConfig
            .getNovoPedidoWidgetObsanoRepository();

    /**
     * Shared by NOVO_PEDIDO_GATEWAY and USUARIO_GATEWAY.
     */
    private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();

    private static final VendedorCodeRepository VENDEDOR_REPOSITORY = ObsanoRepositoryConfig.getVendedorRepository();

    private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = ObsanoRepositoryConfig.getItemMenuRepository();

    private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY = ObsanoRepositoryConfig
            .getUsuarioAcessoPermissaoRepository();

    private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY = ObsanoRepositoryConfig
            .getGrupoUsuarioRepository();

    private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getGrupoUsuarioAcessoPermissaoRepository();

    /**
     * Typed by its domain interface, with the concrete TabelaCampoCodeGateway built around the
     * repository returned by getCampoTabelaRepository, which is not kept in a field here.
     */
    private static final TabelaCampoGateway TABELA_CAMPO_GATEWAY = new TabelaCampoCodeGateway(
            ObsanoRepositoryConfig.getCampoTabelaRepository());

    private static final TabelaObsanoRepository TABELA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();

    private static final TabelaOrdenacaoObsanoRepository TABELA_ORDENACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getOrdenacaoTabelaRepository();

    /**
     * Reading FormularioUseCaseConfig.GATEWAY at this point makes the JVM initialize that class
     * first if it has not been initialized yet. The reference is copied once, during this class's
     * initialization.
     */
    private static final FormularioGateway FORMULARIO_GATEWAY = FormularioUseCaseConfig.GATEWAY;

    private static final TabelaRegistroObsanoRepository TABELA_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getTabelaRegistroRepository();

    private static final CardObsanoRepository CARD_REPOSITORY = ObsanoRepositoryConfig.getCardObsanoRepository();
    /**
     * Protected rather than private, so classes in the same package can read it. Here only
     * getWidgetsByNovoPedidoIdUseCase uses it.
     */
    protected static final CardGateway CARD_GATEWAY = new CardObsanoGateway(CARD_REPOSITORY);

    private static final CampanhaObsanoRepository CAMPANHA_REPOSITORY = ObsanoRepositoryConfig
            .getCampanhaObsanoRepository();
    /**
     * Used only by getProdutosByContextoUseCase.
     */
    private static final CampanhaGateway CAMPANHA_GATEWAY = new CampanhaObsanoGateway(CAMPANHA_REPOSITORY);

    /**
     * Built inline from getCategoriaObsanoRepository. Used by both product factories below.
     */
    private static final CategoriaGateway CATEGORIA_GATEWAY = new CategoriaObsanoGateway(
            ObsanoRepositoryConfig.getCategoriaObsanoRepository());

    /**
     * Protected for reuse within the package. Its repository comes straight from
     * ObsanoRepositoryConfig and is not kept in a field of its own.
     */
    protected static final NovoPedidoPagamentoOnlineObsanoGateway NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY = new NovoPedidoPagamentoOnlineObsanoGateway(
            ObsanoRepositoryConfig.getNovoPedidoPagamentoOnlineObsanoRepository());

    /**
     * Combines TabelaUseCaseConfig.GATEWAY_REGISTRO with the repository from
     * getProdutoVolumeAlternativoObsanoRepository. PRODUTO_GATEWAY and SALVAR_PEDIDO_GATEWAY both
     * receive this same instance, so they work through one object.
     */
    public static final ProdutoUnidadeGateway UNIDADE_GATEWAY = new ProdutoUnidadeObsanoGateway(
            TabelaUseCaseConfig.GATEWAY_REGISTRO, ObsanoRepositoryConfig.getProdutoVolumeAlternativoObsanoRepository());

    private static final NovoPedidoHistoricoCarrinhoObsanoRepository NOVO_PEDIDO_HISTORICO_CARRINHO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getCarrinhoRepository();

    private static final NovoPedidoHistoricoCarrinhoItemObsanoRepository NOVO_PEDIDO_HISTORICO_CARRINHO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getItemCarrinhoRepository();

    /**
     * Pairs the two repositories declared just above. Only the save and calculate factories use
     * it.
     */
    private static final NovoPedidoHistoricoCarrinhoGateway NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY =
            new NovoPedidoHistoricoCarrinhoObsanoGateway(NOVO_PEDIDO_HISTORICO_CARRINHO_OBSANO_REPOSITORY,
                    NOVO_PEDIDO_HISTORICO_CARRINHO_ITEM_OBSANO_REPOSITORY);

    /**
     * UNIDADE_GATEWAY must stay above this declaration. The repositories are fetched again from
     * ObsanoRepositoryConfig rather than taken from the fields above. Whether they are the same
     * instances as NOVO_PEDIDO_CODE_REPOSITORY and PRODUTO_CODE_REPOSITORY depends on
     * ObsanoRepositoryConfig.
     */
    public static final ProdutoGateway PRODUTO_GATEWAY = new ProdutoObsanoGateway(
            ObsanoRepositoryConfig.getNovoPedidoRepository(),
            TabelaUseCaseConfig.GATEWAY_REGISTRO,
            ObsanoRepositoryConfig.getProdutoObsanoRepository(),
            ObsanoRepositoryConfig.getProdutoGradeObsanoRepository(),
            UNIDADE_GATEWAY);

    /**
     * Depends on both PRODUTO_GATEWAY and UNIDADE_GATEWAY, so it has to come after them. The
     * note-header repository is fetched again instead of using CABECALHO_NOTA_OBSANO_REPOSITORY.
     */
    private static final SalvarPedidoGateway SALVAR_PEDIDO_GATEWAY = new SalvarPedidoObsanoGateway(
            ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository(),
            PRODUTO_GATEWAY,
            UNIDADE_GATEWAY);

    /**
     * Central gateway shared by almost every factory below. All eighteen constructor arguments,
     * including PEDIDO_OBSANO_GATEWAY and NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY, must already
     * be built, so this stays after them. The argument order follows the constructor's parameter
     * order, and several arguments share types with their neighbours. Swapping two of the same
     * type would still compile.
     */
    public static final NovoPedidoGateway NOVO_PEDIDO_GATEWAY = new NovoPedidoObsanoGateway(
            NOVO_PEDIDO_CODE_REPOSITORY,
            PRODUTO_CODE_REPOSITORY,
            TabelaUseCaseConfig.GATEWAY_REGISTRO,
            PARCEIRO_OBSANO_REPOSITORY,
            CABECALHO_NOTA_OBSANO_REPOSITORY,
            PEDIDO_OBSANO_GATEWAY,
            USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
            GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
            USUARIO_CODE_REPOSITORY,
            TABELA_CAMPO_GATEWAY,
            TABELA_OBSANO_REPOSITORY,
            TABELA_ORDENACAO_OBSANO_REPOSITORY,
            FORMULARIO_GATEWAY,
            TABELA_REGISTRO_OBSANO_REPOSITORY,
            PORTAL_REPOSITORY,
            PEDIDO_OBSANO_REPOSITORY,
            PEDIDO_ITEM_OBSANO_REPOSITORY,
            NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY);

    /**
     * Shares USUARIO_CODE_REPOSITORY and CARROSSEL_OBSANO_REPOSITORY with USUARIO_GATEWAY. It is
     * passed to three factories: getProdutosByContextoUseCase,
     * getNovoPedidoProdutoByContextUseCase and getWidgetsByNovoPedidoIdUseCase.
     */
    public static final NovoPedidoWidgetGateway WIDGET_GATEWAY = new NovoPedidoWidgetObsanoGateway(WIDGET_REPOSITORY,
            CARROSSEL_OBSANO_REPOSITORY, USUARIO_CODE_REPOSITORY);

    /**
     * Private and read only by getWidgetsByNovoPedidoIdUseCase. getSavePedidoByContextoUseCase
     * takes UsuarioUseCaseConfig.GATEWAY instead of this field.
     */
    private static final PortalUsuarioGateway USUARIO_GATEWAY = new PortalUsuarioCodeGateway(PORTAL_REPOSITORY,
            USUARIO_CODE_REPOSITORY, VENDEDOR_REPOSITORY, ITEM_MENU_REPOSITORY, USUARIO_ACESSO_PERMISSAO_REPOSITORY,
            GRUPO_USUARIO_REPOSITORY, GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY, CARROSSEL_OBSANO_REPOSITORY);

    /**
     * Same four repositories as PEDIDO_OBSANO_GATEWAY, wrapped in the history gateway used when
     * saving an order.
     */
    private static final HistoricoPedidoGateway HISTORICO_PEDIDO_GATEWAY = new HistoricoPedidoObsanoGateway(
            PEDIDO_OBSANO_REPOSITORY,
            ITEM_NOTA_REPOSITORY,
            PEDIDO_ITEM_OBSANO_REPOSITORY,
            PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);

    /**
     * Built only from TabelaUseCaseConfig.GATEWAY_REGISTRO and used only by the payment-conditions
     * factory.
     */
    private static final MeioPagamentoGateway MEIO_PAGAMENTO_GATEWAY = new MeioPagamentoObsanoGateway(TabelaUseCaseConfig.GATEWAY_REGISTRO);

    /**
     * Each factory call allocates a new use case, while the gateways it receives are the shared
     * singletons. Anything a use case keeps belongs to that call's object, whereas anything a
     * gateway keeps is seen by every caller. The methods read the fields only after static
     * initialization has finished, so their order in the file does not matter the way field order
     * does.
     */
    public static GetNovoPedidoByIdUseCase getNovoPedidoByIdUseCase() {
        return new DefaultNovoPedidoByIdUseCase(NOVO_PEDIDO_GATEWAY);
    }

    /**
     * Takes six collaborators, passed positionally in the order the constructor declares. Two of
     * them come from outside this class: the record gateway from TabelaUseCaseConfig is read at
     * call time.
     */
    public static GetProdutosByContextoUseCase getProdutosByContextoUseCase() {
        return new DefaultGetProdutosByContextoUseCase(NOVO_PEDIDO_GATEWAY, PRODUTO_GATEWAY,
                CATEGORIA_GATEWAY, WIDGET_GATEWAY, TabelaUseCaseConfig.GATEWAY_REGISTRO,
                CAMPANHA_GATEWAY);
    }

    /**
     * Unlike getProdutosByContextoUseCase above, it is wired without PRODUTO_GATEWAY, the record
     * gateway or CAMPANHA_GATEWAY. It receives only NOVO_PEDIDO_GATEWAY, categories and widgets.
     */
    public static GetNovoPedidoProdutoByContextUseCase getNovoPedidoProdutoByContextUseCase() {
        return new DefaultNovoPedidoProdutoByContextUseCase(NOVO_PEDIDO_GATEWAY,
                CATEGORIA_GATEWAY, WIDGET_GATEWAY);
    }

    public static GetNovoPedidoProdutoPrecoByContextUseCase getNovoPedidoProdutoPrecoByContextUseCase() {
        return new DefaultNovoPedidoProdutoPrecoByContextUseCase(NOVO_PEDIDO_GATEWAY);
    }

    public static GetNovoPedidoEnderecoByContextUseCase getNovoPedidoEnderecoByContextUseCase() {
        return new DefaultNovoPedidoEnderecoByContextUseCase(NOVO_PEDIDO_GATEWAY);
    }

    public static GetNovoPedidoTipoNegociacaoByContextUseCase getNovoPedidoTipoNegociacaoByContextUseCase() {
        return new DefaultNovoPedidoTipoNegociacaoByContextUseCase(NOVO_PEDIDO_GATEWAY);
    }

    /**
     * Returns the same interface type as createNovoPedidoByContextUseCase below and receives the
     * same single gateway. The two differ only in implementation class, so callers choose the
     * behaviour by which factory they call.
     */
    public static CreateNovoPedidoByContextUseCase calculoNovoPedidoByContextUseCase() {
        return new DefaultCalculoCreateNovoPedidoByContextUseCase(NOVO_PEDIDO_GATEWAY);
    }

    public static CreateNovoPedidoByContextUseCase createNovoPedidoByContextUseCase() {
        return new DefaultCreateNovoPedidoByContextUseCase(NOVO_PEDIDO_GATEWAY);
    }

    public static GetListaNovoPedidoByIdUseCase getListaNovoPedidoByIdUseCase() {
        return new DefaultListaNovoPedidoByIdUseCase(NOVO_PEDIDO_GATEWAY);
    }

    /**
     * Like most read factories here, it depends only on NOVO_PEDIDO_GATEWAY.
     */
    public static GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase getNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase() {
        return new DefaultGetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase(NOVO_PEDIDO_GATEWAY);
    }

    /**
     * The only factory that uses CARD_GATEWAY and USUARIO_GATEWAY. It is also the only one here
     * not given NOVO_PEDIDO_GATEWAY.
     */
    public static GetWidgetsByNovoPedidoIdUseCase getWidgetsByNovoPedidoIdUseCase() {
        return new DefaultWidgetsByNovoPedidoIdUseCase(WIDGET_GATEWAY, USUARIO_GATEWAY, CARD_GATEWAY);
    }

    /**
     * Wired with just NOVO_PEDIDO_GATEWAY and PRODUTO_GATEWAY, a subset of what
     * getProdutosByContextoUseCase receives.
     */
    public static GetProdutoByContextoUseCase getGetProdutoByContextoUseCase() {
        return new DefaultGetProdutoByContextoUseCase(NOVO_PEDIDO_GATEWAY, PRODUTO_GATEWAY);
    }

    /**
     * Reads PortalUseCaseConfig.GATEWAY and UsuarioUseCaseConfig.GATEWAY inside the method, so
     * those classes initialize on the first call rather than with this class. Besides the save
     * gateway, it gets both history gateways, six dependencies in all, passed positionally.
     */
    public static SavePedidoByContextoUseCase getSavePedidoByContextoUseCase() {
        return new DefaultSavePedidoByContextoUseCase(NOVO_PEDIDO_GATEWAY, SALVAR_PEDIDO_GATEWAY,
                HISTORICO_PEDIDO_GATEWAY, PortalUseCaseConfig.GATEWAY,
                UsuarioUseCaseConfig.GATEWAY, NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY);
    }

    /**
     * Returns the same interface type as getSavePedidoByContextoUseCase but a different
     * implementation, with three of its six dependencies: no order-history, portal or user
     * gateway. Both factories share SALVAR_PEDIDO_GATEWAY and
     * NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY, so anything those gateways keep is visible to both
     * use cases.
     */
    public static SavePedidoByContextoUseCase getCalcularPedidoByContextoUseCase() {
        return new DefaultCalcularPedidoByContextoUseCase(NOVO_PEDIDO_GATEWAY, SALVAR_PEDIDO_GATEWAY,
                NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY);
    }

    /**
     * Depends only on NOVO_PEDIDO_GATEWAY.
     */
    public static GetNovoPedidoPreferenciasUsuarioUseCase getNovoPedidoPreferenciasUsuarioUseCase() {
        return new DefaultNovoPedidoPreferneciasUsuarioUseCase(NOVO_PEDIDO_GATEWAY);
    }

    /**
     * The only factory that uses MEIO_PAGAMENTO_GATEWAY, paired here with NOVO_PEDIDO_GATEWAY.
     */
    public static GetCondicoesPagamentoByContextUseCase getNovoPedidoCondicoesPagamentoByContextUseCase() {
        return new DefaultCondicoesPagamentoByContextUseCase(NOVO_PEDIDO_GATEWAY,
                MEIO_PAGAMENTO_GATEWAY);
    }

    /**
     * Like the save factory, it reads PortalUseCaseConfig.GATEWAY at call time, not at class
     * initialization. It shares NOVO_PEDIDO_GATEWAY and SALVAR_PEDIDO_GATEWAY with the save and
     * calculate factories, in a different argument order from theirs.
     */
    public static ConfirmPedidoUseCase confirmPedidoUseCase() {
        return new DefaultConfirmPedidoUseCase(PortalUseCaseConfig.GATEWAY, NOVO_PEDIDO_GATEWAY,
                SALVAR_PEDIDO_GATEWAY);
    }
}
