/*
 * Builds the vitrine use cases from one set of repositories and gateways that is created once,
 * when the class is first initialized. The static block at the end gets repositories from
 * ObsanoRepositoryConfig, wraps them in gateways, and stores everything in static final fields.
 * Each public factory method then returns a new use case wired to those shared gateways. Some
 * wiring reads fields of NovoPedidoUseCaseConfig, FormularioUseCaseConfig and TabelaUseCaseConfig,
 * so the first use of this class also runs their static initializers if they have not run yet.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.categoria.retrive.get.DefaultFindAllCategoriaUseCase;
import br.com.obsano.b2b.application.categoria.retrive.get.FindAllCategoriaUseCase;
import br.com.obsano.b2b.application.novopedido.widget.retrive.config.GetWidgetsByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.DefaultGetVitrineConfiguracaoUseCase;
import br.com.obsano.b2b.application.vitrine.publico.retrive.get.GetVitrineConfiguracaoUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultGetCategoriasVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultGetVitrineComoUtilizarPortalUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultGetVitrineProdutosUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultGetVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.DefaultWidgetsVitrineByNovoPedidoIdUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetCategoriasVitrineUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineComoUtilizarPortalUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineProdutosUseCase;
import br.com.obsano.b2b.application.vitrine.retrive.get.GetVitrineUseCase;
import br.com.obsano.b2b.domain.portal.categoria.CategoriaGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.tabela.historico.TabelaHistoricoGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.novopedido.GrupoUsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.historico.TabelaHistoricoObsanoRepositoy;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.TabelaOrdenacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.registro.TabelaRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.novopedido.UsuarioNovoPedidoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;

public class VitrineUseCaseConfig {
  /**
   * Repositories stay private and are only inputs to the gateways below. The public gateway fields
   * let other configuration classes reuse these exact instances instead of building their own.
   */
  private static final PortalObsanoRepository PORTAL_OBSANO_REPOSITORY;
  private static final PortalObsanoGateway PORTAL_OBSANO_GATEWAY;
  private static final CategoriaObsanoRepository CATEGORIA_OBSANO_REPOSITORY;
  private static final CategoriaGateway CATEGORIA_GATEWAY;
  private static final NovoPedidoObsanoRepository NOVO_PEDIDO_CODE_REPOSITORY;
  private static final ProdutoObsanoRepository PRODUTO_CODE_REPOSITORY;
  private static final ParceiroObsanoRepository PARCEIRO_OBSANO_REPOSITORY;
  private static final CabecalhoNotaObsanoRepository CABECALHO_NOTA_OBSANO_REPOSITORY;
  private static final PedidoObsanoRepository PEDIDO_OBSANO_REPOSITORY;
  private static final ItemNotaObsanoRepository ITEM_NOTA_REPOSITORY;
  private static final PedidoItemObsanoRepository PEDIDO_ITEM_OBSANO_REPOSITORY;
  private static final PedidoArgumentoObsanoRepository PEDIDO_ARGUMENTO_OBSANO_REPOSITORY;
  /**
   * Public so other configuration classes can share this order gateway; it is also an input to
   * NOVO_PEDIDO_GATEWAY here.
   */
  public static final PedidoObsanoGateway PEDIDO_OBSANO_GATEWAY;
  private static final UsuarioNovoPedidoCodeRepository USUARIO_NOVO_PEDIDO_CODE_REPOSITORY;
  private static final GrupoUsuarioNovoPedidoCodeRepository GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY;
  private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY;
  private static final TabelaCampoGateway TABELA_CAMPO_GATEWAY;
  private static final TabelaObsanoRepository TABELA_OBSANO_REPOSITORY;
  private static final TabelaOrdenacaoObsanoRepository TABELA_ORDENACAO_OBSANO_REPOSITORY;
  private static final FormularioGateway FORMULARIO_GATEWAY;
  private static final TabelaRegistroObsanoRepository TABELA_REGISTRO_OBSANO_REPOSITORY;
  private static final VitrineObsanoRepository VITRINE_REPOSITORY;
  private static final TabelaCampoObsanoRepository CAMPO_TABELA_REPOSITORY;
  private static final TabelaStatusObsanoRepository STATUS_TABELA_REPOSITORY;
  private static final TabelaCampoOpcaoCodeRepository OPCAO_CAMPO_TABELA_REPOSITORY;
  private static final TabelaRegistroObsanoRepository REGISTRO_TABELA_REPOSITORY;
  private static final TabelaOrdenacaoObsanoRepository ORDENACAO_TABELA_REPOSITORY;
  private static final TabelaHistoricoObsanoRepositoy HISTORICO_OBSANO_REPOSITOY;
  private static final VitrineComoUtilizarPortalObsanoRepository COMO_UTILIZAR_PORTAL_REPOSITORY;
  private static final VitrineLinkRodapeObsanoRepository VITRINE_LINK_RODAPE_REPOSITORY;
  private static final NovoPedidoWidgetObsanoRepository WIDGET_REPOSITORY;
  private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY;
  /**
   * Protected, so it is visible to other classes in this package as well as subclasses; here it
   * feeds only TABELA_REGISTRO_GATEWAY.
   */
  protected static final TabelaHistoricoGateway GATEWAY_HISTORICO;
  public static final TabelaRegistroGateway TABELA_REGISTRO_GATEWAY;
  public static final NovoPedidoGateway NOVO_PEDIDO_GATEWAY;
  public static final VitrineGateway VITRINE_GATEWAY;
  public static final NovoPedidoWidgetGateway WIDGET_GATEWAY;

  /**
   * Each call builds a new use case object, but the gateways it receives are the shared static
   * ones. Two use cases from separate calls therefore work through the same gateway instances.
   */
  public static final FindAllCategoriaUseCase getFindAllCategoriaUseCase() {
    return new DefaultFindAllCategoriaUseCase(CATEGORIA_GATEWAY, PORTAL_OBSANO_GATEWAY);
  }

  /**
   * All four gateways passed here are the ones built in this class's static block.
   */
  public static final GetVitrineProdutosUseCase getVitrineProdutosUseCase() {
    return new DefaultGetVitrineProdutosUseCase(VITRINE_GATEWAY, NOVO_PEDIDO_GATEWAY, CATEGORIA_GATEWAY,
                                                WIDGET_GATEWAY);
  }

  /**
   * Both the return type and the created class are written with full package names because their
   * simple names clash with the GetVitrineProdutosUseCase and DefaultGetVitrineProdutosUseCase
   * already imported above. That import is used by the previous method.
   */
  public static final br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list.GetVitrineProdutosUseCase getVitrinePublicaProdutosUseCase() {
    // The product gateway comes from NovoPedidoUseCaseConfig, while the other four arguments are
    // this class's own gateways.
    return new br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list.DefaultGetVitrineProdutosUseCase(NovoPedidoUseCaseConfig.PRODUTO_GATEWAY,
                                                                                                                  TABELA_REGISTRO_GATEWAY,
                                                                                                                  CATEGORIA_GATEWAY,
                                                                                                                  WIDGET_GATEWAY,
                                                                                                                  NOVO_PEDIDO_GATEWAY);
  }

  /**
   * Needs only the vitrine gateway.
   */
  public static final GetVitrineComoUtilizarPortalUseCase getComoUtilizarPortalUseCase() {
    return new DefaultGetVitrineComoUtilizarPortalUseCase(VITRINE_GATEWAY);
  }

  /**
   * Combines the vitrine gateway with the portal gateway.
   */
  public static final GetVitrineUseCase getVitrineUseCase() {
    return new DefaultGetVitrineUseCase(VITRINE_GATEWAY, PORTAL_OBSANO_GATEWAY);
  }

  /**
   * Takes the same two gateways as getVitrineUseCase; only the use case class differs.
   */
  public static final GetCategoriasVitrineUseCase getCategoriasVitrineUseCase() {
    return new DefaultGetCategoriasVitrineUseCase(VITRINE_GATEWAY, PORTAL_OBSANO_GATEWAY);
  }

  /**
   * Declared with the novo pedido widget interface but returns a vitrine implementation built on
   * this class's WIDGET_GATEWAY.
   */
  public static GetWidgetsByNovoPedidoIdUseCase getWidgetsByNovoPedidoIdUseCase() {
    return new DefaultWidgetsVitrineByNovoPedidoIdUseCase(WIDGET_GATEWAY);
  }

  /**
   * The novo pedido and widget gateways here are the fields of NovoPedidoUseCaseConfig, not the
   * fields of this class with the same names. This use case therefore works with different gateway
   * objects than getVitrinePublicaProdutosUseCase does.
   */
  public static GetVitrineConfiguracaoUseCase getVitrineConfiguracaoUseCase() {
    return new DefaultGetVitrineConfiguracaoUseCase(PORTAL_OBSANO_GATEWAY, VITRINE_GATEWAY,
                                                    NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY,
                                                    NovoPedidoUseCaseConfig.WIDGET_GATEWAY,
                                                    NovoPedidoUseCaseConfig.CARD_GATEWAY);
  }

  static {
    // Static final fields cannot be read by simple name before they are definitely assigned. Each
    // gateway line must therefore come after the assignments of the repositories it takes, or the
    // class fails to compile. If any call in this block throws, class initialization fails. The
    // first access raises ExceptionInInitializerError, and every later use of the class raises
    // NoClassDefFoundError.
    PORTAL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    PORTAL_OBSANO_GATEWAY = new PortalObsanoGateway(PORTAL_OBSANO_REPOSITORY);
    CATEGORIA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCategoriaObsanoRepository();
    CATEGORIA_GATEWAY = new CategoriaObsanoGateway(CATEGORIA_OBSANO_REPOSITORY);
    NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoRepository();
    PRODUTO_CODE_REPOSITORY = ObsanoRepositoryConfig.getProdutoObsanoRepository();
    PARCEIRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getParceiroObsanoRepository();
    CABECALHO_NOTA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository();
    PEDIDO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoObsanoRepository();
    ITEM_NOTA_REPOSITORY = ObsanoRepositoryConfig.getItemNotaObsanoRepository();
    PEDIDO_ITEM_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoItemObsanoRepository();
    PEDIDO_ARGUMENTO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getPedidoArgumentoObsanoRepository();
    // Built here, ahead of the table repositories, because NOVO_PEDIDO_GATEWAY later takes it as
    // an argument.
    PEDIDO_OBSANO_GATEWAY = new PedidoObsanoGateway(PEDIDO_OBSANO_REPOSITORY, ITEM_NOTA_REPOSITORY,
                                                  PEDIDO_ITEM_OBSANO_REPOSITORY, PEDIDO_ARGUMENTO_OBSANO_REPOSITORY);
    USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioNovoPedidoCodeRepository();
    GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioNovoPedidoCodeRepository();
    USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    // Uses its own getCampoTabelaRepository() call. CAMPO_TABELA_REPOSITORY below comes from a
    // separate call.
    TABELA_CAMPO_GATEWAY = new TabelaCampoCodeGateway(ObsanoRepositoryConfig.getCampoTabelaRepository());
    TABELA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRepository();
    TABELA_ORDENACAO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getOrdenacaoTabelaRepository();
    // Keeps the FormularioUseCaseConfig gateway reference for NOVO_PEDIDO_GATEWAY. Reading it
    // triggers FormularioUseCaseConfig's static initialization if that has not run yet.
    FORMULARIO_GATEWAY = FormularioUseCaseConfig.GATEWAY;
    TABELA_REGISTRO_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getTabelaRegistroRepository();
    VITRINE_REPOSITORY = ObsanoRepositoryConfig.getVitrineObsanoRepository();
    CAMPO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
    STATUS_TABELA_REPOSITORY = ObsanoRepositoryConfig.getStatusTabelaRepository();
    OPCAO_CAMPO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getOpcaoCampoTabelaRepository();
    // This is a second getTabelaRegistroRepository() call. TABELA_REGISTRO_OBSANO_REPOSITORY goes
    // to NOVO_PEDIDO_GATEWAY, while this field goes to TABELA_REGISTRO_GATEWAY.
    REGISTRO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getTabelaRegistroRepository();
    ORDENACAO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getOrdenacaoTabelaRepository();
    HISTORICO_OBSANO_REPOSITOY = ObsanoRepositoryConfig.getTabelaHistoricoObsanoRepositoy();
    COMO_UTILIZAR_PORTAL_REPOSITORY = ObsanoRepositoryConfig.getVitrineComoUtilizarPortalObsanoRepository();
    VITRINE_LINK_RODAPE_REPOSITORY = ObsanoRepositoryConfig.getVitrineLinkRodapeRepository();
    WIDGET_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoWidgetObsanoRepository();
    CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselObsanoRepository();
    // Must be assigned before TABELA_REGISTRO_GATEWAY, which takes it as its last argument.
    GATEWAY_HISTORICO = new TabelaHistoricoObsanoGateway(HISTORICO_OBSANO_REPOSITOY);
    // Reads FormularioUseCaseConfig.GATEWAY directly. This is the same reference already stored in
    // FORMULARIO_GATEWAY.
    TABELA_REGISTRO_GATEWAY = new TabelaRegistroObsanoGateway(TABELA_OBSANO_REPOSITORY, CAMPO_TABELA_REPOSITORY,
                                                             STATUS_TABELA_REPOSITORY, OPCAO_CAMPO_TABELA_REPOSITORY,
                                                             REGISTRO_TABELA_REPOSITORY, ORDENACAO_TABELA_REPOSITORY,
                                                             FormularioUseCaseConfig.GATEWAY, GATEWAY_HISTORICO);
    // The table registry input is TabelaUseCaseConfig.GATEWAY_REGISTRO, not the
    // TABELA_REGISTRO_GATEWAY built just above. The online payment gateway is read from
    // NovoPedidoUseCaseConfig. Both reads can start those classes' static initialization.
    NOVO_PEDIDO_GATEWAY = new NovoPedidoObsanoGateway(NOVO_PEDIDO_CODE_REPOSITORY, PRODUTO_CODE_REPOSITORY,
                                                     TabelaUseCaseConfig.GATEWAY_REGISTRO,
                                                     PARCEIRO_OBSANO_REPOSITORY, CABECALHO_NOTA_OBSANO_REPOSITORY,
                                                     PEDIDO_OBSANO_GATEWAY, USUARIO_NOVO_PEDIDO_CODE_REPOSITORY,
                                                     GRUPO_USUARIO_NOVO_PEDIDO_CODE_REPOSITORY, USUARIO_CODE_REPOSITORY,
                                                     TABELA_CAMPO_GATEWAY, TABELA_OBSANO_REPOSITORY,
                                                     TABELA_ORDENACAO_OBSANO_REPOSITORY, FORMULARIO_GATEWAY,
                                                     TABELA_REGISTRO_OBSANO_REPOSITORY, PORTAL_OBSANO_REPOSITORY,
                                                     PEDIDO_OBSANO_REPOSITORY, PEDIDO_ITEM_OBSANO_REPOSITORY,
                                                     NovoPedidoUseCaseConfig.NOVO_PEDIDO_PAGAMENTO_ONLINE_OBSANO_GATEWAY);
    // Must follow the assignments of TABELA_REGISTRO_GATEWAY and TABELA_CAMPO_GATEWAY, which it
    // takes along with six repositories.
    VITRINE_GATEWAY = new VitrineObsanoGateway(VITRINE_REPOSITORY, NOVO_PEDIDO_CODE_REPOSITORY,
                                              TABELA_REGISTRO_GATEWAY, PRODUTO_CODE_REPOSITORY, TABELA_CAMPO_GATEWAY,
                                              COMO_UTILIZAR_PORTAL_REPOSITORY, VITRINE_LINK_RODAPE_REPOSITORY,
                                              CATEGORIA_OBSANO_REPOSITORY);
    // Assigned last. It is needed by the widget-based factory methods, and by the vitrine products
    // factories through WIDGET_GATEWAY.
    WIDGET_GATEWAY = new NovoPedidoWidgetObsanoGateway(WIDGET_REPOSITORY, CARROSSEL_OBSANO_REPOSITORY,
                                                      USUARIO_CODE_REPOSITORY);
  }
}
