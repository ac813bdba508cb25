/*
 * Sends database record pages to a remote sync service over HTTP and builds the JSON that
 * identifies a database. Both send methods resolve the base URL the same way: a non-empty caller
 * URL wins, otherwise the class-wide default. They append /api/database-registries and write the
 * given bytes as the request body, labelled as gzip-encoded JSON. Both return the HTTP status
 * code. One uses POST to add and the other DELETE to remove.
 */
package br.com.obsano.b2b.infrastructure.skw.database.helper;

import br.com.obsano.b2b.infrastructure.skw.database.DatabaseSkwID;
import br.com.obsano.b2b.infrastructure.skw.utils.EnvironmentUtils;

import com.google.gson.JsonObject;
import com.sankhya.util.StringUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AWSHelper {

    /**
     * Built once at class load, so the environment is read only once per class loader. The setting
     * b2b.database.sync.url (system property) replaces this base URL.
     */
    private static final String URL_DATABASE = System.getProperty("b2b.database.sync.url", "https://api-database-" + EnvironmentUtils.getEnvironment() + ".sync-service.example");

    /**
     * Produces a JSON object with a single databaseId property holding the database code.
     */
    public static JsonObject getDatabasePayloadToAWS(final DatabaseSkwID databaseSkwID) {
        final JsonObject databasePageJson = new JsonObject();
        databasePageJson.addProperty("databaseId", databaseSkwID.getCodDatabase());
        return databasePageJson;
    }

    /**
     * Opening the connection sends nothing yet. The request goes out while the body is written,
     * and getResponseCode waits for the reply. Network errors and a malformed base URL propagate
     * as exceptions.
     */
    public static int sendDatabasePage(final String urlSincronizacao, final byte[] requestPage) throws Exception {
        final String baseUrl = (StringUtils.getEmptyAsNull(urlSincronizacao) != null) ? urlSincronizacao : URL_DATABASE;
        final URL url = new URL(baseUrl + "/api/database-registries");
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        // The body is sent as is, so callers must pass bytes that are already gzip-compressed for
        // this header to hold.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (final OutputStream os = connection.getOutputStream()) {
            os.write(requestPage);
            os.flush();
        }
        return connection.getResponseCode();
    }

    /**
     * Same flow as sendDatabasePage but with DELETE. The second getResponseCode call returns the
     * status already read, so only one request is made.
     */
    public static int sendDatabasePageToExclude(final String urlSincronizacao, final byte[] requestPage) throws Exception {
        final String baseUrl = (StringUtils.getEmptyAsNull(urlSincronizacao) != null) ? urlSincronizacao : URL_DATABASE;
        final URL url = new URL(baseUrl + "/api/database-registries");
        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("DELETE");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (final OutputStream os = connection.getOutputStream()) {
            os.write(requestPage);
            os.flush();
        }
        System.out.println("[B2B][EXEC] Envio de pagina do database para excluir na AWS " + connection.getResponseCode());
        return connection.getResponseCode();
    }

}
