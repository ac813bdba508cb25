/*
 * Identifier whose only component is the portal user identifier, created through with and required
 * to be non-null.
 */
package br.com.obsano.b2b.domain.portal.usuario.parceirocontato;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.Objects;

public class UsuarioContatoID extends Identifier {
    private PortalUsuarioID usuarioID;

    /**
     * A null user fails at once with NullPointerException, so every instance carries a user.
     */
    private UsuarioContatoID(PortalUsuarioID usuarioID) {
        Objects.requireNonNull(usuarioID);
        this.usuarioID = usuarioID;
    }

    public static UsuarioContatoID with(PortalUsuarioID usuarioID) {
        return new UsuarioContatoID(usuarioID);
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }
}
