/*
 * Port for storing table searches and reading them back for a given user and table.
 */
package br.com.obsano.b2b.domain.portal.tabela.historico;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.List;

public interface TabelaHistoricoGateway {

    /**
     * Records one search from its query context plus the result count and read time; the table is
     * reached only through the context's ID, since no separate table argument is passed.
     */
    void salvar(final TabelaContexto contexto,
                final BigDecimal quantidadeRegistros,
                final BigDecimal tempoLeitura);

    /**
     * Both lookups are narrowed by the same pair of user and table.
     */
    List<TabelaHistoricoRecentes> listaRecentes(final PortalUsuarioID usuarioId,
                                                final TabelaID tabelaID);

    List<TabelaHistoricoMaisBuscados> listaMaisBuscados(final PortalUsuarioID usuarioId,
                                                        final TabelaID tabelaID);
}
