/*
 * Carries the inputs for both product queries: the single-product lookup reads the selected
 * product, the table arguments and the current user, while the paged list reads the table context
 * plus the favorites, category, widget and campaign filter values. Instances are built only
 * through with, and no setters exist, so the field values are fixed after creation, though the
 * objects they reference can still change.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto;

import br.com.obsano.b2b.application.novopedido.commons.NovoPedidoContextoCommand;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

public class GetProdutoCommand extends NovoPedidoContextoCommand {

    /**
     * Returned by reference from getTabelaContexto, so the list use case's addFiltroAdicional
     * calls land on the object this command holds.
     */
    private TabelaContexto tabelaContexto;
    private ProdutoSelecionadoCommand produtoContexto;
    /**
     * When true, the list use case adds the favorites filter; the single-product lookup ignores
     * it.
     */
    private boolean favoritos;
    private String categoriaId;
    private String widgetID;
    /**
     * Passed into ProdutoContexto.with by the single-product lookup; the list use case does not
     * read it.
     */
    private PortalUsuarioID currentUserID;
    private String campanhaID;

    private GetProdutoCommand(NovoPedidoContexto contexto,
                              TabelaContexto tabelaContexto,
                              ProdutoSelecionadoCommand produtoContexto,
                              boolean favoritos,
                              String categoriaId,
                              final String widgetID,
                              final PortalUsuarioID currentUserID,
                              final String campanhaID) {
        super(contexto);
        this.tabelaContexto = tabelaContexto;
        this.produtoContexto = produtoContexto;
        this.favoritos = favoritos;
        this.categoriaId = categoriaId;
        this.widgetID = widgetID;
        this.currentUserID = currentUserID;
        this.campanhaID = campanhaID;
    }

    /**
     * Static factory that forwards every argument unchanged, in the same order, to the private
     * constructor.
     */
    public static GetProdutoCommand with(NovoPedidoContexto contexto,
                                         TabelaContexto tabelaContexto,
                                         ProdutoSelecionadoCommand produtoContexto,
                                         boolean favoritos,
                                         String categoriaId,
                                         final String widgetID,
                                         final PortalUsuarioID currentUserID,
                                         final String campanhaID) {
        return new GetProdutoCommand(contexto, tabelaContexto, produtoContexto, favoritos, categoriaId, widgetID, currentUserID, campanhaID);
    }

    public TabelaContexto getTabelaContexto() {
        return tabelaContexto;
    }

    public ProdutoSelecionadoCommand getProdutoContexto() {
        return produtoContexto;
    }

    public boolean isFavoritos() {
        return favoritos;
    }

    public String getCategoriaId() {
        return categoriaId;
    }

    public String getWidgetID() {
        return this.widgetID;
    }

    public PortalUsuarioID getCurrentUserID() {
        return currentUserID;
    }

    public String getCampanhaID() {
        return campanhaID;
    }

}
