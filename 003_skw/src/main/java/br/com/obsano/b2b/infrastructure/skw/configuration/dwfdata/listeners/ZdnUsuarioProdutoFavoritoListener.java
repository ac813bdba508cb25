/*
 * Before-insert listener that rejects a favorite when ZDBUPF already has a row for the same
 * portal, user, profile and product. The query runs through the DWF facade's JDBC wrapper, and the
 * statement and session are released in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.sql.ResultSet;

public class ZdnUsuarioProdutoFavoritoListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO produtoFavoritoVO = (DynamicVO) event.getVo();

        // The exception aborts the insert, and its message names the repeated product code.
        if (existeProduto(produtoFavoritoVO)) {
            throw new RuntimeException("O produto " + produtoFavoritoVO.asBigDecimal("CODPROD") + " já foi adicionado aos favoritos!");
        }
    }

    /**
     * Returns true as soon as the query yields at least one row. Any failure is rethrown as a
     * RuntimeException, so a failed check also blocks the insert.
     */
    private boolean existeProduto(DynamicVO produtoFavoritoVO) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);

            // PERFIL is bound as a parameter instead of being concatenated into the SQL
            sql.appendSql("SELECT * FROM ZDBUPF WHERE CODCGP = " + produtoFavoritoVO.asBigDecimal("CODCGP") + " AND CODUSU = " + produtoFavoritoVO.asBigDecimal("CODUSU") + " AND PERFIL = :PERFIL AND CODPROD = " + produtoFavoritoVO.asBigDecimal("CODPROD"));
            sql.setNamedParameter("PERFIL", produtoFavoritoVO.asString("PERFIL"));

            ResultSet rs = sql.executeQuery();

            if (!rs.next()) {
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();

            throw new RuntimeException(e);
        } finally {
            // The statement resources are released before the JDBC session is closed, on both
            // success and failure.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
    }

}
