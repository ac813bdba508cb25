// Replacement, on this machine, for the database sync service that the project calls by URL
// (setting b2b.database.sync.url, AWSHelper). It takes what the sync jobs send to
// /api/database-registries: a gzip-compressed JSON page {"databaseId", "registros": [{"_id",
// "_hashId", fields...}]}; POST keeps each registro under its database and _hashId, DELETE drops
// the _hashIds it names. It answers 200, or 400 for a page it can't read; the callers read only
// the status.
package br.com.obsano.stubs.outside;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public final class DatabaseSyncServer {

    private final Map<String, Map<String, JsonObject>> databases = new ConcurrentHashMap<>();
    private final HttpServer server;

    /** Starts on a free port of this machine. */
    public DatabaseSyncServer() throws IOException {
        this(0);
    }

    /** Starts on this port of this machine (0: a free one). */
    public DatabaseSyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/database-registries", this::handle);
        server.start();
    }

    /** The base URL to set as b2b.database.sync.url. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    /** The registros that the service holds for one database, by _hashId. */
    public Map<String, JsonObject> registros(String databaseId) {
        return databases.computeIfAbsent(databaseId, k -> new ConcurrentHashMap<>());
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        try (InputStream body = exchange.getRequestBody()) {
            InputStream in = "gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(body) : body;
            JsonObject page = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            Map<String, JsonObject> registros = registros(page.get("databaseId").getAsString());
            String method = exchange.getRequestMethod();
            for (JsonElement e : page.getAsJsonArray("registros")) {
                JsonObject registro = e.getAsJsonObject();
                if ("DELETE".equals(method)) {
                    registros.remove(registro.get("_hashId").getAsString());
                } else if ("POST".equals(method)) {
                    registros.put(registro.get("_hashId").getAsString(), registro);
                } else {
                    status = 405;
                }
            }
        } catch (RuntimeException | IOException e) {
            status = 400;
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
