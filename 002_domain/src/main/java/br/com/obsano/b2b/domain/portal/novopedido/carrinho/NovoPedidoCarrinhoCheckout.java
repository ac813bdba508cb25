/*
 * Carries the checkout step of a cart: a negotiation type id with its fixed-field values, an
 * address by id and optionally as text, a form with its filled field values, and a discount. Three
 * factories build it: a full one, one that leaves the address text null, and one that starts a
 * blank checkout for a given form. That last one makes both sets empty and mutable and leaves
 * every other value null.
 */
package br.com.obsano.b2b.domain.portal.novopedido.carrinho;

import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.novopedido.refazer.RefazerPedidoCampoFixoTipoNegociacao;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

public class NovoPedidoCarrinhoCheckout {

    private String tipoNegociacaoID;

    private String enderecoID;

    private FormularioID formularioID;

    /**
     * Field values entered on the form identified by formularioID; the set is not cross-checked
     * against that form here.
     */
    private Set<NovoPedidoFormularioCampoValor> dados;

    private Set<RefazerPedidoCampoFixoTipoNegociacao> valores;

    private BigDecimal desconto;

    private String endereco;

    /**
     * Parameter order differs from field order, with valores second, and enderecoID and endereco
     * are both String, so a swapped pair of arguments would still compile.
     */
    private NovoPedidoCarrinhoCheckout(
            final String tipoNegociacaoID,
            final Set<RefazerPedidoCampoFixoTipoNegociacao> valores,
            final String enderecoID,
            final FormularioID formularioID,
            final Set<NovoPedidoFormularioCampoValor> dados,
            final BigDecimal desconto,
            final String endereco) {
        this.tipoNegociacaoID = tipoNegociacaoID;
        this.valores = valores;
        this.enderecoID = enderecoID;
        this.formularioID = formularioID;
        this.dados = dados;
        this.desconto = desconto;
        this.endereco = endereco;
    }

    public static NovoPedidoCarrinhoCheckout from(
            final String tipoNegociacaoID,
            final Set<RefazerPedidoCampoFixoTipoNegociacao> valores,
            final String enderecoID,
            final FormularioID formularioID,
            final Set<NovoPedidoFormularioCampoValor> dados,
            final BigDecimal desconto) {
        // Passes null for endereco, so getEndereco returns null for checkouts built through this
        // overload.
        return new NovoPedidoCarrinhoCheckout(tipoNegociacaoID, valores, enderecoID, formularioID, dados, desconto, null);
    }

    public static NovoPedidoCarrinhoCheckout from(
            final String tipoNegociacaoID,
            final Set<RefazerPedidoCampoFixoTipoNegociacao> valores,
            final String enderecoID,
            final FormularioID formularioID,
            final Set<NovoPedidoFormularioCampoValor> dados,
            final BigDecimal desconto,
            final String endereco) {
        return new NovoPedidoCarrinhoCheckout(tipoNegociacaoID, valores, enderecoID, formularioID, dados, desconto, endereco);
    }

    public static NovoPedidoCarrinhoCheckout from(
            final FormularioID formularioID) {
        // Both sets are fresh HashSets so they are non-null and can be added to, while
        // tipoNegociacaoID, enderecoID, desconto and endereco start null until a fuller factory
        // replaces this object.
        return new NovoPedidoCarrinhoCheckout(null, new HashSet<>(), null, formularioID, new HashSet<>(), null, null);
    }

    public FormularioID getFormularioID() {
        return this.formularioID;
    }

    public Set<NovoPedidoFormularioCampoValor> getDados() {
        return this.dados;
    }

    public String getTipoNegociacaoID() {
        return this.tipoNegociacaoID;
    }

    public String getEnderecoID() {
        return this.enderecoID;
    }

    /**
     * May be null, because the form-only factory leaves it unset; no scale, sign or range is
     * enforced here.
     */
    public BigDecimal getDesconto() {
        return this.desconto;
    }

    public String getEndereco() {
        return this.endereco;
    }

    public Set<RefazerPedidoCampoFixoTipoNegociacao> getValores() {
        return this.valores;
    }

}
