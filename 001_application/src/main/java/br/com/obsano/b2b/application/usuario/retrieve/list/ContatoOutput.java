/*
 * Flattens a domain Contato into an id and nome pair for output; the static factory unwraps the
 * contact's ID object to its inner string.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.domain.sankhya.parceiro.contato.Contato;

public class ContatoOutput {

    private String id;
    private String nome;

    public ContatoOutput(String id, String nome) {
        this.id = id;
        this.nome = nome;
    }

    public static ContatoOutput from(final Contato contato) {
        return new ContatoOutput(contato.getId().getId(), contato.getNome());
    }

    public String getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
