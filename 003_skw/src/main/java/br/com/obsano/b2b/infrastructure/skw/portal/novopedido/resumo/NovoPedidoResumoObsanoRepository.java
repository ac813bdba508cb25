/*
 * Attaches to each loaded summary entry the field record it points to. After the persistence base
 * class loads an entry, postLoad builds a field key from the NUCAMPO part of the entry's id and
 * stores the lookup result on the entity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo;

import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.campo.CampoObsanoRepository;

import io.codetec.persistence.CodeRepository;

public class NovoPedidoResumoObsanoRepository extends CodeRepository<NovoPedidoResumoSkwEntity, NovoPedidoResumoSkwID> {

    private final CampoObsanoRepository campoObsanoRepository;

    public NovoPedidoResumoObsanoRepository(CampoObsanoRepository campoObsanoRepository) {
        this.campoObsanoRepository = campoObsanoRepository;
    }

    @Override
    protected void postLoad(NovoPedidoResumoSkwEntity skwEntity) {
        var campoSkwID = CampoSkwID.with(skwEntity.getId().getNuCampo());
        skwEntity.setCampoSkw(campoObsanoRepository.findById(campoSkwID));
    }

}
