/*
 * Wires repositories from ObsanoRepositoryConfig into three gateways, GATEWAY, WIDGET_GATEWAY and
 * USUARIO_GATEWAY, held as static finals set in declaration order. Four factories then each return
 * a new use case built on those shared instances. The summary, list and detail use cases also take
 * gateways from NovoPedidoUseCaseConfig. Those fields are read inside the factory bodies, so that
 * class is initialised on the first such call, not when this class loads.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.DefaultGetDadosDetalheMeusPedidoByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.DefaultGetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosDetalheMeusPedidoByIdUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetDadosMeusPedidosUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.commons.pedido.GetResumoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.configuracao.DefaultGetConfiguracaoPedidoUseCase;
import br.com.obsano.b2b.application.portal.retrieve.get.vendedor.pedidos.resumo.DefaultGetResumoPedidoUseCase;
import br.com.obsano.b2b.domain.portal.novopedido.widget.NovoPedidoWidgetGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.PedidoGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.NovoPedidoWidgetObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.vendedor.PedidoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

/**
 * Only static fields and factories, with no instance state.
 */
public class PedidoUseCaseConfig {
    /**
     * Shared by GATEWAY and USUARIO_GATEWAY.
     */
    private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
    /**
     * Read only by WIDGET_GATEWAY.
     */
    private static final NovoPedidoWidgetObsanoRepository WIDGET_REPOSITORY =
            ObsanoRepositoryConfig.getNovoPedidoWidgetObsanoRepository();
    /**
     * Handed to both WIDGET_GATEWAY and USUARIO_GATEWAY.
     */
    private static final PortalUsuarioCodeRepository USUARIO_CODE_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
    /**
     * This field and the following three repositories are read only by USUARIO_GATEWAY.
     */
    private static final VendedorCodeRepository VENDEDOR_REPOSITORY =
            ObsanoRepositoryConfig.getVendedorRepository();
    private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY =
            ObsanoRepositoryConfig.getItemMenuRepository();
    private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY =
            ObsanoRepositoryConfig.getUsuarioAcessoPermissaoRepository();
    private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY =
            ObsanoRepositoryConfig.getGrupoUsuarioRepository();
    private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY =
            ObsanoRepositoryConfig.getGrupoUsuarioAcessoPermissaoRepository();
    /**
     * Handed to both WIDGET_GATEWAY and USUARIO_GATEWAY, so both see the same repository object.
     */
    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY =
            ObsanoRepositoryConfig.getCarrosselObsanoRepository();

    /**
     * This PedidoObsanoGateway is the portal.vendedor class, not the novopedido.pedido class of the
     * same simple name. The note-header repository is fetched inline instead of being held in a
     * field.
     */
    private static final PedidoGateway GATEWAY = new PedidoObsanoGateway(PORTAL_REPOSITORY,
            ObsanoRepositoryConfig.getCabecalhoNotaObsanoRepository());

    /**
     * Public so other config classes can reuse this widget gateway instance.
     */
    public static final NovoPedidoWidgetGateway WIDGET_GATEWAY = new NovoPedidoWidgetObsanoGateway(WIDGET_REPOSITORY,
            CARROSSEL_OBSANO_REPOSITORY, USUARIO_CODE_REPOSITORY);

    /**
     * Private, so it can only be reached through getDadosPedidoUseCase. Its eight constructor
     * arguments are positional.
     */
    private static final PortalUsuarioGateway USUARIO_GATEWAY = new PortalUsuarioCodeGateway(
            PORTAL_REPOSITORY,
            USUARIO_CODE_REPOSITORY,
            VENDEDOR_REPOSITORY,
            ITEM_MENU_REPOSITORY,
            USUARIO_ACESSO_PERMISSAO_REPOSITORY,
            GRUPO_USUARIO_REPOSITORY,
            GRUPO_USUARIO_ACESSO_PERMISSAO_CODE_REPOSITORY,
            CARROSSEL_OBSANO_REPOSITORY);

    /**
     * Declared to return the concrete class, unlike the other factories, which return interfaces.
     */
    public static DefaultGetConfiguracaoPedidoUseCase getConfiguracaoPedidoUseCase() {
        return new DefaultGetConfiguracaoPedidoUseCase(GATEWAY);
    }

    /**
     * GATEWAY is used only here and in getConfiguracaoPedidoUseCase.
     */
    public static GetResumoPedidoUseCase getResumoPedidoUseCase() {
        // The second and third arguments come from NovoPedidoUseCaseConfig, not from
        // NovoPedidoRefazerUseCaseConfig, whose NOVO_PEDIDO_GATEWAY is a separate instance.
        return new DefaultGetResumoPedidoUseCase(GATEWAY, NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY,
                NovoPedidoUseCaseConfig.PEDIDO_OBSANO_GATEWAY);
    }

    public static GetDadosMeusPedidosUseCase getDadosPedidoUseCase() {
        // Combines the shared order gateway with this class's widget and user gateways.
        return new DefaultGetDadosMeusPedidosUseCase(NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY, WIDGET_GATEWAY,
                USUARIO_GATEWAY);
    }

    public static GetDadosDetalheMeusPedidoByIdUseCase getDadosDetalheMeusPedidosUSeCase() {
        // Needs only NovoPedidoUseCaseConfig's order gateway.
        return new DefaultGetDadosDetalheMeusPedidoByIdUseCase(NovoPedidoUseCaseConfig.NOVO_PEDIDO_GATEWAY);
    }
}
