/*
 * Holds the checkout data of an existing order, in the shape NovoPedidoRefazerGateway.getCheckout
 * returns. It has a tipoNegociacao choice, a RefazerPedidoEndereco, a form id with its filled
 * fields, and a discount. Outside code builds it only through from, because the constructor is
 * private.
 */
package br.com.obsano.b2b.domain.portal.novopedido.refazer;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.math.BigDecimal;
import java.util.Set;

public class RefazerPedidoCarrinhoCheckout {

    private RefazerPedidoCampoValor tipoNegociacao;
    private RefazerPedidoEndereco endereco;
    private FormularioID formularioID;
    /**
     * Each RefazerPedidoFormularioCampo here holds one field value for the form named by
     * formularioID; the class does not check that they match.
     */
    private Set<RefazerPedidoFormularioCampo> dados;
    /**
     * Kept exactly as given; no scale or range is enforced, and null passes.
     */
    private BigDecimal desconto;

    private RefazerPedidoCarrinhoCheckout(
            final RefazerPedidoCampoValor tipoNegociacao,
            final RefazerPedidoEndereco endereco,
            final FormularioID formularioID,
            final Set<RefazerPedidoFormularioCampo> dados,
            final BigDecimal desconto) {

        this.tipoNegociacao = tipoNegociacao;
        this.endereco = endereco;
        this.formularioID = formularioID;
        this.dados = dados;
        this.desconto = desconto;
    }

    /**
     * Forwards all five values unchanged. The shape repeats RefazerPedidoCarrinhoPrePedido and
     * adds tipoNegociacao, endereco and desconto.
     */
    public static RefazerPedidoCarrinhoCheckout from(
            final RefazerPedidoCampoValor tipoNegociacao,
            final RefazerPedidoEndereco endereco,
            final FormularioID formularioID,
            final Set<RefazerPedidoFormularioCampo> dados,
            final BigDecimal desconto) {

        return new RefazerPedidoCarrinhoCheckout(
                tipoNegociacao,
                endereco,
                formularioID,
                dados,
                desconto);
    }

    public FormularioID getFormularioID() {

        return this.formularioID;
    }

    public Set<RefazerPedidoFormularioCampo> getDados() {

        return this.dados;
    }

    public RefazerPedidoCampoValor getTipoNegociacao() {

        return tipoNegociacao;
    }

    public RefazerPedidoEndereco getEndereco() {

        return endereco;
    }

    public BigDecimal getDesconto() {

        return this.desconto;
    }
}
