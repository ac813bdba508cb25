/*
 * Form id plus the form's field values for a pre-order. It is built only through `from` and
 * read-only afterwards.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.models.CreateFormularioRegistroRequest;

public class NovoPedidoCarrinhoPrePedidoRequest {
    private String formularioID;
    private CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados;

    private NovoPedidoCarrinhoPrePedidoRequest(String formularioID, CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados) {
        this.formularioID = formularioID;
        this.dados = dados;
    }

    /**
     * Only way to create an instance. The dados set is stored by reference, so the caller's later
     * changes to it show through getDados.
     */
    public static NovoPedidoCarrinhoPrePedidoRequest from(String formularioID, CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> dados) {
        return new NovoPedidoCarrinhoPrePedidoRequest(
                formularioID,
                dados
        );
    }

    public String getFormularioID() {
        return formularioID;
    }

    public CustomSet<CreateFormularioRegistroRequest.FormularioCampoValorRequest> getDados() {
        return dados;
    }
}
