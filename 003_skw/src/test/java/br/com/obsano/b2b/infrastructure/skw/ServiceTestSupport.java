package br.com.obsano.b2b.infrastructure.skw;

import br.com.obsano.stubs.outside.DatabaseSyncServer;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.standin.Database;
import br.com.sankhya.standin.ServiceServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.util.Properties;

/**
 * The program as the host runs it, once per test JVM: an in-memory H2 in Oracle mode, the host's
 * tables, the project's scripts, listeners and beans (META-INF/ejb-jar.xml) served on a free port.
 * Tests put their own rows in with {@link #sql} and call services with {@link #call}.
 */
public final class ServiceTestSupport {

    public static final String URL = "jdbc:h2:mem:b2b-test;MODE=Oracle;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";

    /** The secret that {@link #portal} gives every portal (64 hex digits, as ZdnPortalListener makes them; signs its tokens). */
    public static final String SECRET = "8F3A5C7E9B1D2F4A6C8E0B2D4F6A8C0E1B3D5F7A9C2E4B6D8F0A1C3E5B7D9F2A";

    private static int port;

    private static DatabaseSyncServer syncService;

    private ServiceTestSupport() {
    }

    /** Starts the program once; later calls point the data layer (and this thread's connection) back at its database. */
    public static synchronized void boot() throws Exception {
        if (port == 0) {
            Properties settings = ServiceServer.loadSettings();
            settings.setProperty("b2b.http.port", "0");
            System.setProperty("b2b.jdbc.url", URL);
            port = new ServiceServer().start(settings);
        }
        boolean elsewhere = !URL.equals(Database.url());
        Database.configure(URL);
        if (elsewhere) {
            Database.release();
        }
    }

    /** The database sync replacement, one per test JVM and set as b2b.database.sync.url (AWSHelper reads it once). */
    public static synchronized DatabaseSyncServer syncService() throws Exception {
        if (syncService == null) {
            syncService = new DatabaseSyncServer();
            System.setProperty("b2b.database.sync.url", syncService.url());
        }
        return syncService;
    }

