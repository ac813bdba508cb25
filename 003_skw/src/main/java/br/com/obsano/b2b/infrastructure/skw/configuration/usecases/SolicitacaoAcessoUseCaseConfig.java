/*
 * Wires the access-request use cases by hand, with no container. When the class is first
 * initialized, the statically imported getters supply the repositories, which are then composed
 * into gateways held in static final fields. Each public factory method builds a new use case
 * around those same gateway instances, so every use case returned shares one set of gateways and
 * repositories. Fields are initialized top to bottom, so the repository fields must come before
 * the gateways built from them.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.usecases;

import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.AprovarNegarSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultAprovarNegarSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultCreateSolicitacaoAcessoNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultCreateSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultGetFormularioNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultSaveConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.DefaultSendConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.GetFormularioNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SaveConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SendConfirmacaoEmailUseCase;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.FormularioAutomacaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.campo.FormularioAutomacaoCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.campo.FormularioRegistroCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.ItemMenuObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.SolicitacaoAcessoObsanoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.acessopermissao.UsuarioAcessoPermissaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorCodeRepository;

import static br.com.obsano.b2b.infrastructure.skw.configuration.repository.ObsanoRepositoryConfig.*;

/**
 * Has only static members, so callers use the factory methods directly and never need an instance.
 */
public class SolicitacaoAcessoUseCaseConfig {

    /**
     * Each getter runs exactly once, during class initialization, and its result is kept for as
     * long as the class stays loaded. If any getter throws, the JVM raises
     * ExceptionInInitializerError, and later use of this class fails with NoClassDefFoundError.
     */
    private static final PortalObsanoRepository PORTAL_REPOSITORY = getPortalRepository();
    private static final PortalUsuarioCodeRepository USUARIO_REPOSITORY = getUsuarioRepository();
    private static final ParceiroObsanoRepository PARCEIRO_REPOSITORY = getParceiroObsanoRepository();
    private static final ContatoCodeRepository CONTATO_REPOSITORY = getContatoRepository();
    private static final UsuarioContatoCodeRepository USUARIO_CONTATO_REPOSITORY = getUsuarioContatoRepository();
    private static final VendedorCodeRepository VENDEDOR_REPOSITORY = getVendedorRepository();
    private static final ItemMenuObsanoRepository ITEM_MENU_REPOSITORY = getItemMenuRepository();
    private static final UsuarioAcessoPermissaoCodeRepository USUARIO_ACESSO_PERMISSAO_REPOSITORY = getUsuarioAcessoPermissaoRepository();
    private static final GrupoUsuarioCodeRepository GRUPO_USUARIO_REPOSITORY = getGrupoUsuarioRepository();
    private static final GrupoUsuarioAcessoPermissaoCodeRepository GRUPO_USUARIO_ACESSO_PERMISSAO_REPOSITORY = getGrupoUsuarioAcessoPermissaoRepository();
    private static final FormularioObsanoRepository FORMULARIO_REPOSITORY = getFormularioRepository();
    private static final FormularioCampoObsanoRepository FORMULARIO_CAMPO_REPOSITORY = getFormularioCampoRepository();
    /**
     * Gets its own field even though only FORMULARIO_GATEWAY uses it, so all repository lookups
     * stay in this block ahead of the gateways.
     */
    private static final FormularioPaginaObsanoRepository PAGINA_REPOSITORY = getFormularioPaginaRepository();
    private static final FormularioRegistroObsanoRepository REGISTRO_REPOSITORY = getRegistroFormularioRepository();
    private static final FormularioRegistroCampoObsanoRepository REGISTRO_CAMPO_REPOSITORY = getFormularioRegistroCampoRepository();
    private static final FormularioAutomacaoObsanoRepository AUTOMACAO_REPOSITORY = getFormularioAutomacaoObsanoRepository();
    private static final FormularioAutomacaoCampoObsanoRepository AUTOMACAO_CAMPO_REPOSITORY = getFormularioAutomacaoCampoObsanoRepository();
    /**
     * Used only by AUTOMACAO_GATEWAY below; the field name and getter name differ, but the getter
     * is what supplies the instance.
     */
    private static final InstanciaCodeRepository INSTANCIA_REPOSITORY = getMapeamentoInstanciaRepository();
    private static final CampoObsanoRepository CAMPO_REPOSITORY = geCampoObsanoRepository();
    /**
     * Used only by USUARIO_GATEWAY; it must be declared before that gateway, because Java rejects
     * a static initializer that refers to a later static field by its simple name.
     */
    private static final CarrosselObsanoRepository CARROSSEL_OBSANO_REPOSITORY = getCarrosselObsanoRepository();

    /**
     * Every factory method below passes this gateway, so all six use cases share this single
     * instance. It reuses the same PORTAL_REPOSITORY and USUARIO_REPOSITORY objects that
     * PORTAL_GATEWAY and USUARIO_GATEWAY receive.
     */
    private static final SolicitacaoAcessoGateway GATEWAY =
            new SolicitacaoAcessoObsanoGateway(
                    PORTAL_REPOSITORY,
                    PARCEIRO_REPOSITORY,
                    USUARIO_REPOSITORY,
                    CONTATO_REPOSITORY,
                    USUARIO_CONTATO_REPOSITORY
            );

    /**
     * Handed to the create and new-client use cases alongside GATEWAY; both wrap the same
     * PORTAL_REPOSITORY object.
     */
    private static final PortalGateway PORTAL_GATEWAY =
            new PortalObsanoGateway(PORTAL_REPOSITORY);

