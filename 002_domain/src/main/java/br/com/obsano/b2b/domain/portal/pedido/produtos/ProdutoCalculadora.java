/*
 * Bundles a description, a total kept as text and a set of project values into one value, built
 * only through with and exposed without setters.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;

import java.util.Set;

public class ProdutoCalculadora {

    private String descricao;
    /**
     * Held as a String rather than a number, so any arithmetic on it needs parsing by the caller;
     * no format is enforced here.
     */
    private String total;
    /**
     * Stored as the given set reference, so it changes only if that set itself is modified.
     */
    private Set<NovoPedidoProdutoProjetoValor> projeto;

    private ProdutoCalculadora(
            final String descricao,
            final String total,
            final Set<NovoPedidoProdutoProjetoValor> projeto
    ) {
        this.descricao = descricao;
        this.total = total;
        this.projeto = projeto;
    }

    public static ProdutoCalculadora with(
            final String descricao,
            final String total,
            final Set<NovoPedidoProdutoProjetoValor> projeto
    ) {
        return new ProdutoCalculadora(descricao, total, projeto);
    }

    public String getDescricao() {
        return descricao;
    }

    public String getTotal() {
        return total;
    }

    public Set<NovoPedidoProdutoProjetoValor> getProjeto() {
        return projeto;
    }
}
