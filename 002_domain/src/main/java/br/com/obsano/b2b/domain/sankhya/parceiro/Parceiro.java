/*
 * Holds nome, razaoSocial and cnpj under a ParceiroID key; ContatoID embeds the same ParceiroID
 * type to attach contacts to a partner. Fields are set once through with and read through getters.
 */
package br.com.obsano.b2b.domain.sankhya.parceiro;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Parceiro extends AggregateRoot<ParceiroID> {

    private String nome;
    private String razaoSocial;
    /**
     * Stored as the given text; no format or check-digit validation happens here.
     */
    private String cnpj;

    private Parceiro(ParceiroID parceiroID, String nome, String razaoSocial, String cnpj) {
        super(parceiroID);

        this.nome = nome;
        this.razaoSocial = razaoSocial;
        this.cnpj = cnpj;
    }

    public static Parceiro with(ParceiroID parceiroID, String nome, String razaoSocial, String cnpj) {
        return new Parceiro(parceiroID, nome, razaoSocial, cnpj);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getNome() {
        return nome;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getCnpj() {
        return cnpj;
    }
}
