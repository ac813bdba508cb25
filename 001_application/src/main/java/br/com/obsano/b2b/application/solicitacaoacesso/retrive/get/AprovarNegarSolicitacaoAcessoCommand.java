package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

/**
 * The Class AprovarNegarSolicitacaoAcessoCommand.
 */
public class AprovarNegarSolicitacaoAcessoCommand {

	/**
	 * Instantiates a new aprovar negar solicitacao acesso command.
	 *
	 * @param usuarioID the usuario ID
	 * @param aprovar   the aprovar
	 */
	private AprovarNegarSolicitacaoAcessoCommand(PortalUsuarioID usuarioID, boolean aprovar) {
		this.usuarioID = usuarioID;
		this.aprovar = aprovar;
	}

	/**
	 * From.
	 *
	 * @param usuarioID the usuario ID
	 * @param aprovar   the aprovar
	 * @return the aprovar negar solicitacao acesso command
	 */
	public static AprovarNegarSolicitacaoAcessoCommand from(PortalUsuarioID usuarioID, boolean aprovar) {
		// The only way to build the command. There are no setters, so both values stay as given.
		// aprovar true also requires the user to have contacts in the approve/deny use case.
		return new AprovarNegarSolicitacaoAcessoCommand(usuarioID, aprovar);
	}

	/** The usuario ID. */
	private PortalUsuarioID usuarioID;
	
	/** The aprovar. */
	private boolean aprovar;

	/**
	 * Gets the usuario ID.
	 *
	 * @return the usuario ID
	 */
	public PortalUsuarioID getUsuarioID() {
		return usuarioID;
	}

	/**
	 * Checks if is aprovar.
	 *
	 * @return true, if is aprovar
	 */
	public boolean isAprovar() {
		return aprovar;
	}

}
