/*
 * Holds a record count from a cache clear, built either from an Integer or from the size of a
 * record list.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.domain.database.registro.DatabaseRegistro;

import java.util.List;

public class LimparCacheDatabaseCountOutput {
    Integer countRegistros;

    /**
     * Only the size is kept, not the list. A list of 3 registros gives 3, and a null list throws
     * NullPointerException.
     */
    private LimparCacheDatabaseCountOutput(List<DatabaseRegistro> registros) {
        this.countRegistros = registros.size();
    }

    private LimparCacheDatabaseCountOutput(Integer countRegistros) {
        this.countRegistros = countRegistros;
    }

    public static LimparCacheDatabaseCountOutput from(List<DatabaseRegistro> registros) {
        return new LimparCacheDatabaseCountOutput(registros);
    }

    public static LimparCacheDatabaseCountOutput from(Integer countRegistros) {
        return new LimparCacheDatabaseCountOutput(countRegistros);
    }

    public Integer getCountRegistros() {
        return countRegistros;
    }
}
