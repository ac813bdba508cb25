/*
 * Base class that module-loaded table actions extend. The loader wrapper casts each new instance
 * to this type and calls executarAcao with the request context. The default body throws, so a
 * loaded class that does not override it fails every call.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.acao.personalizacao;

import br.com.obsano.b2b.domain.portal.tabela.acao.executar.TabelaAcaoRetorno;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions.ObsanoB2BDefaultResponseException;
import br.com.obsano.b2b.infrastructure.skw.portal.tabela.personalizacao.model.ObsanoB2BTabelaAcaoRequest;

public abstract class ObsanoB2BCustomTabelaAcao {

	/**
	 * Subclasses must override this, because the default always throws
	 * ObsanoB2BDefaultResponseException.
	 */
	protected TabelaAcaoRetorno executarAcao(ObsanoB2BCustomContext<ObsanoB2BTabelaAcaoRequest> obsanoContext) throws Exception {

	    throw new ObsanoB2BDefaultResponseException();

    }

}
