/*
 * Holds a pair of contexts, one for the NovoPedido and one for the product. Instances come from
 * the static from or from the public no-argument constructor. The no-argument constructor leaves
 * both fields null, and with no setters nothing here fills them later.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;

public class NovoPedidoProdutoInput {

    private NovoPedidoContexto contextoNovoPedido;

    private NovoPedidoProdutoContexto contextoProduto;

    public NovoPedidoProdutoInput() {

    }

    private NovoPedidoProdutoInput(final NovoPedidoContexto contextoNovoPedido,
                                  final NovoPedidoProdutoContexto contextoProduto)
    {
        this.contextoNovoPedido = contextoNovoPedido;
        this.contextoProduto = contextoProduto;
    }

    /**
     * Stores the two contexts as given, without null checks.
     */
    public static NovoPedidoProdutoInput from(final NovoPedidoContexto contextoNovoPedido,
                                              final NovoPedidoProdutoContexto contextoProduto)
    {
        return new NovoPedidoProdutoInput(contextoNovoPedido, contextoProduto);
    }

    public NovoPedidoContexto getContextoNovoPedido() {
        return this.contextoNovoPedido;
    }

    public NovoPedidoProdutoContexto getContextoProduto() {
        return this.contextoProduto;
    }
}
