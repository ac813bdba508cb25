/*
 * Prices items from one price table found without partner or any other filter. The constructor
 * does no lookup; the first calculaPreco call resolves the table and stores it in the inherited
 * numeroUnicoTabela, and later calls on the same instance reuse it. Each product gets its base
 * price from that table, then discount figures and a total. This class does no unit conversion, so
 * the table price is used whatever unit is requested. Failures become a result with prices of
 * minus one.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoPrecoByTabelaUnica extends NovoPedidoProdutoPrecoTemplate {

    private static final String NOME_COLUNA = "CODPARC";

    /**
     * The configuration is used only for its discount permission; it is not kept.
     */
    public NovoPedidoProdutoPrecoByTabelaUnica(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());
    }

    @Override
    public void getNumeroTabela() throws Exception {
        // Every filter argument is null, so the table chosen does not depend on partner, company
        // or seller.
        numeroUnicoTabela = ComercialUtils.getNumeroUnicoTabela(null, null, null, null, null, null, 0);
        codigoTabela = findTabelaPrecoByNumeroTabela(numeroUnicoTabela);
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // Parsed outside the try, so a non-numeric product id throws to the caller.
        final BigDecimal codProduto = new BigDecimal(contextoProduto.getId());
        try {
            // Lazy lookup: if getNumeroUnicoTabela throws, the field stays null and the next call
            // tries again.
            if (numeroUnicoTabela == null) {
                getNumeroTabela();
            }
            final BigDecimal quantidade = contextoProduto.getQuantidade();
            final String unidade = contextoProduto.getUnidade();
            final BigDecimal percentualDesconto = contextoProduto.getPercentualDesconto();
            final BigDecimal valorDesconto = contextoProduto.getValorDesconto();

            final BigDecimal precoBase = ComercialUtils.obtemPreco3(numeroUnicoTabela, codProduto, null, null, " ");
            final BigDecimal preco = addDesconto(precoBase, percentualDesconto, valorDesconto);
            final BigDecimal descontoPerc = getPercentualDesconto(precoBase, percentualDesconto, valorDesconto);
            final BigDecimal descontoVlr = getValorDesconto(precoBase, percentualDesconto, valorDesconto);
            // The total is taken after discount; for example, 2 units at a discounted price of
            // 9.00 give 18.00.
            final BigDecimal precoTotal = quantidade.multiply(preco);
            // If the lookup returned null, toString throws here, and the call ends in the
            // minus-one result.
            final NovoPedidoProdutoPreco produtoPreco = NovoPedidoProdutoPreco.from(precoBase, preco, precoTotal, quantidade, unidade, descontoPerc, descontoVlr, numeroUnicoTabela.toString());
            return NovoPedidoProdutoCalculo.with(produtoPreco);
        } catch (final Exception e) {
            e.printStackTrace();
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), contextoProduto.getQuantidade(), contextoProduto.getUnidade(), contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto(), null));
        }
    }
}
