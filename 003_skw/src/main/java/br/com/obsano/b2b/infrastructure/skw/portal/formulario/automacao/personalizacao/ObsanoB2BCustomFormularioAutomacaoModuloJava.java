package br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao;

import br.com.obsano.b2b.domain.portal.formulario.automacao.ExecucaoAutomacao;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions.ObsanoB2BDefaultResponseException;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.automacao.personalizacao.model.ObsanoB2BCustomFormularioAutomacaoRequest;

public abstract class ObsanoB2BCustomFormularioAutomacaoModuloJava {

    /**
     * Loaded subclasses must override this, because the default always throws
     * ObsanoB2BDefaultResponseException. Protected access still lets the action class in this
     * package call it.
     */
    protected ExecucaoAutomacao executar(
            ObsanoB2BCustomContext<ObsanoB2BCustomFormularioAutomacaoRequest> obsanoContext
    ) throws Exception {
        throw new ObsanoB2BDefaultResponseException();
    }

}
