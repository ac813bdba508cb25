/*
 * Builds the meus dados use cases from two gateways that are created once at class load and shared
 * by every instance the factories return. Both gateways read the same PORTAL_REPOSITORY.
 * PORTAL_GATEWAY wraps it alone, while USUARIO_GATEWAY combines it with the usuario repository.
 * Five factories hand out use cases over USUARIO_GATEWAY; only the detalhe configuration goes
 * through PORTAL_GATEWAY.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.meusdados.retrieve.get.DefaultGetConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.DefaultGetConfiguracaoDetalheMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.DefaultUpdateConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.DefaultUpdateImageMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.GetConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.GetConfiguracaoDetalheMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.UpdateConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.UpdateImageMeusDadosUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.DefaultPasswordChangeMeusDadosUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeMeusDadosUseCase;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;

public class MeusDadosUseCaseConfig {

  /**
   * Declared first because both gateways below take it as input, and static fields initialize top
   * to bottom.
   */
  private static final PortalObsanoRepository PORTAL_REPOSITORY = ObsanoRepositoryConfig.getPortalRepository();
  /**
   * Typed as the concrete PortalObsanoGateway rather than an interface. It is read only by
   * getConfiguracaoDetalheMeusDadosUseCase.
   */
  private static final PortalObsanoGateway PORTAL_GATEWAY = new PortalObsanoGateway(PORTAL_REPOSITORY);

  private static final PortalUsuarioCodeRepository USUARIO_REPOSITORY = ObsanoRepositoryConfig.getUsuarioRepository();
  /**
   * Built through the two-argument with factory from the portal and usuario repositories, so it
   * depends on both fields above already being set.
   */
  private static final PortalUsuarioGateway USUARIO_GATEWAY = PortalUsuarioCodeGateway.with(PORTAL_REPOSITORY, USUARIO_REPOSITORY);

  public static GetConfiguracaoBasicaMeusDadosUseCase getConfiguracaoBasicaMeusDadosUseCase() {
    return new DefaultGetConfiguracaoBasicaMeusDadosUseCase(USUARIO_GATEWAY);
  }

  public static UpdateConfiguracaoBasicaMeusDadosUseCase updateConfiguracaoBasicaMeusDadosUseCase() {
    return new DefaultUpdateConfiguracaoBasicaMeusDadosUseCase(USUARIO_GATEWAY);
  }

  /**
   * Password change uses the same USUARIO_GATEWAY instance as the read and update of basic data,
   * so all of them see the same gateway state.
   */
  public static PasswordChangeMeusDadosUseCase passwordChangeMeusDadosUseCase() {
    return new DefaultPasswordChangeMeusDadosUseCase(USUARIO_GATEWAY);
  }

  /**
   * The image update also goes through USUARIO_GATEWAY, not PORTAL_GATEWAY.
   */
  public static UpdateImageMeusDadosUseCase updateImageMeusDadosUseCase() {
    return new DefaultUpdateImageMeusDadosUseCase(USUARIO_GATEWAY);
  }

  public static GetConfiguracaoDetalheMeusDadosUseCase getConfiguracaoDetalheMeusDadosUseCase() {
    return new DefaultGetConfiguracaoDetalheMeusDadosUseCase(PORTAL_GATEWAY);
  }

  /**
   * Comes from the usuario password package but is wired here over this class's USUARIO_GATEWAY,
   * so it shares that instance with the meus dados use cases.
   */
  public static PasswordChangeAccessUseCase passwordChangeAccessUseCase() {
    return new DefaultPasswordChangeAccessUseCase(USUARIO_GATEWAY);
  }

}
