/*
 * Read-only shape of a shopping-cart event: an id, an order id and an event type, plus one payload
 * object per kind of change (form, payment method, item, or a new-entry bundle of those three).
 * Only getters are declared, so the fields are filled by code outside this class's own methods.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.models;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.types.CarrinhoEventoType;

public class CarrinhoComprasEventoRequest {

    private String id;
    private String novoPedidoID;
    private CarrinhoEventoType evento;
    private CarrinhoComprasFormularioEventoRequest formulario;
    private CarrinhoComprasFormaPagamentoEventoRequest formaPagamento;
    private CarrinhoComprasItemEventoRequest item;
    private CarrinhoComprasNovoEnventoRequest novo;

    public String getId() {
        return id;
    }

    public String getNovoPedidoID() {
        return novoPedidoID;
    }

    public CarrinhoEventoType getEvento() {
        return evento;
    }

    public CarrinhoComprasFormularioEventoRequest getFormulario() {
        return formulario;
    }

    public CarrinhoComprasFormaPagamentoEventoRequest getFormaPagamento() {
        return formaPagamento;
    }

    public CarrinhoComprasItemEventoRequest getItem() {
        return item;
    }

    public CarrinhoComprasNovoEnventoRequest getNovo() {
        return novo;
    }
}
