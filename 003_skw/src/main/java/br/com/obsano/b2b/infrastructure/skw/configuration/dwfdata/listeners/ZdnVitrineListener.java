/*
 * Before-insert listener that allows at most one showcase per portal. It throws when ZDBVIT
 * already has any row with the new record's CODCGP. The lookup uses a native query through the DWF
 * facade.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.math.BigDecimal;
import java.sql.ResultSet;

public class ZdnVitrineListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO vitrineVO = (DynamicVO) event.getVo();

        BigDecimal codPortal = vitrineVO.asBigDecimal("CODCGP");

        // Throwing here cancels the insert of the second showcase for the same portal.
        if (existeVitrine(codPortal)) {
            throw new RuntimeException("Já existe uma vitrine cadastrada nesse portal!");
        }
    }

    /**
     * Returns true when at least one row exists for the portal. Any exception is printed and
     * yields false, which lets the insert go ahead.
     */
    private boolean existeVitrine(BigDecimal codPortal) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);

            sql.appendSql("SELECT * FROM ZDBVIT WHERE CODCGP = " + codPortal);

            ResultSet rs = sql.executeQuery();

            if (!rs.next()) {
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();

            return false;
        } finally {
            // Resources are freed in finally, so the statement and session close on every path,
            // including the false return after an exception.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

    }
}
