// Stand-in for the ERP host: JDBC access to the database through the current thread's connection.
package br.com.sankhya.jape.dao;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.standin.Database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class JdbcWrapper {
    private boolean open;

    /** Keeps the thread's connection open until closeSession. */
    public void openSession() {
        if (!open) {
            open = true;
            JapeSession.enter();
        }
    }

    public static void closeSession(JdbcWrapper jdbc) {
        if (jdbc != null && jdbc.open) {
            jdbc.open = false;
            JapeSession.leave();
        }
    }

    public Connection getConnection() throws SQLException {
        return Database.connection();
    }

    public PreparedStatement getPreparedStatementForSearch(String sql) throws SQLException {
        return getConnection().prepareStatement(sql);
    }

    public boolean isSQLServer() {
        return Database.dialect() == 1;
    }
}
