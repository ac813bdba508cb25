/*
 * Identifies a menu entry by portal, string id and profile; from requires all three, while the
 * public no-arg constructor leaves them null.
 */
package br.com.obsano.b2b.domain.portal.itemmenu;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.util.Objects;
import java.util.UUID;

public class ItemMenuID extends Identifier {
    private PortalID portalID;
    private String id;
    private PerfilType perfil;

    /**
     * Leaves every field null and skips the non-null checks that the private constructor enforces.
     */
    public ItemMenuID() {
    }

    private ItemMenuID(PortalID portalID, String id, PerfilType perfil) {
        Objects.requireNonNull(portalID);
        Objects.requireNonNull(id);
        Objects.requireNonNull(perfil);
        this.portalID = portalID;
        this.id = id;
        this.perfil = perfil;
    }

    public static ItemMenuID from(PortalID portalID, String anId, PerfilType perfil) {
        return new ItemMenuID(portalID, anId, perfil);
    }

    public static ItemMenuID from(PortalID portalID, UUID anId, PerfilType perfil) {
        // Lowercases the UUID text so it matches lowercase ids given to the String overload; a
        // null UUID throws NullPointerException.
        return new ItemMenuID(portalID, anId.toString().toLowerCase(), perfil);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getId() {
        return id;
    }

    public PerfilType getPerfil() {
        return perfil;
    }
}
