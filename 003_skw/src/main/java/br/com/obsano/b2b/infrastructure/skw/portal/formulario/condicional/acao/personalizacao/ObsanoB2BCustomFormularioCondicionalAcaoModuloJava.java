package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions.ObsanoB2BDefaultResponseException;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.personalizacao.model.ObsanoB2BCustomFormularioCondicionalAcaoRequest;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Subclasses are loaded as custom modules and override executar. The base version always throws
 * ObsanoB2BDefaultResponseException and never returns a map.
 */
public abstract class ObsanoB2BCustomFormularioCondicionalAcaoModuloJava {
    protected Map<BigDecimal, String> executar(ObsanoB2BCustomContext<ObsanoB2BCustomFormularioCondicionalAcaoRequest> obsanoContext) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }
}
