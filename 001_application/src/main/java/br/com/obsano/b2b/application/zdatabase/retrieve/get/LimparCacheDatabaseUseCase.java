/*
 * Fixes UseCase's types: LimparCacheDatabaseCommand in, LimparCacheDatabaseCountOutput out for
 * execute.
 */
package br.com.obsano.b2b.application.zdatabase.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class LimparCacheDatabaseUseCase
        extends UseCase<LimparCacheDatabaseCommand, LimparCacheDatabaseCountOutput> {

}
