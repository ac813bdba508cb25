/*
 * Identifies a contact by its ParceiroID plus a string id, built either from text or from a UUID
 * turned into its lower-case hyphenated text.
 */
package br.com.obsano.b2b.domain.sankhya.parceiro.contato;

import br.com.obsano.b2b.domain.Identifier;
import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;

import java.util.Objects;
import java.util.UUID;

public class ContatoID extends Identifier {

    private ParceiroID parceiroID;

    private String id;

    private ContatoID(ParceiroID parceiroID, String id) {

        // A null parceiroID throws NullPointerException before any field is set; the id is stored
        // exactly as passed.
        Objects.requireNonNull(parceiroID);

        this.parceiroID = parceiroID;
        this.id = id;
    }

    public static ContatoID from(ParceiroID parceiroID, final String anId) {
        return new ContatoID(parceiroID, anId);
    }

    public static ContatoID from(ParceiroID parceiroID, final UUID anId) {
        // A null UUID fails here on toString, before the constructor runs.
        return new ContatoID(parceiroID, anId.toString().toLowerCase());
    }

    public ParceiroID getParceiroID() {
        return parceiroID;
    }

    public String getId() {
        return id;
    }
}
