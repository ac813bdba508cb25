/*
 * Composite key made of a NovoPedidoID and one of the five
 * NovoPedidoTipoNegociacaoCampoFixoReferenciaType constants. The same enum also tags entries in
 * NovoPedidoTipoNegociacaoReferencia. It is built only through from and has no setters.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaType;

public class NovoPedidoTipoNegociacaoCampoFixoID extends Identifier {

    /**
     * Neither part is checked for null, so from builds a key even when the order ID or the
     * reference is missing.
     */
    private NovoPedidoID novoPedidoID;
    private NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia;

    private NovoPedidoTipoNegociacaoCampoFixoID(final NovoPedidoID novoPedidoID,
                                                final NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia) {
        this.novoPedidoID = novoPedidoID;
        this.referencia = referencia;
    }

    public static NovoPedidoTipoNegociacaoCampoFixoID from(final NovoPedidoID novoPedidoID,
                                                           final NovoPedidoTipoNegociacaoCampoFixoReferenciaType referencia) {
        return new NovoPedidoTipoNegociacaoCampoFixoID(novoPedidoID, referencia);
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }
}
