/*
 * Contract for the use case that turns a PortalID into a ConfiguracaoOrdemServicoOutput.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.ordemservico;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetConfiguracaoOrdemServicoUseCase
        extends UseCase<PortalID, ConfiguracaoOrdemServicoOutput> {
}
