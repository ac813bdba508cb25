/*
 * Request body model whose only field, read through getId, is the item-menu id.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.models;

public class GetItemMenuConfiguracaoRequest {

	private String id;

	public String getId() {
		return id;
	}
}
