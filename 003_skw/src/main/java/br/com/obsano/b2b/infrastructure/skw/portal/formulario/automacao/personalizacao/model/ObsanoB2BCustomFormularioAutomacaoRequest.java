package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao.model;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

/**
 * Adds nothing to ObsanoB2BCustomRequest; it types the context that executar receives.
 */
public class ObsanoB2BCustomFormularioAutomacaoRequest extends ObsanoB2BCustomRequest {
}
