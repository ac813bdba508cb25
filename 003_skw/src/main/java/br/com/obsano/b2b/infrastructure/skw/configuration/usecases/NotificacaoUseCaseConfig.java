/*
 * Supplies the notification use cases, which work through a gateway that pairs the notification
 * repository with its recipient repository. A second gateway for portal users is assembled from
 * eight repositories fetched from ObsanoRepositoryConfig. Only the sino use case receives that
 * second gateway, alongside the notification gateway. Both gateways are built once in static
 * initializers and shared by the use cases; each factory call returns a new use case object.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.notificacao.retrieve.get.DefaultFindAllPaginadoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.DefaultGetProximaUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.DefaultGetSinoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.DefaultSaveLeituraUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.FindAllPaginadoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.GetProximaUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.GetSinoUseCase;
import br.com.obsano.b2b.application.notificacao.retrieve.get.SaveLeituraUseCase;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.NotificacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

/**
 * Static factory for the notification use cases. Repositories and gateways are fetched once, when
 * the class loads. If any ObsanoRepositoryConfig call throws during that step, class initialization
 * fails, and every factory here becomes unusable for the life of the class loader.
 */
public class NotificacaoUseCaseConfig {

  /**
   * Both notification repositories must be set before NOTIFICACAO_GATEWAY below, which takes them
   * in this order: notifications first, recipients second.
   */
  private static final NotificacaoObsanoRepository NOTIFICACAO_REPOSITORY = ObsanoRepositoryConfig.getNotificacaoRepository();
  private static final NotificacaoDestinatarioObsanoRepository NOTIFICACAO_DESTINATARIO_REPOSITORY = ObsanoRepositoryConfig.getNotificacaoDestinatarioRepository();
  private static final NotificacaoGateway NOTIFICACAO_GATEWAY = new NotificacaoObsanoGateway(NOTIFICACAO_REPOSITORY, NOTIFICACAO_DESTINATARIO_REPOSITORY);

  /**
   * These eight repositories exist only to feed USUARIO_GATEWAY; none of them is passed to a use
   * case directly.
   */
  private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
  private static final PortalUsuarioCodeRepository USUARIO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
  private static final VendedorCodeRepository VENDEDOR_REPOSITORY = ObsanoRepositoryConfig.getVendedorRepository();
  private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = ObsanoRepositoryConfig.getItemMenuRepository();
  private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioAcessoPermissaoRepository();
  private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioRepository();
  private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_REPOSITORY = ObsanoRepositoryConfig.getGrupoUsuarioAcessoPermissaoRepository();
  private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = ObsanoRepositoryConfig.getCarrosselObsanoRepository();
  /**
   * A separate instance from the usuario gateway in MeusDadosUseCaseConfig. It is built through
   * the eight-argument constructor instead of the two-argument with factory, so it also holds
   * vendedor, item menu, permission, group and carrossel repositories.
   */
  private static final PortalUsuarioGateway USUARIO_GATEWAY = new PortalUsuarioCodeGateway(PORTAL_REPOSITORY, USUARIO_REPOSITORY, VENDEDOR_REPOSITORY, ITEM_MENU_REPOSITORY, USUARIO_ACESSO_PERMISSAO_REPOSITORY, GRUPO_USUARIO_REPOSITORY, GRUPO_USUARIO_ACESSO_PERMISSAO_REPOSITORY, CARROSSEL_OBSANO_REPOSITORY);

  /**
   * Even though this use case needs only NOTIFICACAO_GATEWAY, calling it first triggers class
   * initialization. All eight user repositories must therefore be obtainable before it can return.
   */
  public static final FindAllPaginadoUseCase getFindAllPaginadoUseCase() {
    return new DefaultFindAllPaginadoUseCase(NOTIFICACAO_GATEWAY);
  }

  /**
   * The only factory here that passes USUARIO_GATEWAY. It is given as the second argument, after
   * the notification gateway.
   */
  public static GetSinoUseCase getSinoUseCase() {
    return new DefaultGetSinoUseCase(NOTIFICACAO_GATEWAY, USUARIO_GATEWAY);
  }

  /**
   * Depends on NOTIFICACAO_GATEWAY alone, like the paginated listing.
   */
  public static GetProximaUseCase getProximaUseCase() {
    return new DefaultGetProximaUseCase(NOTIFICACAO_GATEWAY);
  }

  /**
   * Returns a new instance over the shared NOTIFICACAO_GATEWAY, like the listing and proxima
   * factories.
   */
  public static SaveLeituraUseCase getSaveLeituraUseCase() {
    return new DefaultSaveLeituraUseCase(NOTIFICACAO_GATEWAY);
  }
}
