/*
 * Exposes an optional project attached to a product price, with its total, its description and a
 * set of value entries converted by NovoPedidoProdutoProjetoValorOutput.fromSet.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjeto;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoProdutoProjetoOutput {
    private BigDecimal total;
    private String descricao;
    private Set<NovoPedidoProdutoProjetoValorOutput> valores;

    private NovoPedidoProdutoProjetoOutput(
            BigDecimal total,
            String descricao,
            Set<NovoPedidoProdutoProjetoValorOutput> valores
    ) {
        this.total = total;
        this.descricao = descricao;
        this.valores = valores;
    }

    /**
     * A null project maps to null rather than to an empty object, so callers of
     * NovoPedidoProdutoPrecoOutput.getProjeto must check for null. A project whose valores is null
     * still gets an empty set.
     */
    public static NovoPedidoProdutoProjetoOutput from(final NovoPedidoProdutoProjeto novoPedidoProdutoProjeto) {
        if (novoPedidoProdutoProjeto == null) {
            return null;
        }

        return new NovoPedidoProdutoProjetoOutput(
                novoPedidoProdutoProjeto.getTotal(),
                novoPedidoProdutoProjeto.getDescricao(),
                NovoPedidoProdutoProjetoValorOutput.fromSet(novoPedidoProdutoProjeto.getValores())
        );
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getDescricao() {
        return descricao;
    }

    public Set<NovoPedidoProdutoProjetoValorOutput> getValores() {
        return valores;
    }
}
