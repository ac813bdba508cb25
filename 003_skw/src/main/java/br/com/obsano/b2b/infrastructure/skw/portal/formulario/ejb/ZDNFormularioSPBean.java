/*
 * Serves the portal's form operations, each as a handler that reads a JSON request from a
 * ServiceContext and writes its answer back into the same context. Every implemented handler
 * follows one path: it calls ProviderHelper.checkAuthentication, resolves the PortalID, parses the
 * body, builds identifiers nested under that portal (portal, then form, then field, page or
 * conditional), runs one use case and passes the output to ProviderHelper.buildResponse. The use
 * cases are taken from FormularioUseCaseConfig in the constructor and kept in fields that every
 * call on the instance shares. Any exception raised inside a handler goes to
 * ProviderHelper.exceptionHandler. createRegistro is the only handler that opens a JapeSession and
 * does its work inside a transaction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.formulario.campo.retrieve.get.CampoFormularioOutput;
import br.com.obsano.b2b.application.formulario.campo.retrieve.get.GetCampoFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.FormularioCampoOpcaoListOutput;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.FormularioCampoPesquisaRegistroListOutput;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoOpcaoByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoOpcaoCommand;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.pagina.retrieve.get.GetPaginaFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.pagina.retrieve.get.PaginaFormularioOutput;
import br.com.obsano.b2b.application.formulario.publico.retrive.get.GetFormularioPublicoByChaveUseCase;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroOutput;
import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoBuscaCepCommand;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCampoBuscaCepOutput;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCondicionalFormulaCommand;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioCondicionalFormulaOutput;
import br.com.obsano.b2b.application.formulario.retrieve.get.FormularioOutput;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioCampoEnderecoBuscaCepUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.get.GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase;
import br.com.obsano.b2b.application.formulario.retrieve.save.SalvarFormularioCampoEnderecoCommand;
import br.com.obsano.b2b.application.formulario.retrieve.save.SalvarFormularioCampoEnderecoOutput;
import br.com.obsano.b2b.application.formulario.retrieve.save.SaveFormularioCampoEnderecoUseCase;
import br.com.obsano.b2b.application.functional.Either;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.campo.valor.FormularioCampoValor;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.validation.handler.Notification;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalLicense;
import br.com.obsano.b2b.infrastructure.skw.configuration.usecases.FormularioUseCaseConfig;
import br.com.obsano.b2b.infrastructure.skw.ejb.ProviderHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioCampoBuscaCepRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioCampoOpcoesRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioCampoPesquisaRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioCondicionalFormulaRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.SaveEnderecoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper.FormularioRegistroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;

import java.util.Map;

import javax.ejb.SessionBean;

/**
 * Implements FormularioProvider, so each public method is an operation with the same shape: it
 * takes the ServiceContext, reads the request from it, writes the response into it and returns
 * nothing.
 */
public class ZDNFormularioSPBean extends BaseSPBean implements SessionBean, FormularioProvider {

    private static final long serialVersionUID = 1L;

    /**
     * This and the other use case fields are assigned only in the constructor and never reassigned
     * in this class, so every request handled by the instance goes through the same use case
     * objects.
     */
    private GetFormularioByIdUseCase getFormularioByIdUseCase;
    private GetFormularioPublicoByChaveUseCase getFormularioPublicoByChaveUseCase;

    private ListFormularioCampoOpcaoByFormularioCampoIdUseCase listFormularioCampoOpcaoByFormularioCampoIdUseCase;
    private ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;

    private GetPaginaFormularioByIdUseCase getPaginaFormularioByIdUseCase;

    private GetCampoFormularioByIdUseCase getCampoFormularioByIdUseCase;

    private CreateFormularioRegistroUseCase createFormularioRegistroUseCase;

    private GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase;

    /**
     * The field name differs from its type, and the constructor fills it from
     * getFormularioCampoEnderecoBuscaCepUseCase; buscaCEP is the only handler that uses it.
     */
    private GetFormularioCampoEnderecoBuscaCepUseCase getDadosFormularioCampoEnderecoBuscaCEPUseCase;

    private SaveFormularioCampoEnderecoUseCase saveFormularioCampoEnderecoUseCase;

    /**
     * Fetches every use case up front, one per field; the handlers call execute on these fields
     * directly, so each of them has to be set here before any request arrives.
     */
    public ZDNFormularioSPBean() {
        getFormularioByIdUseCase = FormularioUseCaseConfig.getFormularioByIdUseCase();
        getFormularioPublicoByChaveUseCase = FormularioUseCaseConfig.getFormularioPublicoByChaveUseCase();

        listFormularioCampoOpcaoByFormularioCampoIdUseCase = FormularioUseCaseConfig.listFormularioCampoOpcaoByFormularioCampoIdUseCase();
        listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase = FormularioUseCaseConfig.listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase();

        getPaginaFormularioByIdUseCase = FormularioUseCaseConfig.getPaginaFormularioByIdUseCase();

        getCampoFormularioByIdUseCase = FormularioUseCaseConfig.getCampoFormularioByIdUseCase();

        createFormularioRegistroUseCase = FormularioUseCaseConfig.createFormularioRegistroUseCase();

        getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase = FormularioUseCaseConfig.getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase();

        getDadosFormularioCampoEnderecoBuscaCEPUseCase = FormularioUseCaseConfig.getFormularioCampoEnderecoBuscaCepUseCase();

        saveFormularioCampoEnderecoUseCase = FormularioUseCaseConfig.saveFormularioCampoEnderecoUseCase();
    }

