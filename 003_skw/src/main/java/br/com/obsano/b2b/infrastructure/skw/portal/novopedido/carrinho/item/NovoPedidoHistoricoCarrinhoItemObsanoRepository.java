/*
 * Reads the current item state of one cart from the ZDBNHI history table with one native SQL
 * query. Rows of the cart are grouped by product, unit and control, their quantities are summed,
 * and each group is joined back to its most recent inclusion row to take prices, discounts and
 * event data. Each result row becomes an entity keyed by the cart's ID plus that row's CODNHI,
 * carrying the summed quantity in place of the row's own. The session, JDBC session, statement and
 * result set are released in finally in reverse order of opening.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.type.NovoPedidoHistoricoCarrinhoItemSkwType;

import com.sankhya.util.JdbcUtils;

import io.codetec.persistence.CodeRepository;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class NovoPedidoHistoricoCarrinhoItemObsanoRepository extends CodeRepository<NovoPedidoHistoricoCarrinhoItemSkwEntity, NovoPedidoHistoricoCarrinhoItemSkwID> {

    public List<NovoPedidoHistoricoCarrinhoItemSkwEntity> findAllByCarrinhoID(NovoPedidoHistoricoCarrinhoSkwID historicoCarrinhoID) {
        List<NovoPedidoHistoricoCarrinhoItemSkwEntity> items = new ArrayList<>();

        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        ResultSet rset = null;
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();

            EntityFacade entity = EntityFacadeFactory.getDWFFacade();
            jdbc = entity.getJdbcWrapper();
            jdbc.openSession();
            sql = new NativeSql(jdbc);
            // Latest inclusion event per product/unit/control, carrying the summed quantity of all its events
            sql.appendSql("WITH CARRINHO  AS (SELECT CODCGP, CODNPD, PERFIL, CODNHC, CODPROD, UNIDADE, CONTROLE, SUM(QUANTIDADE) AS QUANTIDADE FROM ZDBNHI WHERE CODCGP = :CODCGP AND CODNPD = :CODNPD AND PERFIL = :PERFIL  AND CODNHC = :CODNHC");
            sql.appendSql(" GROUP BY CODCGP, CODNPD, PERFIL, CODNHC, CODPROD, UNIDADE, CONTROLE)");
            sql.appendSql(" SELECT HIST.*, CARRINHO.QUANTIDADE AS QTD FROM  CARRINHO INNER JOIN ZDBNHI HIST ON HIST.CODCGP = CARRINHO.CODCGP  AND HIST.CODNPD = CARRINHO.CODNPD AND HIST.PERFIL = CARRINHO.PERFIL AND HIST.CODNHC = CARRINHO.CODNHC");
            // Only 'I' rows count for MAX, so a group holding no inclusion row gets a null MAX,
            // matches nothing and yields no item.
            sql.appendSql(" WHERE CODNHI =  (SELECT MAX(CODNHI) FROM ZDBNHI HIST WHERE  HIST.CODCGP = CARRINHO.CODCGP  AND HIST.CODNPD = CARRINHO.CODNPD AND HIST.PERFIL = CARRINHO.PERFIL AND HIST.CODNHC = CARRINHO.CODNHC AND TIPOEVT = 'I' AND HIST.CODPROD = CARRINHO.CODPROD AND HIST.UNIDADE = CARRINHO.UNIDADE AND HIST.CONTROLE = CARRINHO.CONTROLE )");

            // Parameters are bound by name; the profile is bound as its stored code through
            // getValue().
            sql.setNamedParameter("CODCGP", historicoCarrinhoID.getCodPortal());
            sql.setNamedParameter("CODNPD", historicoCarrinhoID.getCodNovoPedido());
            sql.setNamedParameter("PERFIL", historicoCarrinhoID.getPerfil().getValue());
            sql.setNamedParameter("CODNHC", historicoCarrinhoID.getCodCarrinho());

            rset = sql.executeQuery();

            while (rset.next()) {
                // All key parts except CODNHI come from the argument; CODNHI is taken from the
                // latest inclusion row picked by the query.
                NovoPedidoHistoricoCarrinhoItemSkwID itemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID.with(
                        historicoCarrinhoID.getCodPortal(),
                        historicoCarrinhoID.getCodNovoPedido(),
                        historicoCarrinhoID.getPerfil(),
                        historicoCarrinhoID.getCodCarrinho(),
                        rset.getBigDecimal("CODNHI")
                );
                // QTD, the group sum, fills the quantity instead of the row's own QUANTIDADE
                // column.
                NovoPedidoHistoricoCarrinhoItemSkwEntity itemSkwEntity = NovoPedidoHistoricoCarrinhoItemSkwEntity.with(
                        itemSkwID,
                        rset.getBigDecimal("CODPROD"),
                        rset.getBigDecimal("VLRUNIT"),
                        rset.getString("UNIDADE"),
                        rset.getBigDecimal("QTD"),
                        rset.getString("CONTROLE"),
                        rset.getBigDecimal("PERCDESC"),
                        rset.getBigDecimal("VLRDESC"),
                        rset.getBigDecimal("VLRTOT"),
                        rset.getTimestamp("DHEVT"),
                        NovoPedidoHistoricoCarrinhoItemSkwType.of(rset.getString("TIPOEVT"))
                );
                items.add(itemSkwEntity);
            }
        } catch (Exception e) {
            // Errors are passed on to the caller instead of returning a partial list.
            throw new RuntimeException(e);
        } finally {
            // Released in reverse order of opening, whether the query succeeded or threw.
            JdbcUtils.closeResultSet(rset);
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
            JapeSession.close(hnd);
        }
        // Empty when the cart has no history rows.
        return items;
    }
}
