/*
 * Holds email, cpfCnpj and senha strings behind getters only; with no setters or constructor, the
 * values are set reflectively.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models;

public class CreateSolicitacaoAcessoRequest {
    private String email;
    private String cpfCnpj;
    private String senha;

    public String getEmail() {
        return email;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getSenha() {
        return senha;
    }
}
