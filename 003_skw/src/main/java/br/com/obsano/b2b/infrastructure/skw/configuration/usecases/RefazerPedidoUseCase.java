/*
 * Builds one fixed graph of repositories and gateways and hands it to three factory methods that
 * create the refazer-pedido use cases. Every field is static final and is set in declaration order
 * when the class is first initialized. Each gateway is built from repositories taken from
 * ObsanoRepositoryConfig and from gateways declared higher up. Some gateways come from sibling
 * config classes such as TabelaUseCaseConfig and FormularioUseCaseConfig, and reading them
 * initializes those classes too. Each factory call returns a new use case, but all of them share
 * the same gateway instances, and REFAZER_PEDIDO_GATEWAY is common to all three.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.pedido.retrive.refazer.config.DefaultGetConfiguracaoRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.config.GetConfiguracaoRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.create.CreateRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.create.DefaultCreateRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.get.DefaultGetRefazerPedidoUseCase;
import br.com.obsano.b2b.application.pedido.retrive.refazer.get.GetRefazerPedidoUseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.pedido.refazer.RefazerPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.opcao.FormularioCampoOpcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia.NovoPedidoCampoPersistenciaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.ProdutoUnidadeObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.ProdutoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.RefazerPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.SalvarPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.historico.HistoricoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

/**
 * Holds no instance state: every member is static. If any initializer below throws, class
 * initialization fails with ExceptionInInitializerError, and any later use of the class in the
 * same loader fails with NoClassDefFoundError.
 */
public class RefazerPedidoUseCase {

