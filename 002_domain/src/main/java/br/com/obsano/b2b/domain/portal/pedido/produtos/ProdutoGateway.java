/*
 * Declares the data access operations the product screens rely on: a paged product listing, a full
 * product for one context, and separate lookups for price, promotion, stock, local, grid, quantity
 * and kit composition, plus registration, favourite and field-building helpers. Most operations
 * take a ProdutoContexto, so the context must already hold whatever an implementation reads from
 * it. The price, stock and local lookups also take a rule object that selects how the value is
 * worked out.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoFlexivel;
import br.com.obsano.b2b.domain.portal.novopedido.produto.NovoPedidoProdutoReferencia;
import br.com.obsano.b2b.domain.portal.pedido.produtos.estoque.RegraEstoque;
import br.com.obsano.b2b.domain.portal.pedido.produtos.local.RegraLocal;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.RegraCalculoPreco;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaContexto;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaDados;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.util.List;

public interface ProdutoGateway {

    /**
     * Takes offset and limit as paging bounds alongside the order and table contexts.
     */
    TabelaDados<Produto> getProdutos(NovoPedidoContexto contexto, TabelaContexto tabela, int offset, int limit);

    Produto getProduto(ProdutoContexto produtoContexto);

    ProdutoCarrinho getPrecoEstoque(ProdutoContexto produtoContexto);

    ProdutoPreco getPreco(ProdutoContexto produtoContexto, RegraCalculoPreco regraCalculoPreco);

    /**
     * Takes a price that was already computed and returns the nested promotion type of
     * ProdutoPreco rather than a new ProdutoPreco.
     */
    ProdutoPreco.ProdutoPrecoPromocao aplicarTaxaAndPromocao(ProdutoContexto produtoContexto, ProdutoPreco preco);

    ProdutoEstoque getEstoque(ProdutoContexto produtoContexto, RegraEstoque regraEstoque);

    String getLocal(ProdutoContexto produtoContexto, RegraLocal regraLocal);

    ProdutoGrade getGrade(ProdutoContexto produtoContexto);

    ProdutoQuantidade getQuantidade(ProdutoContexto produtoContexto);

    ProdutoCadastro getCadastro(String codProd);

    boolean isFavorito(String codProd, PortalUsuarioID currentUserID);

    List<NovoPedidoProdutoReferencia> buildCamposFixos(NovoPedido configuracao, TabelaRegistro registro);

    List<NovoPedidoProdutoFlexivel> buildCamposFlexiveis(NovoPedido configuracao, TabelaRegistro registro);

    ProdutoKit getComposicaoKit(ProdutoContexto produtoContexto);
}
