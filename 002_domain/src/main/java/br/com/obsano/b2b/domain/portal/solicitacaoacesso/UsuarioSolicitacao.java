/*
 * Immutable input of an access request, carrying user name, email, CPF/CNPJ, password and partner
 * code, passed to the gateway's create and updateDadosUsuarioSolicitacaoAcesso.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

import java.math.BigDecimal;

public class UsuarioSolicitacao {

    private String nomeUsuario;
    private String email;
    private String cpfCnpj;
    private String senha;
    private BigDecimal codParc;

    private UsuarioSolicitacao(String nomeUsuario, String email, String cpfCnpj, String senha, BigDecimal codParc) {
        this.nomeUsuario = nomeUsuario;
        this.email = email;
        this.cpfCnpj = cpfCnpj;
        this.senha = senha;
        this.codParc = codParc;
    }

    /**
     * Values are stored exactly as given, including the password text, with no null, format or
     * length checks in this class.
     */
    public static UsuarioSolicitacao with(String nomeUsuario, String email, String cpfCnpj, String senha, BigDecimal codParc) {
        return new UsuarioSolicitacao(nomeUsuario, email, cpfCnpj, senha, codParc);
    }

    public BigDecimal getCodParc() {
        return codParc;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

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
