/*
 * Adds getRegistrosPendentes, which returns the record list, beside execute, which returns only a
 * count.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class SincronizarDatabaseUseCase
        extends UseCase<SincronizarDatabaseCommand, SincronizarDatabaseCountOutput> {
    public abstract SincronizarDatabaseOutput getRegistrosPendentes(SincronizarDatabaseCommand command);
}
