/*
 * Holds an id string and a descricao string. The constructor is private, so instances come only
 * from the static with factory. There are no setters, so both values stay fixed after creation.
 */
package br.com.obsano.b2b.domain.portal.novopedido.opcoes;

public class NovoPedidoOpcao {

    private String id;
    private String descricao;

    private NovoPedidoOpcao(String id, String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    /**
     * Neither argument is checked, so a null id or descricao is stored as given.
     */
    public static NovoPedidoOpcao with(String id, String descricao) {
        return new NovoPedidoOpcao(id, descricao);
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

}
