/*
 * Composite key made of an order identifier and a numeric flexible-field code. It is the ID of
 * NovoPedidoProdutoCampoFlex and the argument of its gateway lookup.
 */
package br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;

import java.math.BigDecimal;

public class NovoPedidoProdutoCampoFlexID extends Identifier
{
    private NovoPedidoID novoPedidoID;
    /**
     * Held as a BigDecimal with whatever scale the caller passes, so 1 and 1.0 are not normalised
     * to one value here.
     */
    private BigDecimal codCampoFlex;

    private NovoPedidoProdutoCampoFlexID(final NovoPedidoID novoPedidoID, final BigDecimal codCampoFlex)
    {
        this.novoPedidoID = novoPedidoID;
        this.codCampoFlex = codCampoFlex;
    }

    public static NovoPedidoProdutoCampoFlexID from(final NovoPedidoID novoPedidoID,
                                                    final BigDecimal codCampoFlex)
    {
        return new NovoPedidoProdutoCampoFlexID(novoPedidoID, codCampoFlex);
    }

    public NovoPedidoID getNovoPedidoID()
    {
        return novoPedidoID;
    }

    public BigDecimal getCodCampoFlex()
    {
        return codCampoFlex;
    }
}
