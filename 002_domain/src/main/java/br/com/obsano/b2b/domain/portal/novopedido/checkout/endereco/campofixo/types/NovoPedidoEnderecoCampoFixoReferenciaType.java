/*
 * Seven constants that name which fixed field a NovoPedidoEnderecoCampoFixoID refers to.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types;

public enum NovoPedidoEnderecoCampoFixoReferenciaType {
    ESTADO,
    CIDADE,
    BAIRRO,
    LOGRADOURO,
    NUMERO,
    COMPLEMENTO,
    CEP
}
