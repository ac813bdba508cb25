/*
 * Serves the public form web service calls: each method resolves a portal, reads the JSON request
 * body from the ServiceContext, turns its plain strings into portal-scoped domain identifiers and
 * commands, runs one use case and writes that use case's output back into the same context. The
 * use cases are created once in the constructor from FormularioUseCaseConfig and held in fields,
 * so every call on one bean instance shares them. The portal comes from the current PortalLicense,
 * or from PortalAuthenticacao when the methods that consult it find an authenticated session.
 * Every method catches any exception and passes it to ProviderHelper.exceptionHandler, so a
 * failure reaches the caller only as a response written into the context. Only record creation
 * runs inside a database transaction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.ejb;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.util.BaseSPBean;
import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.FormularioCampoOpcaoListOutput;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.FormularioCampoPesquisaRegistroListOutput;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoOpcaoByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoOpcaoCommand;
import br.com.obsano.b2b.application.formulario.campo.retrieve.list.ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;
import br.com.obsano.b2b.application.formulario.pagina.retrieve.get.GetPaginaFormularioByIdUseCase;
import br.com.obsano.b2b.application.formulario.publico.retrive.get.GetFomularioPublicoCommand;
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
import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoID;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;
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
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioPublicoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.FormularioRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.models.SaveEnderecoRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.helper.FormularioRegistroHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroArgumentoRequest;

import java.util.Map;

import javax.ejb.SessionBean;

public class ZDNFormularioPublicoSPBean extends BaseSPBean implements SessionBean, FormularioPublicoProvider {
	private static final long serialVersionUID = 1L;
	/**
	 * These use cases are assigned once by the constructor and reused by every request; no method
	 * reassigns them.
	 */
	private GetFormularioByIdUseCase getFormularioByIdUseCase;
	private GetFormularioPublicoByChaveUseCase getFormularioPublicoByChaveUseCase;
	private ListFormularioCampoOpcaoByFormularioCampoIdUseCase listFormularioCampoOpcaoByFormularioCampoIdUseCase;
	private ListFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase;
	private GetPaginaFormularioByIdUseCase getPaginaFormularioByIdUseCase;
	private CreateFormularioRegistroUseCase createFormularioRegistroUseCase;

	private GetFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase;
	/**
	 * Looks up address data for a CEP; used by buscaCEP.
	 */
	private GetFormularioCampoEnderecoBuscaCepUseCase getDadosFormularioCampoEnderecoBuscaCEPUseCase;
	/**
	 * Stores an address typed in for an address field; used by novoEndereco.
	 */
	private SaveFormularioCampoEnderecoUseCase saveFormularioCampoEnderecoUseCase;

	/**
	 * super() runs first so BaseSPBean is set up before any use case is fetched. Each field is
	 * filled from a FormularioUseCaseConfig factory method; for option lists and for record
	 * creation the factory methods with Publico in their names are the ones chosen.
	 */
	public ZDNFormularioPublicoSPBean() {
		super();

		this.getFormularioByIdUseCase = FormularioUseCaseConfig.getFormularioByIdUseCase();
		this.getFormularioPublicoByChaveUseCase = FormularioUseCaseConfig.getFormularioPublicoByChaveUseCase();
		this.listFormularioCampoOpcaoByFormularioCampoIdUseCase = FormularioUseCaseConfig.listFormularioCampoOpcaoByFormularioCampoPublicoIdUseCase();
		this.listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase = FormularioUseCaseConfig.listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase();
		this.getPaginaFormularioByIdUseCase = FormularioUseCaseConfig.getPaginaFormularioByIdUseCase();
		this.createFormularioRegistroUseCase = FormularioUseCaseConfig.createFormularioRegistroPublicoUseCase();
		this.getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase = FormularioUseCaseConfig.getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase();
		this.getDadosFormularioCampoEnderecoBuscaCEPUseCase = FormularioUseCaseConfig.getFormularioCampoEnderecoBuscaCepUseCase();
		this.saveFormularioCampoEnderecoUseCase = FormularioUseCaseConfig.saveFormularioCampoEnderecoUseCase();
	}

	/**
	 * Loads a whole form by its public chave rather than by id. The portal here always comes from
	 * the license, even though authentication is checked first, so the chave is looked up within
	 * the licensed portal.
	 */
	@Override
	public void getByChave(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			PortalID portalID = null;

			PortalLicense license = PortalLicense.getCurrent();
			portalID = license.getPortalID().toIdentifier();

			final FormularioPublicoRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioPublicoRequest.class);

			// The command pairs the licensed portal with the chave from the request; the lookup
			// itself is done by the use case.
			GetFomularioPublicoCommand id = GetFomularioPublicoCommand.with(portalID, request.getChave());

			FormularioOutput response = this.getFormularioPublicoByChaveUseCase.execute(id);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Lists the selectable options of one form field, optionally narrowed by key/value arguments
	 * sent with the request. The portal comes from the license.
	 */
	@Override
	public void listOpcoesCampoByFormularioCampoID(ServiceContext ctx) {
		try {
			PortalLicense license = PortalLicense.getCurrent();
			PortalID portalID = license.getPortalID().toIdentifier();

			final FormularioCampoOpcoesRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoOpcoesRequest.class);

			// The field id is built from the form id, which is itself built from the portal, so
			// the field is always addressed within that form and that portal.
			FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
			FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());

			// The arguments are optional: when the request has none, the command receives null;
			// otherwise each request argument becomes a TabelaArgumentoContexto with the same
			// chave and valor, so chave "a" with valor "1" becomes
			// TabelaArgumentoContexto.from("a", "1"). The anonymous CustomSet.T is the mapping
			// function handed to map.
			ListFormularioCampoOpcaoCommand command = ListFormularioCampoOpcaoCommand.with(formularioCampoID, request.getArgumentos() != null ? request.getArgumentos().map(new CustomSet.T<GetTabelaRegistroArgumentoRequest, TabelaArgumentoContexto>() {
				@Override
				public TabelaArgumentoContexto transform(GetTabelaRegistroArgumentoRequest getTabelaRegistroArgumentoRequest) {
					return TabelaArgumentoContexto.from(getTabelaRegistroArgumentoRequest.getChave(), getTabelaRegistroArgumentoRequest.getValor());
				}
			}) : null);

			FormularioCampoOpcaoListOutput response = this.listFormularioCampoOpcaoByFormularioCampoIdUseCase.execute(command);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Returns the FormularioOutput of the form found by id, fetched through
	 * getFormularioByIdUseCase, scoped to whichever portal is resolved below.
	 */
	@Override
	public void getPaginasByFormularioId(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

			PortalID portalID = null;

			// A logged-in user's portal takes precedence; an anonymous visitor falls back to the
			// licensed portal. The same choice is repeated in createRegistro and
			// listPesquisaCampoByFormularioCampoID.
			if (auth.isAuthenticated()) {
				portalID = auth.getPortalID().toIdentifier();
			} else {
				PortalLicense license = PortalLicense.getCurrent();
				portalID = license.getPortalID().toIdentifier();
			}

			final FormularioRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioRequest.class);

			FormularioOutput response = this.getFormularioByIdUseCase.execute(FormularioID.from(portalID, request.getId()));

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Saves one filled-in submission of a form. Reading the body, building the command and running
	 * the use case all happen inside one JapeSession transaction, so the use case's database work
	 * belongs to that transaction.
	 */
	@Override
	public void createRegistro(ServiceContext ctx) {
		// Declared outside the try so the finally block can close whatever session was opened; it
		// is still null if a failure happens before JapeSession.open is reached.
		JapeSession.SessionHandle hnd = null;

		try {
			ProviderHelper.checkAuthentication(ctx);

			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

			PortalID portalID = null;

			if (auth.isAuthenticated()) {
				portalID = auth.getPortalID().toIdentifier();
			} else {
				PortalLicense license = PortalLicense.getCurrent();
				portalID = license.getPortalID().toIdentifier();
			}

			// Copied into a final local because the anonymous TXBlock can only capture final
			// variables, and portalID is assigned on two branches.
			final PortalID portalIDFinal = portalID;

			hnd = JapeSession.open();

			hnd.execWithTX(new JapeSession.TXBlock() {
				@Override
				public void doWithTx() throws Exception {
					final CreateFormularioRegistroRequest request = ProviderHelper.getRequestBodyAs(ctx, CreateFormularioRegistroRequest.class);

					FormularioID formularioID = FormularioID.from(portalIDFinal, request.getFormulario());

					// FormularioRegistroHelper turns the field values in the request into domain
					// values tied to the same form id used for the command.
					CreateFormularioRegistroCommand command = CreateFormularioRegistroCommand.with(formularioID, FormularioRegistroHelper.requestToFormularioValor(formularioID, request));

					// The outer-class qualifier reaches the bean's field from inside the anonymous
					// block; the response is then built from the Either's getRight().
					Either<Notification, CreateFormularioRegistroOutput> either = ZDNFormularioPublicoSPBean.this.createFormularioRegistroUseCase.execute(command);

					ProviderHelper.buildResponse(ctx, either.getRight());
				}
			});
		} catch (final Exception e) {
			// An exception thrown inside the transaction block leaves execWithTX and is turned
			// into a response here, before the session is closed.
			ProviderHelper.exceptionHandler(ctx, e);
		} finally {
			// Runs after both success and failure, so the session opened above is released either
			// way.
			JapeSession.close(hnd);
		}
	}

	/**
	 * Lists the search records of one form field; the use case receives only the
	 * FormularioCampoID, with no extra arguments as in the option list.
	 */
	@Override
	public void listPesquisaCampoByFormularioCampoID(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();

			PortalID portalID = null;

			if (auth.isAuthenticated()) {
				portalID = auth.getPortalID().toIdentifier();
			} else {
				PortalLicense license = PortalLicense.getCurrent();
				portalID = license.getPortalID().toIdentifier();
			}

			final FormularioCampoPesquisaRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoPesquisaRequest.class);

			FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
			FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());

			FormularioCampoPesquisaRegistroListOutput response = this.listFormularioCampoPesquisaRegistroByFormularioCampoIdUseCase.execute(formularioCampoID);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Evaluates one conditional formula of a form against the field values sent by the client and
	 * returns the result computed by the use case.
	 */
	@Override
	public void calculateFormularioCamposByFormularioCondicionalId(ServiceContext ctx) {
		try {
			ProviderHelper.checkAuthentication(ctx);

			PortalLicense license = PortalLicense.getCurrent();
			PortalID portalID = license.getPortalID().toIdentifier();

			final FormularioCondicionalFormulaRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCondicionalFormulaRequest.class);

			final String formulario = request.getFormulario();
			final String condicional = request.getCondiconal();

			final FormularioID formularioID = FormularioID.from(portalID, formulario);
			// The condicional id is scoped by the form id, the same way field ids are.
			final FormularioCondicionalID formularioCondicionalID = FormularioCondicionalID.from(formularioID, condicional);

			// Each submitted campo/valor pair becomes a FormularioCampoValor whose field id is
			// built from the same formularioID, which is final so the anonymous mapper can capture
			// it. For example, campo "x" with valor "5" maps to
			// FormularioCampoValor.with(FormularioCampoID.from(formularioID, "x"), "5").
			FormularioCondicionalFormulaCommand command = FormularioCondicionalFormulaCommand.with(formularioCondicionalID, request.getCampos().map(new CustomSet.T<FormularioCondicionalFormulaRequest.FormularioCondicionalFormulaCampoRequest, FormularioCampoValor>() {
				@Override
				public FormularioCampoValor transform(FormularioCondicionalFormulaRequest.FormularioCondicionalFormulaCampoRequest campo) {
					FormularioCampoID campoID = FormularioCampoID.from(formularioID, campo.getCampo());
					return FormularioCampoValor.with(campoID, campo.getValor());
				}
			}));

			FormularioCondicionalFormulaOutput response = this.getFormularioCondicionalFormulaValorByFormularioCondicionalIdUseCase.execute(command);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Looks up address data for a CEP on behalf of one address field; the CEP string goes to the
	 * use case exactly as received, with no formatting here.
	 */
	@Override
	public void buscaCEP(ServiceContext ctx) {
		try {
			PortalLicense license = PortalLicense.getCurrent();
			PortalID portalID = license.getPortalID().toIdentifier();

			final FormularioCampoBuscaCepRequest request = ProviderHelper.getRequestBodyAs(ctx, FormularioCampoBuscaCepRequest.class);

			FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
			FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());

			String cep = request.getCep();

			FormularioCampoBuscaCepCommand command = FormularioCampoBuscaCepCommand.with(formularioCampoID, cep);

			FormularioCampoBuscaCepOutput response = this.getDadosFormularioCampoEnderecoBuscaCEPUseCase.execute(command);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

	/**
	 * Saves a new address for one address field. The cep, bairro and logradouro strings and the
	 * controle map go into the command unchanged, and the use case decides what the controle
	 * entries mean.
	 */
	@Override
	public void novoEndereco(ServiceContext ctx) {
		try {
			PortalLicense license = PortalLicense.getCurrent();
			PortalID portalID = license.getPortalID().toIdentifier();

			final SaveEnderecoRequest request = ProviderHelper.getRequestBodyAs(ctx, SaveEnderecoRequest.class);

			FormularioID formularioID = FormularioID.from(portalID, request.getFormulario());
			FormularioCampoID formularioCampoID = FormularioCampoID.from(formularioID, request.getCampo());

			String cep = request.getCep();
			String bairro = request.getBairro();
			String logradouro = request.getLogradouro();

			Map<String, String> controle = request.getControle();

			SalvarFormularioCampoEnderecoCommand command = SalvarFormularioCampoEnderecoCommand.with(formularioCampoID, cep, bairro, logradouro, controle);

			SalvarFormularioCampoEnderecoOutput response = this.saveFormularioCampoEnderecoUseCase.execute(command);

			ProviderHelper.buildResponse(ctx, response);
		} catch (final Exception e) {
			ProviderHelper.exceptionHandler(ctx, e);
		}
	}

}
