/*
 * Bell response holding the mapped notifications, their total and whether the user receives
 * notifications.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.TotalNotificacoes;

import java.util.ArrayList;
import java.util.List;

public class SinoOutput {

    private List<NotificacaoOutput> items;

    /**
     * Copied from the source rather than computed from items.size(), so it can differ from the
     * list length.
     */
    private int total;

    private boolean recebeNotificacao;

    public SinoOutput(List<NotificacaoOutput> items, int total, boolean recebeNotificacao) {
        this.items = items;
        this.total = total;
        this.recebeNotificacao = recebeNotificacao;
    }

    /**
     * Maps each notification in order and copies the total. recebeNotificacao starts false, and
     * callers set the real value through the setter, as DefaultGetSinoUseCase does. A null
     * notification list would throw here.
     */
    public static SinoOutput from(TotalNotificacoes totalNotificacoes) {
        List<NotificacaoOutput> notificacoesOutput = new ArrayList<>();
        for (Notificacao notificacao : totalNotificacoes.getNotificacoes())
            notificacoesOutput.add(NotificacaoOutput.from(notificacao));
        return new SinoOutput(notificacoesOutput, totalNotificacoes.getTotal(), false);
    }

    public List<NotificacaoOutput> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }

	public boolean isRecebeNotificacao() {
		return recebeNotificacao;
	}

	public void setRecebeNotificacao(boolean recebeNotificacao) {
		this.recebeNotificacao = recebeNotificacao;
	}
  
}
