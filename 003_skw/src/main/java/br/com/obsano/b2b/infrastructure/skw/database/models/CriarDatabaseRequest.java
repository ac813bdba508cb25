/*
 * Holds the input for creating a database definition, with the same fields and getters as the
 * update request. With no setters, the fields can be filled only through reflection, and any field
 * left unset stays null.
 */
package br.com.obsano.b2b.infrastructure.skw.database.models;

public class CriarDatabaseRequest {
    private String codDatabase;
    private String titulo;
    private String tipo;
    private String instancia;
    private String query;
    private String cron;
    private String sincroniaAtiva;
    /**
     * The arrays are returned by reference, so edits made through a getter show up in the request.
     */
    private String[] campos;
    private String[] chaves;
    private String[] instanciasObservadas;

    public String getCodDatabase() {
        return codDatabase;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTipo() {
        return tipo;
    }

    public String getInstancia() {
        return instancia;
    }

    public String getQuery() {
        return query;
    }

    public String getCron() {
        return cron;
    }

    public String getSincroniaAtiva() {
        return sincroniaAtiva;
    }

    public String[] getCampos() {
        return campos;
    }

    public String[] getChaves() {
        return chaves;
    }

    public String[] getInstanciasObservadas() {
        return instanciasObservadas;
    }
}
