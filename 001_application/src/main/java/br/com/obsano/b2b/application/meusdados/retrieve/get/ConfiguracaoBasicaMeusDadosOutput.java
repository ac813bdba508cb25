/*
 * Flat, read-only copy of a user's basic profile data: name, e-mail, CPF, phone, notification flag
 * and photo. from takes these field by field out of ConfiguracaoBasicaMeusDados. Both the read and
 * the update use cases in this package return this type, so it defines what clients see after
 * either reading or saving these settings.
 */
package br.com.obsano.b2b.application.meusdados.retrieve.get;

import br.com.obsano.b2b.domain.portal.meusdados.ConfiguracaoBasicaMeusDados;

public class ConfiguracaoBasicaMeusDadosOutput {

    private String nome;

    private String email;

    private String cpf;

    private String telefone;

    /**
     * Primitive boolean, so it is never null; a missing value reads as false. It is exposed
     * through isRecebeNotificacao.
     */
    private boolean recebeNotificacao;

    private String foto;

    private ConfiguracaoBasicaMeusDadosOutput(
            final String nome,
            final String email,
            final String cpf,
            final String telefone,
            final boolean recebeNotificacao,
            final String foto
    ) {
        this.nome = nome;
        this.email = email;
        this.cpf = cpf;
        this.telefone = telefone;
        this.recebeNotificacao = recebeNotificacao;
        this.foto = foto;
    }

    /**
     * The constructor takes four String values in a row, so swapping two arguments still compiles.
     * Keep this argument order matched to the parameter list. A null argument throws a
     * NullPointerException on the first getter call.
     */
    public static ConfiguracaoBasicaMeusDadosOutput from(ConfiguracaoBasicaMeusDados configuracaoBasicaMeusDados) {
        return new ConfiguracaoBasicaMeusDadosOutput(
                configuracaoBasicaMeusDados.getNome(),
                configuracaoBasicaMeusDados.getEmail(),
                configuracaoBasicaMeusDados.getCpf(),
                configuracaoBasicaMeusDados.getTelefone(),
                configuracaoBasicaMeusDados.isRecebeNotificacao(),
                configuracaoBasicaMeusDados.getFoto()
        );
    }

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
