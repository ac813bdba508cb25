package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.solicitacaoacesso.SolicitacaoAcesso;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

/**
 * Holds the user id, observacao, status and mensagemPendente of a solicitacao de acesso. All four
 * are set only through the constructor, and there are no setters.
 */
public class CreateSolicitacaoAcessoOutput {

	private String idUsuario;
	
	private String observacao;
	
	private StatusSolicitacaoAcessoType status;
	
	private String mensagemPendente;

	/**
	 * Instantiates a new creates the solicitacao acesso output.
	 *
	 * @param idUsuario the id usuario
	 * @param observacao the observacao
	 * @param status the status
	 * @param mensagemPendente the mensagem pendente
	 */
	public CreateSolicitacaoAcessoOutput(String idUsuario, String observacao,
			StatusSolicitacaoAcessoType status, String mensagemPendente) {
		this.idUsuario = idUsuario;
		this.observacao = observacao;
		this.status = status;
		this.mensagemPendente = mensagemPendente;
	}

	/**
	 * From.
	 *
	 * @param idUsuario the id usuario
	 * @param observacao the observacao
	 * @param status the status
	 * @param mensagemPendente the mensagem pendente
	 * @return the creates the solicitacao acesso output
	 */
	public static CreateSolicitacaoAcessoOutput from(String idUsuario, String observacao,
			StatusSolicitacaoAcessoType status, String mensagemPendente) {
		return new CreateSolicitacaoAcessoOutput(idUsuario, observacao, status, mensagemPendente);
	}

	/**
	 * From.
	 *
	 * @param solicitacaoAcesso the solicitacao acesso
	 * @return the creates the solicitacao acesso output
	 */
	public static CreateSolicitacaoAcessoOutput from(SolicitacaoAcesso solicitacaoAcesso) {
		// Copies the four values field by field. A null solicitacaoAcesso throws
		// NullPointerException before any output is built.
		return new CreateSolicitacaoAcessoOutput(
				solicitacaoAcesso.getIdUsuario(),
				solicitacaoAcesso.getObservacao(),
				solicitacaoAcesso.getStatus(),
				solicitacaoAcesso.getMensagemPendente()
		);
	}

	/**
	 * Gets the id usuario.
	 *
	 * @return the id usuario
	 */
	public String getIdUsuario() {
		return idUsuario;
	}

	/**
	 * Gets the observacao.
	 *
	 * @return the observacao
	 */
	public String getObservacao() {
		return observacao;
	}

	/**
	 * Gets the status.
	 *
	 * @return the status
	 */
	public StatusSolicitacaoAcessoType getStatus() {
		return status;
	}

}
