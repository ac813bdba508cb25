/*
 * User aggregate root holding a name and an active flag; instances are built only through with,
 * which passes its values straight to the private constructor.
 */
package br.com.obsano.b2b.domain.sankhya.usuario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Usuario extends AggregateRoot<UsuarioID> {

    private String nome;
    private CheckboxType ativo;

    private Usuario(
            final UsuarioID usuarioID,
            final String nome,
            final CheckboxType ativo
    ) {
        super(usuarioID);
        this.nome = nome;
        this.ativo = ativo;
    }

    /**
     * The usuarioID goes to AggregateRoot's constructor, while nome and ativo are stored exactly
     * as given, null included.
     */
    public static Usuario with(
            final UsuarioID usuarioID,
            final String nome,
            final CheckboxType ativo
    ) {
        return new Usuario(usuarioID, nome, ativo);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getNome() {
        return nome;
    }

    public CheckboxType getAtivo() {
        return ativo;
    }
}
