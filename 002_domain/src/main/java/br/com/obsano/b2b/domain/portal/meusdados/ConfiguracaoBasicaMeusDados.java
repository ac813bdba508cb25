/*
 * Aggregate root for a portal user's basic profile data: name, email, CPF, phone, notification
 * opt-in and photo. It is keyed by that user's PortalUsuarioID instead of a separate id type. with
 * is the only way to build it and copies each argument into a field. With no setters, changing a
 * value means creating a new instance. validate is empty, so no string is checked for null or
 * format.
 */
package br.com.obsano.b2b.domain.portal.meusdados;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class ConfiguracaoBasicaMeusDados extends AggregateRoot<PortalUsuarioID> {
    private String nome;
    private String email;
    private String cpf;
    private String telefone;
    /**
     * Primitive, unlike the String fields, so it always holds true or false and is never null.
     */
    private boolean recebeNotificacao;
    private String foto;

    private ConfiguracaoBasicaMeusDados(PortalUsuarioID usuarioID, String nome, String email, String cpf, String telefone, boolean recebeNotificacao, String foto) {
        super(usuarioID);
        this.nome = nome;
        this.email = email;
        this.cpf = cpf;
        this.telefone = telefone;
        this.recebeNotificacao = recebeNotificacao;
        this.foto = foto;
    }

    public static ConfiguracaoBasicaMeusDados with(PortalUsuarioID usuarioID, String nome, String email, String cpf, String telefone, boolean recebeNotificacao, String foto) {
        return new ConfiguracaoBasicaMeusDados(usuarioID, nome, email, cpf, telefone, recebeNotificacao, foto);
    }

    @Override
    public void validate(ValidationHandler handler) {}

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }

    public String getCpf() {
        return cpf;
    }

    public String getTelefone() {
        return telefone;
    }

    public boolean isRecebeNotificacao() {
        return recebeNotificacao;
    }

    public String getFoto() {
        return foto;
    }
}