    /**
     * Each repository is fetched once and kept for the life of the class. Whether a getter returns
     * a shared object or a new one is decided in ObsanoRepositoryConfig, not here.
     */
    private static final NovoPedidoObsanoRepository NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getNovoPedidoRepository();
    private static final ProdutoObsanoRepository PRODUTO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getProdutoObsanoRepository();
    private static final ParceiroObsanoRepository PARCEIRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getParceiroObsanoRepository();
    private static final CabecalhoNotaObsanoRepository CABECALHO_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getCabecalhoNotaObsanoRepository();
    private static final PedidoObsanoRepository PEDIDO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoObsanoRepository();
    private static final ItemNotaObsanoRepository ITEM_NOTA_REPOSITORY = ObsanoRepositoryConfig
            .getItemNotaObsanoRepository();
    private static final PedidoItemObsanoRepository PEDIDO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getPedidoItemObsanoRepository();
    private static final PedidoArgumentoObsanoRepository PEDIDO_ARGUMENTO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getPedidoArgumentoObsanoRepository();
    /**
     * Built from the four repositories declared just above. Java rejects reading a static field by
     * simple name before its declaration, so those repositories must stay above this line. It is
     * public, so other classes can reuse it, and reading it initializes this whole class.
     */
    public static final PedidoObsanoGateway PEDIDO_OBSANO_GATEWAY = new PedidoObsanoGateway(PEDIDO_OBSANO_REPOSITORY,
            ITEM_NOTA_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY, PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);
    private static final UsuarioNovoPedidoCodeRepository USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getUsuarioNovoPedidoCodeRepository();
    private static final GrupoUsuarioNovoPedidoCodeRepository GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig
            .getGrupoUsuarioNovoPedidoCodeRepository();
    private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    private static final NovoPedidoCampoPersistenciaObsanoRepository CAMPO_PERSISTENCIA_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getNovoPedidoCampoPersistenciaObsanoRepository();
    /**
     * Comes from the same getter as ITEM_NOTA_REPOSITORY. This field goes only to
     * REFAZER_PEDIDO_GATEWAY, while ITEM_NOTA_REPOSITORY goes to the pedido and historico
     * gateways.
     */
    private static final ItemNotaObsanoRepository ITEM_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getItemNotaObsanoRepository();
    private static final PortalObsanoRepository PORTAL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_REPOSITORY = ObsanoRepositoryConfig
            .getFormularioCampoRepository();
    private static final FormularioCampoOpcaoObsanoRepository FORMULARIO_CAMPO_OPCAO_REPOSITORY = ObsanoRepositoryConfig
            .getFormularioCampoOpcaoRepository();
    private static final TabelaCampoObsanoRepository TABELA_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
    /**
     * Comes from the sankhya campo package, unlike TABELA_CAMPO_REPOSITORY. It is passed only to
     * REFAZER_PEDIDO_GATEWAY.
     */
    private static final CampoObsanoRepository CAMPO_REPOSITORY = ObsanoRepositoryConfig.geCampoObsanoRepository();
    /**
     * Wraps its own call to getCampoTabelaRepository() rather than reusing the
     * TABELA_CAMPO_REPOSITORY field. The one gateway instance is passed to both
     * NOVO_PEDIDO_GATEWAY and REFAZER_PEDIDO_GATEWAY.
     */
    private static final TabelaCampoGateway TABELA_CAMPO_GATEWAY = new TabelaCampoCodeGateway(
            ObsanoRepositoryConfig.getCampoTabelaRepository());
    private static final TabelaObsanoRepository TABELA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();
    private static final TabelaOrdenacaoObsanoRepository TABELA_ORDENACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getOrdenacaoTabelaRepository();
    /**
     * Read from FormularioUseCaseConfig, so that class is initialized while this one is. The same
     * gateway goes to both NOVO_PEDIDO_GATEWAY and REFAZER_PEDIDO_GATEWAY.
     */
    private static final FormularioGateway FORMULARIO_GATEWAY = FormularioUseCaseConfig.GATEWAY;
    private static final TabelaRegistroObsanoRepository TABELA_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getTabelaRegistroRepository();
    /**
     * Used only as an argument of REFAZER_PEDIDO_GATEWAY.
     */
    private static final NovoPedidoTipoNegociacaoCampoFixoObsanoRepository NOVO_PEDIDO_TIPO_NEGOCIACAO_CAMPO_FIXO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getNovoPedidoTipoNegociacaoCampoFixoRepository();
    private static final NovoPedidoHistoricoCarrinhoObsanoRepository NOVO_PEDIDO_HISTORICO_CARRINHO_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getCarrinhoRepository();
    private static final NovoPedidoHistoricoCarrinhoItemObsanoRepository NOVO_PEDIDO_HISTORICO_CARRINHO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig
            .getItemCarrinhoRepository();
    /**
     * Combines the cart header repository and the cart item repository, in that order. Only the
     * create use case receives this gateway.
     */
    private static final NovoPedidoHistoricoCarrinhoGateway NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY = new NovoPedidoHistoricoCarrinhoObsanoGateway(
            NOVO_PEDIDO_HISTORICO_CARRINHO_OBSANO_REPOSITORY, NOVO_PEDIDO_HISTORICO_CARRINHO_ITEM_OBSANO_REPOSITORY);
    /**
     * Protected rather than private, so subclasses and classes in this package can read it. It is
     * the last argument of NOVO_PEDIDO_GATEWAY and must stay declared above it.
     */
    protected static final NovoPedidoPagamentoOnlineObsanoGateway NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY = new NovoPedidoPagamentoOnlineObsanoGateway(
            ObsanoRepositoryConfig.getNovoPedidoPagamentoOnlineObsanoRepository());
    /**
     * The 18 arguments are positional. Swapping two of the same type still compiles, but wires the
     * wrong dependency. PEDIDO_OBSANO_GATEWAY and the pagamento online gateway must already be
     * initialized here.
     */
    public static final NovoPedidoGateway NOVO_PEDIDO_GATEWAY = new NovoPedidoObsanoGateway(
            NOVO_PEDIDO_CODE_REPOSITORY, PRODUTO_CODE_REPOSITORY, TabelaUseCaseConfig.GATEWAY_REGISTRO,
            PARCEIRO_OBSANO_REPOSITORY, CABECALHO_NOTA_OBSANO_REPOSITORY, PEDIDO_OBSANO_GATEWAY,
            USUARIO_NOVO_PEDIDO_CODE_REPOSITORY, GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
            USUARIO_CODE_REPOSITORY, TABELA_CAMPO_GATEWAY, TABELA_OBSANO_REPOSITORY,
            TABELA_ORDENACAO_OBSANO_REPOSITORY, FORMULARIO_GATEWAY, TABELA_REGISTRO_OBSANO_REPOSITORY,
            PORTAL_OBSANO_REPOSITORY, PEDIDO_OBSANO_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY,
            NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY);
    /**
     * Declared before PRODUTO_GATEWAY because it is passed into it. PRODUTO_GATEWAY,
     * REFAZER_PEDIDO_GATEWAY and SALVAR_PEDIDO_GATEWAY all share this one instance.
     */
    private static final ProdutoUnidadeGateway UNIDADE_GATEWAY = new ProdutoUnidadeObsanoGateway(
            TabelaUseCaseConfig.GATEWAY_REGISTRO, ObsanoRepositoryConfig.getProdutoVolumeAlternativoObsanoRepository());
    /**
     * Calls the ObsanoRepositoryConfig getters directly instead of reading
     * NOVO_PEDIDO_CODE_REPOSITORY and PRODUTO_CODE_REPOSITORY. The resulting product gateway is
     * shared by REFAZER_PEDIDO_GATEWAY and SALVAR_PEDIDO_GATEWAY.
     */
    private static final ProdutoGateway PRODUTO_GATEWAY = new ProdutoObsanoGateway(ObsanoRepositoryConfig.getNovoPedidoRepository(),
            TabelaUseCaseConfig.GATEWAY_REGISTRO, ObsanoRepositoryConfig.getProdutoObsanoRepository(),
            ObsanoRepositoryConfig.getProdutoGradeObsanoRepository(), UNIDADE_GATEWAY);
    /**
     * Built from the same four repositories, in the same order, as PEDIDO_OBSANO_GATEWAY.
     */
    private static final HistoricoPedidoGateway HISTORICO_PEDIDO_GATEWAY = new HistoricoPedidoObsanoGateway(
            PEDIDO_OBSANO_REPOSITORY, ITEM_NOTA_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY,
            PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);
    /**
     * Takes 19 positional arguments, so their order must match the RefazerPedidoObsanoGateway
     * constructor. Its last three arguments, PRODUTO_GATEWAY, UNIDADE_GATEWAY and
     * HISTORICO_PEDIDO_GATEWAY, are built above so they are already set here. All three factory
     * methods hand this single instance to their use cases.
     */
    private static final RefazerPedidoGateway REFAZER_PEDIDO_GATEWAY = new RefazerPedidoObsanoGateway(NOVO_PEDIDO_CODE_REPOSITORY,
            PRODUTO_CODE_REPOSITORY, CABECALHO_NOTA_OBSANO_REPOSITORY, PEDIDO_OBSANO_REPOSITORY,
            CAMPO_PERSISTENCIA_OBSANO_REPOSITORY, ITEM_NOTA_OBSANO_REPOSITORY,
            TabelaUseCaseConfig.GATEWAY_REGISTRO, PORTAL_OBSANO_REPOSITORY, FORMULARIO_GATEWAY,
            FORMULARIO_CAMPO_REPOSITORY, FORMULARIO_CAMPO_OPCAO_REPOSITORY, TABELA_CAMPO_REPOSITORY,
            CAMPO_REPOSITORY, TABELA_CAMPO_GATEWAY,
            NOVO_PEDIDO_TIPO_NEGOCIACAO_CAMPO_FIXO_OBSANO_REPOSITORY,
            ObsanoRepositoryConfig.getProdutoGradeObsanoRepository(), PRODUTO_GATEWAY, UNIDADE_GATEWAY,
            HISTORICO_PEDIDO_GATEWAY);
    /**
     * Used only by the create use case. It takes the cabecalho nota repository through a fresh
     * getter call and reuses the shared product and unit gateways.
     */
    private static final SalvarPedidoGateway SALVAR_PEDIDO_GATEWAY = new SalvarPedidoObsanoGateway(
            ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository(), PRODUTO_GATEWAY,
            UNIDADE_GATEWAY);

