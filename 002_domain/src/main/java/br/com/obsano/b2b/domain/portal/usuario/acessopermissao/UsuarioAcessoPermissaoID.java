/*
 * Composite identifier that pairs a portal user identifier with a string key. Both parts are
 * mandatory and are fixed when the object is built.
 */
package br.com.obsano.b2b.domain.portal.usuario.acessopermissao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.Objects;
import java.util.UUID;

public class UsuarioAcessoPermissaoID extends Identifier {
    private PortalUsuarioID usuarioID;
    private String id;

    /**
     * Either argument being null throws NullPointerException before any field is assigned, so a
     * half-built identifier cannot exist.
     */
    private UsuarioAcessoPermissaoID(PortalUsuarioID usuarioID, String id) {
        Objects.requireNonNull(usuarioID);
        Objects.requireNonNull(id);

        this.usuarioID = usuarioID;
        this.id = id;
    }

    public static UsuarioAcessoPermissaoID from(PortalUsuarioID usuarioID, String anId) {
        return new UsuarioAcessoPermissaoID(usuarioID, anId);
    }

    /**
     * Stores the UUID's hyphenated text in lower case (36 characters). A null UUID fails at
     * toString, before the constructor's own null checks run.
     */
    public static UsuarioAcessoPermissaoID from(PortalUsuarioID usuarioID, UUID anId) {
        return new UsuarioAcessoPermissaoID(usuarioID, anId.toString().toLowerCase());
    }

    public PortalUsuarioID getUsuarioID() {
        return usuarioID;
    }

    public String getId() {
        return id;
    }
}
