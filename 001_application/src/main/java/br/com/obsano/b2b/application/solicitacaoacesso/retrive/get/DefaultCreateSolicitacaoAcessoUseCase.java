/*
 * Handles an access request for a portal and email address. When the gateway finds no earlier
 * user, it creates a new request; otherwise it acts on the stored request's status and may rewrite
 * the request. Both the create and the rewrite paths look up partner and contact data by email and
 * CPF/CNPJ, persist the user data, then call atualizaSolicitacaoAcesso. That method records a
 * status through the gateway and may send a confirmation email, and the status it returns is set
 * on the returned SolicitacaoAcesso. All persistence and email work goes through the two injected
 * gateways.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalGateway;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ParceiroContatoSolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcessoGateway;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.UsuarioSolicitacao;
import br.com.obsano.b2b.domain.portal.solicitacaoacesso.ValidacaoUsuarioExistente;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.types.PerfilType;

public class DefaultCreateSolicitacaoAcessoUseCase extends CreateSolicitacaoAcessoUseCase {

	private final SolicitacaoAcessoGateway gateway;
	private final PortalGateway portalGateway;

	public DefaultCreateSolicitacaoAcessoUseCase(
			final SolicitacaoAcessoGateway gateway,
			final PortalGateway portalGateway
	) {
		this.gateway = gateway;
		this.portalGateway = portalGateway;
	}

	@Override
	public CreateSolicitacaoAcessoOutput execute(CreateSolicitacaoAcessoCommand command) {
		// A null result means no earlier request exists for this email on this portal; otherwise
		// it carries the stored status, id, name and profile that the switch in
		// validaStatusSolicitacaoAcessoExistente uses.
		final var validacaoUsuarioExistente = this.gateway.validaUsuarioExistente(command.getPortalID(), command.getEmail());

		SolicitacaoAcesso solicitacaoAcesso = null;
		// The portal is loaded before branching because both paths read its id, and the status
		// step reads its automatic-approval and new-client settings.
		final var portal = this.portalGateway.findById(command.getPortalID());
		
		if (validacaoUsuarioExistente == null) {
			solicitacaoAcesso = criarNova(portal, command);
		} else {
			solicitacaoAcesso = validaStatusSolicitacaoAcessoExistente(portal, command, validacaoUsuarioExistente);
		}

		// Either path can yield null when the gateway creates or updates nothing; the caller then
		// gets an output built from four nulls instead of an exception.
		if (solicitacaoAcesso != null)
			return CreateSolicitacaoAcessoOutput.from(solicitacaoAcesso);

		return CreateSolicitacaoAcessoOutput.from(null, null, null, null);
	}

	/**
	 * Persists a new request using the contact name and partner code from the lookup, then works
	 * out its status. When gateway.create returns null, no status work is done and null is
	 * returned.
	 */
	private SolicitacaoAcesso criarNova(
			final Portal portal,
			final CreateSolicitacaoAcessoCommand command
	) {
		final var parceiroContatoSA = validaInformacoesUsuario(command.getEmail(), command.getCpfCnpj());
		
		final var usuarioSolicitacao = UsuarioSolicitacao.with(
				parceiroContatoSA.getNomeUsuario(),
				command.getEmail(), command.getCpfCnpj(), command.getSenha(),
				parceiroContatoSA.getCodParc());

		final var solicitacaoAcesso = this.gateway.create(portal, usuarioSolicitacao);

		if (solicitacaoAcesso != null) {
			// The user id takes the PARCEIRO profile and the id the gateway assigned on create, so
			// the status updates and the email target the new user.
			final var usuarioId = PortalUsuarioID.from(portal.getId(), solicitacaoAcesso.getIdUsuario(), PerfilType.PARCEIRO);
			
			final var status = atualizaSolicitacaoAcesso(portal, usuarioId,
					solicitacaoAcesso.getIdUsuario(), solicitacaoAcesso.getNomeUsuario(), command.getEmail(), parceiroContatoSA);

			solicitacaoAcesso.setStatus(status);
		}

		return solicitacaoAcesso;
	}

	// Metodo que atualiza status de acordo com a regra de negocio.
	private StatusSolicitacaoAcessoType atualizaSolicitacaoAcesso(
			final Portal portal,
			final PortalUsuarioID usuarioID,
			final String idUsuario,
			final String nomeUsuario,
			final String email,
			final ParceiroContatoSolicitacaoAcesso parceiroContatoSA
	) {
		// Picks the status from the lookup result. With no contact name and no partner code, the
		// result is NOVO_CLIENTE if the portal allows new clients, otherwise
		// PARCEIRO_NAO_IDENTIFICADO. A partner code without a contact name gives
		// CONTATO_NAO_IDENTIFICADO. With a contact name, partner and contact are linked, and the
		// confirmation email goes out only under automatic approval and a linked user. Every other
		// outcome keeps PENDENTE, and no status update is written for it here.
		StatusSolicitacaoAcessoType status = StatusSolicitacaoAcessoType.PENDENTE;
		// Null-safe: a portal with no setting counts as manual approval.
		final var aprovacaoAutomatica = (portal.getAprovacaoAutomaticaSolicitacaoAcesso() != null
				&& portal.getAprovacaoAutomaticaSolicitacaoAcesso().equals(CheckboxType.SIM));
		// Compared later as SIM.equals(...), so a null setting falls to rule 2.
		final var permiteNovoCliente = portal.getHabilitaSolicitacaoAcessoNovoCliente();

		if (parceiroContatoSA.getNomeUsuario() == null) {
			// REGRA 1
			
			if (parceiroContatoSA.getCodParc() == null) {
				// Não encontrou parceiro

				if (CheckboxType.SIM.equals(permiteNovoCliente)) {
					// REGRA 3

					atualizaStatusNovoCliente(portal, usuarioID);
					status = StatusSolicitacaoAcessoType.NOVO_CLIENTE;
				} else {
					// REGRA 2

					atualizaStatusParceiroNaoIdentificado(usuarioID);
					status = StatusSolicitacaoAcessoType.PARCEIRO_NAO_IDENTIFICADO;
				}
			} else {
				// REGRA 1 - CONTATO NÃO IDENTIFICADO
				atualizaStatusContatoNaoIdentificado(usuarioID);
				status = StatusSolicitacaoAcessoType.CONTATO_NAO_IDENTIFICADO;
				
				// The status is written before linking, and a failed link is only printed. The
				// request therefore keeps CONTATO_NAO_IDENTIFICADO, and the method still returns
				// it.
				try {
					this.gateway.vinculaParceiroContato(usuarioID, parceiroContatoSA);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		
		} else {
			// Encontrou parceiro e contato identificado
			final var usuarioContato = this.gateway.vinculaParceiroContato(usuarioID, parceiroContatoSA);

			// Without automatic approval, or when the gateway links no user, the status stays
			// PENDENTE and no email is sent.
			if (aprovacaoAutomatica && usuarioContato != null) {
				// REGRA 5
				enviaEmailConfirmacao(usuarioID, email, idUsuario, nomeUsuario);
				status = StatusSolicitacaoAcessoType.AGUARDANDO_CONFIRMACAO_EMAIL;
			}
		}
		
		return status;
	}

	/**
	 * Maps the stored status to an action. AGUARDANDO_CONFIRMACAO_EMAIL and APROVADO return the
	 * stored request untouched. An expired confirmation resends the email but still returns the
	 * stored data. The two not-identified states, and NEGADO unless the stored profile is
	 * VENDEDOR, rewrite the user data and recompute the status. Statuses without a case fall
	 * through to the stored request.
	 */
	private SolicitacaoAcesso validaStatusSolicitacaoAcessoExistente(
			final Portal portal,
			final CreateSolicitacaoAcessoCommand command,
			final ValidacaoUsuarioExistente validacaoUsuarioExistente
	) {
		// The id is built with the PARCEIRO profile from the stored user id, so resent emails and
		// status updates reach the existing user.
		final var usuarioId = PortalUsuarioID.from(portal.getId(), validacaoUsuarioExistente.getIdUsuario(), PerfilType.PARCEIRO);
		SolicitacaoAcesso solicitacaoAcesso = SolicitacaoAcesso.from(validacaoUsuarioExistente, portal);

		switch (validacaoUsuarioExistente.getStatus()) {
			case AGUARDANDO_CONFIRMACAO_EMAIL -> {
				return solicitacaoAcesso;
			}
			
			case CONFIRMACAO_EMAIL_EXPIRADA -> {
				// REGRA 6 - 1
				enviaEmailConfirmacao(usuarioId, command.getEmail(), validacaoUsuarioExistente.getIdUsuario(),
						validacaoUsuarioExistente.getNomeUsuario());
			}

			case PARCEIRO_NAO_IDENTIFICADO -> {
				// REGRA 6 - 2
				solicitacaoAcesso = recriarSolicitacaoAcesso(portal, usuarioId, command, validacaoUsuarioExistente);
			}
			
			case CONTATO_NAO_IDENTIFICADO -> {
				// REGRA 6 - 3
				solicitacaoAcesso = recriarSolicitacaoAcesso(portal, usuarioId, command, validacaoUsuarioExistente);
			}

			case NEGADO -> {
				// REGRA 6 - 4
				if (!PerfilType.VENDEDOR.equals(validacaoUsuarioExistente.getPerfil())) {
					solicitacaoAcesso = recriarSolicitacaoAcesso(portal, usuarioId, command, validacaoUsuarioExistente);
				}
			}

			case APROVADO -> {
				return solicitacaoAcesso;
			}
		}
		
		return solicitacaoAcesso;
	}

	/**
	 * Follows the same flow as criarNova, but it overwrites the existing user's data through
	 * updateDadosUsuarioSolicitacaoAcesso instead of creating a new user. A retried request is
	 * thus judged again against fresh partner and contact data.
	 */
	private SolicitacaoAcesso recriarSolicitacaoAcesso(
			final Portal portal,
			final PortalUsuarioID usuarioID,
			final CreateSolicitacaoAcessoCommand command,
			final ValidacaoUsuarioExistente validacaoUsuarioExistente) {
		
		final var parceiroContatoSA = validaInformacoesUsuario(command.getEmail(), command.getCpfCnpj());

		final var usuarioSolicitacao = UsuarioSolicitacao.with(
				parceiroContatoSA.getNomeUsuario(),
				command.getEmail(), 
				command.getCpfCnpj(), command.getSenha(),
				parceiroContatoSA.getCodParc());

		final var solicitacaoAcesso = this.gateway.updateDadosUsuarioSolicitacaoAcesso(
				portal, validacaoUsuarioExistente.getIdUsuario(), usuarioSolicitacao);

		if (solicitacaoAcesso != null) {
			// Uses the stored user id with the name from the new lookup; that name is null when no
			// contact was found.
			final StatusSolicitacaoAcessoType status = atualizaSolicitacaoAcesso(portal, usuarioID,
					validacaoUsuarioExistente.getIdUsuario(), usuarioSolicitacao.getNomeUsuario(),
					command.getEmail(), parceiroContatoSA);

			solicitacaoAcesso.setStatus(status);
		}

		return solicitacaoAcesso;
	}

	// Metodos posteriores a identificação do parceiro/contato
	private void atualizaStatusParceiroNaoIdentificado(final PortalUsuarioID usuarioID) {
		// This text is stored with the status, so the request records why it stopped.
		final var observacao = "Nao foi possivel identificar o parceiro";
		final var status = StatusSolicitacaoAcessoType.PARCEIRO_NAO_IDENTIFICADO;
		this.gateway.updateStatusSolicitacaoAcessoComObservacao(usuarioID, status, observacao);
	}

	private void atualizaStatusContatoNaoIdentificado(final PortalUsuarioID usuarioID) {
		final var observacao = "Nao foi possivel identificar um parceiro ou contato";
		final var status = StatusSolicitacaoAcessoType.CONTATO_NAO_IDENTIFICADO;
		this.gateway.updateStatusSolicitacaoAcessoComObservacao(usuarioID, status, observacao);
	}

	private void atualizaStatusNovoCliente(
			final Portal portal,
			final PortalUsuarioID usuarioID) {
		this.gateway.updateStatusSolicitacaoAcessoNovoCliente(portal, usuarioID);
	}

	/**
	 * Marks the confirmation as sent before sending the email; rule 5 and the expired-confirmation
	 * case both go through this order.
	 */
	private void enviaEmailConfirmacao(final PortalUsuarioID usuarioID,
									   final String email,
									   final String idUsuario,
									   final String nomeUsuario) {
		this.gateway.updateEnvioConfirmacaoSolicitacaoAcesso(usuarioID);
		this.gateway.sendEmailConfirmacao(usuarioID.getPortalID(), email, idUsuario, nomeUsuario);
	}

	/**
	 * Its contact name and partner code drive every branch in atualizaSolicitacaoAcesso.
	 */
	private ParceiroContatoSolicitacaoAcesso validaInformacoesUsuario(
			final String email, final String cpfCnpj) {
		
		return this.gateway.validaInformacoesUsuario(email, cpfCnpj);
	}

}
