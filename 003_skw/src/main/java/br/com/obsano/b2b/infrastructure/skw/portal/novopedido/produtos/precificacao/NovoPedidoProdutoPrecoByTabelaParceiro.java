/*
 * Prices items from the price table assigned to the partner chosen on the order form. The
 * constructor reads the partner code from the form data, fails if none is set, and then resolves
 * the table's unique number and code once through getNumeroTabela. calculaPreco reuses that table
 * number for every product: it looks up the base price, converts it to the requested unit, applies
 * discounts and multiplies by the quantity. Failures inside calculaPreco become a result with
 * prices of minus one.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoPrecoByTabelaParceiro extends NovoPedidoProdutoPrecoTemplate {

    private static final String NOME_COLUNA = "CODPARC";

    /**
     * Set once in the constructor and never null afterwards, since extrairParceiro throws when the
     * form has no partner.
     */
    private BigDecimal codParc;
    private NovoPedidoSkwEntity configuracao;

    public NovoPedidoProdutoPrecoByTabelaParceiro(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());
        this.configuracao = configuracao;
        // Order matters: configuracao must be set before extrairParceiro builds the form helper,
        // and codParc must be known before the table lookup that filters by it.
        codParc = extrairParceiro();
        getNumeroTabela();
    }

    @Override
    public void getNumeroTabela() throws Exception {
        JapeSession.SessionHandle hnd = null;
        try {
            // The lookup runs inside its own JapeSession, which the finally block closes even when
            // the lookup throws.
            hnd = JapeSession.open();
            // Only the partner code is given as a filter; all other filters are null.
            numeroUnicoTabela = ComercialUtils.getNumeroUnicoTabela(null, codParc, null, null, null, null, 4);
            codigoTabela = findTabelaPrecoByNumeroTabela(numeroUnicoTabela);
            // These logs call toString on the lookup results, so a partner without a table fails
            // here with a NullPointerException and construction aborts.
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - CODPARC: " + codParc.toString());
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - CODTAB: " + codigoTabela.toString());
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - NUTAB: " + numeroUnicoTabela.toString());
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // Parsed outside the try, so a non-numeric product id throws to the caller rather than
        // giving the minus-one result.
        final BigDecimal codProduto = new BigDecimal(contextoProduto.getId());
        System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - CODPROD: " +  codProduto.toString());
        try {
            // The table number resolved at construction is reused, so every product on this
            // instance is priced from the same partner table.
            BigDecimal precoBase = ComercialUtils.obtemPreco3(numeroUnicoTabela, codProduto, null, null, " ");
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - PRECOBASE: " +  precoBase.toString());
            // Converts only when a unit is given and differs from the product's default unit.
            if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade()
                    .equals(produto.getUnidadePadrao())) {
                precoBase = calculoPrecoUnidadeAlternativa(produto, codProduto,
                        contextoProduto.getUnidade(), precoBase);
            }
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - PRECOBASE UNIDADE: " +  precoBase.toString() + " - " + contextoProduto.getUnidade());

            BigDecimal preco = addDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - PRECO: " +  preco.toString());

            BigDecimal precoTotal = contextoProduto.getQuantidade().multiply(preco);
            System.out.println("[OBSANO-B2B] Tabela de preço por parceiro - PRECOTOTAL: " +  precoTotal.toString());

            BigDecimal descontoPerc = getPercentualDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            BigDecimal descontoVlr = getValorDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(precoBase, preco, precoTotal, contextoProduto.getQuantidade(), contextoProduto.getUnidade(), descontoPerc, descontoVlr, numeroUnicoTabela != null ? numeroUnicoTabela.toString(): null));
        } catch (final Exception e) {
            e.printStackTrace();
            // Failure result: the three prices are -1, and quantity, unit and the requested
            // discounts are returned unchanged with no table reference.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), contextoProduto.getQuantidade(), contextoProduto.getUnidade(), contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto(), null));
        }
    }

    /**
     * Throws MGEModelException when the form carries no partner code, which stops construction
     * before any table lookup.
     */
    private BigDecimal extrairParceiro() throws MGEModelException {
        final NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, contextoNovoPedido);
        NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();
        if (dados.getCodParc() == null)
            throw new MGEModelException("Parceiro não informado.");
        return dados.getCodParc();
    }
}
