// Replacement, on this machine, for the CEP lookup web service that the project calls by URL
// (setting b2b.cep.url, EnderecoHelper.buscaCEP). GET /ws/<cep>/json/ answers the address of that
// CEP (8 digits, a dash allowed) from its own data file ceps.json: 200 with the address as JSON,
// 200 with {"erro": true} for a CEP it doesn't hold, 400 for a value that is not a CEP.
package br.com.obsano.stubs.outside;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class CepServer {

    private final JsonObject ceps;
    private final HttpServer server;

    /** Starts on a free port of this machine. */
    public CepServer() throws IOException {
        this(0);
    }

    /** Starts on this port of this machine (0: a free one). */
    public CepServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(CepServer.class.getResourceAsStream("ceps.json"), StandardCharsets.UTF_8)) {
            ceps = JsonParser.parseReader(in).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/ws/", this::handle);
        server.start();
    }

    /** The base URL to set as b2b.cep.url. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String cep = path.length == 4 && "json".equals(path[3]) ? path[2].replace("-", "") : "";
        int status = 200;
        String body;
        if (!cep.matches("\\d{8}")) {
            status = 400;
            body = "{\"erro\": true}";
        } else if (ceps.has(cep)) {
            body = ceps.get(cep).toString();
        } else {
            body = "{\"erro\": true}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
