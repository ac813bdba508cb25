// Stand-in for the ERP host: SQL written by the caller, with :NAME named parameters and /*NAME*/
// comment placeholders, run over the JdbcWrapper's connection.
package br.com.sankhya.jape.sql;

import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.standin.Database;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NativeSql {
    private final JdbcWrapper jdbc;
    private final StringBuffer sql = new StringBuffer();
    private final Map<String, Object> parameters = new HashMap<>();
    private final List<Statement> statements = new ArrayList<>();
    private boolean fillNamedParametersWithNull;
    private int maxRows;

    public NativeSql(JdbcWrapper jdbc) {
        this.jdbc = jdbc;
    }

    public NativeSql appendSql(String text) {
        sql.append(text);
        return this;
    }

    public StringBuffer getSqlBuf() {
        return sql;
    }

    public void setNamedParameter(String name, Object value) {
        parameters.put(name.toUpperCase(Locale.ROOT), value);
    }

    public void setFillNamedParametersWithNull(boolean fill) {
        this.fillNamedParametersWithNull = fill;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setReuseStatements(boolean reuse) {
        // every execution prepares its own statement
    }

    /** Puts the value in place of each comment placeholder NAME written as a block comment. */
    public void replaceSQLComment(String name, Object value) {
        String text = sql.toString().replaceAll("/\\*\\s*" + java.util.regex.Pattern.quote(name) + "\\s*\\*/",
                java.util.regex.Matcher.quoteReplacement(String.valueOf(value)));
        sql.setLength(0);
        sql.append(text);
    }

    public ResultSet executeQuery() throws Exception {
        PreparedStatement ps = prepare();
        if (maxRows > 0) {
            ps.setMaxRows(maxRows);
        }
        return ps.executeQuery();
    }

    /** Runs the given SQL in place of the appended one. */
    public ResultSet executeQuery(String text) throws Exception {
        sql.setLength(0);
        sql.append(text);
        return executeQuery();
    }

    public int executeUpdate() throws Exception {
        int count = prepare().executeUpdate();
        if (sql.toString().trim().toUpperCase(Locale.ROOT).matches("^(CREATE|ALTER|DROP)\\b[\\s\\S]*")) {
            Database.forgetMetadata();
        }
        return count;
    }

    private PreparedStatement prepare() throws SQLException {
        List<Object> values = new ArrayList<>();
        String text = bindNames(MacroTranslator.translate(sql.toString()), values);
        PreparedStatement ps = jdbc.getConnection().prepareStatement(text);
        statements.add(ps);
        for (int i = 0; i < values.size(); i++) {
            Object v = values.get(i);
            ps.setObject(i + 1, v instanceof char[] ? new String((char[]) v) : v);
        }
        return ps;
    }

    /** Replaces each :NAME outside quotes by ? and collects its value. */
    private String bindNames(String text, List<Object> values) throws SQLException {
        StringBuilder out = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\'') {
                quoted = !quoted;
            }
            if (!quoted && c == ':' && i + 1 < text.length() && Character.isLetter(text.charAt(i + 1))
                    && (i == 0 || text.charAt(i - 1) != ':')) {
                int end = i + 1;
                while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_')) {
                    end++;
                }
                String name = text.substring(i + 1, end).toUpperCase(Locale.ROOT);
                if (!parameters.containsKey(name) && !fillNamedParametersWithNull) {
                    throw new SQLException("Parâmetro não informado: " + name);
                }
                values.add(parameters.get(name));
                out.append('?');
                i = end - 1;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static void releaseResources(NativeSql sql) {
        if (sql != null) {
            for (Statement st : sql.statements) {
                try {
                    st.close();
                } catch (SQLException ignored) {
                    // already closed
                }
            }
            sql.statements.clear();
        }
    }

    /** The value of SELECT expression FROM table WHERE where (null when there is no row). */
    public static BigDecimal getBigDecimal(String expression, String table, String where) throws Exception {
        return getBigDecimal(expression, table, where, new Object[0]);
    }

    public static BigDecimal getBigDecimal(String expression, String table, String where, Object[] args) throws Exception {
        String text = MacroTranslator.translate("SELECT " + expression + " FROM " + table + " WHERE " + where);
        try (PreparedStatement ps = Database.connection().prepareStatement(text)) {
            for (int i = 0; i < args.length; i++) {
                ps.setObject(i + 1, args[i]);
            }
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getBigDecimal(1) : null;
            }
        }
    }

    @Override
    public String toString() {
        return sql.toString();
    }
}
