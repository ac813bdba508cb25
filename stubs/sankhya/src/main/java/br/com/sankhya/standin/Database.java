// Stand-in for the ERP host's database: one JDBC database (H2 by default) that the data layer reads and
// writes through, the connection of the current thread, the entity name -> table map, the table
// metadata (columns and primary keys, read from the database itself) and the global write listeners.
package br.com.sankhya.standin;

import br.com.sankhya.jape.event.MetaDataProviderListener;
import br.com.sankhya.jape.event.PersistenceEventListener;
import br.com.sankhya.jape.metadata.MetaDataProvider;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Database {
    private static final String DEFAULT_URL = "jdbc:h2:mem:b2b;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";
    private static volatile String url = System.getProperty("b2b.jdbc.url", DEFAULT_URL);
    private static final String USER = "SA";
    private static final ThreadLocal<Connection> CONNECTION = new ThreadLocal<>();
    private static final Map<String, String> TABLES = new ConcurrentHashMap<>();
    private static final Map<String, Map<String, Integer>> COLUMNS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> KEYS = new ConcurrentHashMap<>();
    private static final List<PersistenceEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<MetaDataProviderListener> META_LISTENERS = new CopyOnWriteArrayList<>();

    static {
        // The host's own entities that the project uses by name.
        String[] host = {"CabecalhoNota", "TGFCAB", "ItemNota", "TGFITE", "Financeiro", "TGFFIN", "Parceiro", "TGFPAR",
                "Produto", "TGFPRO", "Contato", "TGFCTT", "Endereco", "TSIEND", "Cidade", "TSICID", "Bairro", "TSIBAI",
                "CEP", "TSICEP", "UnidadeFederativa", "TSIUFS", "ParametroSistema", "TSIPAR", "Usuario", "TSIUSU",
                "Empresa", "TSIEMP", "EmpresaFinanceiro", "TGFEMP", "ArquivoNFe", "TGFNFE", "ArquivoNFSe", "TGFNFSE",
                "Volume", "TGFVOL", "VolumeAlternativo", "TGFVOA", "ConfiguracaoGradeProduto", "TGFCGP",
                "DimensaoGrade", "TGFDGR", "VariacaoDimensaoGrade", "TGFVDG", "Instancia", "TDDINS", "Campo", "TDDCAM",
                "dd.Instancia", "DD_INSTANCIA", "dd.Campo", "DD_CAMPO",
                "Tabela", "TDDTAB", "PropriedadeCampo", "TDDPCO", "ModuloAdicional", "TSIMOD", "ArquivoModulo", "TSIAMO",
                "EmpresaProdutoImpostos", "TGFEMPPI", "TipoNegociacao", "TGFTPV", "TipoOperacao", "TGFTOP",
                "Natureza", "TGFNAT", "ContaBancaria", "TSICTA", "Desconto", "TGFDES", "DescontoPorQuantidade", "TGFDSQ",
                "AnexoSistema", "TSIANX", "MSDFilaMensagem", "TMDFMG", "Vendedor", "TGFVEN", "LocalFinanceiro", "TGFLOC",
                "Estoque", "TGFEST", "TabelaPreco", "TGFTAB", "Excecao", "TGFEXC", "RelatorioFormatado", "TSIRFE",
                "ConfiguracaoUsuario", "TSICFG", "ComponenteKit", "TGFICP"};
        for (int i = 0; i < host.length; i += 2) {
            TABLES.put(host[i].toUpperCase(Locale.ROOT), host[i + 1]);
        }
    }

    private Database() {
    }

    public static synchronized void configure(String jdbcUrl) {
        url = jdbcUrl;
        COLUMNS.clear();
        KEYS.clear();
    }

    public static String url() {
        return url;
    }

    /** The connection of the current thread (opened on demand; autocommit unless a TX block is open). */
    public static Connection connection() throws SQLException {
        Connection c = CONNECTION.get();
        if (c == null || c.isClosed()) {
            c = DriverManager.getConnection(url, USER, "");
            try (Statement st = c.createStatement()) {
                // the schema of the user, as on the host's database, so metadata looked up by user name finds the tables
                st.execute("CREATE SCHEMA IF NOT EXISTS " + USER);
                st.execute("SET SCHEMA " + USER);
            }
            CONNECTION.set(c);
        }
        return c;
    }

    /** Closes the connection of the current thread, if one is open. */
    public static void release() {
        Connection c = CONNECTION.get();
        CONNECTION.remove();
        if (c != null) {
            try {
                if (!c.getAutoCommit()) {
                    c.rollback();
                }
                c.close();
            } catch (SQLException ignored) {
                // already gone
            }
        }
    }

    /** The host database's upperText(text) function (CREATE ALIAS in host-schema.sql). */
    public static String upperText(String text) {
        return text == null ? null : text.toUpperCase(Locale.ROOT);
    }

    /** SQL Server's OBJECT_NAME(id), OBJECT_SCHEMA_NAME(id) and SCHEMA_NAME() over the 'schema.name' ids of host-schema.sql's sys views. */
    public static String objectName(String id) {
        return id == null ? null : id.substring(id.indexOf('.') + 1);
    }

    public static String objectSchemaName(String id) {
        return id == null || id.indexOf('.') < 0 ? null : id.substring(0, id.indexOf('.'));
    }

    public static String schemaName(Connection c) throws SQLException {
        return c.getSchema();
    }

    public static int dialect() {
        return url.toUpperCase(Locale.ROOT).contains("MODE=MSSQLSERVER") ? 1 : 0;
    }

    public static void registerEntity(String entityName, String tableName) {
        TABLES.put(entityName.toUpperCase(Locale.ROOT), tableName.toUpperCase(Locale.ROOT));
    }

    public static String tableOf(String entityName) {
        return entityName == null ? null : TABLES.get(entityName.toUpperCase(Locale.ROOT));
    }

    /** The first entity name registered for a table, or the table itself. */
    public static String entityOf(String table) {
        for (Map.Entry<String, String> e : TABLES.entrySet()) {
            if (e.getValue().equalsIgnoreCase(table) && !e.getKey().equalsIgnoreCase(table)) {
                return e.getKey();
            }
        }
        return table;
    }

    public static void installHostSchema() {
        try (InputStream in = Database.class.getResourceAsStream("host-schema.sql")) {
            runScript(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("host schema: " + e.getMessage(), e);
        }
        forgetMetadata();
    }

    /** Runs statements separated by ';' at line end ("--" lines are comments). */
    public static void runScript(String script) throws SQLException {
        StringBuilder sql = new StringBuilder();
        try (Statement st = connection().createStatement()) {
            for (String line : script.split("\r?\n")) {
                if (line.trim().startsWith("--")) {
                    continue;
                }
                String t = line.stripTrailing();
                if (t.endsWith(";")) {
                    sql.append(t, 0, t.length() - 1);
                    if (!sql.toString().isBlank()) {
                        st.execute(sql.toString());
                    }
                    sql.setLength(0);
                } else {
                    sql.append(line).append('\n');
                }
            }
            if (!sql.toString().isBlank()) {
                st.execute(sql.toString());
            }
        }
    }

    public static void addGlobalListener(PersistenceEventListener l) {
        LISTENERS.add(l);
    }

    public static List<PersistenceEventListener> globalListeners() {
        return LISTENERS;
    }

    /** Registers an entity loader; it is told of the provider now and of each data dictionary entity when first used. */
    public static void addMetaDataListener(MetaDataProviderListener l) {
        META_LISTENERS.add(l);
        try {
            l.afterLoadProvider(new MetaDataProvider("mge-dwf"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static List<MetaDataProviderListener> metaDataListeners() {
        return META_LISTENERS;
    }

    /** Drops the cached table metadata (after DDL). */
    public static void forgetMetadata() {
        COLUMNS.clear();
        KEYS.clear();
        Jape.forget();
    }

    /** Column name (upper case) -> java.sql.Types of a table, in table order; empty when there is no such table. */
    public static Map<String, Integer> columns(String table) {
        String t = table.toUpperCase(Locale.ROOT);
        Map<String, Integer> cols = COLUMNS.get(t);
        if (cols == null) {
            cols = new LinkedHashMap<>();
            try (ResultSet rs = connection().getMetaData().getColumns(null, USER, t, null)) {
                Map<Integer, Object[]> ordered = new TreeMap<>();
                while (rs.next()) {
                    ordered.put(rs.getInt("ORDINAL_POSITION"), new Object[]{rs.getString("COLUMN_NAME").toUpperCase(Locale.ROOT), rs.getInt("DATA_TYPE")});
                }
                for (Object[] c : ordered.values()) {
                    cols.put((String) c[0], (Integer) c[1]);
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
            if (!cols.isEmpty()) {
                COLUMNS.put(t, cols);
            }
        }
        return Collections.unmodifiableMap(cols);
    }

    /** Primary key columns of a table, in key order. */
    public static List<String> primaryKey(String table) {
        String t = table.toUpperCase(Locale.ROOT);
        List<String> key = KEYS.get(t);
        if (key == null) {
            Map<Short, String> ordered = new TreeMap<>();
            try {
                DatabaseMetaData md = connection().getMetaData();
                try (ResultSet rs = md.getPrimaryKeys(null, USER, t)) {
                    while (rs.next()) {
                        ordered.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME").toUpperCase(Locale.ROOT));
                    }
                }
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
            key = new ArrayList<>(ordered.values());
            if (!key.isEmpty()) {
                KEYS.put(t, key);
            }
        }
        return key;
    }
}
