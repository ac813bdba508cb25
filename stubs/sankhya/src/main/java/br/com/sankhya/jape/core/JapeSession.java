// Stand-in for the ERP host: the data layer session of the current thread. Sessions nest; the
// thread's connection (Database.connection()) is closed when the outermost one closes. Holds the
// session properties and runs transaction blocks.
package br.com.sankhya.jape.core;

import br.com.sankhya.jape.event.PersistenceEventListener;
import br.com.sankhya.jape.util.JapeSessionContext;
import br.com.sankhya.standin.Database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

public final class JapeSession {
    private static final ThreadLocal<int[]> DEPTH = ThreadLocal.withInitial(() -> new int[1]);
    private static final ThreadLocal<Map<String, Object>> PROPERTIES = ThreadLocal.withInitial(HashMap::new);

    private JapeSession() {
    }

    public interface TXBlock {
        void doWithTx() throws Exception;
    }

    public static SessionHandle open() {
        enter();
        return new SessionHandle();
    }

    public static void close(SessionHandle handle) {
        if (handle != null && !handle.closed) {
            handle.closed = true;
            leave();
        }
    }

    /** Counts one more user of the thread's connection (sessions and opened JdbcWrappers). */
    public static void enter() {
        DEPTH.get()[0]++;
    }

    /** Ends one user; the last one closes the thread's connection and clears the session properties. */
    public static void leave() {
        int[] depth = DEPTH.get();
        if (depth[0] > 0 && --depth[0] == 0) {
            PROPERTIES.get().clear();
            Database.release();
        }
    }

    public static void putProperty(String name, Object value) {
        PROPERTIES.get().put(name, value);
    }

    /** The session property, else the context property of the same name. */
    public static Object getProperty(String name) {
        Object v = PROPERTIES.get().get(name);
        return v != null ? v : JapeSessionContext.getProperty(name);
    }

    public static boolean getPropertyAsBoolean(String name, boolean defaultValue) {
        Object v = getProperty(name);
        return v == null ? defaultValue : v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(v.toString()) || "S".equalsIgnoreCase(v.toString());
    }

    public static void removeProperty(String name) {
        PROPERTIES.get().remove(name);
    }

    /** A connection of its own from the given data source, or the thread's connection when there is none. */
    public static Connection openJDBCConnection(String dataSourceName, DataSource dataSource) throws SQLException {
        return dataSource != null ? dataSource.getConnection() : Database.connection();
    }

    public static class SessionHandle {
        private boolean closed;
        private boolean canTimeout;
        private int findersMaxRows;

        /** Runs the block in a transaction: committed when it ends, rolled back when it throws. Nested blocks join the open one. */
        public void execWithTX(TXBlock block) throws Exception {
            Connection c = Database.connection();
            if (!c.getAutoCommit()) {
                block.doWithTx();
                return;
            }
            c.setAutoCommit(false);
            try {
                for (PersistenceEventListener l : Database.globalListeners()) {
                    if (l instanceof TransactionListener) {
                        ((TransactionListener) l).onStartTx();
                    }
                }
                block.doWithTx();
                for (PersistenceEventListener l : Database.globalListeners()) {
                    if (l instanceof TransactionListener) {
                        ((TransactionListener) l).beforeCommit();
                    }
                }
                c.commit();
            } catch (Exception | Error e) {
                c.rollback();
                throw e;
            } finally {
                c.setAutoCommit(true);
            }
        }

        public void execEnsuringTX(TXBlock block) throws Exception {
            execWithTX(block);
        }

        /** Runs the block in a transaction that is always rolled back (a trial run); a nested block joins the open one. */
        public void execWithFakeTX(TXBlock block) throws Exception {
            Connection c = Database.connection();
            if (!c.getAutoCommit()) {
                block.doWithTx();
                return;
            }
            c.setAutoCommit(false);
            try {
                block.doWithTx();
            } finally {
                c.rollback();
                c.setAutoCommit(true);
            }
        }

        public void setCanTimeout(boolean canTimeout) {
            this.canTimeout = canTimeout;
        }

        public void setFindersMaxRows(int findersMaxRows) {
            this.findersMaxRows = findersMaxRows;
        }
    }
}
