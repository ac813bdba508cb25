/*
 * Snapshot of a portal access request: the user's id and name, creation and finish timestamps,
 * whether the email was confirmed, a status, a remark, a new-client flag and a pending message.
 * The gateway returns it from create and updateDadosUsuarioSolicitacaoAcesso, and from builds one
 * out of a ValidacaoUsuarioExistente and a Portal. Only the status can change after construction,
 * through setStatus.
 */
package br.com.obsano.b2b.domain.portal.solicitacaoacesso;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.usuario.types.StatusSolicitacaoAcessoType;

import java.sql.Timestamp;

public class SolicitacaoAcesso implements Cloneable {

    private String idUsuario;
    private String nomeUsuario;

    /**
     * Both timestamps may be null, since from and the short constructor leave them unset.
     */
    private Timestamp dtCriacao;
    private Timestamp dtFinalizacao;
    private boolean emailConfirmado;
    private String observacao;
    private StatusSolicitacaoAcessoType status;
    private boolean novoCliente;
    private String mensagemPendente;


    /**
     * Short form for reporting just a result: user fields, dates and mensagemPendente stay null
     * and both boolean flags stay false.
     */
    private SolicitacaoAcesso(String observacao, StatusSolicitacaoAcessoType status) {
        this.observacao = observacao;
        this.status = status;
    }

    private SolicitacaoAcesso(String idUsuario, String nomeUsuario, Timestamp dtCriacao, Timestamp dtFinalizacao, boolean emailConfirmado, String observacao, StatusSolicitacaoAcessoType status, boolean novoCliente, String mensagemPendente) {
        this.idUsuario = idUsuario;
        this.nomeUsuario = nomeUsuario;
        this.dtCriacao = dtCriacao;
        this.dtFinalizacao = dtFinalizacao;
        this.emailConfirmado = emailConfirmado;
        this.observacao = observacao;
        this.status = status;
        this.novoCliente = novoCliente;
        this.mensagemPendente = mensagemPendente;
    }

    public static SolicitacaoAcesso with(String idUsuario, String nomeUsuario, Timestamp dtCriacao, Timestamp dtFinalizacao, boolean emailConfirmado, String observacao, StatusSolicitacaoAcessoType status, boolean novoCliente, String mensagemPendente) {
        return new SolicitacaoAcesso(idUsuario, nomeUsuario, dtCriacao, dtFinalizacao, emailConfirmado, observacao, status, novoCliente, mensagemPendente);
    }

    public static SolicitacaoAcesso with(String observacao, StatusSolicitacaoAcessoType status) {
        return new SolicitacaoAcesso(observacao, status);
    }

    /**
     * Copies id, name, remark and status from the validation but not its perfil; both dates start
     * null, both flags start false, and the pending message is taken from the portal. A null
     * argument throws NullPointerException on the first getter call.
     */
    public static SolicitacaoAcesso from(ValidacaoUsuarioExistente validacaoUsuarioExistente, Portal portal) {

        return new SolicitacaoAcesso(
                validacaoUsuarioExistente.getIdUsuario(),
                validacaoUsuarioExistente.getNomeUsuario(),
                null,
                null,
                false,
                validacaoUsuarioExistente.getObservacao(),
                validacaoUsuarioExistente.getStatus(),
                false,
                portal.getMsgPendenteSolicitacaoAcesso()
        );
    }

    public String getIdUsuario() {
        return idUsuario;
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public Timestamp getDtCriacao() {
        return dtCriacao;
    }

    public Timestamp getDtFinalizacao() {
        return dtFinalizacao;
    }

    public boolean isEmailConfirmado() {
        return emailConfirmado;
    }

    public String getObservacao() {
        return observacao;
    }

    public StatusSolicitacaoAcessoType getStatus() {
        return status;
    }

    /**
     * The only mutator, letting a caller move a request to another status without rebuilding it;
     * no transition between statuses is checked here.
     */
    public void setStatus(StatusSolicitacaoAcessoType status) {
        this.status = status;
    }

    public boolean isNovoCliente() {
        return novoCliente;
    }

    public String getMensagemPendente() {
        return mensagemPendente;
    }
}
