// Stand-in for the ERP host's JDBC helpers: quiet closing and copying a row into a map.
package com.sankhya.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

public final class JdbcUtils {

    private JdbcUtils() {
    }

    public static void closeResultSet(ResultSet rs) {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ignored) {
            // closing quietly
        }
    }

    public static void closeStatement(Statement st) {
        try {
            if (st != null) {
                st.close();
            }
        } catch (SQLException ignored) {
            // closing quietly
        }
    }

    /** Puts each column of the current row under its label. */
    public static void fillMapFromResultSet(Map<String, Object> map, ResultSet rs) throws SQLException {
        ResultSetMetaData md = rs.getMetaData();
        for (int i = 1; i <= md.getColumnCount(); i++) {
            map.put(md.getColumnLabel(i), rs.getObject(i));
        }
    }
}
