/*
 * Serves the portal user endpoints of UsuarioProvider. Each method turns a ServiceContext request
 * into an input for an application use case and writes the use case's output back through
 * ProviderHelper. The thirteen use cases are fetched once in the constructor from
 * UsuarioUseCaseConfig and kept in final fields. Authenticated endpoints take the caller's user id
 * from PortalAuthenticacao.getCurrent(), while login and the password flows take the portal id
 * from PortalLicense.getCurrent(). Six endpoints open a JapeSession, run their use case inside
 * execWithTX and close the handle in finally; every method passes any exception to
 * ProviderHelper.exceptionHandler instead of throwing it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByEmailCommand;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByEmailUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByIdUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessCommand;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByKeyAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.UsuarioOutput;
import br.com.obsano.b2b.application.usuario.retrieve.list.ListParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.ListParceiroUsuarioOutput;
import br.com.obsano.b2b.application.usuario.retrieve.list.ListUsuarioItemMenuUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.list.UsuarioItemMenuListOutput;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginCommand;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginOutput;
import br.com.obsano.b2b.application.usuario.retrieve.login.UsuarioLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro.TrocaParceiroCommand;
import br.com.obsano.b2b.application.usuario.retrieve.login.trocaparceiro.TrocaParceiroUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangePerformUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeSaveUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.ResponseOutput;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.AdicionarRemoverProdutoFavoritoCommand;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.AdicionarRemoverProdutoFavoritoOutput;
import br.com.obsano.b2b.application.usuario.retrieve.produtofavorito.AdicionarRemoverProdutoFavoritoUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.refresh.RefreshLoginCommand;
import br.com.obsano.b2b.application.usuario.retrieve.refresh.RefreshLoginOutput;
import br.com.obsano.b2b.application.usuario.retrieve.refresh.RefreshLoginUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.update.UpdateRecebeNotificacaoCommand;
import br.com.obsano.b2b.application.usuario.retrieve.update.UpdateRecebeNotificacaoOutput;
import br.com.obsano.b2b.application.usuario.retrieve.update.UpdateRecebeNotificacaoUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.UsuarioUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.models.TrocaParceiroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.models.UsuarioAdicionarRemoverProdutoFavoritoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.models.UsuarioItemMenuListResponse;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.models.UsuarioLoginRequest;

import javax.ejb.SessionBean;

public class ZDNUsuarioSPBean extends BaseSPBean implements SessionBean, UsuarioProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Use cases shared by every request this bean instance serves; being final, they are assigned
     * only in the constructor.
     */
    protected final GetUsuarioByIdUseCase getUsuarioByIdUseCase;
    protected final UsuarioLoginUseCase usuarioLoginUseCase;
    protected final RefreshLoginUseCase refreshLoginUseCase;
    protected final ListUsuarioItemMenuUseCase listUsuarioItemMenuUseCase;
    protected final GetUsuarioByEmailUseCase getUsuarioByEmailUseCase;
    protected final PasswordChangeUseCase passwordChangeUseCase;
    protected final PasswordChangePerformUseCase passwordChangePerformUseCase;
    protected final PasswordChangeSaveUseCase passwordChangeSaveUseCase;
    protected final GetUsuarioByKeyAccessUseCase getUsuarioByKeyAccessUseCase;
    protected final UpdateRecebeNotificacaoUseCase updateRecebeNotificacaoUseCase;
    protected final AdicionarRemoverProdutoFavoritoUseCase adicionarRemoverProdutoFavoritoUseCase;
    protected final TrocaParceiroUseCase trocaParceiroUseCase;
    protected final ListParceiroUseCase listParceiroUseCase;

    /**
     * Pulls each use case from the static UsuarioUseCaseConfig factories, so nothing is injected.
     * An exception from any factory makes construction of the bean fail.
     */
    public ZDNUsuarioSPBean() {
        getUsuarioByIdUseCase = UsuarioUseCaseConfig.getUsuarioByIdUseCase();
        usuarioLoginUseCase = UsuarioUseCaseConfig.usuarioLoginUseCase();
        listUsuarioItemMenuUseCase = UsuarioUseCaseConfig.listUsuarioItemMenuUseCase();
        refreshLoginUseCase = UsuarioUseCaseConfig.refreshLoginUseCase();
        getUsuarioByEmailUseCase = UsuarioUseCaseConfig.getUsuarioByEmailUseCase();
        passwordChangeUseCase = UsuarioUseCaseConfig.passwordChangeUseCase();
        passwordChangePerformUseCase = UsuarioUseCaseConfig.passwordChangePerformUseCase();
        passwordChangeSaveUseCase = UsuarioUseCaseConfig.passwordChangeSaveUseCase();
        getUsuarioByKeyAccessUseCase = UsuarioUseCaseConfig.getUsuarioByKeyAccessUseCase();
        updateRecebeNotificacaoUseCase = UsuarioUseCaseConfig.getUpdateRecebeNotificacaoUseCase();
        adicionarRemoverProdutoFavoritoUseCase = UsuarioUseCaseConfig.getAdicionarRemoverProdutoFavoritoUseCase();
        trocaParceiroUseCase = UsuarioUseCaseConfig.getTrocaParceiroUseCase();
        listParceiroUseCase = UsuarioUseCaseConfig.getListParceiroUseCase();
    }

    /**
     * Get current usuario details
     *
     * @param ctx ServiceContext
     */
    @Override
    public void getById(ServiceContext ctx) {
        try {
            // Runs before the identity lookup, so if it throws, control goes straight to
            // exceptionHandler and no use case is called; the same order holds in the other
            // authenticated endpoints.
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // The id comes from the current authentication, not from the request body, so the
            // record returned is always the caller's own.
            PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            UsuarioOutput response = getUsuarioByIdUseCase.execute(usuarioID);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Login acount
     *
     * @param ctx ServiceContext
     */
    @Override
    public void login(ServiceContext ctx) {
        // Declared outside try so finally can close it; it is still null if anything fails before
        // JapeSession.open() is reached.
        JapeSession.SessionHandle hnd = null;
        try {
            // Authentication is checked even for login, so the call must already pass
            // ProviderHelper's check before the credentials are examined.
            ProviderHelper.checkAuthentication(ctx);

            // Obtain the PortalLicense object
            PortalLicense license = PortalLicense.getCurrent();
            // The license's portal id scopes the login, and the command below, to the current
            // portal.
            PortalID portalID = license.getPortalID().toIdentifier();

            // Get the incoming JSON body, assuming it's in format {"usuario": "","senha": "","parceiro": "","contato":""}
            UsuarioLoginRequest request = ProviderHelper.getRequestBodyAs(ctx, UsuarioLoginRequest.class);
            // The command is built before the session opens, so a body that cannot be parsed fails
            // without ever opening a JapeSession.
            UsuarioLoginCommand command = UsuarioLoginCommand.with(portalID, request.getUsuario(), request.getSenha(), request.getParceiro(), request.getContato());

            // Open session
            hnd = JapeSession.open();
            // Preload AuthenticationInfo into session
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());
            // The authInfo property set just above is in place before this block runs. The use
            // case and buildResponse both run inside the one execWithTX block; an exception from
            // either leaves the block and reaches the catch below.
            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    UsuarioLoginOutput response = usuarioLoginUseCase.execute(command);

                    // Return the response
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs on success and on failure, releasing the handle opened above.
            JapeSession.close(hnd);
        }
    }

    /**
     * Change Partner
     *
     * @param ctx ServiceContext
     */
    @Override
    public void changePartner(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // The switch always applies to the authenticated user; only the target partner is
            // taken from the body.
            PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            TrocaParceiroRequest request = ProviderHelper.getRequestBodyAs(ctx, TrocaParceiroRequest.class);
            TrocaParceiroCommand command = TrocaParceiroCommand.with(usuarioID, request.getParceiro());

            // Returns the same UsuarioLoginOutput type as login, but unlike login no JapeSession
            // is opened around this call.
            UsuarioLoginOutput response = trocaParceiroUseCase.execute(command);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * List the current usuario's partners
     *
     * @param ctx ServiceContext
     */
    @Override
    public void listParceiros(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            // The partner list is looked up by the authenticated user's id alone; the request body
            // is not read.
            ListParceiroUsuarioOutput response = listParceiroUseCase.execute(usuarioID);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Refresh login
     *
     * @param ctx ServiceContext
     */
    @Override
    public void refresh(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            // The session is opened before authentication is checked, so checkAuthentication and
            // every later step run inside the transaction, unlike the other endpoints.
            hnd = JapeSession.open();
            hnd.execWithTX(new JapeSession.TXBlock() {
                public void doWithTx() throws Exception {
                    ProviderHelper.checkAuthentication(ctx);

                    PortalLicense.getCurrent();

                    RefreshLoginCommand refreshLoginCommand = null;
                    // The refresh token is read from the zdn-refresh-token HTTP header, not from
                    // the JSON body.
                    refreshLoginCommand = RefreshLoginCommand.with(ctx.getHttpRequest().getHeader("zdn-refresh-token"));

                    // Whatever the use case decides about the token is returned as-is through
                    // buildResponse; a rejection surfaces as an exception and reaches
                    // exceptionHandler.
                    RefreshLoginOutput response = refreshLoginUseCase.execute(refreshLoginCommand);

                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * List Usuario Items Menu
     *
     * @param ctx ServiceContext
     */
    @Override
    public void getItensMenu(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            // The menu items are looked up by the authenticated user's id.
            UsuarioItemMenuListOutput output = listUsuarioItemMenuUseCase.execute(usuarioID);

            // Convert output to response model
            UsuarioItemMenuListResponse response = UsuarioItemMenuListResponse.from(output);

            // Only this endpoint maps the output into a separate response model,
            // UsuarioItemMenuListResponse, before writing it; the others write the use case output
            // directly.
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getAcessosPermissoes(ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalID.from("1");

        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Request password recovery
     *
     * @param ctx ServiceContext
     */
    @Override
    public void passwordChangeRequest(ServiceContext ctx) {
        // Runs without checkAuthentication; the portal is identified only through the license.
        JapeSession.SessionHandle hnd = null;
        try {
            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // The email is read directly from the JSON body; a missing key makes this step fail
            // before any session is opened, and the error goes to exceptionHandler.
            String email = ctx.getJsonRequestBody().get("email").getAsString();
            GetUsuarioByEmailCommand command = GetUsuarioByEmailCommand.with(portalID, email);

            // Open session
            hnd = JapeSession.open();
            // The lookup by email and passwordChangeUseCase run in the same execWithTX block. If
            // the lookup throws, passwordChangeUseCase is never called.
            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    UsuarioOutput usuarioOutput = getUsuarioByEmailUseCase.execute(command);
                    // The password change is requested by the id of the user that was found, not
                    // by the raw email.
                    ResponseOutput responseOutput = passwordChangeUseCase.execute(usuarioOutput.getId());

                    // Return the response
                    ProviderHelper.buildResponse(ctx, responseOutput);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Verify Code
     *
     * @param ctx ServiceContext
     */
    @Override
    public void passwordChangePerform(ServiceContext ctx) {
        // No authentication check and no JapeSession here; the request carries only the key, which
        // the use case validates.
        try {
            // Obtain the PortalLicense object
            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // Get the incoming JSON body, assuming it's in format {"keyAccess": "12345"}
            String keyAccess = ctx.getJsonRequestBody().get("keyAccess").getAsString();
            // The two-argument form carries no password, unlike the three-argument form used in
            // passwordChangeSave.
            GetUsuarioByKeyAccessCommand command = GetUsuarioByKeyAccessCommand.with(portalID, keyAccess);

            // Validate keyAccess
            ResponseOutput response = passwordChangePerformUseCase.execute(command);

            // Return the response
            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    /**
     * Change Password
     *
     * @param ctx ServiceContext
     */
    @Override
    public void passwordChangeSave(ServiceContext ctx) {
        // Here the session opens before the license and body are read, so if those steps throw,
        // finally still has a real handle to close.
        JapeSession.SessionHandle hnd = null;
        try {
            // Open session for TX
            hnd = JapeSession.open();

            // Obtain the PortalLicense object
            PortalLicense license = PortalLicense.getCurrent();
            PortalID portalID = license.getPortalID().toIdentifier();

            // Extract the parameters from the JSON body
            String keyAccess = ctx.getJsonRequestBody().get("keyAccess").getAsString();
            String password = ctx.getJsonRequestBody().get("password").getAsString();

            // The same command type as passwordChangePerform, but its three-argument form also
            // carries the new password alongside the key.
            GetUsuarioByKeyAccessCommand command = GetUsuarioByKeyAccessCommand.with(portalID, keyAccess, password);

            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    // The key check and the password save both happen inside this use case, in one
                    // transaction.
                    ResponseOutput response = passwordChangeSaveUseCase.execute(command);

                    // Return the response
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Update if recebe notificacao
     *
     * @param ctx ServiceContext
     */
    @Override
    public void updateRecebeNotificacao(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            // Get the current PortalAuthenticacao object
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // The user id is resolved before the session opens, while the body is read only later,
            // inside the transaction.
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            // Open session for TX
            hnd = JapeSession.open();
            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    // Extract the parameters from the JSON body
                    String recebeNotificacao = ctx.getJsonRequestBody().get("recebeNotificacao").getAsString();

                    // The raw string is passed on unchanged; how it is read is left to
                    // UpdateRecebeNotificacaoCommand.from.
                    UpdateRecebeNotificacaoCommand command = UpdateRecebeNotificacaoCommand.from(usuarioId, recebeNotificacao);
                    UpdateRecebeNotificacaoOutput response = updateRecebeNotificacaoUseCase.execute(command);

                    // Return the response
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Add and Remove Product Favorite
     *
     * @param ctx ServiceContext
     */
    @Override
    public void updateProdutoFavorito(ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            // Get the current PortalAuthenticacao object
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            // The favorite list changed is always the authenticated user's own.
            PortalUsuarioID usuarioId = auth.getUsuarioID().toIdentifier();

            // Open session for TX
            hnd = JapeSession.open();
            hnd.execWithTX(new JapeSession.TXBlock() {

                @Override
                public void doWithTx() throws Exception {
                    // Extract the parameters from the JSON body
                    UsuarioAdicionarRemoverProdutoFavoritoRequest request = ProviderHelper.getRequestBodyAs(ctx, UsuarioAdicionarRemoverProdutoFavoritoRequest.class);
                    // The flag is true only for S in either case. For example, s or S pass true,
                    // while N, an empty string or a missing field pass false, since
                    // equalsIgnoreCase on the literal returns false for null.
                    AdicionarRemoverProdutoFavoritoCommand command = AdicionarRemoverProdutoFavoritoCommand.with(usuarioId, request.getCodProd(), "S".equalsIgnoreCase(request.getAdicionar()));

                    // One use case covers both adding and removing, chosen by the boolean built
                    // above.
                    AdicionarRemoverProdutoFavoritoOutput response = adicionarRemoverProdutoFavoritoUseCase.execute(command);

                    // Return the response
                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Closes the handle whether the transaction succeeded or threw.
            JapeSession.close(hnd);
        }
    }
}
