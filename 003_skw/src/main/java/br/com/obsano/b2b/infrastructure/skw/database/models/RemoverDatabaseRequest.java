/*
 * Holds the single database code to remove; unset, it stays null.
 */
package br.com.obsano.b2b.infrastructure.skw.database.models;

public class RemoverDatabaseRequest {
    private String codDatabase;

    public RemoverDatabaseRequest() {
    }

    public String getCodDatabase() {
        return codDatabase;
    }
}
