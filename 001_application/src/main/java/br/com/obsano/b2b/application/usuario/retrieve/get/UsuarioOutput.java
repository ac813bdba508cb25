/*
 * Read model that exposes only a user's typed id and name, both copied from PortalUsuario by from.
 */
package br.com.obsano.b2b.application.usuario.retrieve.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuario;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class UsuarioOutput {
    private PortalUsuarioID id;
    private String nome;

    /**
     * The id keeps its PortalUsuarioID type, whereas the table outputs unwrap their ids to
     * strings.
     */
    private UsuarioOutput(PortalUsuarioID id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public static UsuarioOutput from(PortalUsuario usuario) {
        return new UsuarioOutput(usuario.getId(), usuario.getNome());
    }

    public PortalUsuarioID getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
