/*
 * Loads one Tabela by its domain ID and returns it as a domain aggregate. findByID turns the
 * domain TabelaID into the persistence key TabelaSkwID and asks TabelaObsanoRepository for the
 * matching TabelaSkwEntity. It then converts that entity with toAggregate. The constructor
 * receives every repository it holds, and findByID reads only through tabelaCodeRepository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela;

import br.com.obsano.b2b.domain.portal.tabela.Tabela;
import br.com.obsano.b2b.domain.portal.tabela.TabelaGateway;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.TabelaAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.opcoes.TabelaCampoOpcaoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.status.TabelaStatusObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.instancia.InstanciaCodeRepository;

/**
 * Domain gateway for Tabela. Reads through TabelaObsanoRepository and hands back the domain
 * aggregate built from the loaded entity.
 */
public class TabelaObsanoGateway implements TabelaGateway {

    /**
     * Source of the entity that findByID converts; TabelaObsanoRepository fills in the entity's
     * related data.
     */
    private final TabelaObsanoRepository tabelaCodeRepository;
    private final TabelaCampoObsanoRepository campoTabelaCodeRepository;
    private final TabelaStatusObsanoRepository statusTabelaCodeRepository;
    private final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaCodeRepository;
    private final TabelaAcaoObsanoRepository acaoTabelaCodeRepository;
    private final InstanciaCodeRepository mapeamentoInstanciaCodeRepository;

    /**
     * Stores each repository exactly as passed, with no null checks, so a null argument fails only
     * when findByID uses that field.
     */
    public TabelaObsanoGateway(final TabelaObsanoRepository tabelaCodeRepository,
                              final TabelaCampoObsanoRepository campoTabelaCodeRepository,
                              final TabelaStatusObsanoRepository statusTabelaJapeRepository,
                              final TabelaCampoOpcaoCodeRepository opcaoCampoTabelaCodeRepository,
                              final TabelaAcaoObsanoRepository acaoTabelaCodeRepository,
                              final InstanciaCodeRepository mapeamentoInstanciaCodeRepository) {
        this.tabelaCodeRepository = tabelaCodeRepository;
        this.campoTabelaCodeRepository = campoTabelaCodeRepository;
        this.statusTabelaCodeRepository = statusTabelaJapeRepository;
        this.opcaoCampoTabelaCodeRepository = opcaoCampoTabelaCodeRepository;
        this.acaoTabelaCodeRepository = acaoTabelaCodeRepository;
        this.mapeamentoInstanciaCodeRepository = mapeamentoInstanciaCodeRepository;
    }

    @Override
    public Tabela findByID(final TabelaID id) {
        this.tabelaCodeRepository.postLoad(true);
        // The domain ID cannot be passed to the repository directly, because the repository is
        // keyed by TabelaSkwID.
        final TabelaSkwID tabelaSkwID = TabelaSkwID.from(id);
        this.tabelaCodeRepository.postLoad(true);
        // The aggregate is built straight from this result, so whatever the repository has set on
        // the entity by now is what the domain receives.
        final TabelaSkwEntity entity = this.tabelaCodeRepository.findById(tabelaSkwID);
        return entity.toAggregate();
    }
}
