/*
 * Carries the inputs for creating a database entry. DefaultCriarDatabaseUseCase reads every getter
 * and passes the values in the same order to DatabaseGateway.criarDatabase. The fields match
 * AtualizarDatabaseCommand one for one, including a caller-supplied DatabaseID, so no identifier
 * is generated here. Construction goes only through from, with no validation, so null values pass
 * through.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.DatabaseID;

public class CriarDatabaseCommand {
    /**
     * Supplied by the caller at creation time; nothing here checks whether it is already in use.
     */
    private DatabaseID databaseID;

    private String titulo;
    private String tipo;
    private String instancia;
    private String query;
    private String cron;
    /**
     * Kept as text, not a boolean; its contents are forwarded without interpretation.
     */
    private String sincroniaAtiva;
    /**
     * The array fields keep the caller's references, so later edits to those arrays are seen by
     * the use case. Null and empty arrays are accepted.
     */
    private String[] campos;
    private String[] chaves;
    private String[] instanciasObservadas;

    private CriarDatabaseCommand(DatabaseID databaseID,
                                 String titulo,
                                 String tipo,
                                 String instancia,
                                 String query,
                                 String cron,
                                 String sincroniaAtiva,
                                 String[] campos,
                                 String[] chaves,
                                 String[] instanciasObservadas) {
        this.databaseID = databaseID;
        this.titulo = titulo;
        this.tipo = tipo;
        this.instancia = instancia;
        this.query = query;
        this.cron = cron;
        this.sincroniaAtiva = sincroniaAtiva;
        this.campos = campos;
        this.chaves = chaves;
        this.instanciasObservadas = instanciasObservadas;
    }

    /**
     * Single entry point for building the command. The ten arguments must follow the constructor's
     * order, since the adjacent String parameters would silently accept a swapped value.
     */
    public static CriarDatabaseCommand from(DatabaseID databaseID,
                                            String titulo,
                                            String tipo,
                                            String instancia,
                                            String query,
                                            String cron,
                                            String sincroniaAtiva,
                                            String[] campos,
                                            String[] chaves,
                                            String[] instanciasObservadas) {
        return new CriarDatabaseCommand(databaseID,
                                        titulo,
                                        tipo,
                                        instancia,
                                        query,
                                        cron,
                                        sincroniaAtiva,
                                        campos,
                                        chaves,
                                        instanciasObservadas);
    }

    public DatabaseID getDatabaseID() {
        return this.databaseID;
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
