/*
 * Shapes the cart returned by the lookup use case. Pre-order data, checkout data and items are
 * each mapped by their own output class.
 */
package br.com.obsano.b2b.application.pedido.retrive.carrinho.outputs;

import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoCarrinhoOutput;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoCompras;

import java.util.Set;

public class CarrinhoOutput {
	
	/**
	 * Set to true only by the private constructor; false marks the "no cart" result.
	 */
	private boolean existsCarrinho;
	private String id;
	private String novoPedidoID;
	private CarrinhoPrePedidoOutput prePedido;
	private CarrinhoCheckoutOutput checkout;
	private Set<ProdutoCarrinhoOutput> items;
	
	/**
	 * Public no-arg form used for the no-cart case; every other field stays null.
	 */
	public CarrinhoOutput() {
		
		this.existsCarrinho = false;
	}
	
	private CarrinhoOutput( String id, String novoPedidoID, CarrinhoPrePedidoOutput prePedido, CarrinhoCheckoutOutput checkout,
			Set<ProdutoCarrinhoOutput> items ) {
		this.id = id;
		this.novoPedidoID = novoPedidoID;
		this.prePedido = prePedido;
		this.checkout = checkout;
		this.items = items;
		this.existsCarrinho = true;
	}

	/**
	 * Null gives the empty output rather than null. Otherwise the cart ID and order ID are
	 * unwrapped from the composite ID, which therefore must be non-null.
	 */
	public static CarrinhoOutput from( CarrinhoCompras carrinho ) {

		if( carrinho == null ) 
			return new CarrinhoOutput();
		
		return new CarrinhoOutput( 
				carrinho.getId().getCodHistoricoCarrinho(),
					carrinho.getId().getNovoPedidoID().getId(),
						CarrinhoPrePedidoOutput.from( carrinho.getPrePedido() ), 
							CarrinhoCheckoutOutput.from( carrinho.getCheckout() ),
								ProdutoCarrinhoOutput.fromSet( carrinho.getItems() ) );
	}

	public boolean isExistsCarrinho() {
		return existsCarrinho;
	}

	public String getId() {
		return id;
	}

	public String getNovoPedidoID() {
		return novoPedidoID;
	}

	public CarrinhoPrePedidoOutput getPrePedido() {
		return prePedido;
	}

	public CarrinhoCheckoutOutput getCheckout() {
		return checkout;
	}

	public Set<ProdutoCarrinhoOutput> getItems() {
		return items;
	}		
}
