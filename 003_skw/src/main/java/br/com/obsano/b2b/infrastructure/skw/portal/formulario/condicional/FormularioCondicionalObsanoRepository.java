/*
 * Reads conditional records and attaches their scenarios and actions. findAllByFormularioID
 * filters rows by portal and form codes. The postLoad override takes one loaded entity, asks the
 * scenario and action repositories for the children sharing its three-part key, wraps each list in
 * an entity set and stores it on the entity. That is how the collections reach toAggregate, since
 * they are not columns of the conditional's own table.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.FormularioCondicionalAcao;
import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.FormularioCondicionalCenario;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.FormularioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.FormularioCondicionalAcaoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.FormularioCondicionalCenarioSkwEntity;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.util.List;

public class FormularioCondicionalObsanoRepository extends CodeRepository<FormularioCondicionalSkwEntity, FormularioCondicionalSkwID> {

    private final FormularioCondicionalCenarioCodeRepository cenarioCondicionalRepository;
    private final FormularioCondicionalAcaoObsanoRepository acaoCondicionalRepository;

    public FormularioCondicionalObsanoRepository(
            final FormularioCondicionalCenarioCodeRepository cenarioCondicionalRepository,
            final FormularioCondicionalAcaoObsanoRepository acaoCondicionalRepository
    ) {
        this.cenarioCondicionalRepository = cenarioCondicionalRepository;
        this.acaoCondicionalRepository = acaoCondicionalRepository;
    }

    /**
     * Matches only the first two key columns, so every conditional of the form is returned
     * whatever its CODCDF. The parameters bind in placeholder order, portal first and then form,
     * so the array order must follow the criteria text.
     */
    public List<FormularioCondicionalSkwEntity> findAllByFormularioID(final FormularioSkwID formularioSkwID) {
        return findByCriteria(
                "CODCGP = ? AND CODFRM = ?",
                new Object[]{formularioSkwID.getCodPortal(), formularioSkwID.getCodFormulario()}
        );
    }

    /**
     * Issues two child queries for the entity it receives, so loading N conditionals this way
     * costs 2N extra queries.
     */
    @Override
    protected void postLoad(final FormularioCondicionalSkwEntity skwEntity) {
        final FormularioCondicionalSkwID condicionalSkwID = skwEntity.getId();

        // Each child repository gets postLoad(true) right before its own query, as the gateway
        // does with this repository.
        cenarioCondicionalRepository.postLoad(true);
        final List<FormularioCondicionalCenarioSkwEntity> cenariosCondicionalSkw = cenarioCondicionalRepository.findAllByFormularioCondicionalID(condicionalSkwID);
        final SkwEntitySet<FormularioCondicionalCenarioSkwEntity, FormularioCondicionalCenario> cenariosCondicionalEntitySet = SkwEntitySet.from(cenariosCondicionalSkw);
        skwEntity.setCenarios(cenariosCondicionalEntitySet);

        acaoCondicionalRepository.postLoad(true);
        final List<FormularioCondicionalAcaoSkwEntity> acoesCondicionalSkw = acaoCondicionalRepository.findAllByFormularioCondicionalID(condicionalSkwID);
        final SkwEntitySet<FormularioCondicionalAcaoSkwEntity, FormularioCondicionalAcao> acoesCondicionalEntitySet = SkwEntitySet.from(acoesCondicionalSkw);
        skwEntity.setAcoes(acoesCondicionalEntitySet);
    }
}
