// Stand-in for the ERP host's system parameters: reads them from TSIPAR (CHAVE; value in INTEIRO,
// NUMDEC, LOGICO, DATA or TEXTO), preferring the row of user 0.
package br.com.sankhya.modelcore.util;

import br.com.sankhya.standin.Database;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Set;

public final class MGECoreParameter {

    private static final String[] VALUE_COLUMNS = {"INTEIRO", "NUMDEC", "LOGICO", "DATA", "TEXTO"};

    private MGECoreParameter() {
    }

    /** The parameter's value (numbers as BigDecimal), or null when it is not set. */
    public static Object getParameter(String key) {
        try (PreparedStatement ps = Database.connection().prepareStatement(
                "SELECT * FROM TSIPAR WHERE CHAVE = ? ORDER BY CODUSU")) {
            ps.setString(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    return null;
                }
                ResultSetMetaData md = rs.getMetaData();
                Set<String> columns = new HashSet<>();
                for (int i = 1; i <= md.getColumnCount(); i++) {
                    columns.add(md.getColumnLabel(i).toUpperCase());
                }
                for (String c : VALUE_COLUMNS) {
                    Object v = columns.contains(c) ? rs.getObject(c) : null;
                    if (v != null) {
                        return v instanceof Number && !(v instanceof BigDecimal) ? new BigDecimal(v.toString()) : v;
                    }
                }
                return null;
            }
        } catch (SQLException e) {
            throw new IllegalStateException("Parâmetro " + key + ": " + e.getMessage(), e);
        }
    }

    /** True for S, Y, 1 or true. */
    public static boolean getParameterAsBoolean(String key) {
        Object v = getParameter(key);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = v == null ? "" : v.toString().trim();
        return "S".equalsIgnoreCase(s) || "Y".equalsIgnoreCase(s) || "1".equals(s) || "true".equalsIgnoreCase(s);
    }

    /** The value as an int; 0 when not set. */
    public static int getParameterAsInt(String key) {
        Object v = getParameter(key);
        return v == null ? 0 : new BigDecimal(v.toString().trim()).intValue();
    }
}
