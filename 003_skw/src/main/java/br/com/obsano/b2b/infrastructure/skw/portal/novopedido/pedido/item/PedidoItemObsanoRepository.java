/*
 * Inserts order item rows into the ZdnPedidoItem instance through the Jape DAO, with one session
 * per item. The table's CODITE sequence fills the item code on insert. The single-item save
 * therefore reads that code back from the saved row and returns a new key. The list save calls the
 * single-item save for each entry, in list order.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import com.sankhya.util.CollectionUtils;

import io.codetec.persistence.CodeRepository;

import java.util.List;

public class PedidoItemObsanoRepository extends CodeRepository<PedidoItemSkwEntity, PedidoItemSkwID> {

    @Override
    public PedidoItemSkwID save(PedidoItemSkwEntity pedidoItemSkw) {
        // Declared outside the try so the finally block can close it; it is still null if
        // JapeSession.open throws.
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            final JapeWrapper itemDAO = JapeFactory.dao("ZdnPedidoItem");
            // CODITE is not set here even if the incoming key holds one, so the stored item code
            // comes from the insert, not from the caller.
            final DynamicVO itemVO = itemDAO.create()
                    .set("CODCGP", pedidoItemSkw.getId().getCodPortal())
                    .set("CODNPD", pedidoItemSkw.getId().getCodNovoPedido())
                    .set("PERFIL", pedidoItemSkw.getId().getPerfil().getValue())
                    .set("NUNOTA", pedidoItemSkw.getId().getNuNota())
                    .set("CODPROD", pedidoItemSkw.getCodProduto())
                    .set("DESCRICAOPROD", pedidoItemSkw.getDescrProd())
                    .set("VALORUNIT", pedidoItemSkw.getValorUnit())
                    .set("UNIDADE", pedidoItemSkw.getUnidade())
                    .set("QUANTIDADE", pedidoItemSkw.getQuantidade())
                    .set("SUBTOTAL", pedidoItemSkw.getSubTotal())
                    .save();

            // The returned key takes the item code that the insert generated. Any failure is printed
            // and rethrown to the caller.
            return PedidoItemSkwID.with(pedidoItemSkw.getId().getCodPortal(), pedidoItemSkw.getId().getCodNovoPedido(),
                    pedidoItemSkw.getId().getPerfil(), pedidoItemSkw.getId().getNuNota(), itemVO.asBigDecimal("CODITE"));
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping in RuntimeException lets the checked exceptions of the Jape calls reach
            // callers. The argument repository differs here: it returns null on failure.
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Null or empty lists do nothing. Each item uses its own session, and a failing item stops the
     * rest and is rethrown.
     */
    public void save(List<PedidoItemSkwEntity> itensSkw) {
        if(CollectionUtils.isNotEmpty(itensSkw)) {
            for (PedidoItemSkwEntity itemSkw : itensSkw) {
                save(itemSkw);
            }
        }
    }
}
