package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

/**
 * The Class AprovarNegarSolicitacaoAcessoOutput.
 */
public class AprovarNegarSolicitacaoAcessoOutput {

	/**
	 * Instantiates a new aprovar negar solicitacao acesso output.
	 *
	 * @param message  the message
	 * @param aprovada the aprovada
	 */
	public AprovarNegarSolicitacaoAcessoOutput(String message, boolean aprovada) {
		this.message = message;
		this.aprovada = aprovada;
	}

	/**
	 * From.
	 *
	 * @param message  the message
	 * @param aprovada the aprovada
	 * @return the aprovar negar solicitacao acesso output
	 */
	public static AprovarNegarSolicitacaoAcessoOutput from(String message, boolean aprovada) {
		// The approve/deny use case fills this from the decision's observacao, which is non-null
		// there, and from its isAprovada flag.
		return new AprovarNegarSolicitacaoAcessoOutput(message, aprovada);
	}

	/** The aprovada. */
	private boolean aprovada;

	/** The message. */
	private String message;

	/**
	 * Checks if is aprovada.
	 *
	 * @return true, if is aprovada
	 */
	public boolean isAprovada() {
		return aprovada;
	}

	/**
	 * Sets the aprovada.
	 *
	 * @param aprovada the new aprovada
	 */
	public void setAprovada(boolean aprovada) {
		// Unlike the command, this output stays mutable after creation.
		this.aprovada = aprovada;
	}

	/**
	 * Gets the message.
	 *
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message.
	 *
	 * @param message the new message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
