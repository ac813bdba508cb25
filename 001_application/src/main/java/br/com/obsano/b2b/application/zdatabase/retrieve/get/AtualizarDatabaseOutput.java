/*
 * Empty result returned after an update; it carries no data.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

public class AtualizarDatabaseOutput {

    public static AtualizarDatabaseOutput from() {
        return new AtualizarDatabaseOutput();
    }

}
