package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

/**
 * Contract for the create operation. DefaultCriarDatabaseUseCase is the implementation shown.
 */
public abstract class CriarDatabaseUseCase extends UseCase<CriarDatabaseCommand, CriarDatabaseOutput> {

}
