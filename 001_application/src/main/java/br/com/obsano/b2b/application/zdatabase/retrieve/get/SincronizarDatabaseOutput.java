/*
 * Carries the records returned by a request for pending registros; the list is kept by reference
 * and returned as is.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;

import java.util.List;

public class SincronizarDatabaseOutput {

    private final List<DatabaseRegistro> registros;

    /**
     * Public, so callers may bypass from; both build the same object.
     */
    public SincronizarDatabaseOutput(List<DatabaseRegistro> registros) {
        this.registros = registros;
    }

    public static SincronizarDatabaseOutput from(List<DatabaseRegistro> registros) {
        return new SincronizarDatabaseOutput(registros);
    }

    public List<DatabaseRegistro> getRegistros() {
        return registros;
    }
}
