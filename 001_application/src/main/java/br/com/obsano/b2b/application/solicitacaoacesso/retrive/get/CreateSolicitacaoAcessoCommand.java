package br.com.obsano.b2b.application.solicitacaoacesso.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;

/**
 * The Class CreateSolicitacaoAcessoCommand.
 */
public class CreateSolicitacaoAcessoCommand {
	
	/**
	 * Instantiates a new creates the solicitacao acesso command.
	 *
	 * @param portalID the portal ID
	 * @param email the email
	 * @param cpfCnpj the cpf cnpj
	 * @param senha the senha
	 */
	private CreateSolicitacaoAcessoCommand(PortalID portalID, String email, String cpfCnpj, String senha) {
		this.portalID = portalID;
		this.email = email;
		this.cpfCnpj = cpfCnpj;
		this.senha = senha;
	}
	
	/**
	 * From.
	 *
	 * @param portalID the portal ID
	 * @param email the email
	 * @param cpfCnpj the cpf cnpj
	 * @param senha the senha
	 * @return the creates the solicitacao acesso command
	 */
	public static CreateSolicitacaoAcessoCommand from(PortalID portalID, String email, String cpfCnpj, String senha) {
		// The only way to build the command, and no field is checked. A null or blank email,
		// cpfCnpj or senha is passed on unchanged. With no setters, the values are fixed once
		// created.
		return new CreateSolicitacaoAcessoCommand(portalID, email, cpfCnpj, senha);
	}
	
	/** The portal ID. */
	private PortalID portalID;
	
	/** The email. */
	private String email;
	
	/** The cpf cnpj. */
	private String cpfCnpj;
	
	/** The senha. */
	private String senha;

	/**
	 * Gets the portal ID.
	 *
	 * @return the portal ID
	 */
	public PortalID getPortalID() {
		return portalID;
	}

	/**
	 * Gets the email.
	 *
	 * @return the email
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Gets the cpf cnpj.
	 *
	 * @return the cpf cnpj
	 */
	public String getCpfCnpj() {
		return cpfCnpj;
	}

	/**
	 * Gets the senha.
	 *
	 * @return the senha
	 */
	public String getSenha() {
		return senha;
	}

}
