/*
 * Carries a portal code, a user code and an aprovar flag; with no setters or constructor, the
 * fields are filled reflectively.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models;

public class AprovarNegarSolicitacaoAcessoRequest {

    private String codCgp;
    private String codUsu;
    private boolean aprovar;

    public String getCodCgp() {
        return codCgp;
    }

    public String getCodUsu() {
        return codUsu;
    }

    public boolean isAprovar() {
        return aprovar;
    }

}