    /**
     * Returns a new use case on every call. Each instance wraps the same REFAZER_PEDIDO_GATEWAY
     * and NOVO_PEDIDO_GATEWAY, so the use case objects differ but any state held in those gateways
     * is shared among them.
     */
    public static GetRefazerPedidoUseCase getRefazerPedidoUseCase() {
        return new DefaultGetRefazerPedidoUseCase(REFAZER_PEDIDO_GATEWAY, NOVO_PEDIDO_GATEWAY);
    }

    /**
     * Needs the widest set of gateways. Besides the refazer and novo pedido gateways, it receives
     * the saving, history and cart-history gateways from this class, plus
     * PortalUseCaseConfig.GATEWAY and UsuarioUseCaseConfig.GATEWAY. Reading those two fields here
     * initializes their classes on the first call, if that has not already happened. Argument
     * order must match the DefaultCreateRefazerPedidoUseCase constructor.
     */
    public static CreateRefazerPedidoUseCase getCreateRefazerPedidoUseCase() {
        return new DefaultCreateRefazerPedidoUseCase(REFAZER_PEDIDO_GATEWAY, NOVO_PEDIDO_GATEWAY, SALVAR_PEDIDO_GATEWAY,
                HISTORICO_PEDIDO_GATEWAY, PortalUseCaseConfig.GATEWAY,
                UsuarioUseCaseConfig.GATEWAY, NOVO_PEDIDO_HISTORICO_CARRINHO_GATEWAY);
    }

    /**
     * Needs only REFAZER_PEDIDO_GATEWAY. Like the other factories, it builds a new use case on
     * each call around the shared gateway.
     */
    public static GetConfiguracaoRefazerPedidoUseCase getConfiguracaoNovoPedidoRefazerUseCase() {
        return new DefaultGetConfiguracaoRefazerPedidoUseCase(REFAZER_PEDIDO_GATEWAY);
    }
}
