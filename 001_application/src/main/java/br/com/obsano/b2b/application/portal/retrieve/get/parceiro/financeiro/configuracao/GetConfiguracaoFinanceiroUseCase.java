/*
 * Fixes the use case contract: a PortalID goes in and a ConfiguracaoFinanceiroOutput comes out.
 */
package br.com.obsano.b2b.application.portal.retrieve.get.parceiro.financeiro.configuracao;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.PortalID;

public abstract class GetConfiguracaoFinanceiroUseCase extends UseCase<PortalID, ConfiguracaoFinanceiroOutput> {
}
