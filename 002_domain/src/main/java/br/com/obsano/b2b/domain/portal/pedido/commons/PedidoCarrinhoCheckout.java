/*
 * Groups the data a cart checkout carries: a negotiation type id, a form id, the set of filled
 * form fields and a discount. The with factory is the only way to create one, and the getters
 * return the stored references unchanged.
 */
package br.com.obsano.b2b.domain.portal.pedido.commons;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.math.BigDecimal;
import java.util.Set;

public class PedidoCarrinhoCheckout {

    private String tipoNegociacaoID;
    private FormularioID formularioID;
    private Set<PedidoFormularioCampo> dados;
    /**
     * BigDecimal keeps the discount exact in decimal form; no scale, sign or range is enforced
     * here, and null is accepted.
     */
    private BigDecimal desconto;

    private PedidoCarrinhoCheckout(String tipoNegociacaoID, FormularioID formularioID, Set<PedidoFormularioCampo> dados, BigDecimal desconto) {
        this.tipoNegociacaoID = tipoNegociacaoID;
        this.formularioID = formularioID;
        this.dados = dados;
        this.desconto = desconto;
    }

    public static PedidoCarrinhoCheckout with(String tipoNegociacaoID, FormularioID formularioID, Set<PedidoFormularioCampo> dados, BigDecimal desconto) {
        return new PedidoCarrinhoCheckout(tipoNegociacaoID, formularioID, dados, desconto);
    }

    public FormularioID getFormularioID() {
        return formularioID;
    }

    public Set<PedidoFormularioCampo> getDados() {
        return dados;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public String getTipoNegociacaoID() {
        return tipoNegociacaoID;
    }
}
