/*
 * Fixes UseCase's generic types so execute maps AtualizarDatabaseCommand to
 * AtualizarDatabaseOutput.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class AtualizarDatabaseUseCase extends UseCase<AtualizarDatabaseCommand, AtualizarDatabaseOutput> {

}
