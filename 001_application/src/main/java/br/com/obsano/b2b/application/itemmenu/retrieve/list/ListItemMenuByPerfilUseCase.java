/*
 * Abstract contract taking a ListItemMenuCommand and returning an ItemMenuListOutput.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.list;

import br.com.obsano.b2b.application.UseCase;

public abstract class ListItemMenuByPerfilUseCase extends UseCase<ListItemMenuCommand, ItemMenuListOutput> {

}
