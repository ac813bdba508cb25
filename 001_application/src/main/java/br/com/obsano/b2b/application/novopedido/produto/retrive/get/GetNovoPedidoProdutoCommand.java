/*
 * Bundles everything the product use cases read: the order context held by the parent class, the
 * table context that receives extra filters, the product context for price lookups, and the
 * favorites, category and widget selectors. Instances come only from the static from(), which sets
 * every field once. Afterwards only the table context's own state is changed, by the listing use
 * case.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;

public class GetNovoPedidoProdutoCommand extends NovoPedidoContextoCommand {

    private TabelaContexto tabelaContexto;
    private NovoPedidoProdutoContexto produtoContexto;
    /**
     * When true, the listing use case adds the favorites subquery filter.
     */
    private boolean favoritos;
    /**
     * Null means no category filter; any other value is looked up as a category ID.
     */
    private String categoriaId;
    /**
     * The listing use case checks for both null and empty, and either one skips the widget rule.
     */
    private String widgetID;

    private GetNovoPedidoProdutoCommand(
            NovoPedidoContexto novoPedidoContexto,
            TabelaContexto tabelaContexto,
            NovoPedidoProdutoContexto produtoContexto,
            boolean favoritos,
            String categoriaId,
            String widgetID) {
        super(novoPedidoContexto);
        this.tabelaContexto = tabelaContexto;
        this.produtoContexto = produtoContexto;
        this.favoritos = favoritos;
        this.categoriaId = categoriaId;
        this.widgetID = widgetID;
    }

    public static GetNovoPedidoProdutoCommand from(
            NovoPedidoContexto contextoNovoPedido,
            TabelaContexto tabelaContexto,
            NovoPedidoProdutoContexto contextoProduto,
            boolean favoritos,
            String categoriaId,
            String widgetID) {
        return new GetNovoPedidoProdutoCommand(
                contextoNovoPedido,
                tabelaContexto,
                contextoProduto,
                favoritos,
                categoriaId,
                widgetID
        );
    }

    /**
     * Returns the live table context, so filters added through it stay on this command.
     */
    public TabelaContexto getTabelaContexto() {
        return tabelaContexto;
    }

    public NovoPedidoProdutoContexto getProdutoContexto() {
        return produtoContexto;
    }

    public boolean isFavoritos() {
        return favoritos;
    }

    public String getCategoriaId() {
        return categoriaId;
    }

    public String getWidgetID() {
        return widgetID;
    }
}
