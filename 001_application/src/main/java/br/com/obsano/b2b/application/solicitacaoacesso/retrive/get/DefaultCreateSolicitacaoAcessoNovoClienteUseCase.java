/*
 * Handles an access request that a new customer submits through a registration form. It checks
 * that the form is the access-request type, saves the submitted record and runs the form's
 * registration automations. When the automation on the Parceiro instance succeeds, it links the
 * created partner to the requesting portal user and sets the request status. Only the Parceiro
 * automation decides the outcome. If the partner cannot be created or the user cannot be found,
 * the result is a NEGADO output with an observacao, not an exception.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.application.formulario.registro.create.CreateFormularioRegistroCommand;
import br.com.obsano.b2b.application.formulario.registro.helper.CreateFormularioRegistroUseCaseHelper;
import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.FormularioAutomacaoGateway;
import br.com.obsano.b2b.domain.portal.formulario.automacao.campo.FormularioCampoAutomacao;
import br.com.obsano.b2b.domain.portal.formulario.automacao.types.FormularioAutomacaoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.FormularioRegistroID;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.types.FormularioType;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ParceiroContatoSolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioContato;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.sankhya.instancia.Instancia;
import br.com.obsano.b2b.domain.types.CheckboxType;

import com.sankhya.util.BigDecimalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DefaultCreateSolicitacaoAcessoNovoClienteUseCase
		extends CreateSolicitacaoAcessoNovoClienteUseCase {

	private final SolicitacaoAcessoGateway gateway;
	private final PortalGateway portalGateway;
	private final FormularioGateway formularioGateway;
	private final FormularioRegistroGateway registroGateway;
	private final FormularioCampoGateway campoGateway;
	private final FormularioAutomacaoGateway automacaoGateway;
	private final FormularioRegistroCampoGateway registroCampoGateway;
	private final PortalUsuarioGateway usuarioGateway;

	public DefaultCreateSolicitacaoAcessoNovoClienteUseCase(SolicitacaoAcessoGateway gateway,
															PortalGateway portalGateway,
															FormularioGateway formularioGateway,
															FormularioRegistroGateway registroGateway,
															FormularioCampoGateway campoGateway,
															FormularioAutomacaoGateway automacaoGateway,
															FormularioRegistroCampoGateway registroCampoGateway,
															PortalUsuarioGateway usuarioGateway) {
		this.gateway = gateway;
		this.portalGateway = portalGateway;
		this.registroGateway = registroGateway;
		this.campoGateway = campoGateway;
		this.formularioGateway = formularioGateway;
		this.automacaoGateway = automacaoGateway;
		this.registroCampoGateway = registroCampoGateway;
		this.usuarioGateway = usuarioGateway;
	}

	@Override
	public CreateSolicitacaoAcessoNovoClienteOutput execute(CreateFormularioRegistroCommand command) {
		FormularioID formularioID = command.getFormularioID();
		Formulario configuracao = this.formularioGateway.findByID(command.getFormularioID());
		// Runs before anything is saved, so a form of another type leaves no record behind.
		checkTipoSolicitacaoAcesso(configuracao); //verifica se o formulario eh do tipo solicitacao de acesso
		CreateFormularioRegistroUseCaseHelper helper = new CreateFormularioRegistroUseCaseHelper(this.campoGateway, this.registroGateway);
		// The helper saves the submitted fields; the returned ID carries the form ID used for the
		// automation and field lookups below.
		FormularioRegistroID registroID = helper.salvar(formularioID, command);
		List<FormularioAutomacao> automacoes = this.automacaoGateway.findAutomacoesCadastroByFormulario(registroID.getFormularioID());
		List<FormularioRegistroCampo> camposRegistro = this.registroCampoGateway.findCamposRegistro(registroID);
		// Starts as an unsuccessful execution. If the list is null, empty or has no Parceiro
		// automation, the method therefore ends with the NEGADO output.
		ExecucaoAutomacao execucaoAutomacao = ExecucaoAutomacao.with(null, false, null);

		if(automacoes != null){
			for (FormularioAutomacao automacao : automacoes){
				if(FormularioAutomacaoType.CADASTRO.equals(automacao.getTipo())){

					List<FormularioCampoAutomacao> camposAutomacao = this.automacaoGateway.findCamposAutomacao(automacao);

					if (isAutomacaoParceiro(automacao)) {
						List<String> camposRetorno = buildCamposRetornoAutomacaoParceiro();
						// updateSolicitacaoAcesso reads back the requested return fields. If
						// several Parceiro automations exist, the last result is kept. The
						// continue skips the generic call below so this automation does not run
						// twice.
						execucaoAutomacao = this.automacaoGateway.executarCadastro(camposAutomacao, camposRegistro, automacao.getInstanciaId(), camposRetorno);
						continue;
					}

					// Other registration automations run with no return fields, and their result
					// is dropped.
					this.automacaoGateway.executarCadastro(camposAutomacao, camposRegistro, automacao.getInstanciaId(), new ArrayList<>());

				} else if(FormularioAutomacaoType.MODULO_JAVA.equals(automacao.getTipo())){

					// Thrown after the form record was already saved and after any earlier
					// automations in the loop have already run.
					throw new RuntimeException("Automação de módulo java não implementada para solicitação de acesso.");

				}
			}
		}

		// Only a successful partner automation leads to linking the user; its returned fields feed
		// that step.
		if (execucaoAutomacao.isSucessoAutomacao()){
			return updateSolicitacaoAcesso(execucaoAutomacao.getCamposRegistroSalvo(), registroID);
		}

		return CreateSolicitacaoAcessoNovoClienteOutput.from(StatusSolicitacaoAcessoType.NEGADO, "Ocorreu um erro ao criar o parceiro");
	}

	private CreateSolicitacaoAcessoNovoClienteOutput updateSolicitacaoAcesso(HashMap<String, Object> camposRegistroSalvo,
			FormularioRegistroID formularioRegistroID) {
		FormularioID formularioID = formularioRegistroID.getFormularioID();
		// Finds the user by the EMAIL value returned by the automation, within the form's portal.
		// String.valueOf turns a missing entry into the text "null" instead of failing here.
		PortalUsuario usuario = this.gateway.findUsuarioSolicitacaoAcessoByEmail(formularioID.getPortalID(), String.valueOf(camposRegistroSalvo.get("EMAIL")));

		if(usuario != null) {
			// Builds the partner-contact data from the returned NOMEPARC and CODPARC, with the
			// partner code converted from text to a number.
			ParceiroContatoSolicitacaoAcesso parceiroContatoSA = ParceiroContatoSolicitacaoAcesso.with(
				String.valueOf(camposRegistroSalvo.get("NOMEPARC")), BigDecimalUtil.valueOf(String.valueOf(camposRegistroSalvo.get("CODPARC"))), null
			);

			// The contact returned here decides below whether automatic approval may send the
			// confirmation email.
			UsuarioContato usuarioContato = this.gateway.vinculaParceiroContato(usuario.getId(), parceiroContatoSA);

			Portal portal = portalGateway.findById(usuario.getId().getPortalID());

			// Automatic approval applies only when the portal's new-customer auto-approval
			// checkbox is SIM.
			StatusSolicitacaoAcessoType status = updateDadosSolicitacaoAcessoNovoClienteCriado(formularioRegistroID, usuario, parceiroContatoSA.getNomeUsuario(),
					CheckboxType.SIM.equals(portal.getAprovacaoAutomaticaSolicitacaoAcessoNovoCliente()), usuarioContato);

			return CreateSolicitacaoAcessoNovoClienteOutput.from(status, null);
		}

		// No user matched the returned email, so the request is reported as NEGADO with an
		// explanatory observacao.
		return CreateSolicitacaoAcessoNovoClienteOutput.from(StatusSolicitacaoAcessoType.NEGADO, "N\ufffdo foi poss\ufffdvel identificar o usu\ufffdrio da solicita\ufffd\ufffdo de acesso");
	}


	/**
	 * Always stores PENDENTE first. When auto-approval is on and a contact was linked, it also
	 * sends the confirmation email and returns AGUARDANDO_CONFIRMACAO_EMAIL without storing that
	 * status again. Example: auto-approval SIM but a null contact gives PENDENTE and no email.
	 */
	private StatusSolicitacaoAcessoType updateDadosSolicitacaoAcessoNovoClienteCriado(FormularioRegistroID formularioRegistroID,
																	   PortalUsuario usuario,
																	   String nomeCliente,
																	   boolean aprovacaoAutomatica,
																	   UsuarioContato usuarioContato){
		StatusSolicitacaoAcessoType status = StatusSolicitacaoAcessoType.PENDENTE;
		this.gateway.updateSolicitacaoAcessoNovoClienteCriado(usuario.getId(), nomeCliente, status, formularioRegistroID);
		if(aprovacaoAutomatica && usuarioContato != null){
			enviaEmailConfirmacao(usuario.getId(), usuario.getEmail(), usuario.getId().getId(), nomeCliente);
			status = StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL;
		}

		return status;
	}

	private boolean isAutomacaoParceiro(FormularioAutomacao automacao){
		// Compares the instance name exactly, case included, with "Parceiro". A null instance
		// throws NullPointerException.
		Instancia instancia = this.automacaoGateway.findInstanciaAutomacao(automacao);
		return "Parceiro".equals(instancia.getNomeInstancia());
	}

	/**
	 * These three names are the keys updateSolicitacaoAcesso later reads from the automation's
	 * saved fields.
	 */
	private List<String> buildCamposRetornoAutomacaoParceiro(){
		List<String> campos = new ArrayList<>();
		campos.add("NOMEPARC");
		campos.add("CODPARC");
		campos.add("EMAIL");
		return campos;
	}

	/**
	 * Records the confirmation as sent, then emails the user for their portal.
	 */
	private void enviaEmailConfirmacao(PortalUsuarioID usuarioID, String email, String idUsuario, String nomeUsuario) {
		this.gateway.updateEnvioConfirmacaoSolicitacaoAcesso(usuarioID);
		this.gateway.sendEmailConfirmacao(usuarioID.getPortalID(), email, idUsuario, nomeUsuario);
	}

	/**
	 * Public and static so a form can be checked without an instance. A null form throws
	 * NullPointerException, and any type other than SOLICITACAO_ACESSO throws RuntimeException.
	 */
	public static void checkTipoSolicitacaoAcesso(Formulario formulario){
		if(!FormularioType.SOLICITACAO_ACESSO.equals(formulario.getTipo())){
			throw new RuntimeException("O formulário não é do tipo 'Solicitação de Acesso'");
		}
	}


}
