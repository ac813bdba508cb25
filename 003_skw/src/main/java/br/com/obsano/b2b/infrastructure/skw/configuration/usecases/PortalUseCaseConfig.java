/*
 * Wires the portal read use cases to their gateways using static state that is built once, when
 * the class initializes. Repositories are fetched from ObsanoRepositoryConfig into static fields
 * and combined into gateway objects. Each public factory method then builds a new use case around
 * those shared gateways. Some gateways also read fields of TabelaUseCaseConfig and
 * VitrineUseCaseConfig, so loading this class also initializes those classes. Static initializers
 * run in declaration order, so each field must sit below every field of this class that it reads.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.portal.retrieve.get.DefaultGetPortalByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.GetPortalByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.aparencia.DefaultGetPortalAparenciaByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.aparencia.GetPortalAparenciaByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.DefaultGetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao.DefaultGetConfiguracaoFinanceiroUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao.GetConfiguracaoFinanceiroUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.dados.DefaultGetDadosFinanceiroUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.dados.GetDadosFinanceiroUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao.DefaultGetConfiguracaoMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.configuracao.GetConfiguracaoMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.meuspedidos.resumo.DefaultGetResumoMeuPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico.DefaultGetConfiguracaoOrdemServicoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico.GetConfiguracaoOrdemServicoUseCase;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.FinanceiroGateway;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.MeusPedidosGateway;
import br.com.obsano.b2b.domain.portal.parceiro.ordemservico.OrdemServicoGateway;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.vitrine.VitrineGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.categoria.CategoriaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.OrdemServicoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.financeiro.FinanceiroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.meuspedidos.MeusPedidosObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.comoutilizarportal.VitrineComoUtilizarPortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.linkrodape.VitrineLinkRodapeObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

/**
 * Has no instance state. The public gateway fields, and the protected ones within this package,
 * let other configuration code reuse the same gateway objects instead of building new ones.
 */
public class PortalUseCaseConfig {
    /**
     * Read by five gateways below: the user, portal, financial, my-orders and service-order
     * gateways.
     */
    private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();

    /**
     * The five form repositories declared here are read only by FORMULARIO_GATEWAY.
     */
    private static final FormularioObsanoRepository FORMULARIO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRepository();
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioCampoRepository();
    private static final FormularioPaginaObsanoRepository PAGINA_REPOSITORY = ObsanoRepositoryConfig.getFormularioPaginaRepository();
    private static final FormularioRegistroObsanoRepository REGISTRO_REPOSITORY = ObsanoRepositoryConfig.getRegistroFormularioRepository();
    private static final FormularioRegistroCampoObsanoRepository REGISTRO_CAMPO_REPOSITORY = ObsanoRepositoryConfig.getFormularioRegistroCampoRepository();

    /**
     * These repositories feed VITRINE_GATEWAY. The table-field repository reaches it indirectly,
     * through GATEWAY_CAMPO.
     */
    private static final VitrineObsanoRepository VITRINE_REPOSITORY = ObsanoRepositoryConfig.getVitrineObsanoRepository();
    private static final NovoPedidoObsanoRepository NOVO_PEDIDO_CODE_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoRepository();
    private static final ProdutoObsanoRepository PRODUTO_CODE_REPOSITORY = ObsanoRepositoryConfig.getProdutoObsanoRepository();
    private static final TabelaCampoObsanoRepository CAMPO_TABELA_REPOSITORY = ObsanoRepositoryConfig.getCampoTabelaRepository();
    private static final VitrineComoUtilizarPortalObsanoRepository COMO_UTILIZAR_PORTAL_REPOSITORY = ObsanoRepositoryConfig.getVitrineComoUtilizarPortalObsanoRepository();
    private static final VitrineLinkRodapeObsanoRepository VITRINE_LINK_RODAPE_REPOSITORY = ObsanoRepositoryConfig.getVitrineLinkRodapeRepository();

    private static final CategoriaObsanoRepository CATEGORIA_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCategoriaObsanoRepository();