    /** Runs one statement with its values as parameters, in its own session. */
    public static void sql(String sql, Object... params) throws Exception {
        boot();
        JapeSession.SessionHandle hnd = JapeSession.open();
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.execute();
        } finally {
            JapeSession.close(hnd);
        }
    }

    /** The first column of the first row of the query (null when none); CLOBs come back as text. */
    public static Object value(String sql, Object... params) throws Exception {
        boot();
        JapeSession.SessionHandle hnd = JapeSession.open();
        try (PreparedStatement ps = Database.connection().prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                Object v = rs.next() ? rs.getObject(1) : null;
                return v instanceof java.sql.Clob ? ((java.sql.Clob) v).getSubString(1, (int) ((java.sql.Clob) v).length()) : v;
            }
        } finally {
            JapeSession.close(hnd);
        }
    }

    /** POSTs the body to serviceName (e.g. "ZDNFaqSP.findAll") with the given licence and token headers (null: left out). */
    public static JsonObject call(String serviceName, String body, String license, String token) throws Exception {
        return call(serviceName, body, license, token, "zdn-refresh-token", null);
    }

    /** As above, with one more request header (left out when its value is null). */
    public static JsonObject call(String serviceName, String body, String license, String token, String header, String value) throws Exception {
        boot();
        HttpURLConnection con = (HttpURLConnection) new URL("http://localhost:" + port + "/mge/service.sbr?serviceName=" + serviceName).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (license != null) {
            con.setRequestProperty("zdn-license", license);
        }
        if (token != null) {
            con.setRequestProperty("zdn-token", token);
        }
        if (value != null) {
            con.setRequestProperty(header, value);
        }
        try (OutputStream out = con.getOutputStream()) {
            out.write((body == null ? "{}" : body).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A portal CODCGP with licence LICENCA, the secret {@link #SECRET}, 30-minute tokens and both profiles. */
    public static void portal(int codCgp, String licence) throws Exception {
        sql("INSERT INTO ZDBCGP (CODCGP, NOME, TITULO, COR, TIPOMARCA, URLMARCA, TIPOFAVICON, URLFAVICON, TIPOACESSO, ORIENTACAOMENU,"
                + " SEGREDO, TEMPOEXPIRACAO, TEMPOINVALIDACAO, LICENCA, URLPORTAL) VALUES (?, ?, 'Portal', '#336699', 'U', 'm.png', 'U', 'f.png', 'A', 'H', ?, 30, '24', ?, 'http://localhost/')",
                codCgp, "Portal " + codCgp, SECRET, licence);
    }

    /** Partner CODPARC (TGFPAR) with its contact 1 (TGFCTT). */
    public static void parceiro(int codParc) throws Exception {
        sql("INSERT INTO TGFPAR (CODPARC, NOMEPARC, RAZAOSOCIAL, ATIVO, CGC_CPF) VALUES (?, ?, ?, 'S', '11222333000181')", codParc, "Parceiro " + codParc, "Parceiro " + codParc);
        sql("INSERT INTO TGFCTT (CODPARC, CODCONTATO, NOMECONTATO) VALUES (?, 1, ?)", codParc, "Contato " + codParc);
    }

    /** Partner codParc with contact 1, and an active PARCEIRO user of it (written through Jape: ZdnUsuarioListener hashes senha). */
    public static void parceiroUser(int codCgp, int codUsu, int codParc, String email, String senha) throws Exception {
        parceiro(codParc);
        user(codCgp, codUsu, "P", null, email, senha);
        sql("INSERT INTO ZDBUPC (CODCGP, CODUSU, PERFIL, CODPARC, CODCONTATO) VALUES (?, ?, 'P', ?, 1)", codCgp, codUsu, codParc);
    }

    /** Seller CODVEND (TGFVEN) and an active VENDEDOR user of it (senha hashed as above). */
    public static void vendedorUser(int codCgp, int codUsu, int codVend, String email, String senha) throws Exception {
        sql("INSERT INTO TGFVEN (CODVEND, APELIDO, ATIVO, EMAIL) VALUES (?, ?, 'S', ?)", codVend, "Vendedor " + codVend, email);
        user(codCgp, codUsu, "V", codVend, email, senha);
    }

    private static void user(int codCgp, int codUsu, String perfil, Integer codVend, String email, String senha) throws Exception {
        boot();
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            JapeFactory.dao("ZdnUsuario").create().set("CODCGP", codCgp).set("CODUSU", codUsu).set("PERFIL", perfil)
                    .set("NOME", "Usuario " + codUsu).set("ATIVO", "S").set("ALTSENHALOGIN", "N").set("EMAIL", email)
                    .set("SENHA", senha).set("CODVEND", codVend).save();
        } finally {
            JapeSession.close(hnd);
        }
    }

    /** ZDNUsuarioSP.login with these values (parceiro/contato may be null); the access token of the answer. */
    public static String login(String license, String email, String senha, String parceiro, String contato) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("usuario", email);
        body.addProperty("senha", senha);
        body.addProperty("parceiro", parceiro);
        body.addProperty("contato", contato);
        JsonObject answer = call("ZDNUsuarioSP.login", body.toString(), license, null);
        if (!"200".equals(answer.get("status").getAsString())) {
            throw new IllegalStateException("login: " + answer);
        }
        return answer.getAsJsonObject("body").get("accessToken").getAsString();
    }

    /** Writes a row of entity through Jape, as the host's screens do, so its listeners run (field names and values alternate). */
    public static void create(String entity, Object... fieldsAndValues) throws Exception {
        write(entity, null, fieldsAndValues);
    }

    /** Updates the row of entity with that primary key through Jape (listeners run). */
    public static void update(String entity, Object[] key, Object... fieldsAndValues) throws Exception {
        write(entity, key, fieldsAndValues);
    }

    private static void write(String entity, Object[] key, Object... fieldsAndValues) throws Exception {
        boot();
        JapeSession.SessionHandle hnd = JapeSession.open();
        try {
            if (key == null) {
                br.com.sankhya.jape.wrapper.fluid.FluidCreateVO vo = JapeFactory.dao(entity).create();
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    vo.set((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
                }
                vo.save();
            } else {
                br.com.sankhya.jape.wrapper.fluid.FluidUpdateVO vo = JapeFactory.dao(entity).prepareToUpdateByPK(key);
                for (int i = 0; i < fieldsAndValues.length; i += 2) {
                    vo.set((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
                }
                vo.update();
            }
        } finally {
            JapeSession.close(hnd);
        }
    }
}
