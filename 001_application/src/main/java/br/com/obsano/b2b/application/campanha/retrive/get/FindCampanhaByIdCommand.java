/*
 * Input for the find-by-id use case, pairing the requesting portal user with the campaign id.
 * Instances are built only through the static from factory, since the constructor is private, and
 * values are stored as given with no checks.
 */
package br.com.obsano.b2b.application.campanha.retrive.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class FindCampanhaByIdCommand {

    private PortalUsuarioID usuarioId;
    private String id;

    private FindCampanhaByIdCommand(final PortalUsuarioID usuarioId,
                                    final String id) {
        this.usuarioId = usuarioId;
        this.id = id;
    }

    public static FindCampanhaByIdCommand from(final PortalUsuarioID usuarioId,
                                               final String id) {
        return new FindCampanhaByIdCommand(usuarioId, id);
    }

    public PortalUsuarioID getUsuarioId() {
        return usuarioId;
    }

    public String getId() {
        return id;
    }
}
