/*
 * Concrete validation use case for a set of record fields. The constructor keeps neither gateway
 * it is given, and execute returns null for every input, so callers must expect a null output.
 */
package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampoGateway;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPaginaGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampo;

import java.util.Set;

public class DefaultValidatePaginaFormularioUseCase extends ValidatePaginaFormularioUseCase {

    public DefaultValidatePaginaFormularioUseCase(FormularioPaginaGateway gatewayPagina, FormularioCampoGateway gatewayCampo) {}

    @Override
    public ValidatePaginaFormularioOutput execute(Set<FormularioRegistroCampo> camposRegistro) {
        return null;
    }
}
