package br.com.obsano.b2b.domain.portal.authenticacao;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;

/**
 * Resolves a portal user from a token. This interface does not fix what an unknown token
 * returns.
 */
public interface PortalAutenticacaoGateway {

    PortalUsuario getUsuario(final String token);
}
