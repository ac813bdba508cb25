/*
 * Carries the result of a new-customer access request: the status reached and an observacao. The
 * default use case leaves the observacao null on success and fills it with a message when it
 * returns NEGADO.
 */
package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

public class CreateSolicitacaoAcessoNovoClienteOutput {

	private StatusSolicitacaoAcessoType status;
	private String observacao;

	public CreateSolicitacaoAcessoNovoClienteOutput(StatusSolicitacaoAcessoType status, String observacao) {
		this.status = status;
		this.observacao = observacao;
	}

	/**
	 * Same as the constructor; the setters let callers change either field afterwards.
	 */
	public static CreateSolicitacaoAcessoNovoClienteOutput from(StatusSolicitacaoAcessoType status, String observacao) {
		return new CreateSolicitacaoAcessoNovoClienteOutput(status, observacao);
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public void setStatus(StatusSolicitacaoAcessoType status) {
		this.status = status;
	}

	public StatusSolicitacaoAcessoType getStatus() {
		return status;
	}


}
