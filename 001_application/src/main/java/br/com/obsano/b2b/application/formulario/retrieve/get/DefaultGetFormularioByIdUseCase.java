/*
 * Loads a form by identifier, resolves its search fields through the helper, and maps the result
 * to the form output; an absent form raises a not-found error.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.application.formulario.helper.CampoPesquisaHelper;
import br.com.obsano.b2b.domain.exceptions.NotFoundException;
import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public class DefaultGetFormularioByIdUseCase extends GetFormularioByIdUseCase {

    private final FormularioGateway formularioGateway;

    public DefaultGetFormularioByIdUseCase(FormularioGateway gateway ) {

        this.formularioGateway = gateway;

    }

    @Override
    public FormularioOutput execute(FormularioID formularioID) {

        Formulario formulario = this.formularioGateway.findByID(formularioID);

        // Only a non-null gateway result reaches the helper; null falls through to the throw
        // below.
        if(formulario != null){

            // Resolver pesquisas do formulário.
            formulario = CampoPesquisaHelper.resolvePesquisa(formulario);

            // The helper's returned form replaces the loaded one, so the output reflects the
            // resolved searches.
            return FormularioOutput.from(formulario);

        }
        // The error carries the form class and the requested id.
        throw NotFoundException.with(Formulario.class, formularioID);

    }
}
