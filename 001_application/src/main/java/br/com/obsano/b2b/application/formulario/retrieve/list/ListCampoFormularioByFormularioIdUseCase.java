/*
 * Fixes the UseCase types for listing a form's fields: a FormularioID yields a
 * CampoFormularioListOutput.
 */
package br.com.obsano.b2b.application.formulario.retrieve.list;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

public abstract class ListCampoFormularioByFormularioIdUseCase
        extends UseCase<FormularioID, CampoFormularioListOutput> {
}
