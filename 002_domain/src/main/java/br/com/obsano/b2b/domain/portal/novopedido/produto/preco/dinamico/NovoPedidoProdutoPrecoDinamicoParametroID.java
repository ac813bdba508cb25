/*
 * Composite key that pairs an order identifier with a parameter name string. It is the ID of
 * NovoPedidoProdutoPrecoDinamicoParametro and is built only through with.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoProdutoPrecoDinamicoParametroID extends Identifier
{
    private NovoPedidoID novoPedidoID;
    /**
     * Stored exactly as passed, with no trimming, case change or null check.
     */
    private String parametro;

    private NovoPedidoProdutoPrecoDinamicoParametroID(final NovoPedidoID novoPedidoID, final String parametro)
    {
        this.novoPedidoID = novoPedidoID;
        this.parametro = parametro;
    }

    public static NovoPedidoProdutoPrecoDinamicoParametroID with(final NovoPedidoID novoPedidoID, final String parametro)
    {
        return new NovoPedidoProdutoPrecoDinamicoParametroID(novoPedidoID, parametro);
    }

    public NovoPedidoID getNovoPedidoID()
    {
        return novoPedidoID;
    }

    public String getParametro()
    {
        return parametro;
    }
}
