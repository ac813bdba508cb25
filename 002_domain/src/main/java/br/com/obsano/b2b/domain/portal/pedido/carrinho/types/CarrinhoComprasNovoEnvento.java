/*
 * Bundles a form event, an item event and a payment-method event into one cart change event, a
 * subtype of CarrinhoComprasEventoAlteracao that callers can handle with its sibling events.
 * Instances come only from the static factory, since the constructor is private, and each getter
 * returns exactly the value passed in.
 */
package br.com.obsano.b2b.domain.portal.pedido.carrinho.types;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormaPagamentoEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormularioEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasItemEvento;

public class CarrinhoComprasNovoEnvento extends CarrinhoComprasEventoAlteracao {

    private CarrinhoComprasFormularioEvento formulario;
    private CarrinhoComprasItemEvento item;
    private CarrinhoComprasFormaPagamentoEvento formaPagamento;

    private CarrinhoComprasNovoEnvento(CarrinhoComprasFormularioEvento formulario, CarrinhoComprasItemEvento item, CarrinhoComprasFormaPagamentoEvento formaPagamento) {
        this.formulario = formulario;
        this.item = item;
        this.formaPagamento = formaPagamento;
    }

    /**
     * Stores the three parts with no null checks, so any getter may return null and a caller that
     * reads them must be ready for that.
     */
    public static CarrinhoComprasNovoEnvento with(CarrinhoComprasFormularioEvento formulario, CarrinhoComprasItemEvento item, CarrinhoComprasFormaPagamentoEvento formaPagamento) {
        return new CarrinhoComprasNovoEnvento(formulario, item, formaPagamento);
    }

    public CarrinhoComprasFormularioEvento getFormulario() {
        return formulario;
    }

    public CarrinhoComprasItemEvento getItem() {
        return item;
    }

    public CarrinhoComprasFormaPagamentoEvento getFormaPagamento() {
        return formaPagamento;
    }
}
