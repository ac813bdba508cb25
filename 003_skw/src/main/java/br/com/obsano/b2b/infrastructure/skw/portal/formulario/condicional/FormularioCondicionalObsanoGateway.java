/*
 * Serves domain lookups of a form conditional: findByID turns the domain identifier into the
 * three-part numeric key, loads the matching entity through the repository and returns it as a
 * FormularioCondicional aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional;

import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalGateway;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicionalID;

public class FormularioCondicionalObsanoGateway implements FormularioCondicionalGateway {

    private final FormularioCondicionalObsanoRepository formularioCondicionalRepository;

    public FormularioCondicionalObsanoGateway(
            final FormularioCondicionalObsanoRepository formularioCondicionalRepository
    ) {
        this.formularioCondicionalRepository = formularioCondicionalRepository;
    }

    @Override
    public FormularioCondicional findByID(final FormularioCondicionalID id) {
        // postLoad(true) is called before findById, the same order the repository follows for its
        // child repositories before their queries.
        formularioCondicionalRepository.postLoad(true);

        // Each string part of the identifier is parsed as a number, so a non-numeric portal, form
        // or conditional id throws NumberFormatException before any query runs.
        FormularioCondicionalSkwID formularioCondicionalSkwID = FormularioCondicionalSkwID.from(id);
        FormularioCondicionalSkwEntity formularioCondicionalEntity = formularioCondicionalRepository.findById(formularioCondicionalSkwID);

        return formularioCondicionalEntity.toAggregate();
    }
}
