/*
 * Picks the stock-lookup strategy for an order from the stock type in its configuration. Each case
 * builds a fresh template subclass, and only the default case ignores the configuration.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

public class NovoPedidoProdutoEstoque {

    /**
     * The cast to T is unchecked, so a caller that asks for the wrong subclass fails only where it
     * uses the result. Under Java rules, a null type in the switch throws NullPointerException
     * instead of reaching the default.
     */
    public static <T extends NovoPedidoProdutoEstoqueTemplate> T getTipoEstoque(NovoPedidoContexto ctx, NovoPedidoSkwEntity configuracao) {
        switch (configuracao.getEstoqueSkwType().getType()) {
            case PERSONALIZADO:
                return (T) new NovoPedidoProdutoEstoqueByPersonalizacao(ctx, configuracao);
            case LOCAL:
                return (T) new NovoPedidoProdutoEstoqueByLocal(ctx, configuracao);
            case EMPRESA:
                return (T) new NovoPedidoProdutoEstoqueByEmpresa(ctx, configuracao);
            case LOCAL_EMPRESA:
                return (T) new NovoPedidoProdutoEstoqueByLocalEmpresa(ctx, configuracao);
            case PERSONALIZADO_SQL:
                return (T) new NovoPedidoProdutoEstoqueByProcedure(ctx, configuracao);
            default:
                return (T) new NovoPedidoProdutoEstoqueByControleNaoValida(ctx);
        }
    }

}
