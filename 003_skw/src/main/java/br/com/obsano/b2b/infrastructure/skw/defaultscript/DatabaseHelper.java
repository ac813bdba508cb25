/*
 * Finds the enabled foreign keys on ZDB-prefixed tables in the current schema and switches them
 * off and back on, using one of two SQL flavours picked by the connection's dialect code. The
 * constructor reads the dialect, then fills the key list. Both disable and enable walk the list
 * stored by the last getForeignKeys call, and each database step opens and closes its own
 * JapeSession.
 */
package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    private final List<ForeignKey> foreignKeys = new ArrayList<>();
    public final int DATABASE_DIALECT;
    private final boolean force;

    /**
     * The dialect and force flag are set before getForeignKeys runs because it reads both. This
     * session covers only the dialect lookup.
     */
    public DatabaseHelper(final boolean force) throws Exception {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            this.DATABASE_DIALECT = EntityFacadeFactory.getDWFFacade().getDSDescriptor().getDialect();
            this.force = force;
        } finally {
            JapeSession.close(hnd);
        }

        this.getForeignKeys();
    }

    public List<ForeignKey> getForeignKeys() throws Exception {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            // Clearing first makes a repeated call replace the list rather than add duplicates. On
            // the early return below, the stored list therefore stays empty and disable and enable
            // do nothing.
            this.foreignKeys.clear();
            final NativeSql nSql = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());
            if (this.DATABASE_DIALECT == 1) {
                // Without force this branch skips discovery and returns a fresh empty list. The
                // outer finally still closes the session.
                if (!this.force) {
                    return new ArrayList<>();
                }
                // DISTINCT is needed because the join with foreign_key_columns returns one row per
                // key column. is_disabled = 0 keeps only keys that are currently on.
                nSql.appendSql("SELECT DISTINCT " +
                                "    OBJECT_NAME(fkc.parent_object_id) AS TABELA,\n" +
                                "    fk.name CONST " +
                                "FROM " +
                                "    sys.foreign_keys AS fk " +
                                "INNER JOIN sys.foreign_key_columns AS fkc " +
                                "ON fk.object_id = fkc.constraint_object_id " +
                                "WHERE " +
                                "    OBJECT_SCHEMA_NAME(fk.parent_object_id) = SCHEMA_NAME() AND " +
                                "    OBJECT_NAME(fkc.parent_object_id) like 'ZDB%' AND " +
                                "    fk.is_disabled = 0 ");
            } else {
                // 'R' selects referential constraints, and the ENABLED filter means
                // enableForeignKeys later turns back on only what was found enabled.
                nSql.appendSql("SELECT " +
                        "            CTS.TABLE_NAME TABELA, CTS.CONSTRAINT_NAME CONST " +
                        "            FROM USER_CONSTRAINTS CTS " +
                        "            WHERE TABLE_NAME IN (SELECT TABLE_NAME FROM USER_TABLES WHERE TABLE_NAME LIKE 'ZDB%') " +
                        "            AND CTS.CONSTRAINT_TYPE = 'R' AND STATUS = 'ENABLED' ");
            }
            try {
                final ResultSet rSet = nSql.executeQuery();
                try {
                    while (rSet.next()) {
                        final ForeignKey fk = new ForeignKey();
                        // Both queries alias their columns as CONST and TABELA, so this single
                        // loop reads either result.
                        fk.foreingKey = rSet.getString("CONST");
                        fk.table = rSet.getString("TABELA");
                        this.foreignKeys.add(fk);
                    }
                } finally {
                    rSet.close();
                }
            } finally {
                NativeSql.releaseResources(nSql);
            }
        } finally {
            JapeSession.close(hnd);
        }
        return this.foreignKeys;
    }

    public void disableForeignKeys() throws Exception {
        System.out.println("[B2B] Desabilitando Foreign Keys...");
        // A failure is logged and rethrown, which stops the loop and leaves the keys handled
        // before it disabled.
        for (ForeignKey fk : this.foreignKeys) {
            JapeSession.SessionHandle hnd = null;
            try {
                hnd = JapeSession.open();
                final NativeSql nSql = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());
                if (this.DATABASE_DIALECT == 1) {
                    nSql.appendSql("ALTER TABLE " + fk.table + " NOCHECK CONSTRAINT " + fk.foreingKey);
                } else {
                    nSql.appendSql("ALTER TABLE " + fk.table + " DISABLE CONSTRAINT " + fk.foreingKey);
                }
                nSql.executeUpdate();
            } catch (Exception e) {
                System.err.println("[B2B] Erro ao desabilitar constraint " + fk.table + "." + fk.foreingKey + " -> " + e.getMessage());
                throw e;
            } finally {
                JapeSession.close(hnd);
            }
        }
        System.out.println("[B2B] Desabilitando Foreign Keys Finalizado...");

    }

    public void enableForeignKeys() throws Exception {
        System.out.println("[B2B] Habilitando Foreign Keys...");
        for (ForeignKey fk : this.foreignKeys) {
            JapeSession.SessionHandle hnd = null;
            try {
                hnd = JapeSession.open();
                final NativeSql nSql = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());
                if (this.DATABASE_DIALECT == 1) {
                    // WITH CHECK rechecks existing rows, so rows written while the key was off
                    // that break it make this statement fail.
                    nSql.appendSql("ALTER TABLE " + fk.table + " WITH CHECK CHECK CONSTRAINT " + fk.foreingKey);
                } else {
                    nSql.appendSql("ALTER TABLE " + fk.table + " ENABLE CONSTRAINT " + fk.foreingKey);
                }
                nSql.executeUpdate();
            } catch (Exception e) {
                System.err.println("[B2B] Erro ao habilitar constraint " + fk.table + "." + fk.foreingKey + " -> " + e.getMessage());
                throw e;
            } finally {
                JapeSession.close(hnd);
            }
        }
        System.out.println("[B2B] Habilitando Foreign Keys Finalizado...");
    }

    /**
     * A table and constraint name pair, filled only by getForeignKeys.
     */
    public static class ForeignKey {
        String table;
        String foreingKey;
    }

}
