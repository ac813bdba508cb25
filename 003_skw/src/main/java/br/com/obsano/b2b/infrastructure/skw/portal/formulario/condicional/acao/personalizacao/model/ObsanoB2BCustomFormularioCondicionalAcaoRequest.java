/*
 * Carries the raw parameter array passed to a conditional-action custom module. Instances come
 * from the static with factory or from the public no-argument constructor, which leaves parametros
 * null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.model;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomRequest;

public class ObsanoB2BCustomFormularioCondicionalAcaoRequest extends ObsanoB2BCustomRequest {

    private Object[] parametros;

    public ObsanoB2BCustomFormularioCondicionalAcaoRequest() {}

    private ObsanoB2BCustomFormularioCondicionalAcaoRequest(final Object[] parametros) {
        this.parametros = parametros;
    }

    /**
     * Keeps the given array reference without copying it, so a null or empty array passes through
     * unchanged.
     */
    public static ObsanoB2BCustomFormularioCondicionalAcaoRequest with(Object[] parametros) {
        return new ObsanoB2BCustomFormularioCondicionalAcaoRequest(parametros);
    }

    public Object[] getParametros() {
        return parametros;
    }

}
