/*
 * Chooses the stock rule for an order. A rule already held by the order context is returned as is;
 * otherwise a new one is built from the configuration's stock type, with the context and
 * configuration passed to its constructor.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.estoque.RegraEstoque;

public class ProdutoEstoqueRegra {

    public static RegraEstoque get(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        RegraEstoque regraEstoque = null;
        if (novoPedidoContexto.getRegraEstoque() != null) {
            // The newly built rule is not stored back into the context here, so every call made
            // while the context has none builds a fresh instance.
            return novoPedidoContexto.getRegraEstoque();
        }
        // Switching on an enum throws NullPointerException if getEstoqueType returns null.
        switch (configuracao.getEstoqueType()) {
            case EMPRESA:
                regraEstoque = new RegraProdutoEstoqueByEmpresaImpl(novoPedidoContexto, configuracao);
                break;
            case PERSONALIZADO_SQL:
                regraEstoque = new RegraProdutoEstoqueByProcedureImpl(novoPedidoContexto, configuracao);
                break;
            case LOCAL:
                regraEstoque = new RegraProdutoEstoqueByLocalImpl(novoPedidoContexto, configuracao);
                break;
            case LOCAL_EMPRESA:
                regraEstoque = new RegraProdutoEstoqueByLocalEmpresaImpl(novoPedidoContexto, configuracao);
                break;
            case PERSONALIZADO:
                regraEstoque = new RegraProdutoEstoqueByPersonalizacaoImpl(novoPedidoContexto, configuracao);
                break;
            default:
                // Any stock type without its own case falls back to the rule whose query sums
                // stock over all companies and locations of the product.
                regraEstoque = new RegraProdutoEstoqueByControleNaoValidaImpl(novoPedidoContexto, configuracao);
        }

        return regraEstoque;
    }
}
