/*
 * Pairs an argument key with an untyped value for a table-record request. It can only be built
 * through from, and it has no setters, so it never changes after creation.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.models;

public class GetTabelaRegistroArgumentoRequest {
    
    private String chave;
    private Object valor;

    private GetTabelaRegistroArgumentoRequest(String chave, Object valor) {
        this.chave = chave;
        this.valor = valor;
    }

    public static GetTabelaRegistroArgumentoRequest from(String chave, Object valor) {
        return new GetTabelaRegistroArgumentoRequest(chave, valor);
    }

    public String getChave() {
        return chave;
    }

    public Object getValor() {
        return valor;
    }

}