    /**
     * Takes eight repositories, in a fixed constructor order. Only the approve/deny and new-client
     * use cases receive it.
     */
    private static final PortalUsuarioGateway USUARIO_GATEWAY =
            new PortalUsuarioCodeGateway(PORTAL_REPOSITORY, USUARIO_REPOSITORY, VENDEDOR_REPOSITORY,
                    ITEM_MENU_REPOSITORY, USUARIO_ACESSO_PERMISSAO_REPOSITORY, GRUPO_USUARIO_REPOSITORY
                    , GRUPO_USUARIO_ACESSO_PERMISSAO_REPOSITORY, CARROSSEL_OBSANO_REPOSITORY);


    /**
     * Protected rather than private, so this and the gateways below can be read from the same
     * package or a subclass. Both the new-client use case and the form lookup use case share this
     * instance.
     */
    protected static final FormularioGateway FORMULARIO_GATEWAY =
            new FormularioObsanoGateway(FORMULARIO_REPOSITORY, FORMULARIO_CAMPO_REPOSITORY, PAGINA_REPOSITORY,
                    REGISTRO_REPOSITORY, REGISTRO_CAMPO_REPOSITORY);

    /**
     * Shares FORMULARIO_CAMPO_REPOSITORY and REGISTRO_REPOSITORY with FORMULARIO_GATEWAY, so both
     * gateways work against the same repository objects.
     */
    protected static final FormularioRegistroGateway REGISTRO_GATEWAY =
            new FormularioRegistroObsanoGateway(FORMULARIO_CAMPO_REPOSITORY, REGISTRO_REPOSITORY);

    /**
     * Wraps only the form-field repository, which appears in five of the six form gateways here
     * (every one except FORMULARIO_REGISTRO_CAMPO's sibling REGISTRO_GATEWAY, which also takes it,
     * so in fact all but none skip it).
     */
    protected static final FormularioCampoGateway CAMPO_GATEWAY =
            new FormularioCampoObsanoGateway(FORMULARIO_CAMPO_REPOSITORY);

    /**
     * The widest form gateway, taking seven repositories in a fixed constructor order. It is the
     * only consumer of the automation, automation-field, instance and CAMPO repositories.
     */
    protected static final FormularioAutomacaoGateway AUTOMACAO_GATEWAY =
            new FormularioAutomacaoObsanoGateway(AUTOMACAO_REPOSITORY, AUTOMACAO_CAMPO_REPOSITORY,
                    REGISTRO_REPOSITORY, REGISTRO_CAMPO_REPOSITORY, INSTANCIA_REPOSITORY, CAMPO_REPOSITORY, FORMULARIO_CAMPO_REPOSITORY);

    /**
     * Takes the same two repositories as its pairs above, but in the order registro-campo first
     * and formulario-campo second.
     */
    protected static final FormularioRegistroCampoGateway REGISTRO_CAMPO_GATEWAY =
            new FormularioRegistroCampoCodeGateway(REGISTRO_CAMPO_REPOSITORY, FORMULARIO_CAMPO_REPOSITORY);

    /**
     * Each call returns a new use case, but the gateways it holds are the shared static ones, so
     * the instances differ only as wrappers.
     */
    public static CreateSolicitacaoAcessoUseCase getCreateSolicitacaoAcessoUseCase() {
        return new DefaultCreateSolicitacaoAcessoUseCase(GATEWAY, PORTAL_GATEWAY);
    }

    /**
     * Needs only GATEWAY, so no portal, user or form gateway reaches this use case.
     */
    public static SaveConfirmacaoEmailUseCase getSaveConfirmacaoEmailUseCase() {
        return new DefaultSaveConfirmacaoEmailUseCase(GATEWAY);
    }

    /**
     * The only factory that combines GATEWAY with USUARIO_GATEWAY and nothing else.
     */
    public static AprovarNegarSolicitacaoAcessoUseCase getAprovarNegarSolicitacaoAcessoUseCase() {
        return new DefaultAprovarNegarSolicitacaoAcessoUseCase(GATEWAY, USUARIO_GATEWAY);
    }

    /**
     * Callers must use this exact method name; renaming it would break every existing call site.
     */
    public static SendConfirmacaoEmailUseCase getsSendConfirmacaoEmailUseCase() {
        return new DefaultSendConfirmacaoEmailUseCase(GATEWAY);
    }

    /**
     * Receives eight gateways, more than any other factory. The constructor's argument order must
     * match these positions, and several of the arguments are of distinct types built over shared
     * repositories.
     */
    public static CreateSolicitacaoAcessoNovoClienteUseCase getCreateSolicitacaoAcessoNovoClienteUseCase() {
        return new DefaultCreateSolicitacaoAcessoNovoClienteUseCase(GATEWAY, PORTAL_GATEWAY,
                FORMULARIO_GATEWAY, REGISTRO_GATEWAY, CAMPO_GATEWAY, AUTOMACAO_GATEWAY, REGISTRO_CAMPO_GATEWAY, USUARIO_GATEWAY);
    }

    /**
     * Gets only FORMULARIO_GATEWAY, the same instance the new-client use case receives.
     */
    public static GetFormularioNovoClienteUseCase getFormularioNovoClienteUseCase() {
        return new DefaultGetFormularioNovoClienteUseCase(FORMULARIO_GATEWAY);
    }
}
