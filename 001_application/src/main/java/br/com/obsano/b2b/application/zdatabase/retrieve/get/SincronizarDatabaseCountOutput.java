/*
 * Holds a record count from a synchronisation, taken either from an Integer or from a record
 * list's size.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;

import java.util.List;

public class SincronizarDatabaseCountOutput {
    /**
     * Package-private, so code in this package can read or change it directly.
     */
    Integer countRegistros;

    /**
     * Keeps only the size. DefaultSincronizarDatabaseUseCase passes an empty list, giving 0, and a
     * null list would throw NullPointerException.
     */
    private SincronizarDatabaseCountOutput(List<DatabaseRegistro> registros) {
        this.countRegistros = registros.size();
    }

    private SincronizarDatabaseCountOutput(Integer countRegistros) {
        this.countRegistros = countRegistros;
    }

    public static SincronizarDatabaseCountOutput from(List<DatabaseRegistro> registros) {
        return new SincronizarDatabaseCountOutput(registros);
    }

    public static SincronizarDatabaseCountOutput from(Integer countRegistros) {
        return new SincronizarDatabaseCountOutput(countRegistros);
    }

    public Integer getCountRegistros() {
        return countRegistros;
    }
}
