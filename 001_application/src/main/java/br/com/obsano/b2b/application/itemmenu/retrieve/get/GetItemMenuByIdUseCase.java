/*
 * Abstract contract mapping an ItemMenuID to an ItemMenuOutput, extended by the gateway-backed
 * default class.
 */
package br.com.obsano.b2b.application.itemmenu.retrieve.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public abstract class GetItemMenuByIdUseCase extends UseCase<ItemMenuID, ItemMenuOutput> {

}
