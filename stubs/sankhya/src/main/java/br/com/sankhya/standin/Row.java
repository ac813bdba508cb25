// Stand-in for the ERP host: the DynamicVO of a row. Property names are the column names, looked up
// without regard to case; values are kept as read (numbers as BigDecimal, dates as Timestamp,
// CLOB as char[], BLOB as byte[]).
package br.com.sankhya.standin;

import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.vo.DynamicVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Row implements DynamicVO {
    private final String entityName;
    final Map<String, Object> values = new LinkedHashMap<>();

    public Row(String entityName) {
        this.entityName = entityName;
    }

    private static String key(String name) {
        return name.toUpperCase(Locale.ROOT);
    }

    @Override
    public Object getPrimaryKey() {
        List<Object> key = new ArrayList<>();
        for (String c : Database.primaryKey(Jape.table(entityName))) {
            key.add(values.get(c));
        }
        return new EntityPrimaryKey(key.toArray());
    }

    @Override
    public Object getProperty(String name) {
        return values.get(key(name));
    }

    @Override
    public void setProperty(String name, Object value) {
        values.put(key(name), value);
    }

    @Override
    public String asString(String name) {
        Object v = getProperty(name);
        if (v == null || v instanceof String) {
            return (String) v;
        }
        if (v instanceof char[]) {
            return new String((char[]) v);
        }
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
    }

    @Override
    public BigDecimal asBigDecimal(String name) {
        return Jape.toBigDecimal(getProperty(name));
    }

    @Override
    public BigDecimal asBigDecimalOrZero(String name) {
        BigDecimal v = asBigDecimal(name);
        return v == null ? BigDecimal.ZERO : v;
    }

    @Override
    public boolean asBoolean(String name) {
        Object v = getProperty(name);
        if (v instanceof Boolean) {
            return (Boolean) v;
        }
        String s = asString(name);
        return s != null && ("S".equalsIgnoreCase(s.trim()) || "Y".equalsIgnoreCase(s.trim()) || "true".equalsIgnoreCase(s.trim()));
    }

    @Override
    public Timestamp asTimestamp(String name) {
        return Jape.toTimestamp(getProperty(name));
    }

    @Override
    public char[] asClob(String name) {
        String s = asString(name);
        return s == null ? null : s.toCharArray();
    }

    @Override
    public byte[] asBlob(String name) {
        Object v = getProperty(name);
        return v instanceof String ? ((String) v).getBytes(java.nio.charset.StandardCharsets.UTF_8) : (byte[]) v;
    }

    /** The row of another entity whose key columns this row holds (e.g. Parceiro -> Cidade by CODCID). */
    @Override
    public DynamicVO asDymamicVO(String entityName) {
        Map<String, Object> match = new LinkedHashMap<>();
        for (String c : Database.primaryKey(Jape.table(entityName))) {
            if (values.get(c) != null) {
                match.put(c, values.get(c));
            }
        }
        if (match.isEmpty()) {
            return null;
        }
        List<Row> rows = Jape.select(entityName, Jape.whereOf(match.keySet()), match.values().toArray(), null, 1, 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The rows of a child entity that hold this row's key columns (e.g. the items of a header). */
    @Override
    public Collection<DynamicVO> asCollection(String entityName) {
        Map<String, Object> match = new LinkedHashMap<>();
        Map<String, Integer> childColumns = Database.columns(Jape.table(entityName));
        for (String c : Database.primaryKey(Jape.table(this.entityName))) {
            if (childColumns.containsKey(c)) {
                match.put(c, values.get(c));
            }
        }
        return new ArrayList<>(Jape.select(entityName, Jape.whereOf(match.keySet()), match.values().toArray(), null, 0, 0));
    }

    @Override
    public String toString() {
        return entityName + values;
    }
}
