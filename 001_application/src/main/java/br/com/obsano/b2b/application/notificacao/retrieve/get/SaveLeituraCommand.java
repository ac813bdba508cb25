/*
 * Immutable pair of a user id and a notification code that carries a read request into the
 * save-read use case.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;

public class SaveLeituraCommand {

    private PortalUsuarioID usuarioId;

    private BigDecimal codNotificacao;

    private SaveLeituraCommand(PortalUsuarioID usuarioId, BigDecimal codNotificacao) {
        this.usuarioId = usuarioId;
        this.codNotificacao = codNotificacao;
    }

    /**
     * The constructor is private, so instances are created only through this factory; neither
     * argument is checked for null.
     */
    public static SaveLeituraCommand from(PortalUsuarioID usuarioId, BigDecimal codNotificacao) {
        return new SaveLeituraCommand(usuarioId, codNotificacao);
    }

    public PortalUsuarioID getUsuarioId() {
        return usuarioId;
    }

    public BigDecimal getCodNotificacao() {
        return codNotificacao;
    }
}
