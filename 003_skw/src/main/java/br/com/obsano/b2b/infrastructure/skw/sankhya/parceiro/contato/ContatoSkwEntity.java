/*
 * Maps contact rows of table TGFCTT, keyed by partner and contact codes, and turns them into the
 * domain Contato. Only the name reaches the aggregate; the email is read from EMAIL but is exposed
 * only through its getter.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato;

import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.Contato;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeInstance(
        name = "Contato"
)
@NativeTable(
        name = "TGFCTT"
)
public class ContatoSkwEntity extends SkwEntity<ContatoSkwID, Contato> {

    @NativeField(name = "NOMECONTATO")
    private String nome;

    @NativeField(name = "EMAIL")
    private String email;

    /**
     * Builds both identifiers from the numeric key parts as strings, so partner 10 and contact 2
     * become ParceiroID "10" and ContatoID("10", "2"); getId() must be set, or this fails with a
     * NullPointerException.
     */
    @Override
    public Contato toAggregate() {
        ParceiroID parceiroID = ParceiroID.from(String.valueOf(this.getId().getCodParceiro()));
        ContatoID contatoID = ContatoID.from(parceiroID, String.valueOf(this.getId().getCodContato()));
        return Contato.with(contatoID, this.getNome());
    }

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }
}
