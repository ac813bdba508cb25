/*
 * Composite key that pairs an order identifier with one NovoPedidoProdutoCampoFixoReferenciaType
 * constant. It serves as the ID type of NovoPedidoProdutoCampoFixo and as the lookup argument of
 * its gateway.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

public class NovoPedidoProdutoCampoFixoID extends Identifier
{
    private NovoPedidoID novoPedidoID;
    private NovoPedidoProdutoCampoFixoReferenciaType referencia;

    /**
     * The private constructor forces creation through from. Neither part is checked, so a null
     * order or reference is kept as given.
     */
    private NovoPedidoProdutoCampoFixoID(final NovoPedidoID novoPedidoID, final NovoPedidoProdutoCampoFixoReferenciaType referencia)
    {
        this.novoPedidoID = novoPedidoID;
        this.referencia = referencia;
    }

    public static NovoPedidoProdutoCampoFixoID from(final NovoPedidoID novoPedidoID, final NovoPedidoProdutoCampoFixoReferenciaType referencia)
    {
        return new NovoPedidoProdutoCampoFixoID(novoPedidoID, referencia);
    }

    public NovoPedidoID getNovoPedidoID()
    {
        return novoPedidoID;
    }

    public NovoPedidoProdutoCampoFixoReferenciaType getReferencia()
    {
        return referencia;
    }
}
