/*
 * Prices a product from the ERP price table. The constructor resolves a table code from the
 * company, partner, seller and payment form on the cart form. calculo builds price parameters from
 * the product context and the same form IDs, then takes the base price either from the sum of kit
 * component totals or from ComercialUtils.obtemPreco. It then adjusts the price for a non-default
 * unit and applies the discount.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.util.ParameterUtils;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoItemKit;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.ParametrosPreco;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;

public class RegraCalculoPrecoByTipoTabelaSKWImpl extends RegraCalculoPrecoTemplate {

    public RegraCalculoPrecoByTipoTabelaSKWImpl(NovoPedido configuracao, FormularioDadosCarrinho dadosFormulario) {
        super(configuracao, dadosFormulario);

        // codTab is an inherited field. A missing os.tipo.tabela.preco parameter counts as table
        // type 0. If resolution throws, the error is only printed and construction continues with
        // codTab unchanged.
        try {
            this.codTab = ComercialUtils.getCodTabelaPreco(
                    BigDecimalUtils.buildByString(dadosFormulario.getEmpresaID()),
                    BigDecimalUtils.buildByString(dadosFormulario.getParceiroID()),
                    BigDecimalUtils.buildByString(dadosFormulario.getVendedorID()),
                    BigDecimalUtils.buildByString(dadosFormulario.getFormaPagamentoID()),
                    null,
                    TimeUtils.getNow(),
                    BigDecimalUtil.getValueOrZero((BigDecimal) ParameterUtils.getParameter("os.tipo.tabela.preco")).intValue()
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ProdutoPreco calculo(ProdutoContexto contexto) {

        final BigDecimal codProduto = BigDecimalUtils.buildByString(contexto.getId());
        // The product code, control, selected unit and quantity come from the product context; the
        // second argument is passed as zero.
        final ParametrosPreco parametrosPreco = ParametrosPreco.with(
                codProduto,
                BigDecimal.ZERO,
                contexto.getControle(),
                contexto.getUnidadeSelecionadaID(),
                contexto.getQuantidade());

        // These use the same form IDs as the constructor, converted from strings to BigDecimal.
        parametrosPreco.setCodEmp(BigDecimalUtils.buildByString(dadosFormulario.getEmpresaID()));
        parametrosPreco.setCodParc(BigDecimalUtils.buildByString(dadosFormulario.getParceiroID()));
        parametrosPreco.setCodTipVenda(BigDecimalUtils.buildByString(dadosFormulario.getFormaPagamentoID()));
        parametrosPreco.setCodVend(BigDecimalUtils.buildByString(dadosFormulario.getVendedorID()));

        try {
            System.out.println("Produto:" + codProduto);
            System.out.println("V2-PRECO-PARAM:");
            System.out.println(parametrosPreco.toString());

            ProdutoPreco produtoPreco = null;
            BigDecimal precoBase = BigDecimal.ZERO;

            // Both flags must be true; a kit without the sum flag is priced by table lookup like
            // any other product.
            if (contexto.getCadastro().isKit() && contexto.getCadastro().isSomaPrecoComponentesKit()) {
                // Example: components with totals 10.00 and 5.50 give a base price of 15.50; a kit
                // with no components gets zero.
                for (ProdutoItemKit produtoItemKit : contexto.getKit().getComponentes()) {
                    precoBase = precoBase.add(produtoItemKit.getPrecoTotal());
                }

                produtoPreco = ProdutoPreco.with(precoBase);
            } else {
                // A failed table lookup is propagated; no price is produced for the product.
                try {
                    final ComercialUtils.PrecoTabela precoTabela = ComercialUtils.obtemPreco(
                            parametrosPreco.getCodEmp(),
                            parametrosPreco.getCodParc(),
                            parametrosPreco.getCodVend(),
                            parametrosPreco.getCodTipVenda(),
                            codProduto,
                            parametrosPreco.getCodLocal(),
                            parametrosPreco.getData(),
                            parametrosPreco.getControle(),
                            parametrosPreco.getTipMov(),
                            parametrosPreco.getCifFob()
                    );

                    // The base price is the table's sale value for the product.
                    precoBase = precoTabela.getValorVenda();
                    ComercialUtils.getNumeroUnicoTabela(
                            parametrosPreco.getCodEmp(),
                            parametrosPreco.getCodParc(),
                            parametrosPreco.getCodVend(),
                            parametrosPreco.getCodLocal(),
                            parametrosPreco.getCodTipVenda(),
                            TimeUtils.getNow()
                    );
                    // The table number comes from the obtemPreco result and is only logged.
                    BigDecimal numeroUnicoTabela = precoTabela.getNuTab();
                    System.out.println("Preço:" + precoBase + " nutab:" + numeroUnicoTabela);

                    produtoPreco = ProdutoPreco.with(precoBase);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
            }

            // When isUnidadePadrao returns false for the default unit and the selected unit ID,
            // calculoPrecoUnidadeAlternativa turns the base price into a value that replaces both
            // the unit price and the discounted unit price; this applies to kit sums too.
            if (!isUnidadePadrao(contexto.getCadastro().getUnidadePadrao(), contexto.getUnidadeSelecionadaID())) {
                final BigDecimal produtoPrecoUnidadeAlternativa = calculoPrecoUnidadeAlternativa(codProduto, contexto.getUnidadeSelecionada(), precoBase);
                produtoPreco.setPrecoUnitario(produtoPrecoUnidadeAlternativa);
                produtoPreco.setPrecoUnitarioDesconto(produtoPrecoUnidadeAlternativa);
            }

            // Runs last, so the discount sees the final unit price.
            addDesconto(contexto, produtoPreco);

            return produtoPreco;

        } catch (Exception e) {
            e.printStackTrace();
            // Every failure, including the rethrown table lookup error, ends here as an unchecked
            // exception that names the product code.
            throw new RuntimeException("Falha ao calcular o preço do produto " + codProduto, e);
        }
    }
}
