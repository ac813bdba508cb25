/*
 * Request for a new order's negotiation types, pairing the order context with a table request.
 * Only the table part has a setter, so code can replace it after the request is built while the
 * context stays as received.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.models.GetTabelaRegistroRequest;

public class GetNovoPedidoTipoNegociacaoRequest {
    private NovoPedidoContextoRequest contexto;
    private GetTabelaRegistroRequest contextoTabela;

    public NovoPedidoContextoRequest getContexto() {
        return contexto;
    }

    public GetTabelaRegistroRequest getContextoTabela() {
        return contextoTabela;
    }

    public void setContextoTabela(GetTabelaRegistroRequest contextoTabela) {
        this.contextoTabela = contextoTabela;
    }
}