    /**
     * Read only by WIDGET_GATEWAY.
     */
    private static final NovoPedidoWidgetObsanoRepository WIDGET_REPOSITORY = ObsanoRepositoryConfig.getNovoPedidoWidgetObsanoRepository();

    /**
     * Shared by WIDGET_GATEWAY and USUARIO_GATEWAY, so both gateways hold the same object that
     * this call returns.
     */
    private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    private static final VendedorCodeRepository VENDEDOR_REPOSITORY = ObsanoRepositoryConfig.getVendedorRepository();
    private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = ObsanoRepositoryConfig.getItemMenuRepository();
    private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioAcessoPermissaoRepository();
    private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioRepository();
    private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioAcessoPermissaoRepository();
    /**
     * Declared before WIDGET_GATEWAY because that initializer reads it. USUARIO_GATEWAY reads the
     * same object too.
     */
    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselObsanoRepository();

    /**
     * Public, so other configuration code can reuse this widget gateway. In this class it is read
     * only by getDadosMeusPedidosUseCase.
     */
    public static final NovoPedidoWidgetGateway WIDGET_GATEWAY = new NovoPedidoWidgetObsanoGateway(WIDGET_REPOSITORY, CARROSSEL_OBSANO_REPOSITORY, USUARIO_CODE_REPOSITORY);

    /**
     * Receives eight repositories positionally, so their order must match the
     * PortalUsuarioCodeGateway constructor. Being private, it is used here only by
     * getDadosMeusPedidosUseCase.
     */
    private static final PortalUsuarioGateway USUARIO_GATEWAY = new PortalUsuarioCodeGateway(
            PORTAL_REPOSITORY,
            USUARIO_CODE_REPOSITORY,
            VENDEDOR_REPOSITORY,
            ITEM_MENU_REPOSITORY,
            USUARIO_ACESSO_PERMISSAO_REPOSITORY,
            GRUPO_USUARIO_REPOSITORY,
            GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY,
            CARROSSEL_OBSANO_REPOSITORY
    );

    /**
     * Backs both the portal-by-id use case and the appearance use case.
     */
    public static final PortalGateway GATEWAY = new PortalObsanoGateway(PORTAL_REPOSITORY);
    /**
     * Reading TabelaUseCaseConfig.GATEWAY_REGISTRO here forces that class to initialize while this
     * one is still initializing. If that class in turn read a field of this class that is declared
     * further down, it would see the field before it is assigned. The gateway is shared by the
     * financial configuration and financial data use cases.
     */
    private static final FinanceiroGateway PARCEIRO_FINANCEIRO_GATEWAY = new FinanceiroObsanoGateway(
            PORTAL_REPOSITORY,
            TabelaUseCaseConfig.GATEWAY_REGISTRO
    );
    /**
     * The note-header repository is passed straight from ObsanoRepositoryConfig and is not kept in
     * a field, so this gateway is its only holder here. The gateway serves both the my-orders
     * configuration and the order-summary use cases.
     */
    private static final MeusPedidosGateway PARCEIRO_MEUS_PEDIDOS_GATEWAY = new MeusPedidosObsanoGateway(PORTAL_REPOSITORY, ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository());
    /**
     * Needs only the portal repository.
     */
    private static final OrdemServicoGateway PARCEIRO_ORDEM_SERVICO_GATEWAY = new OrdemServicoCodeGateway(PORTAL_REPOSITORY);
    /**
     * Protected, so other classes in this package can reach it. Inside this class it is read only
     * by the appearance use case.
     */
    protected static final FormularioGateway FORMULARIO_GATEWAY = new FormularioObsanoGateway(
            FORMULARIO_REPOSITORY,
            FORMULARIO_CAMPO_REPOSITORY,
            PAGINA_REPOSITORY,
            REGISTRO_REPOSITORY,
            REGISTRO_CAMPO_REPOSITORY
    );
    /**
     * Must stay above VITRINE_GATEWAY. Naming a later static field by its simple name inside an
     * earlier static initializer is an illegal forward reference and does not compile.
     */
    protected static final TabelaCampoGateway GATEWAY_CAMPO = new TabelaCampoCodeGateway(CAMPO_TABELA_REPOSITORY);
    /**
     * Takes eight collaborators positionally, in the order the VitrineObsanoGateway constructor
     * expects. One of them, VitrineUseCaseConfig.TABELA_REGISTRO_GATEWAY, causes
     * VitrineUseCaseConfig to initialize during this class's initialization.
     */
    private static final VitrineGateway VITRINE_GATEWAY = new VitrineObsanoGateway(
            VITRINE_REPOSITORY,
            NOVO_PEDIDO_CODE_REPOSITORY,
            VitrineUseCaseConfig.TABELA_REGISTRO_GATEWAY,
            PRODUTO_CODE_REPOSITORY,
            GATEWAY_CAMPO,
            COMO_UTILIZAR_PORTAL_REPOSITORY,
            VITRINE_LINK_RODAPE_REPOSITORY,
            CATEGORIA_OBSANO_REPOSITORY
    );

