/*
 * Aggregate that links a user-scoped identifier to a contact identifier. It is built only through
 * the static with factory because the constructor is private, and validate performs no checks.
 */
package br.com.obsano.b2b.domain.portal.usuario.parceirocontato;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class UsuarioContato extends AggregateRoot<UsuarioContatoID> {

    /**
     * Unlike the identifier parts, this reference is not null-checked, so a null is accepted and
     * later returned by getContatoID.
     */
    private ContatoID contatoID;

    private UsuarioContato(UsuarioContatoID usuarioContatoID, ContatoID contatoID) {
        super(usuarioContatoID);
        this.contatoID = contatoID;
    }

    public static UsuarioContato with(UsuarioContatoID usuarioContatoID, ContatoID contatoID) {
        return new UsuarioContato(usuarioContatoID, contatoID);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public ContatoID getContatoID() {
        return contatoID;
    }
}
