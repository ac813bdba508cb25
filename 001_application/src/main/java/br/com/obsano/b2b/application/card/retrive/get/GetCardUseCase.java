/*
 * Abstract use case that maps a GetCardsCommand to a ListaCardOutput.
 */
package br.com.obsano.b2b.application.card.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetCardUseCase extends UseCase<GetCardsCommand, ListaCardOutput> {
}
