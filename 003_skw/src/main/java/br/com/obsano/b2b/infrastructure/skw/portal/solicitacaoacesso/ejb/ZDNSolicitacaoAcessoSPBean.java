/*
 * Implements the portal's access-request operations as session-bean methods that share one shape:
 * read the request body from the ServiceContext into a request model, turn it into a command or
 * identifier, run one use case and write its output back into the same context. Four methods take
 * the PortalID from the current PortalLicense, while saveConfirmacaoEmail and aprovarNegar build
 * it from fields of the request body. Every method except getFormularioNovoCliente opens a
 * JapeSession, runs its work inside a transaction block and closes the session in finally.
 * Exceptions raised anywhere in a method are caught and handed to ProviderHelper.exceptionHandler
 * instead of reaching the caller.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.core.JapeSession.SessionHandle;
import br.com.sankhya.jape.core.JapeSession.TXBlock;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.AprovarNegarSolicitacaoAcessoCommand;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.AprovarNegarSolicitacaoAcessoOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.AprovarNegarSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoCommand;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoNovoClienteOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.CreateSolicitacaoAcessoUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.GetFormularioNovoClienteUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SaveConfirmacaoEmailOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SaveConfirmacaoEmailUseCase;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SendConfirmacaoEmailCommand;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SendConfirmacaoEmailOutput;
import br.com.obsano.b2b.application.solicitacaoacesso.retrive.get.SendConfirmacaoEmailUseCase;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.SolicitacaoAcessoUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper.FormularioRegistroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models.AprovarNegarSolicitacaoAcessoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models.CreateSolicitacaoAcessoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models.SaveConfirmacaoEmailRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models.SendEmailConfirmacaoRequest;

import javax.ejb.SessionBean;

public class ZDNSolicitacaoAcessoSPBean extends BaseSPBean implements SessionBean, SolicitacaoAcessoProvider {

    private static final long serialVersionUID = 1L;

    /**
     * Each use case is fetched once from SolicitacaoAcessoUseCaseConfig when the bean instance is
     * constructed, and every call on that instance reuses it; the handler methods only call
     * execute on these fields.
     */
    protected final CreateSolicitacaoAcessoUseCase createSolicitacaoAcessoUseCase = SolicitacaoAcessoUseCaseConfig.getCreateSolicitacaoAcessoUseCase();
    protected final SaveConfirmacaoEmailUseCase saveConfirmacaoEmailUseCase = SolicitacaoAcessoUseCaseConfig.getSaveConfirmacaoEmailUseCase();
    protected final AprovarNegarSolicitacaoAcessoUseCase aprovarNegarSolicitacaoAcessoUseCase = SolicitacaoAcessoUseCaseConfig.getAprovarNegarSolicitacaoAcessoUseCase();
    protected final SendConfirmacaoEmailUseCase sendConfirmacaoEmailUseCase = SolicitacaoAcessoUseCaseConfig.getsSendConfirmacaoEmailUseCase();
    protected final CreateSolicitacaoAcessoNovoClienteUseCase createSolicitacaoAcessoNovoClienteUseCase = SolicitacaoAcessoUseCaseConfig.getCreateSolicitacaoAcessoNovoClienteUseCase();
    protected final GetFormularioNovoClienteUseCase getFormularioNovoClienteUseCase = SolicitacaoAcessoUseCaseConfig.getFormularioNovoClienteUseCase();

    @Override
    public void create(final ServiceContext ctx) {
        // Declared before the try so the finally block can reach it; it is still null if
        // checkAuthentication or the license lookup throws before the session is opened.
        SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            // The portal is resolved from the current license before the session opens and kept in
            // a final local so the anonymous TXBlock can capture it.
            PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();

            hnd = JapeSession.open();
            hnd.execWithTX(new TXBlock() {
                public void doWithTx() throws Exception {

                    // The body is parsed inside the transaction block, so a malformed request
                    // fails within the same unit of work as the use case.
                    CreateSolicitacaoAcessoRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateSolicitacaoAcessoRequest.class);

                    // Email, CPF/CNPJ and password are passed as read, with no checks in this
                    // method.
                    CreateSolicitacaoAcessoCommand command = CreateSolicitacaoAcessoCommand.from(portalID,
                            request.getEmail(),
                            request.getCpfCnpj(),
                            request.getSenha());

                    CreateSolicitacaoAcessoOutput response = createSolicitacaoAcessoUseCase.execute(command);

                    // The output is written into ctx while still inside the transaction block.
                    ProviderHelper.buildResponse(ctx, response);

                }
            });
        } catch (Exception e) {
            // Failures from the authentication check, the license lookup, opening the session or
            // the transaction all end here and are reported through ctx rather than thrown.
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void saveConfirmacaoEmail(ServiceContext ctx) {
        SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            hnd = JapeSession.open();
            hnd.execWithTX(new TXBlock() {
                public void doWithTx() throws Exception {

                    SaveConfirmacaoEmailRequest request = ProviderHelper.getRequestBodyAs(ctx, SaveConfirmacaoEmailRequest.class);

                    // Here the portal comes from the request's portal field, not the license, and
                    // the user always gets the PARCEIRO profile; for example, portal 5 and usuario
                    // 12 identify partner user 12 of portal 5.
                    PortalID portalID = PortalID.from(request.getPortal());
                    PortalUsuarioID usuarioID = PortalUsuarioID.from(portalID, request.getUsuario(), PerfilType.PARCEIRO);

                    // The use case receives the user id directly; no command object is built for
                    // this operation.
                    SaveConfirmacaoEmailOutput response = saveConfirmacaoEmailUseCase.execute(usuarioID);

                    ProviderHelper.buildResponse(ctx, response);
                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void aprovarNegar(ServiceContext ctx) {
        SessionHandle hnd = null;
        try {

            hnd = JapeSession.open();
            // A lambda serves as the TXBlock here, in place of the anonymous classes the other
            // methods use.
            hnd.execWithTX(() -> {
                AprovarNegarSolicitacaoAcessoRequest request = ProviderHelper.getRequestBodyAs(ctx, AprovarNegarSolicitacaoAcessoRequest.class);

                // codCgp supplies the portal and codUsu the user, with the profile fixed to
                // PARCEIRO as in saveConfirmacaoEmail.
                PortalID portalID = PortalID.from(request.getCodCgp());
                PortalUsuarioID usuarioID = PortalUsuarioID.from(portalID, request.getCodUsu(), PerfilType.PARCEIRO);

                // A single command carries the decision: isAprovar true approves the request,
                // false denies it.
                AprovarNegarSolicitacaoAcessoCommand command = AprovarNegarSolicitacaoAcessoCommand.from(usuarioID, request.isAprovar());

                AprovarNegarSolicitacaoAcessoOutput response = aprovarNegarSolicitacaoAcessoUseCase.execute(command);

                ProviderHelper.buildResponse(ctx, response);
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void sendEmailConfirmacao(ServiceContext ctx) {
        SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            // As in create, the portal is taken from the license outside the transaction.
            PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();

            hnd = JapeSession.open();
            hnd.execWithTX(new TXBlock() {
                public void doWithTx() throws Exception {
                    SendEmailConfirmacaoRequest request = ProviderHelper.getRequestBodyAs(ctx, SendEmailConfirmacaoRequest.class);

                    // Only the email is read from the body; the portal is the one from the
                    // license.
                    SendConfirmacaoEmailCommand command = SendConfirmacaoEmailCommand.from(portalID, request.getEmail());

                    SendConfirmacaoEmailOutput response = sendConfirmacaoEmailUseCase.execute(command);

                    ProviderHelper.buildResponse(ctx, response);

                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void saveNovoCliente(ServiceContext ctx) {
        SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();

            hnd = JapeSession.open();
            hnd.execWithTX(new TXBlock() {
                public void doWithTx() throws Exception {

                    // The formulario field selects the form, scoped to the licensed portal, that
                    // receives the new client's registration.
                    CreateFormularioRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateFormularioRegistroRequest.class);
                    FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
                    // FormularioRegistroHelper converts the request's fields into values for that
                    // FormularioID, and the command pairs those values with the id.
                    CreateFormularioRegistroCommand command = CreateFormularioRegistroCommand.with(
                            formularioID,
                            FormularioRegistroHelper.requestToFormularioValor(formularioID, request)
                    );

                    // The form-registration command feeds the new-client access-request use case
                    // rather than a plain form-registration use case.
                    CreateSolicitacaoAcessoNovoClienteOutput output = createSolicitacaoAcessoNovoClienteUseCase.execute(command);

                    ProviderHelper.buildResponse(ctx, output);

                }
            });
        } catch (Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public void getFormularioNovoCliente(ServiceContext ctx) {
        // This read runs with no JapeSession or transaction, so there is no handle to close and no
        // finally block.
        try {
            ProviderHelper.checkAuthentication(ctx);

            PortalLicense license = PortalLicense.getCurrent();
            final PortalID portalID = license.getPortalID().toIdentifier();

            FormularioRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioRequest.class);
            // The request id is scoped to the licensed portal; for example, id 3 under portal 7
            // identifies form 3 of portal 7.
            FormularioID id = FormularioID.from(portalID, request.getId());

            FormularioOutput response = getFormularioNovoClienteUseCase.execute(id);

            ProviderHelper.buildResponse(ctx, response);
        } catch (Exception e) {
            // As in the other methods, failures are reported through ctx and the method returns
            // normally.
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }
}
