/*
 * Holds the login body's four text values, filled by field name when the body is deserialized. It
 * has no setters, so a key left out of the body stays null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.models;

import java.io.Serializable;

/**
 * Body of the login: {"usuario": "", "senha": "", "parceiro": "", "contato": ""}
 */
public class UsuarioLoginRequest implements Serializable {

	/**
	 * Fixed because the class is Serializable.
	 */
	private static final long serialVersionUID = 1L;

	private String usuario;
	private String senha;
	private String parceiro;
	private String contato;

	public String getUsuario() {
		return usuario;
	}

	public String getSenha() {
		return senha;
	}

	public String getParceiro() {
		return parceiro;
	}

	public String getContato() {
		return contato;
	}
}
