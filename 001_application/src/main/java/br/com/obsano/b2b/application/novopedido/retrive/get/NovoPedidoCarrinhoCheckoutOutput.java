/*
 * Output form of a redo-order checkout: negotiation type, address, form id, form field values and
 * discount. The from factory maps the negotiation type through NovoPedidoCampoValorOutput and the
 * form fields through NovoPedidoFormularioCampoValorOutput, while the address and discount pass
 * through unchanged.
 */
package br.com.obsano.b2b.application.novopedido.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoEndereco;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoCarrinhoCheckoutOutput {

    private NovoPedidoCampoValorOutput tipoNegociacao;

    /**
     * Stays the domain address object; together with desconto, it is not converted to an output
     * type.
     */
    private RefazerPedidoEndereco endereco;

    private String formularioID;

    private Set<NovoPedidoFormularioCampoValorOutput> dados;

    private BigDecimal desconto;

    private NovoPedidoCarrinhoCheckoutOutput(NovoPedidoCampoValorOutput tipoNegociacao, RefazerPedidoEndereco endereco,
            String formularioID, Set<NovoPedidoFormularioCampoValorOutput> dados, BigDecimal desconto) {
        this.tipoNegociacao = tipoNegociacao;
        this.endereco = endereco;
        this.formularioID = formularioID;
        this.dados = dados;
        this.desconto = desconto;
    }

    public static NovoPedidoCarrinhoCheckoutOutput from(RefazerPedidoCarrinhoCheckout checkout) {
        // The form id is unwrapped to its string with getId, so checkout.getFormularioID must be
        // non-null. The form data set must also be non-null, because fromList iterates it.
        return new NovoPedidoCarrinhoCheckoutOutput(
                NovoPedidoCampoValorOutput.from(checkout),
                checkout.getEndereco(), checkout.getFormularioID().getId(),
                NovoPedidoFormularioCampoValorOutput.fromList(checkout.getDados()), checkout.getDesconto());
    }


    public NovoPedidoCampoValorOutput getTipoNegociacao() {
        return tipoNegociacao;
    }

    public RefazerPedidoEndereco getEndereco() {
        return endereco;
    }

    public String getFormularioID() {
        return formularioID;
    }

    public Set<NovoPedidoFormularioCampoValorOutput> getDados() {
        return dados;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }
}
