/*
 * Repository for persistence-field rows whose postLoad hook attaches to each entity the field
 * definition found through CampoObsanoRepository by the NUCAMPO part of its composite key, so the
 * entity can later build its aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.persistencia;

import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoCampoPersistenciaObsanoRepository extends CodeRepository<NovoPedidoCampoPersistenciaSkwEntity, NovoPedidoCampoPersistenciaSkwID> {

    private final CampoObsanoRepository campoObsanoRepository;

    public NovoPedidoCampoPersistenciaObsanoRepository(CampoObsanoRepository campoObsanoRepository) {
        this.campoObsanoRepository = campoObsanoRepository;
    }

    @Override
    protected void postLoad(NovoPedidoCampoPersistenciaSkwEntity skwEntity) {
        CampoSkwID campoSkwID = CampoSkwID.with(skwEntity.getId().getNuCampo());
        // Without this the campoSkw reference stays null and toAggregate fails when it converts
        // it.
        skwEntity.setCampoSkw(this.campoObsanoRepository.findById(campoSkwID));
    }
}
