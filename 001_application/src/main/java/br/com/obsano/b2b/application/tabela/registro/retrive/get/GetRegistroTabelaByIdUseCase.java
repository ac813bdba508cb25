/*
 * Abstract use case contract mapping a PageRequest to a Pagination of TabelaRegistro, implemented
 * by DefaultRegistroTabelaByIdUseCase.
 */
package br.com.obsano.b2b.application.tabela.registro.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.pagination.PageRequest;
import br.com.obsano.b2b.domain.pagination.Pagination;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

public abstract class GetRegistroTabelaByIdUseCase
    extends UseCase<PageRequest, Pagination<TabelaRegistro>> {
}
