/*
 * Return type of NotificacaoGateway.getSino and findAllPaginado, holding a list of notifications
 * and a total count. The total is set apart from the list, so it need not equal the list size; a
 * page of 10 can carry a total of 37. Both fields have setters, and the list is kept by reference.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import java.util.List;

public class TotalNotificacoes {
    private List<Notificacao> notificacoes;
    private int total;

    private TotalNotificacoes(List<Notificacao> notificacoes, int total) {
        this.notificacoes = notificacoes;
        this.total = total;
    }

    public static TotalNotificacoes with(List<Notificacao> notificacoes, int total) {
        return new TotalNotificacoes(notificacoes, total);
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

    public void setTotal(int total) {
        this.total = total;
    }
}
