/*
 * Writes one order argument row into the ZdnPedidoArgumento instance through the Sankhya Jape DAO,
 * inside a session opened before the insert and closed in finally. Every key column and the value
 * come from the entity, so the caller's own key is what gets returned. Any exception is printed
 * and the method returns null instead of throwing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import io.codetec.persistence.CodeRepository;

public class PedidoArgumentoObsanoRepository extends CodeRepository<PedidoArgumentoSkwEntity, PedidoArgumentoSkwID> {

    @Override
    public PedidoArgumentoSkwID save(PedidoArgumentoSkwEntity pedidoArgumentoSkw) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            final JapeWrapper argumentoDAO = JapeFactory.dao("ZdnPedidoArgumento");
            argumentoDAO.create()
                    .set("CODCGP", pedidoArgumentoSkw.getId().getCodPortal())
                    .set("CODNPD", pedidoArgumentoSkw.getId().getCodNovoPedido())
                    .set("PERFIL", pedidoArgumentoSkw.getId().getPerfil().getValue())
                    .set("NUNOTA", pedidoArgumentoSkw.getId().getNuNota())
                    .set("CHAVE", pedidoArgumentoSkw.getId().getChave())
                    .set("VALOR", pedidoArgumentoSkw.getValor())
                    .save();

            // No column is generated on insert here (the table's sequence type is MANUAL), so the
            // key handed in is already the stored key.
            return pedidoArgumentoSkw.getId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }
}
