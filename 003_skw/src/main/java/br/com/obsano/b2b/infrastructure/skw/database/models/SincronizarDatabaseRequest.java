/*
 * Pairs a database code with a sync URL as plain text; both are filled only through reflection.
 */
package br.com.obsano.b2b.infrastructure.skw.database.models;

public class SincronizarDatabaseRequest {
    private String codDatabase;
    private String urlSincronizacao;

    public SincronizarDatabaseRequest() {
    }

    public String getCodDatabase() {
        return codDatabase;
    }

    public String getUrlSincronizacao() {
        return urlSincronizacao;
    }
}