    @Override
    public void getById(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            // getById is the only handler with a fallback for the portal, so it can still resolve
            // a portal when the authentication context holds no user.
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID = null;
            // Without an authenticated user, the portal comes from the current license
            if (auth.isAuthenticated()) {
                portalID = auth.getPortalID().toIdentifier();
            } else {
                final PortalLicense license = PortalLicense.getCurrent();
                portalID = license.getPortalID().toIdentifier();
            }
            final FormularioRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioRequest.class);
            // The form id is scoped to the portal, so the same request id resolved under two
            // different portals names two different forms.
            final FormularioID id = FormularioID.from(portalID, request.getId());
            final FormularioOutput response = getFormularioByIdUseCase.execute(id);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void listOpcoesCampoByFormularioCampoID(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalID portalID;
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            portalID = auth.getPortalID().toIdentifier();
            final FormularioCampoOpcoesRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoOpcoesRequest.class);
            final FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());
            // The arguments are optional: if the request has none, the command gets null;
            // otherwise each argument is turned into a key/value TabelaArgumentoContexto, e.g. an
            // argument with chave "x" and valor "1" becomes TabelaArgumentoContexto.from("x",
            // "1").
            final ListFormularioCampoOpcaoCommand command = ListFormularioCampoOpcaoCommand.with(
                    formularioCampoID,
                    request.getArgumentos() != null ? request.getArgumentos().map(getTabelaRegistroArgumentoRequest -> TabelaArgumentoContexto.from(
                            getTabelaRegistroArgumentoRequest.getChave(),
                            getTabelaRegistroArgumentoRequest.getValor()
                    )) : null
            );

            final FormularioCampoOpcaoListOutput response = listFormularioCampoOpcaoByFormularioCampoIdUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void listPesquisaCampoByFormularioCampoID(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalID portalID;
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            portalID = auth.getPortalID().toIdentifier();
            final FormularioCampoPesquisaRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoPesquisaRequest.class);
            final FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());
            // The search listing needs only the field identifier; unlike the option listing above,
            // it passes no arguments to its use case.
            final FormularioCampoPesquisaRegistroListOutput response = listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase.execute(formularioCampoID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getPaginaById(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            // Reads the "formulario" and "pagina" keys straight from the JSON body instead of
            // mapping the body to a request model as the other handlers do.
            final FormularioID formularioID = FormularioID.from(portalID, ctx.getJsonRequestBody().get("formulario").getAsString());
            // The page id is nested under the form id, which is itself nested under the portal, so
            // a page is only found within the form named in the same request.
            final FormularioPaginaID formularioPaginaID = FormularioPaginaID.from(formularioID, ctx.getJsonRequestBody().get("pagina").getAsString());
            final PaginaFormularioOutput response = getPaginaFormularioByIdUseCase.execute(formularioPaginaID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getPaginasByFormularioId(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

            PortalID portalID;
            portalID = auth.getPortalID().toIdentifier();

            final FormularioRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioRequest.class);
            // Runs the same use case as getById and answers with the whole FormularioOutput for
            // the form, not with a separate list of pages.
            final FormularioOutput response = getFormularioByIdUseCase.execute(FormularioID.from(portalID, request.getId()));

            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void validatePaginaById(final ServiceContext ctx) {

    }

    @Override
    public void calculateFormularioCamposByFormularioCondicionalId(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            PortalID portalID;
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            portalID = auth.getPortalID().toIdentifier();
            final FormularioCondicionalFormulaRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCondicionalFormulaRequest.class);
            final String formulario = request.getFormulario();
            // The getter name is used as the request model declares it.
            final String condicional = request.getCondiconal();
            final FormularioID formularioID = FormularioID.from(portalID, formulario);
            final FormularioCondicionalID formularioCondicionalID = FormularioCondicionalID.from(formularioID, condicional);
            // Each submitted field value is scoped to the same form as the conditional; for
            // example a campo "C1" with valor "10" becomes
            // FormularioCampoValor.with(FormularioCampoID.from(formularioID, "C1"), "10").
            final FormularioCondicionalFormulaCommand command = FormularioCondicionalFormulaCommand.with(formularioCondicionalID, request.getCampos().map(campo -> {
                final FormularioCampoID campoID = FormularioCampoID.from(formularioID, campo.getCampo());
                return FormularioCampoValor.with(campoID, campo.getValor());
            }));
            // The use case works out the formula values for the conditional from the field values
            // passed in the command.
            final FormularioCondicionalFormulaOutput response = getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void createRegistro(final ServiceContext ctx) {
        // Declared outside the try so the finally block can reach it; it stays null if
        // authentication or the portal lookup fails before the session is opened.
        JapeSession.SessionHandle hnd = null;
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            PortalID portalID;
            // portalID is assigned exactly once, which keeps it effectively final; the anonymous
            // TXBlock below captures it, and Java would not allow that if it were assigned a
            // second time.
            portalID = auth.getPortalID().toIdentifier();
            // The session is opened only after authentication and the portal lookup have
            // succeeded, so a rejected caller never starts a transaction.
            hnd = JapeSession.open();
            // Parsing the body, building the command, creating the record and writing the response
            // all run inside execWithTX, so they share one transaction.
            hnd.execWithTX(new JapeSession.TXBlock() {
                @Override
                public void doWithTx() throws Exception {
                    final CreateFormularioRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateFormularioRegistroRequest.class);
                    final FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
                    final CreateFormularioRegistroCommand command = CreateFormularioRegistroCommand.with(
                            formularioID,
                            FormularioRegistroHelper.requestToFormularioValor(formularioID, request));
                    // The use case returns an Either with a Notification on the left and the
                    // created record's output on the right; only the right side is written to the
                    // response.
                    final Either<Notification, CreateFormularioRegistroOutput> either = createFormularioRegistroUseCase.execute(command);
                    ProviderHelper.buildResponse(ctx, either.getRight());
                }
            });
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        } finally {
            // Closing in finally releases the session whether the transaction finished or an
            // exception was handled above.
            JapeSession.close(hnd);
        }
    }

    @Override
    public void listCampoFormularioByFormularioId(final ServiceContext ctx) {

    }

    @Override
    public void listFormularioWithPaginasAndCampos(final ServiceContext ctx) {

    }

    @Override
    public void getCampoById(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            // Reuses FormularioCampoPesquisaRequest only for its formulario and campo values, the
            // two parts needed to build the field identifier.
            final FormularioCampoPesquisaRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoPesquisaRequest.class);
            // The field id is built inline from a portal-scoped form id, the same nesting that the
            // other field-level handlers build in two steps.
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(FormularioID.from(portalID, request.getFormulario()), request.getCampo());
            final CampoFormularioOutput response = getCampoFormularioByIdUseCase.execute(formularioCampoID);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void getRegistroById(final ServiceContext ctx) {

    }

    @Override
    public void getRegistrosByFormularioId(final ServiceContext ctx) {

    }

    @Override
    public void saveCamposRegistrosFormulario(final ServiceContext ctx) {

    }

    @Override
    public void getCamposByFormularioId(final ServiceContext ctx) {

    }

    @Override
    public void listFieldOptionsByCampoFormularioId(final ServiceContext ctx) {

    }

    @Override
    public void buscaCEP(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            final FormularioCampoBuscaCepRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoBuscaCepRequest.class);
            final FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());
            // The CEP is passed to the command exactly as it was received; this method does not
            // format or validate it.
            final String cep = request.getCep();
            final FormularioCampoBuscaCepCommand command = FormularioCampoBuscaCepCommand.with(formularioCampoID, cep);
            // The lookup is tied to a specific form field, so the use case can answer in the
            // context of that field's configuration.
            final FormularioCampoBuscaCepOutput response = getDadosFormularioCampoEnderecoBuscaCEPUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }

    @Override
    public void novoEndereco(final ServiceContext ctx) {
        try {
            ProviderHelper.checkAuthentication(ctx);
            final PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            final PortalID portalID = auth.getPortalID().toIdentifier();
            // SaveEnderecoRequest carries the form and field that own the address, along with the
            // address data itself.
            final SaveEnderecoRequest request = ProviderHelper.getRequestBodyAs(ctx, SaveEnderecoRequest.class);

            final FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
            final FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());
            final String cep = request.getCep();
            final String bairro = request.getBairro();
            final String logradouro = request.getLogradouro();
            // The control map is passed into the command unchanged; this method does not inspect
            // its keys or values.
            final Map<String, String> controle = request.getControle();

            // The command ties the new address values to the form field identified above, so the
            // saved address belongs to that field of that form in this portal.
            final SalvarFormularioCampoEnderecoCommand command = SalvarFormularioCampoEnderecoCommand.with(
                    formularioCampoID,
                    cep,
                    bairro,
                    logradouro,
                    controle
            );
            // The use case's output is written to the response as is, and any failure is reported
            // through the shared exception handler below.
            final SalvarFormularioCampoEnderecoOutput response = saveFormularioCampoEnderecoUseCase.execute(command);
            ProviderHelper.buildResponse(ctx, response);
        } catch (final Exception e) {
            ProviderHelper.exceptionHandler(ctx, e);
        }
    }
}
