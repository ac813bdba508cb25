// Stand-in for the ERP host: the data layer's work over JDBC - reads rows of an entity's table into
// DynamicVOs, and inserts, updates and deletes them, firing the PersistenceEvents of each write to
// the entity's data transformer and to Database's global listeners.
package br.com.sankhya.standin;

import br.com.sankhya.jape.PersistenceException;
import br.com.sankhya.jape.dao.EntityDAO;
import br.com.sankhya.jape.dao.EntityPrimaryKey;
import br.com.sankhya.jape.event.KeyGenerateEvent;
import br.com.sankhya.jape.event.MetaDataProviderListener;
import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventListener;
import br.com.sankhya.jape.metadata.DataTransformer;
import br.com.sankhya.jape.metadata.EntityMetaData;
import br.com.sankhya.jape.sql.MacroTranslator;
import br.com.sankhya.modelcore.dwfdata.DynamicKeyGeneratorElement;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class Jape {
    private static final Map<String, EntityMetaData> META = new ConcurrentHashMap<>();

    private Jape() {
    }

    /** The table of an entity; an unknown name that is itself a table stands for that table. */
    public static String table(String entityName) {
        String table = Database.tableOf(entityName);
        if (table == null) {
            if (Database.columns(entityName).isEmpty()) {
                throw new IllegalArgumentException("Entidade desconhecida: " + entityName);
            }
            table = entityName.toUpperCase(Locale.ROOT);
        }
        return table;
    }

    /** The metadata of an entity; entities of the data dictionary (TDDINS) go through the metadata listeners once. */
    public static EntityMetaData meta(String entityName) {
        EntityMetaData meta = META.get(entityName);
        if (meta == null) {
            meta = new EntityMetaData(entityName, table(entityName));
            if (meta.getEntityKey().getMembers().isEmpty()) {
                return meta;
            }
            META.put(entityName, meta);
            if (!Database.metaDataListeners().isEmpty() && inDataDictionary(entityName)) {
                for (MetaDataProviderListener l : Database.metaDataListeners()) {
                    try {
                        l.afterLoadEntity(meta);
                    } catch (Exception | Error e) {
                        System.err.println("Entidade " + entityName + ": " + e);
                    }
                }
            }
        }
        return meta;
    }

    /** Drops the cached entity metadata (with Database.forgetMetadata). */
    static void forget() {
        META.clear();
    }

    private static boolean inDataDictionary(String entityName) {
        if (Database.columns("TDDINS").isEmpty()) {
            return false;
        }
        try (PreparedStatement ps = Database.connection().prepareStatement("SELECT 1 FROM TDDINS WHERE NOMEINSTANCIA = ?")) {
            ps.setString(1, entityName);
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next();
            }
        } catch (SQLException e) {
            return false;
        }
    }

    public static String whereOf(Collection<String> columns) {
        StringBuilder where = new StringBuilder();
        for (String c : columns) {
            where.append(where.length() == 0 ? "" : " AND ").append("this.").append(c).append(" = ?");
        }
        return where.toString();
    }

    /**
     * Rows of the entity's table (aliased "this") that match the where clause with ? parameters; the
     * clause may name the table's columns as this.COL or TABLE.COL.
     */
    public static List<Row> select(String entityName, String where, Object[] args, String orderBy, int maxRows, int offset) {
        String sql = "SELECT * FROM " + table(entityName) + " this"
                + (where == null || where.isBlank() ? "" : " WHERE "
                        + MacroTranslator.translate(where).replaceAll("(?i)\\b" + table(entityName) + "\\.", "this."))
                + (orderBy == null || orderBy.isBlank() ? "" : " ORDER BY " + orderBy);
        List<Row> rows = new ArrayList<>();
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            bind(ps, args == null ? new Object[0] : args);
            if (maxRows > 0) {
                ps.setMaxRows(offset + maxRows);
            }
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                for (int n = 0; rs.next(); n++) {
                    if (n < offset) {
                        continue;
                    }
                    Row row = new Row(entityName);
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        row.values.put(md.getColumnLabel(i).toUpperCase(Locale.ROOT), read(rs.getObject(i)));
                    }
                    rows.add(row);
                }
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage() + " [" + sql + "]", e);
        }
        return rows;
    }

    /** The key values given as values, an Object[] or an EntityPrimaryKey. */
    public static Object[] keyValues(Object... key) {
        if (key.length == 1 && key[0] instanceof EntityPrimaryKey) {
            return ((EntityPrimaryKey) key[0]).getValues();
        }
        if (key.length == 1 && key[0] instanceof Object[]) {
            return (Object[]) key[0];
        }
        return key;
    }

    public static Row findByPK(String entityName, Object... key) {
        Object[] values = keyValues(key);
        List<String> pk = Database.primaryKey(table(entityName));
        if (pk.size() != values.length) {
            throw new IllegalArgumentException("Chave de " + entityName + " tem " + pk.size() + " campos " + pk + ", informados " + values.length);
        }
        List<Row> rows = select(entityName, whereOf(pk), values, null, 1, 0);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static Row insert(String entityName, Row vo) throws Exception {
        EntityDAO dao = new EntityDAO(meta(entityName));
        String table = table(entityName);
        generateKey(dao, vo);
        fire(new PersistenceEvent(dao, vo, null, new ModifingFields(), PersistenceEvent.INSERT, false));
        Map<String, Integer> columns = Database.columns(table);
        List<String> names = new ArrayList<>();
        List<Object> values = new ArrayList<>();
        for (Map.Entry<String, Object> e : vo.values.entrySet()) {
            if (columns.containsKey(e.getKey()) && e.getValue() != null) {
                names.add(e.getKey());
                values.add(write(e.getValue(), columns.get(e.getKey())));
            }
        }
        String sql = "INSERT INTO " + table + " (" + String.join(", ", names) + ") VALUES ("
                + String.join(", ", java.util.Collections.nCopies(names.size(), "?")) + ")";
        execute(sql, values.toArray());
        fire(new PersistenceEvent(dao, vo, null, new ModifingFields(), PersistenceEvent.INSERT, true));
        return vo;
    }

    /** Writes the columns of vo that differ from the stored row with the same key. */
    public static void update(String entityName, Row vo) throws Exception {
        EntityDAO dao = new EntityDAO(meta(entityName));
        String table = table(entityName);
        List<String> pk = Database.primaryKey(table);
        Object[] key = new Object[pk.size()];
        for (int i = 0; i < key.length; i++) {
            key[i] = vo.values.get(pk.get(i));
        }
        Row old = findByPK(entityName, key);
        if (old == null) {
            throw new PersistenceException("Registro não encontrado: " + entityName + Arrays.toString(key));
        }
        fire(new PersistenceEvent(dao, vo, old, changes(table, old, vo), PersistenceEvent.UPDATE, false));
        ModifingFields changed = changes(table, old, vo);
        if (!changed.isEmpty()) {
            Map<String, Integer> columns = Database.columns(table);
            List<Object> values = new ArrayList<>();
            StringBuilder set = new StringBuilder();
            for (Map.Entry<String, Object[]> e : changed.entrySet()) {
                set.append(set.length() == 0 ? "" : ", ").append(e.getKey()).append(" = ?");
                values.add(write(e.getValue()[1], columns.get(e.getKey())));
            }
            values.addAll(Arrays.asList(key));
            execute("UPDATE " + table + " this SET " + set + " WHERE " + whereOf(pk), values.toArray());
        }
        fire(new PersistenceEvent(dao, vo, old, changed, PersistenceEvent.UPDATE, true));
    }

    public static void delete(String entityName, Row vo) throws Exception {
        EntityDAO dao = new EntityDAO(meta(entityName));
        String table = table(entityName);
        List<String> pk = Database.primaryKey(table);
        Object[] key = new Object[pk.size()];
        for (int i = 0; i < key.length; i++) {
            key[i] = vo.values.get(pk.get(i));
        }
        fire(new PersistenceEvent(dao, vo, vo, new ModifingFields(), PersistenceEvent.DELETE, false));
        execute("DELETE FROM " + table + " this WHERE " + whereOf(pk), key);
        fire(new PersistenceEvent(dao, vo, vo, new ModifingFields(), PersistenceEvent.DELETE, true));
    }

    private static ModifingFields changes(String table, Row old, Row vo) {
        ModifingFields changed = new ModifingFields();
        Map<String, Integer> columns = Database.columns(table);
        for (Map.Entry<String, Object> e : vo.values.entrySet()) {
            Integer type = columns.get(e.getKey());
            if (type != null && !same(write(old.values.get(e.getKey()), type), write(e.getValue(), type))) {
                changed.put(e.getKey(), new Object[]{old.values.get(e.getKey()), e.getValue()});
            }
        }
        return changed;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof BigDecimal && b instanceof BigDecimal) {
            return ((BigDecimal) a).compareTo((BigDecimal) b) == 0;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return Objects.equals(a, b);
    }

    /**
     * Fills a missing key: through the generator set on the entity's key, else, when one numeric
     * key column is empty, with the highest value stored under the other key columns plus one.
     */
    private static void generateKey(EntityDAO dao, Row vo) throws Exception {
        DynamicKeyGeneratorElement generator = dao.getEntity().getEntityKey().getKeyGenerator();
        if (generator != null && generator.getGeneratorInstance() != null) {
            if (vo.getProperty(generator.getKeyMember()) == null) {
                vo.setProperty(generator.getKeyMember(), generator.getGeneratorInstance().generateKey(new KeyGenerateEvent(dao)));
            }
            return;
        }
        String table = dao.getEntity().getTable();
        List<String> pk = Database.primaryKey(table);
        List<String> empty = new ArrayList<>();
        List<String> filled = new ArrayList<>();
        for (String c : pk) {
            (vo.values.get(c) == null ? empty : filled).add(c);
        }
        if (empty.size() != 1 || !numeric(Database.columns(table).get(empty.get(0)))) {
            return;
        }
        String column = empty.get(0);
        Object[] args = new Object[filled.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = vo.values.get(filled.get(i));
        }
        String sql = "SELECT MAX(this." + column + ") FROM " + table + " this" + (filled.isEmpty() ? "" : " WHERE " + whereOf(filled));
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            bind(ps, args);
            try (ResultSet rs = ps.executeQuery()) {
                BigDecimal max = rs.next() ? rs.getBigDecimal(1) : null;
                vo.setProperty(column, max == null ? BigDecimal.ONE : max.add(BigDecimal.ONE));
            }
        }
    }

    private static boolean numeric(Integer type) {
        return type != null && (type == Types.NUMERIC || type == Types.DECIMAL || type == Types.INTEGER || type == Types.BIGINT
                || type == Types.SMALLINT || type == Types.TINYINT || type == Types.DOUBLE || type == Types.FLOAT || type == Types.REAL);
    }

    private static void fire(PersistenceEvent event) throws Exception {
        String transformer = event.getEntity().getDataTransformerName();
        if (!event.isAfter() && transformer != null && event.getType() != PersistenceEvent.DELETE) {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            ((DataTransformer) Class.forName(transformer, true, cl != null ? cl : Jape.class.getClassLoader())
                    .getDeclaredConstructor().newInstance()).transform(event);
        }
        for (PersistenceEventListener l : Database.globalListeners()) {
            switch (event.getType() * 10 + (event.isAfter() ? 1 : 0)) {
                case PersistenceEvent.INSERT * 10: l.beforeInsert(event); break;
                case PersistenceEvent.INSERT * 10 + 1: l.afterInsert(event); break;
                case PersistenceEvent.UPDATE * 10: l.beforeUpdate(event); break;
                case PersistenceEvent.UPDATE * 10 + 1: l.afterUpdate(event); break;
                case PersistenceEvent.DELETE * 10: l.beforeDelete(event); break;
                default: l.afterDelete(event);
            }
        }
    }

    private static void execute(String sql, Object[] args) throws SQLException {
        Connection c = Database.connection();
        try (PreparedStatement ps = c.prepareStatement(sql)) {
            bind(ps, args);
            ps.executeUpdate();
        }
    }

    public static void bind(PreparedStatement ps, Object[] args) throws SQLException {
        for (int i = 0; i < args.length; i++) {
            Object v = args[i];
            ps.setObject(i + 1, v instanceof char[] ? new String((char[]) v) : v);
        }
    }

    /** A value as the DynamicVO keeps it: numbers as BigDecimal, dates as Timestamp, CLOB as char[], BLOB as byte[]. */
    public static Object read(Object v) throws SQLException {
        if (v instanceof Number && !(v instanceof BigDecimal)) {
            return new BigDecimal(v.toString());
        }
        if (v instanceof Clob) {
            Clob clob = (Clob) v;
            return clob.getSubString(1, (int) clob.length()).toCharArray();
        }
        if (v instanceof Blob) {
            Blob blob = (Blob) v;
            return blob.getBytes(1, (int) blob.length());
        }
        return v instanceof Timestamp || !(v instanceof java.util.Date || v instanceof LocalDate || v instanceof LocalDateTime) ? v : toTimestamp(v);
    }

    /** A value as the column of the given java.sql.Types takes it. */
    private static Object write(Object v, Integer type) {
        if (v == null || type == null) {
            return v;
        }
        if (numeric(type)) {
            return v instanceof Boolean ? v : toBigDecimal(v);
        }
        if (type == Types.DATE || type == Types.TIMESTAMP || type == Types.TIMESTAMP_WITH_TIMEZONE) {
            return toTimestamp(v);
        }
        if (v instanceof char[]) {
            return new String((char[]) v);
        }
        return v instanceof BigDecimal && (type == Types.VARCHAR || type == Types.CHAR) ? ((BigDecimal) v).toPlainString() : v;
    }

    public static BigDecimal toBigDecimal(Object v) {
        if (v == null || v instanceof BigDecimal) {
            return (BigDecimal) v;
        }
        if (v instanceof Number) {
            return new BigDecimal(v.toString());
        }
        String s = v instanceof char[] ? new String((char[]) v) : v.toString();
        return s.isBlank() ? null : new BigDecimal(s.trim());
    }

    public static Timestamp toTimestamp(Object v) {
        if (v == null || v instanceof Timestamp) {
            return (Timestamp) v;
        }
        if (v instanceof java.util.Date) {
            return new Timestamp(((java.util.Date) v).getTime());
        }
        if (v instanceof LocalDateTime) {
            return Timestamp.valueOf((LocalDateTime) v);
        }
        if (v instanceof LocalDate) {
            return Timestamp.valueOf(((LocalDate) v).atStartOfDay());
        }
        if (v instanceof Number) {
            return new Timestamp(((Number) v).longValue());
        }
        String s = v.toString().trim();
        return s.isEmpty() ? null : s.length() == 10 ? Timestamp.valueOf(s + " 00:00:00") : Timestamp.valueOf(s);
    }
}
