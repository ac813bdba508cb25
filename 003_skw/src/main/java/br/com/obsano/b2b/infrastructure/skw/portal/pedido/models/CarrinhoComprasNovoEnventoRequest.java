/*
 * Payload for a new cart entry, bundling form, item and payment-method payloads of the same types
 * the top-level event carries individually, on the shared change-event base type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.models;

import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEventoAlteracao;

public class CarrinhoComprasNovoEnventoRequest extends CarrinhoComprasEventoAlteracao {

    private CarrinhoComprasFormularioEventoRequest formulario;
    private CarrinhoComprasItemEventoRequest item;
    private CarrinhoComprasFormaPagamentoEventoRequest formaPagamento;

    public CarrinhoComprasFormularioEventoRequest getFormulario() {
        return formulario;
    }

    public CarrinhoComprasItemEventoRequest getItem() {
        return item;
    }

    public CarrinhoComprasFormaPagamentoEventoRequest getFormaPagamento() {
        return formaPagamento;
    }
}
