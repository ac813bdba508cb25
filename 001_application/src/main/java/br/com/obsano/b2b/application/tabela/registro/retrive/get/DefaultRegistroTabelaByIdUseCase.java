/*
 * Implements GetRegistroTabelaByIdUseCase, whose contract takes a PageRequest and yields a
 * Pagination of TabelaRegistro, holding the TabelaRegistroGateway passed in at construction.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.domain.pagination.PageRequest;
import br.com.obsano.b2b.domain.pagination.Pagination;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;

public class DefaultRegistroTabelaByIdUseCase extends GetRegistroTabelaByIdUseCase {

    private final TabelaRegistroGateway gateway;

    public DefaultRegistroTabelaByIdUseCase(final TabelaRegistroGateway aGateway) {
        this.gateway = aGateway;
    }

    @Override
    public Pagination<TabelaRegistro> execute(final PageRequest pageRequest) {
        return null;
    }
}
