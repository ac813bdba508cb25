/*
 * Serves the portal user's own data over service calls. Each method checks authentication, takes
 * the user ID from the current PortalAuthenticacao, runs one use case and writes its output into
 * the ServiceContext. The two read methods call their use case directly. The four update methods
 * first open a Jape session and put the current AuthenticationInfo under "authInfo". They then
 * parse the JSON body and run the use case inside one execWithTX block. Exceptions are passed to
 * ProviderHelper.exceptionHandler instead of being rethrown, and the update methods close the
 * session in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meusdados.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.modelcore.auth.AuthenticationInfo;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.meusdados.retrieve.get.ConfiguracaoBasicaMeusDadosOutput;
import br.com.obsano.b2b.application.meusdados.retrieve.get.ConfiguracaoDetalheMeusDadosOutput;
import br.com.obsano.b2b.application.meusdados.retrieve.get.GetConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.GetConfiguracaoDetalheMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.UpdateConfiguracaoBasicaMeusDadosUseCase;
import br.com.obsano.b2b.application.meusdados.retrieve.get.UpdateImageMeusDadosUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.get.GetUsuarioByChangeMeusDadosCommand;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeAccessUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.PasswordChangeMeusDadosUseCase;
import br.com.obsano.b2b.application.usuario.retrieve.password.ResponseOutput;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.MeusDadosUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;

import javax.ejb.SessionBean;

public class ZDNMeusDadosSPBean extends BaseSPBean implements SessionBean, MeusDadosProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Every use case instance is taken from MeusDadosUseCaseConfig when the bean is constructed.
     * All calls on this instance then reuse it.
     */
    protected final GetConfiguracaoBasicaMeusDadosUseCase getConfiguracaoBasicaMeusDadosUseCase = MeusDadosUseCaseConfig.getConfiguracaoBasicaMeusDadosUseCase();

    protected final GetConfiguracaoDetalheMeusDadosUseCase getConfiguracaoDetalheMeusDadosUseCase = MeusDadosUseCaseConfig.getConfiguracaoDetalheMeusDadosUseCase();

    protected final UpdateConfiguracaoBasicaMeusDadosUseCase updateConfiguracaoBasicaMeusDadosUseCase = MeusDadosUseCaseConfig.updateConfiguracaoBasicaMeusDadosUseCase();

    protected final PasswordChangeMeusDadosUseCase passwordChangeMeusDadosUseCase = MeusDadosUseCaseConfig.passwordChangeMeusDadosUseCase();

    protected final UpdateImageMeusDadosUseCase updateImageMeusDadosUseCase = MeusDadosUseCaseConfig.updateImageMeusDadosUseCase();

    protected final PasswordChangeAccessUseCase passwordChangeAccessUseCase = MeusDadosUseCaseConfig.passwordChangeAccessUseCase();

    /**
     * Authentication is checked before PortalAuthenticacao.getCurrent() is read, so the user ID
     * comes from the authenticated caller and never from the request.
     */
    public void getConfigDetalhe(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            // This method only reads, so it opens no Jape session or transaction, unlike the
            // update methods below.
            final ConfiguracaoDetalheMeusDadosOutput response = this.getConfiguracaoDetalheMeusDadosUseCase.execute(usuarioID);

            ProviderHelper.buildResponse(ctx, response);

        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    public void getConfigBasica(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            // This is the same output type that updateConfigBasica sends back after saving, so
            // both calls reply with the same shape.
            final ConfiguracaoBasicaMeusDadosOutput response = this.getConfiguracaoBasicaMeusDadosUseCase.execute(usuarioID);

            ProviderHelper.buildResponse(ctx, response);

        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    public void updateConfigBasica(final ServiceContext ctx) {
        // hnd is declared outside the try so that finally can close it. It is still null if
        // authentication fails before the session is opened.
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            hnd = JapeSession.open();
            // The current AuthenticationInfo is put into the session context before execWithTX, so
            // it is already set when the transaction block runs.
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            hnd.execWithTX(new JapeSession.TXBlock() {
                public void doWithTx() throws Exception {

                    // The body fields are read inside the block. If a key is missing or cannot be
                    // converted, the call throws before the use case runs and the error reaches
                    // exceptionHandler. Example body: nome, cpf, telefone (stored as fone) and
                    // recebeNotificacao set to true.
                    final String nome = ctx.getJsonRequestBody().get("nome").getAsString();
                    final String cpf = ctx.getJsonRequestBody().get("cpf").getAsString();
                    final String fone = ctx.getJsonRequestBody().get("telefone").getAsString();
                    final boolean recebeNotificacao = ctx.getJsonRequestBody().get("recebeNotificacao").getAsBoolean();

                    // The ID comes from the authenticated session, not from the request body, and
                    // is combined with the four body values.
                    final PortalUsuario usuario = PortalUsuario.withSensitiveInfo(usuarioID, nome, recebeNotificacao, cpf, fone);

                    final ConfiguracaoBasicaMeusDadosOutput response = updateConfiguracaoBasicaMeusDadosUseCase.execute(usuario);

                    // The response is written from inside the block. If the use case throws,
                    // nothing is built here and exceptionHandler writes the error instead.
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
     * The body must hold "password" and "newPassword". Both go with the authenticated ID into one
     * command for the password-change use case, inside a transaction.
     */
    public void changePassword(final ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            hnd = JapeSession.open();
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            hnd.execWithTX(new JapeSession.TXBlock() {
                public void doWithTx() throws Exception {

                    final String oldPassword = ctx.getJsonRequestBody().get("password").getAsString();
                    final String newPassword = ctx.getJsonRequestBody().get("newPassword").getAsString();

                    // The three-argument with() also carries the old password.
                    // changeAccessPassword uses the two-argument form, so it never reads a current
                    // password.
                    final GetUsuarioByChangeMeusDadosCommand command = GetUsuarioByChangeMeusDadosCommand.with(usuarioID, oldPassword, newPassword);
                    final ResponseOutput response = passwordChangeMeusDadosUseCase.execute(command);

                    ProviderHelper.buildResponse(ctx, response);

                }
            });


        } catch (Exception e) {
            // Failures from authentication, session opening or the transaction block all end up
            // here, and the method then returns normally.
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Uses the same session and transaction flow as changePassword, but reads only "newPassword"
     * from the body and runs passwordChangeAccessUseCase.
     */
    public void changeAccessPassword(final ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            hnd = JapeSession.open();
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            hnd.execWithTX(new JapeSession.TXBlock() {
                public void doWithTx() throws Exception {

                    final String newPassword = ctx.getJsonRequestBody().get("newPassword").getAsString();

                    final GetUsuarioByChangeMeusDadosCommand command = GetUsuarioByChangeMeusDadosCommand.with(usuarioID, newPassword);
                    final ResponseOutput response = passwordChangeAccessUseCase.execute(command);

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
     * The "foto" string from the body is wrapped with the user ID through the two-argument
     * withSensitiveInfo and saved by the image use case. Its ResponseOutput becomes the reply.
     */
    public void updateImage(final ServiceContext ctx) {
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalUsuarioID usuarioID = auth.getUsuarioID().toIdentifier();

            hnd = JapeSession.open();
            JapeSessionContext.putProperty("authInfo", AuthenticationInfo.getCurrent());

            hnd.execWithTX(new JapeSession.TXBlock() {
                public void doWithTx() throws Exception {

                    final String foto = ctx.getJsonRequestBody().get("foto").getAsString();

                    final PortalUsuario usuario = PortalUsuario.withSensitiveInfo(usuarioID, foto);

                    final ResponseOutput response = updateImageMeusDadosUseCase.execute(usuario);

                    ProviderHelper.buildResponse(ctx, response);

                }
            });


        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Runs after success and after handled errors alike, closing the session that was
            // opened above.
            JapeSession.close(hnd);
        }
    }

}
