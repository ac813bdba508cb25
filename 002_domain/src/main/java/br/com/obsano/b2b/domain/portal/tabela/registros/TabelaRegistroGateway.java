/*
 * Port that reads table rows for a context: all rows at once, one page given a page number and
 * page size, or the detail of one record.
 */
package br.com.obsano.b2b.domain.portal.tabela.registros;

import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.detalhe.TabelaRegistroDetalhe;

public interface TabelaRegistroGateway {
    TabelaDados findAll(final TabelaContexto tabelaContexto);

    TabelaDados findAllPaginado(final TabelaContexto tabelaContexto, int page, int perPage);

    TabelaRegistroDetalhe findDetalhe(final TabelaContexto tabelaContexto);
}
