// Part of the ERP host stand-in: small JDBC helpers for the commercial stand-ins, over the
// connection of the current data session.
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.standin.Database;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

final class StandinSql {

    private StandinSql() {
    }

    /** The first column of the first row, or null. */
    static Object value(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : null;
            }
        }
    }

    static BigDecimal decimal(String sql, Object... params) throws SQLException {
        Object v = value(sql, params);
        return v == null ? null : new BigDecimal(v.toString());
    }

    static int update(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            return ps.executeUpdate();
        }
    }
}
