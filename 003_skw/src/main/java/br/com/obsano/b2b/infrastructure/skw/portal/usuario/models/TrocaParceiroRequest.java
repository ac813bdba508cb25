package br.com.obsano.b2b.infrastructure.skw.portal.usuario.models;

import java.io.Serializable;

/**
 * Objeto para alterar o parâmetro do parceiro
 *
 */
public class TrocaParceiroRequest implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Nothing in this class assigns this field, so it stays null unless set reflectively.
	 */
	private String parceiro;

	public String getParceiro() {
		return parceiro;
	}	
	
}
