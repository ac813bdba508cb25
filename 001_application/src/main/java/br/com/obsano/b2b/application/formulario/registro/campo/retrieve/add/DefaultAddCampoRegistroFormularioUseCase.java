/*
 * Concrete add-field use case with no collaborators. Its execute ignores the argument and returns
 * null, so callers receive no output object.
 */
package br.com.obsano.b2b.application.formulario.registro.campo.retrieve.add;

import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;

public class DefaultAddCampoRegistroFormularioUseCase extends AddCampoRegistroFormularioUseCase {
    @Override
    public AddCampoRegistroFormularioOutput execute(FormularioRegistroCampo anFormularioRegistroCampo) {
        return null;
    }
}
