/*
 * Value object carrying the portal code, email and password of a login attempt for custom login
 * code to read. Instances come from with, and no setter changes them afterwards.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao.model;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

import java.math.BigDecimal;

public class ObsanoB2BLoginActionRequest extends ObsanoB2BCustomRequest {

	private String email;
	private String senha;
	private BigDecimal codPortal;

	private ObsanoB2BLoginActionRequest(BigDecimal codPortal, String email, String senha) {
		this.codPortal = codPortal;
		this.email = email;
		this.senha = senha;
	}

	/**
	 * Stores the arguments as given, with no null or format checks. The portal code comes first,
	 * before email and password.
	 */
	public static ObsanoB2BLoginActionRequest with(BigDecimal codPortal, String email, String senha) {
		return new ObsanoB2BLoginActionRequest(codPortal, email, senha);
	}

	public BigDecimal codPortal() {
		return codPortal;
	}

	public String getEmail() {
		return email;
	}

	public String getSenha() {
		return senha;
	}

}
