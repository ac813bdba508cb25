/*
 * Implements the domain TabelaCampoGateway on top of the field repository. It turns a domain table
 * id into the persistence key, loads the matching field entities and converts them into
 * TabelaCampo domain objects.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo;

import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampo;
import br.com.obsano.b2b.domain.portal.tabela.campo.TabelaCampoGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.TabelaSkwID;

import io.codetec.persistence.SkwEntitySet;

import java.util.ArrayList;
import java.util.List;

public class TabelaCampoCodeGateway implements TabelaCampoGateway {

    private final TabelaCampoObsanoRepository campoTabelaJapeRepository;

    public TabelaCampoCodeGateway(TabelaCampoObsanoRepository campoTabelaJapeRepository) {
        this.campoTabelaJapeRepository = campoTabelaJapeRepository;
    }

    @Override
    public List<TabelaCampo> findByTabelaId(TabelaID id) {
        var tabelaSkwID = TabelaSkwID.from(id);
        List<TabelaCampoSkwEntity> campos = campoTabelaJapeRepository.findAllByTabelaID(tabelaSkwID);
        SkwEntitySet<TabelaCampoSkwEntity, TabelaCampo> camposSet = SkwEntitySet.from(campos);
        // The converted aggregates go into a new ArrayList, so the caller can add or remove items
        // without changing the entity set's own collection.
        return new ArrayList<>(camposSet.toAggregate());
    }
}
