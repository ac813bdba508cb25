/*
 * Checkout data for the cart: the negotiation type id, address id, a form id with its field
 * values, an order-level discount and an optional free-text address. Instances come only from the
 * two `from` factories, because the constructor is private. With no setters, no field changes
 * after construction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;

import java.math.BigDecimal;

public class NovoPedidoCarrinhoCheckoutRequest {
    private String tipoNegociacaoID;
    private String enderecoID;
    private String formularioID;
    private CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados;
    private BigDecimal desconto;
    private String endereco;

    /**
     * Single assignment point for both factories. The dados set is stored as given, not copied, so
     * later changes the caller makes to that set show through getDados.
     */
    private NovoPedidoCarrinhoCheckoutRequest(String tipoNegociacaoID, String enderecoID, String formularioID, CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados, BigDecimal desconto, String endereco) {
        this.tipoNegociacaoID = tipoNegociacaoID;
        this.enderecoID = enderecoID;
        this.formularioID = formularioID;
        this.dados = dados;
        this.desconto = desconto;
        this.endereco = endereco;
    }

    /**
     * Five-argument form: it passes null for endereco, so getEndereco returns null for any request
     * built this way.
     */
    public static NovoPedidoCarrinhoCheckoutRequest from(String tipoNegociacaoID, String enderecoID, String formularioID, CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados, BigDecimal desconto) {
        return new NovoPedidoCarrinhoCheckoutRequest(
                tipoNegociacaoID,
                enderecoID,
                formularioID,
                dados,
                desconto,
                null
        );
    }

    /**
     * Six-argument form that also carries the free-text address. The argument order matches the
     * constructor, so the three leading String ids must be passed in the order tipoNegociacaoID,
     * enderecoID, formularioID.
     */
    public static NovoPedidoCarrinhoCheckoutRequest from(String tipoNegociacaoID, String enderecoID, String formularioID, CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados, BigDecimal desconto, String endereco) {
        return new NovoPedidoCarrinhoCheckoutRequest(
                tipoNegociacaoID,
                enderecoID,
                formularioID,
                dados,
                desconto,
                endereco
        );
    }

    public String getFormularioID() {
        return formularioID;
    }

    public CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> getDados() {
        return dados;
    }

    public String getTipoNegociacaoID() {
        return tipoNegociacaoID;
    }

    public String getEnderecoID() {
        return enderecoID;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public String getEndereco() {
        return endereco;
    }
}
