/*
 * Result returned by the gateway's validaUsuarioExistente for a portal and email, holding a user's
 * id, name and profile together with a status and remark. SolicitacaoAcesso.from converts it into
 * a request, and clone gives a separate instance with the same field values.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;
import br.com.obsano.b2b.domain.types.PerfilType;

public class ValidacaoUsuarioExistente implements Cloneable {

    private String idUsuario;
    private String nomeUsuario;
    private PerfilType perfil;
    private String observacao;
    private StatusSolicitacaoAcessoType status;

    private ValidacaoUsuarioExistente(String idUsuario, String nomeUsuario, PerfilType perfil, String observacao, StatusSolicitacaoAcessoType status) {
        this.idUsuario = idUsuario;
        this.perfil = perfil;
        this.nomeUsuario = nomeUsuario;
        this.observacao = observacao;
        this.status = status;
    }

    /**
     * Short form for a result with no user attached: id, name and perfil are null, so
     * SolicitacaoAcesso.from then yields a request with null user id and name.
     */
    public static ValidacaoUsuarioExistente with(String observacao, StatusSolicitacaoAcessoType status) {
        return new ValidacaoUsuarioExistente(null,null,null, observacao, status);
    }

    public static ValidacaoUsuarioExistente with(String idUsuario, String nomeUsuario, PerfilType perfil, String observacao, StatusSolicitacaoAcessoType status) {
        return new ValidacaoUsuarioExistente(idUsuario, nomeUsuario, perfil, observacao, status);
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public String getObservacao() {
        return observacao;
    }

    public StatusSolicitacaoAcessoType getStatus() {
        return status;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    /**
     * Shallow copy through Object.clone: fields are shared references, and the class has no
     * setters to change them; the catch branch cannot run because the class implements Cloneable.
     */
    @Override
    public ValidacaoUsuarioExistente clone() {
        try {
            return (ValidacaoUsuarioExistente) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Erro ao clonar o objeto ValidacaoUsuarioExistente", e);
        }
    }

}
