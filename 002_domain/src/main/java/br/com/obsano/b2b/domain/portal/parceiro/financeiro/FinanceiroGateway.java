/*
 * Port the domain calls for financial data. One method reads a portal's settings; the other
 * returns one page of table data for a given table context.
 */
package br.com.obsano.b2b.domain.portal.parceiro.financeiro;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.parceiro.financeiro.configuracao.ConfiguracaoFinanceiro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;

public interface FinanceiroGateway {

    ConfiguracaoFinanceiro getConfiguracao(PortalID portalID);

    /**
     * Whether pages start at zero or one is left to the implementation.
     */
    TabelaDados findAllPaginado(TabelaContexto contexto, int currentPage, int perPage);
}
