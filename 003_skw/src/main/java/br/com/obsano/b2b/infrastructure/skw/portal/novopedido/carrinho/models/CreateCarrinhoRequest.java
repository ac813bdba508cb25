/*
 * Holds a cart creation request: the cart id, the novoPedido and tipoNegociacaoID references, the
 * prePedido and checkout form records, the set of item lines, and a close-cart flag. It exposes
 * only getters.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;

public class CreateCarrinhoRequest {
	private String id;
	private String novoPedido;
	private String tipoNegociacaoID;
	private CreateFormularioRegistroRequest prePedido;
	private CreateFormularioRegistroRequest checkout;
	private CustomSet<CarrinhoItemRequest> itens;
	/**
	 * No constructor or setter is declared, so a plain new instance has every reference null and
	 * this flag false.
	 */
	private boolean isCloseCart;

	public String getId() { return id; }

	public String getNovoPedido() { return novoPedido; }

	public String getTipoNegociacaoID() { return tipoNegociacaoID; }

	public CreateFormularioRegistroRequest getPrePedido() { return prePedido; }

	public CreateFormularioRegistroRequest getCheckout() { return checkout; }

	public CustomSet<CarrinhoItemRequest> getItens() { return itens; }

	public boolean isCloseCart() { return isCloseCart; }
}
