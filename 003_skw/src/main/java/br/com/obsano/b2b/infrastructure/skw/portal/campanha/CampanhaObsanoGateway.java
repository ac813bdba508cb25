/*
 * Adapts the domain campaign gateway to the repository. The paged queries for active and finished
 * campaigns pass straight through, while lookup by id turns the domain id into the composite
 * storage key and the loaded entity back into a domain aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha;

import br.com.obsano.b2b.domain.portal.campanha.Campanha;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaGateway;
import br.com.obsano.b2b.domain.portal.campanha.CampanhaID;
import br.com.obsano.b2b.domain.portal.campanha.CampanhasPaginado;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class CampanhaObsanoGateway implements CampanhaGateway {

    private final CampanhaObsanoRepository campanhaObsanoRepository;

    public CampanhaObsanoGateway(CampanhaObsanoRepository campanhaObsanoRepository) {
        this.campanhaObsanoRepository = campanhaObsanoRepository;
    }

    @Override
    public CampanhasPaginado findAllAtivasPaginado(PortalUsuarioID id, int page, int size) {
        return this.campanhaObsanoRepository.findAllAtivas(id, page, size);
    }

    @Override
    public CampanhasPaginado findAllFinalizadasPaginado(PortalUsuarioID id, int page, int size) {
        return this.campanhaObsanoRepository.findAllFinalizadas(id, page, size);
    }

    @Override
    public Campanha findById(CampanhaID campanhaID) {
        var campanhaSkwID = CampanhaSkwID.with(campanhaID);
        var campanhaSkw = this.campanhaObsanoRepository.findById(campanhaSkwID);
        // A missing row gives null rather than an exception, so callers of findById must check for
        // it.
        if (campanhaSkw != null) {
            return campanhaSkw.toAggregate();
        }
        return null;
    }
}
