/*
 * Composite identifier for a NovoPedidoProjetoCampoFixo: a NovoPedidoID paired with one reference
 * kind, QUANTIDADE, LARGURA, ALTURA or COMPRIMENTO. Outside code builds it only through from.
 */
package br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types.NovoPedidoProjetoCampoFixoReferenciaType;

public class NovoPedidoProjetoCampoFixoID extends Identifier {

    private NovoPedidoID novoPedidoID;
    private NovoPedidoProjetoCampoFixoReferenciaType referencia;

    private NovoPedidoProjetoCampoFixoID(
            final NovoPedidoID novoPedidoID,
            final NovoPedidoProjetoCampoFixoReferenciaType referencia) {

        this.novoPedidoID = novoPedidoID;
        this.referencia = referencia;
    }

    /**
     * Checks neither part for null and forwards both to the private constructor, so an id can lack
     * its order or its reference.
     */
    public static NovoPedidoProjetoCampoFixoID from(
            final NovoPedidoID novoPedidoID,
            final NovoPedidoProjetoCampoFixoReferenciaType referencia) {
        return new NovoPedidoProjetoCampoFixoID(novoPedidoID, referencia);
    }

    public NovoPedidoID getNovoPedidoID() {

        return this.novoPedidoID;
    }

    public NovoPedidoProjetoCampoFixoReferenciaType getReferencia() {

        return this.referencia;
    }
}