    /**
     * Private so the class is never instantiated; it is only a holder of static wiring.
     */
    private PortalUseCaseConfig() {
    }

    /**
     * Every call returns a new use case object, but all of them wrap the single GATEWAY instance.
     */
    public static GetPortalByIdUseCase getPortalByIdUseCase() {
        return new DefaultGetPortalByIdUseCase(GATEWAY);
    }

    /**
     * Combines the portal, form and showcase gateways, so the appearance lookup can draw on all
     * three sources.
     */
    public static GetPortalAparenciaByIdUseCase getPortalAparenciaByIdUseCase() {
        return new DefaultGetPortalAparenciaByIdUseCase(
                GATEWAY,
                FORMULARIO_GATEWAY,
                VITRINE_GATEWAY
        );
    }

    /**
     * Shares PARCEIRO_FINANCEIRO_GATEWAY with getDadosFinanceiroUseCase, so both use cases go
     * through the same gateway object.
     */
    public static GetConfiguracaoFinanceiroUseCase getConfiguracaoFinanceiroUseCase() {
        return new DefaultGetConfiguracaoFinanceiroUseCase(PARCEIRO_FINANCEIRO_GATEWAY);
    }

    /**
     * Uses the same my-orders gateway that getResumoMeuPedidoUseCase passes to the summary use
     * case.
     */
    public static GetConfiguracaoMeusPedidosUseCase getConfiguracaoMeusPedidosUseCase() {
        return new DefaultGetConfiguracaoMeusPedidosUseCase(PARCEIRO_MEUS_PEDIDOS_GATEWAY);
    }

    /**
     * Wraps the service-order gateway, which itself holds only the portal repository.
     */
    public static GetConfiguracaoOrdemServicoUseCase getConfiguracaoOrdemServicoUseCase() {
        return new DefaultGetConfiguracaoOrdemServicoUseCase(PARCEIRO_ORDEM_SERVICO_GATEWAY);
    }

    /**
     * Reads financial data through the same gateway object that the financial configuration use
     * case uses.
     */
    public static GetDadosFinanceiroUseCase getDadosFinanceiroUseCase() {
        return new DefaultGetDadosFinanceiroUseCase(PARCEIRO_FINANCEIRO_GATEWAY);
    }

    /**
     * The declared return type is the GetResumoPedidoUseCase interface, and the object returned is
     * DefaultGetResumoMeuPedidoUseCase. The two NovoPedidoUseCaseConfig gateways are read when
     * this method runs, not when this class initializes.
     */
    public static GetResumoPedidoUseCase getResumoMeuPedidoUseCase() {
        return new DefaultGetResumoMeuPedidoUseCase(PARCEIRO_MEUS_PEDIDOS_GATEWAY, NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY, NovoPedidoUseCaseConfig.PEDIDO_OBSANO_GATEWAY);
    }

    /**
     * Pairs the new-order gateway from NovoPedidoUseCaseConfig, read at call time, with this
     * class's widget and user gateways. This is the only place the private user gateway is handed
     * to a use case.
     */
    public static GetDadosMeusPedidosUseCase getDadosMeusPedidosUseCase() {
        return new DefaultGetDadosMeusPedidosUseCase(NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY, WIDGET_GATEWAY, USUARIO_GATEWAY);
    }
}
