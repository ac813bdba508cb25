/*
 * Prices items through the platform's general price lookup, which chooses the table from the
 * company, partner, seller and negotiation type read from the order form. For each product,
 * calculaPreco builds a ParametrosPreco, fills it with those form values and passes its fields to
 * ComercialUtils.obtemPreco. The sale value returned becomes the base price, which is converted to
 * the requested unit, discounted and multiplied by the quantity. The table number returned is
 * written to the inherited numeroUnicoTabela on every call, so it holds the table of the last
 * product priced. Failures inside the try become a result with prices of minus one.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.NovoPedidoProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.ParametrosPreco;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;

public class NovoPedidoProdutoPrecoByTipoTabela extends NovoPedidoProdutoPrecoTemplate {

    /**
     * Kept so that the form data can be read again on each pricing call.
     */
    private NovoPedidoSkwEntity configuracao;

    public NovoPedidoProdutoPrecoByTipoTabela(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) throws Exception {
        super(contextoNovoPedido, configuracao.permiteDesconto());
        this.configuracao = configuracao;
    }

    @Override
    public NovoPedidoProdutoCalculo calculaPreco(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        final BigDecimal codProduto = new BigDecimal(contextoProduto.getId());
        // Form data is read again on every product and before the try, so an error reading the
        // form reaches the caller instead of the minus-one result.
        final NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dadosFormulario = getDadosFormulario();
        ParametrosPreco parametrosPreco = ParametrosPreco.with(codProduto, BigDecimal.ZERO, " ", contextoProduto.getUnidade(), contextoProduto.getQuantidade());
        parametrosPreco.setCodEmp(dadosFormulario.getCodEmp());
        parametrosPreco.setCodParc(dadosFormulario.getCodParc());
        // The form's negotiation type code fills the sale-type field of the lookup parameters.
        parametrosPreco.setCodTipVenda(dadosFormulario.getCodTipNeg());
        parametrosPreco.setCodVend(dadosFormulario.getCodVend());
        try {
            System.out.println("Produto:"+codProduto);
            System.out.println("V1-PRECO-PARAM:");
            System.out.println(parametrosPreco.toString());

            // The location, date, control, movement type and freight fields come from the defaults
            // that ParametrosPreco.with set, because only the form fields were overwritten above.
            ComercialUtils.PrecoTabela precoTabela = ComercialUtils.obtemPreco(parametrosPreco.getCodEmp(),
                                                                                parametrosPreco.getCodParc(),
                                                                                parametrosPreco.getCodVend(),
                                                                                parametrosPreco.getCodTipVenda(),
                                                                                codProduto,
                                                                                parametrosPreco.getCodLocal(),
                                                                                parametrosPreco.getData(),
                                                                                parametrosPreco.getControle(),
                                                                                parametrosPreco.getTipMov(),
                                                                                parametrosPreco.getCifFob());


            BigDecimal precoBase = precoTabela.getValorVenda();
            // Overwrites shared state: the table reported for this product is the one the lookup
            // chose for it, and it replaces the value left by the previous product.
            numeroUnicoTabela =  precoTabela.getNuTab();

            System.out.println("Preço:"+precoBase + " nutab:"+numeroUnicoTabela);
            // Converts only when a unit is given and differs from the product's default unit.
            if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                precoBase = calculoPrecoUnidadeAlternativa(produto, codProduto, contextoProduto.getUnidade(), precoBase);
            }

            System.out.println("[OBSANO-B2B] PRECOBASE UNIDADE: " +  precoBase.toString() + " - " + contextoProduto.getUnidade());

            BigDecimal preco = addDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            System.out.println("[OBSANO-B2B] PRECO: " +  preco.toString());

            BigDecimal precoTotal = contextoProduto.getQuantidade().multiply(preco);
            System.out.println("[OBSANO-B2B] PRECOTOTAL: " +  precoTotal.toString());

            BigDecimal descontoPerc = getPercentualDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());
            BigDecimal descontoVlr = getValorDesconto(precoBase, contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto());

            // Discount figures are derived from the converted base price, so they match the unit
            // the customer asked for.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(precoBase, preco, precoTotal, contextoProduto.getQuantidade(), contextoProduto.getUnidade(), descontoPerc, descontoVlr, numeroUnicoTabela != null ? numeroUnicoTabela.toString(): null));
        } catch (final Exception e) {
            e.printStackTrace();
            // Failure result: the three prices are -1, and quantity, unit and the requested
            // discounts are echoed back with no table reference.
            return NovoPedidoProdutoCalculo.with(NovoPedidoProdutoPreco.from(BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), BigDecimal.ONE.negate(), contextoProduto.getQuantidade(), contextoProduto.getUnidade(), contextoProduto.getPercentualDesconto(), contextoProduto.getValorDesconto(), null));
        }
    }

    /**
     * Builds a new form helper on each call; unlike the partner-table variant, a missing partner
     * is not rejected here and is passed to the price lookup as it is.
     */
    private NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados getDadosFormulario() {
        final NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, contextoNovoPedido);
        NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();
        return dados;
    }
}
