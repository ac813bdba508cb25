/*
 * Abstract contract taking an ItemMenuID and returning a ConfiguracaoTabelaOutput.
 */
package br.com.obsano.b2b.application.itemmenu.tabela.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public abstract class GetConfiguracaoTabelaUseCase extends UseCase<ItemMenuID, ConfiguracaoTabelaOutput> {

}
