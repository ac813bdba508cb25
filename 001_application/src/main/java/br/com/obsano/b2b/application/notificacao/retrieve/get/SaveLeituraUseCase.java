/*
 * Abstract use case turning a save-read command into its output.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class SaveLeituraUseCase extends UseCase<SaveLeituraCommand, SaveLeituraOutput> {
}
