/*
 * Holds a contact's nome under a ContatoID, which in turn carries the ParceiroID it belongs to, so
 * the partner is reached through the id rather than through a field here.
 */
package br.com.obsano.b2b.domain.sankhya.parceiro.contato;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Contato extends AggregateRoot<ContatoID> {

    private String nome;

    private Contato(ContatoID contatoID, String nome) {
        super(contatoID);

        this.nome = nome;
    }

    public static Contato with(ContatoID contatoID, String nome) {
        return new Contato(contatoID, nome);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getNome() {
        return nome;
    }
}
