/*
 * After a row is inserted or updated, looks up its CODMODULO in TSIMOD. When the module's
 * description or resource id mentions B2B or OBSANO, it calls ClassloaderMap's
 * ensureRegisterClassloader with that code. Both event hooks share the same check in isB2b, which
 * opens its own JDBC session and frees it before returning.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.configuration.loader.ClassloaderMap;

import java.math.BigDecimal;
import java.sql.ResultSet;

/**
 * Listener {@code ArquivoModuloListener} utilizado para insercao e atualizacao do classloader de um modulo do B2B.
 */
public class ArquivoModuloListener extends PersistenceEventAdapter {

    /**
     * The markers are matched as substrings after both columns are upper-cased, so a description
     * "Portal b2b" becomes "PORTAL B2B" and qualifies.
     */
    private static final String B2B = "B2B";
    private static final String OBSANO = "OBSANO";
    private static final String CODMODULO = "CODMODULO";
    private static final String DESCRMODULO = "DESCRMODULO";
    private static final String RESOURCEID = "RESOURCEID";
    
    /**
     * Atualiza o classloader do mapa para o modulo do B2B que for inserido
     */
    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();
        
        // A module absent from TSIMOD, or one matching no marker, is skipped without error.
        if (isB2b(vo.asBigDecimal(CODMODULO))) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal(CODMODULO));
        }
    }

    /**
     * Atualiza o classloader do mapa para o modulo do B2B que for atualizado
     */
    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();

        if (isB2b(vo.asBigDecimal(CODMODULO))) {
            ClassloaderMap.getInstance().ensureRegisterClassloader(vo.asBigDecimal(CODMODULO));
        }
    }

    /**
     * Returns false when no TSIMOD row has the code; otherwise only the first row of the result is
     * examined.
     */
    private boolean isB2b(BigDecimal codModulo) throws Exception {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        try {

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);
            sql.appendSql("SELECT * FROM TSIMOD WHERE CODMODULO = :CODMODULO");
            sql.setNamedParameter(CODMODULO, codModulo);
            ResultSet rs = sql.executeQuery();

            if (!rs.next()) {
                return false;
            }

            // A null column turns into an empty string, so it can never match a marker.
            String descricao = toUpperOrEmpty(rs.getString(DESCRMODULO));
            String resourceID = toUpperOrEmpty(rs.getString(RESOURCEID));

            // One substring hit out of the four checks is enough to qualify, e.g. a resource id
            // "br.com.obsano.x" upper-cased to "BR.COM.OBSANO.X" contains OBSANO.
            if (!descricao.contains(B2B) && !descricao.contains(OBSANO) && !resourceID.contains(B2B) && !resourceID.contains(OBSANO)) {
                return false;
            }

            return true;

        } finally {
            // Runs on every exit, including the early returns, so the native statement and the
            // session are released each time.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
    }

    private static String toUpperOrEmpty(String value) {
        return value == null ? "" : value.toUpperCase();
    }
}
