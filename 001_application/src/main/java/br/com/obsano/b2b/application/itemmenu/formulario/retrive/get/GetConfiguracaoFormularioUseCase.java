/*
 * Abstract contract for this lookup: an ItemMenuID goes in and a ConfiguracaoFormularioOutput
 * comes out.
 */
package br.com.obsano.b2b.application.itemmenu.formulario.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.itemmenu.ItemMenuID;

public abstract class GetConfiguracaoFormularioUseCase extends UseCase<ItemMenuID, ConfiguracaoFormularioOutput> {

}
