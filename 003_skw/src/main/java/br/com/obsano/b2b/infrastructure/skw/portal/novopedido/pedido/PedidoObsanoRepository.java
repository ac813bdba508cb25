/*
 * Writes order header rows to the ZdnPedido entity through Jape, and each operation runs in its
 * own session that is closed in a finally block. save inserts a full row. saveNuNotaOrigem later
 * changes only NUNOTAORIG on an existing row, which it locates by the four-part key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;

public class PedidoObsanoRepository extends CodeRepository<PedidoSkwEntity, PedidoSkwID> {

    @Override
    public PedidoSkwID save(PedidoSkwEntity pedidoSkwEntity) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();

            JapeWrapper pedidoDAO = JapeFactory.dao("ZdnPedido");

            // The first four fields, portal code, new-order code, profile value and note number,
            // are the same four values saveNuNotaOrigem passes as the primary key.
            pedidoDAO.create()
                    .set("CODCGP", pedidoSkwEntity.getId().getCodPortal())
                    .set("CODNPD", pedidoSkwEntity.getId().getCodNovoPedido())
                    .set("PERFIL", pedidoSkwEntity.getId().getPerfil().getValue())
                    .set("NUNOTA", pedidoSkwEntity.getId().getNuNota())
                    .set("CODUSU", pedidoSkwEntity.getCodUsuario())
                    .set("CODPARC", pedidoSkwEntity.getCodParceiro())
                    .set("CODCONTATO", pedidoSkwEntity.getCodContato())
                    .set("CODVEND", pedidoSkwEntity.getCodVendedor())
                    .set("DHNEG", pedidoSkwEntity.getDhNeg())
                    .set("ENDERECOENTREGA", pedidoSkwEntity.getEnderecoEntrega())
                    .set("TIPOPAGAMENTO", pedidoSkwEntity.getTipoPagamento())
                    .set("VALORTOTAL", pedidoSkwEntity.getValorTotal())
                    .set("CODPARCNOTA", pedidoSkwEntity.getCodParceiroNota())
                    .set("CODENDERECOENTREGA", pedidoSkwEntity.getCodEnderecoEntrega())
                    .set("CODTIPOPAGAMENTO", pedidoSkwEntity.getCodTipoPagamento())
                    .set("NUNOTAORIG", pedidoSkwEntity.getNuNotaOrigem())
                    .save();

            // The returned ID is rebuilt from the entity's own key rather than read back from the
            // database.
            return PedidoSkwID.from(pedidoSkwEntity.getId().toIdentifier());
        } catch (Exception e) {
            // Any failure is printed and rethrown to the caller.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // This runs on both success and failure, so a session opened here is released even
            // when the insert throws.
            JapeSession.close(hnd);
        }
    }

    public void saveNuNotaOrigem(PedidoSkwID pedidoID, BigDecimal nuNotaOrig) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();

            JapeWrapper pedidoDAO = JapeFactory.dao("ZdnPedido");

            // Key values are passed in primary-key order: portal, new order, profile, note number.
            // Only NUNOTAORIG is changed on the matched row.
            pedidoDAO.prepareToUpdateByPK(pedidoID.getCodPortal(), pedidoID.getCodNovoPedido(), pedidoID.getPerfil().getValue(), pedidoID.getNuNota())
                    .set("NUNOTAORIG", nuNotaOrig)
                    .update();

        } catch (Exception e) {
            // Update failures are printed and rethrown to the caller.
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }
}
