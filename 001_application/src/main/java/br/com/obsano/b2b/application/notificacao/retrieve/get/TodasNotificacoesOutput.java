/*
 * Paginated response holding one page's mapped notifications plus the requested page number, the
 * page size and the total reported by the source.
 */
package br.com.obsano.b2b.application.notificacao.retrieve.get;

import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.TotalNotificacoes;

import java.util.ArrayList;
import java.util.List;

public class TodasNotificacoesOutput {

    private int currentPage;

    private List<NotificacaoOutput> items;

    private int perPage;

    /**
     * Total count from the source, independent of items.size(); for example, page 0 with size 10
     * could hold 10 items while the total is 35.
     */
    private int total;

    public TodasNotificacoesOutput(List<NotificacaoOutput> items, int currentPage, int perPage, int total) {
        this.items = items;
        this.currentPage = currentPage;
        this.perPage = perPage;
        this.total = total;
    }

    /**
     * Maps each notification in order and copies the total from totalNotificacoes; currentPage and
     * perPage are echoed from the request, not computed. The notification list must not be null,
     * which is why DefaultFindAllPaginadoUseCase passes an empty list instead.
     */
    public static TodasNotificacoesOutput from(TotalNotificacoes totalNotificacoes, int currentPage, int perPage) {
        List<NotificacaoOutput> notificacoesOutput = new ArrayList<>();
        for (Notificacao notificacao : totalNotificacoes.getNotificacoes())
            notificacoesOutput.add(NotificacaoOutput.from(notificacao));
        return new TodasNotificacoesOutput(notificacoesOutput, currentPage, perPage, totalNotificacoes.getTotal());
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<NotificacaoOutput> getItems() {
        return items;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }
}
