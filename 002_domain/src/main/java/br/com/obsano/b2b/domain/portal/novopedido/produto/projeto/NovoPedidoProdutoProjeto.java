/*
 * Holds a product's project data: a BigDecimal total, a description and a set of
 * NovoPedidoProdutoProjetoValor entries. Outside code can build one only through the with factory,
 * because the constructor is private, and reads it back through the getters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.projeto;

import java.math.BigDecimal;
import java.util.Set;

public class NovoPedidoProdutoProjeto {

    private BigDecimal total;
    private String descricao;
    /**
     * The set is stored as the caller passed it, not copied, so later changes to that set show
     * through getValores; null is kept as null.
     */
    private Set<NovoPedidoProdutoProjetoValor> valores;

    private NovoPedidoProdutoProjeto(
            final BigDecimal total,
            final String descricao,
            final Set<NovoPedidoProdutoProjetoValor> valores) {

        this.total = total;
        this.descricao = descricao;
        this.valores = valores;
    }

    /**
     * Checks no argument and forwards all three to the private constructor unchanged.
     */
    public static NovoPedidoProdutoProjeto with(
            final BigDecimal total,
            final String descricao,
            final Set<NovoPedidoProdutoProjetoValor> valores) {

        return new NovoPedidoProdutoProjeto(total, descricao, valores);
    }

    public BigDecimal getTotal() {

        return this.total;
    }

    public String getDescricao() {

        return this.descricao;
    }

    public Set<NovoPedidoProdutoProjetoValor> getValores() {

        return this.valores;
    }
}
