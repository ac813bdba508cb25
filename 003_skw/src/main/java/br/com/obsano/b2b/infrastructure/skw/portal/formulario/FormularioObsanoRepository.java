/*
 * Completes a loaded formulario entity by attaching its four child collections: pages, fields,
 * conditionals and arguments. The postLoad override of CodeRepository's protected hook takes the
 * entity's FormularioSkwID and asks each child repository for the rows with that ID. It wraps each
 * returned list with SkwEntitySet.from and stores it through the matching setter. The child
 * repositories are injected through the constructor and kept in final fields, so every postLoad
 * call reuses the same four instances.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario;

import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.argumento.FormularioArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.FormularioCampoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.FormularioCondicionalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.pagina.FormularioPaginaObsanoRepository;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.util.List;

public class FormularioObsanoRepository extends CodeRepository<FormularioSkwEntity, FormularioSkwID> {

    private final FormularioPaginaObsanoRepository formularioPaginaRepository;
    private final FormularioCampoObsanoRepository formularioCampoRepository;
    private final FormularioCondicionalObsanoRepository formularioCondicionalRepository;
    private final FormularioArgumentoObsanoRepository formularioArgumentoObsanoRepository;

    /**
     * All four repositories are needed by postLoad; a null one is stored as is and only fails with
     * a NullPointerException once postLoad reaches it.
     */
    public FormularioObsanoRepository(FormularioPaginaObsanoRepository formularioPaginaRepository, FormularioCampoObsanoRepository formularioCampoRepository, FormularioCondicionalObsanoRepository formularioCondicionalRepository, FormularioArgumentoObsanoRepository formularioArgumentoObsanoRepository) {
        this.formularioPaginaRepository = formularioPaginaRepository;
        this.formularioCampoRepository = formularioCampoRepository;
        this.formularioCondicionalRepository = formularioCondicionalRepository;
        this.formularioArgumentoObsanoRepository = formularioArgumentoObsanoRepository;
    }

    @Override
    protected void postLoad(final FormularioSkwEntity skwEntity) {
        // The same ID is passed to all four lookups, so every collection is keyed to this entity
        // alone.
        final FormularioSkwID formularioSkwID = skwEntity.getId();

        // Pages are fetched without a preceding postLoad(true) call on their repository, unlike
        // fields and conditionals below.
        final List<FormularioPaginaSkwEntity> paginasFormularioSkw = formularioPaginaRepository.findAllByFormularioID(formularioSkwID);
        final SkwEntitySet<FormularioPaginaSkwEntity, FormularioPagina> paginasEntitySet = SkwEntitySet.from(paginasFormularioSkw);
        skwEntity.setPaginas(paginasEntitySet);

        // postLoad(true) is invoked on the field repository before its query, so whatever it sets
        // is in place when findAllByFormularioID loads the fields.
        formularioCampoRepository.postLoad(true);
        final List<FormularioCampoSkwEntity> camposFormularioSkw = formularioCampoRepository.findAllByFormularioID(formularioSkwID);
        final SkwEntitySet<FormularioCampoSkwEntity, FormularioCampo> camposEntitySet = SkwEntitySet.from(camposFormularioSkw);
        skwEntity.setCampos(camposEntitySet);

        // The conditional repository gets the same postLoad(true) call before its query, in the
        // same order as for fields.
        formularioCondicionalRepository.postLoad(true);
        final List<FormularioCondicionalSkwEntity> condicionaisFormularioSkw = formularioCondicionalRepository.findAllByFormularioID(formularioSkwID);
        final SkwEntitySet<FormularioCondicionalSkwEntity, FormularioCondicional> condicionaisEntitySet = SkwEntitySet.from(condicionaisFormularioSkw);
        skwEntity.setCondicionais(condicionaisEntitySet);

        // setArgumentos is called whatever the list holds, even when the formulario has no
        // arguments and the list is empty.
        final List<FormularioArgumentoSkwEntity> formularioArgumentoSkwEntities = formularioArgumentoObsanoRepository.findAllByFormularioID(formularioSkwID);
        final SkwEntitySet<FormularioArgumentoSkwEntity, FormularioArgumento> argumentosEntitySet = SkwEntitySet.from(formularioArgumentoSkwEntities);
        skwEntity.setArgumentos(argumentosEntitySet);
    }
}
