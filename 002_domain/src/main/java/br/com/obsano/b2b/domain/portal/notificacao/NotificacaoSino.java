/*
 * Result holder that pairs a list of notifications with a total count and the user's notification
 * opt-in flag. Every field has a setter, so an instance can change after with, and the list is
 * kept by reference. total is stored apart from the list and need not match its size; a list of 10
 * can sit beside a total of 37.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import java.util.List;

public class NotificacaoSino {
    private List<Notificacao> notificacoes;
    private int total;
    private boolean recebeNotificacao;

    private NotificacaoSino(List<Notificacao> notificacoes, int total, boolean recebeNotificacao) {
        this.notificacoes = notificacoes;
        this.total = total;
        this.recebeNotificacao = recebeNotificacao;
    }

    public static NotificacaoSino with(List<Notificacao> notificacoes, int total, boolean recebeNotificacao) {
        return new NotificacaoSino(notificacoes, total, recebeNotificacao);
    }

    public List<Notificacao> getNotificacoes() {
        return notificacoes;
    }

    public void setNotificacoes(List<Notificacao> notificacoes) {
        this.notificacoes = notificacoes;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets the count without touching the list, so the two can drift apart.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isRecebeNotificacao() {
        return recebeNotificacao;
    }

    public void setRecebeNotificacao(boolean recebeNotificacao) {
        this.recebeNotificacao = recebeNotificacao;
    }
}
