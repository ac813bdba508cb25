// Stand-in for the ERP host: the data source of a named data source of the data layer; its
// connection is the current thread's connection.
package br.com.sankhya.jape.util;

import br.com.sankhya.standin.Database;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.logging.Logger;

import javax.sql.DataSource;

public class DataSourceWrapper implements DataSource {
    public DataSourceWrapper(String name) {
    }

    @Override
    public Connection getConnection() throws SQLException {
        return Database.connection();
    }

    /**
     * User and password are ignored in this stub, unlike the JDBC DataSource contract, where this
     * overload connects with those credentials.
     */
    @Override
    public Connection getConnection(String user, String password) throws SQLException {
        return Database.connection();
    }

    @Override
    public PrintWriter getLogWriter() {
        return null;
    }

    @Override
    public void setLogWriter(PrintWriter out) {
    }

    @Override
    public void setLoginTimeout(int seconds) {
    }

    @Override
    public int getLoginTimeout() {
        return 0;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    @Override
    public <T> T unwrap(Class<T> type) throws SQLException {
        throw new SQLException("not a wrapper");
    }

    @Override
    public boolean isWrapperFor(Class<?> type) {
        return false;
    }
}
