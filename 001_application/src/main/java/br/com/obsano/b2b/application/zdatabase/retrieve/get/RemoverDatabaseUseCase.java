/*
 * Fixes UseCase's types so execute maps RemoverDatabaseCommand to RemoverDatabaseOutput.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class RemoverDatabaseUseCase extends UseCase<RemoverDatabaseCommand, RemoverDatabaseOutput> {

}
