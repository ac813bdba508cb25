/*
 * Composite key that pairs a NovoPedidoID with one of the seven
 * NovoPedidoEnderecoCampoFixoReferenciaType constants. NovoPedidoEnderecoCampoFixo uses it as its
 * identity and the gateway takes it for lookups. It is built only through from and has no setters,
 * so both parts stay fixed once created.
 */
package br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;

public class NovoPedidoEnderecoCampoFixoID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private NovoPedidoEnderecoCampoFixoReferenciaType referencia;

    /**
     * Neither part is checked for null, so a key that lacks the order ID or the reference is still
     * built.
     */
    private NovoPedidoEnderecoCampoFixoID(final NovoPedidoID novoPedidoID,
                                          final NovoPedidoEnderecoCampoFixoReferenciaType referencia) {
        this.novoPedidoID = novoPedidoID;
        this.referencia = referencia;
    }

    public static NovoPedidoEnderecoCampoFixoID from(final NovoPedidoID novoPedidoID,
                                                     final NovoPedidoEnderecoCampoFixoReferenciaType referencia) {
        return new NovoPedidoEnderecoCampoFixoID(novoPedidoID, referencia);
    }

    public NovoPedidoID getNovoPedidoID() {
        return novoPedidoID;
    }

    public NovoPedidoEnderecoCampoFixoReferenciaType getReferencia() {
        return referencia;
    }
}
