/*
 * Identifies an access permission within a user group by pairing the group's ID with a string id,
 * built through one of two from overloads.
 */
package br.com.obsano.b2b.domain.portal.grupousuario.acessopermissao;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.grupousuario.GrupoUsuarioID;

import java.util.UUID;

public class GrupoUsuarioAcessoPermissaoID extends Identifier {
    private GrupoUsuarioID grupoUsuarioID;
    private String id;

    /**
     * Neither argument is null-checked, so a null group ID or id is stored as is.
     */
    private GrupoUsuarioAcessoPermissaoID(GrupoUsuarioID grupoUsuarioID, String id) {
        this.grupoUsuarioID = grupoUsuarioID;
        this.id = id;
    }

    public static GrupoUsuarioAcessoPermissaoID from(GrupoUsuarioID grupoUsuarioID, String anId) {
        return new GrupoUsuarioAcessoPermissaoID(grupoUsuarioID, anId);
    }

    public static GrupoUsuarioAcessoPermissaoID from(GrupoUsuarioID grupoUsuarioID, UUID anId) {
        // Stores the UUID as lowercase text so it matches lowercase strings given to the String
        // overload; a null UUID throws NullPointerException at toString.
        return new GrupoUsuarioAcessoPermissaoID(grupoUsuarioID, anId.toString().toLowerCase());
    }

    public GrupoUsuarioID getGrupoUsuarioID() {
        return grupoUsuarioID;
    }

    public String getId() {
        return id;
    }
}
