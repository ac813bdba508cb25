/*
 * Lists the options of one table field as domain objects. findByCampoId turns the domain field ID
 * into the storage key, asks TabelaCampoOpcaoCodeRepository for the matching rows and converts
 * each row with toAggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes;

import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoID;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcao;
import br.com.obsano.b2b.domain.portal.tabela.campo.opcoes.TabelaCampoOpcaoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwID;

import java.util.ArrayList;
import java.util.List;

public class TabelaCampoOpcaoCodeGateway implements TabelaCampoOpcaoGateway {

    private final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaJapeRepository;

    public TabelaCampoOpcaoCodeGateway(final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaJapeRepository) {
        this.opcaoCampoTabelaJapeRepository = opcaoCampoTabelaJapeRepository;
    }

    @Override
    public List<TabelaCampoOpcao> findByCampoId(final TabelaCampoID id) {
        final var response = new ArrayList<TabelaCampoOpcao>();
        // The repository filters on the portal, table and field codes, so the domain ID has to be
        // translated first.
        final var campoTabelaSkwID = TabelaCampoSkwID.from(id);

        final var opcoesCampos = this.opcaoCampoTabelaJapeRepository.findAllByCampoID(campoTabelaSkwID);

        // Rows keep the repository's order, and no rows yields an empty list rather than null.
        for (final var opcaoCampo : opcoesCampos) {
            response.add(opcaoCampo.toAggregate());
        }

        return response;
    }
}
