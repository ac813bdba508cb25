/*
 * Identifies a product unit by two strings, the product id and the unit's own id, which are used
 * together. The private constructor means from is the only way to build one, and no setter can
 * change either part afterwards.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.unidade;

import br.com.obsano.b2b.domain.Identifier;

public class NovoPedidoProdutoUnidadeID extends Identifier {

    private String produtoId;
    private String id;

    private NovoPedidoProdutoUnidadeID(final String produtoId, final String id) {

        this.produtoId = produtoId;
        this.id = id;
    }

    public static NovoPedidoProdutoUnidadeID from(final String produtoId, final String id) {

        return new NovoPedidoProdutoUnidadeID(produtoId, id);
    }

    public String getProdutoId() {

        return this.produtoId;
    }

    public String getId() {

        return this.id;
    }
}
