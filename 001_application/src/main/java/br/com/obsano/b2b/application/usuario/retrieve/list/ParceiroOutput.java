/*
 * Flat output view of a parceiro and an optional contact, built from UsuarioTrocaParceiro domain
 * links. from maps one link: it reads the parceiro's id, nome, razaoSocial and cnpj and hands the
 * contact to ContatoOutput. fromList applies from to each element of a list.
 */
package br.com.obsano.b2b.application.usuario.retrieve.list;

import br.com.obsano.b2b.domain.portal.usuario.parceirocontato.UsuarioTrocaParceiro;

import com.sankhya.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ParceiroOutput {

    private String id;
    private String nome;
    private String razaoSocial;
    private String cnpj;
    private ContatoOutput contato;

    public ParceiroOutput(String id, String nome, String razaoSocial, String cnpj, ContatoOutput contato) {
        this.id = id;
        this.nome = nome;
        this.razaoSocial = razaoSocial;
        this.cnpj = cnpj;
        this.contato = contato;
    }

    public static ParceiroOutput from(final UsuarioTrocaParceiro parceiro) {
        // A link without a contact gets a null contato, because the check skips
        // ContatoOutput.from, which would dereference the contact.
        return new ParceiroOutput(
                parceiro.getParceiro().getId().getId(),
                parceiro.getParceiro().getNome(),
                parceiro.getParceiro().getRazaoSocial(),
                parceiro.getParceiro().getCnpj(),
                parceiro.getContato() != null ? ContatoOutput.from(parceiro.getContato()) : null
        );
    }

    public static List<ParceiroOutput> fromList(final List<UsuarioTrocaParceiro> parceiros) {
        List<ParceiroOutput> parceirosOutput = new ArrayList<>();

        // When CollectionUtils reports the input empty, the fresh empty list is returned as is;
        // otherwise the outputs follow the input order one for one.
        if (CollectionUtils.isNotEmpty(parceiros)) {
            for (UsuarioTrocaParceiro usuarioTrocaParceiro: parceiros) {
                parceirosOutput.add(ParceiroOutput.from(usuarioTrocaParceiro));
            }
        }
        return parceirosOutput;
    }

    public String getId() {
        return id;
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

    public ContatoOutput getContato() {
        return contato;
    }
}
