/*
 * Holds a user group's name and active flag under a GrupoUsuarioID. Because the constructor is
 * private, instances come only from the static with factory, and no field changes after
 * construction.
 */
package br.com.obsano.b2b.domain.portal.grupousuario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class GrupoUsuario extends AggregateRoot<GrupoUsuarioID> {
    private String nome;
    private boolean ativo;

    private GrupoUsuario(GrupoUsuarioID grupoUsuarioID, String nome, boolean ativo) {
        super(grupoUsuarioID);
        this.nome = nome;
        this.ativo = ativo;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    /**
     * Rebuilds a group from values the caller already has; the arguments pass through unchecked,
     * so a null nome is kept as is.
     */
    public static GrupoUsuario with(final GrupoUsuarioID id, final String nome, final boolean ativo) {
        return new GrupoUsuario(id, nome, ativo);
    }

    public String getNome() {
        return nome;
    }

    public boolean isAtivo() {
        return ativo;
    }
}
