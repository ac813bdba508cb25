/*
 * Lookup contract that returns the conditional aggregate for a given FormularioCondicionalID.
 */
package br.com.obsano.b2b.domain.portal.formulario.condicional;

public interface FormularioCondicionalGateway {

    FormularioCondicional findByID(FormularioCondicionalID id);

}
