package br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao;

import br.com.obsano.b2b.infrastructure.skw.personalizacao.ObsanoB2BCustomContext;
import br.com.obsano.b2b.infrastructure.skw.personalizacao.exceptions.ObsanoB2BDefaultResponseException;
import br.com.obsano.b2b.infrastructure.skw.portal.login.personalizacao.model.ObsanoB2BLoginActionRequest;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

/**
 * Base class for login customizations that are loaded as custom modules. Subclasses override
 * carregarUsuario. The default throws ObsanoB2BDefaultResponseException and never returns a user.
 */
public abstract class ObsanoB2BCustomLogin {

	protected PortalUsuarioSkwEntity carregarUsuario(ObsanoB2BCustomContext<ObsanoB2BLoginActionRequest> obsanoContext)
			throws Exception {
		throw new ObsanoB2BDefaultResponseException();
	}

}
