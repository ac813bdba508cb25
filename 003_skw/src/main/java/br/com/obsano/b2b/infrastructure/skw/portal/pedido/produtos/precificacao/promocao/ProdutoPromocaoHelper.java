/*
 * Computes promotional and payment-adjusted unit prices for a product in an order, using the
 * platform's ComercialUtils and entity finders. getParamsPromocao builds promotion lookup
 * parameters from the product context and order form, and buildDescontoQuantidade needs its
 * quantity and payment type to choose a quantity tier. getPrecoPromoProduto turns a
 * DescontoPromocao into a promotional unit price. aplicarTaxaFormaPagamento applies the payment
 * type's interest or discount. The ProdutoPreco and ProdutoPrecoPromocao objects passed in are
 * mutated in place by several methods, so the order of calls decides which values end up on them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.promocao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.comercial.ComercialUtils.DescontoPromocao;
import br.com.sankhya.modelcore.comercial.ComercialUtils.ParametrosPercentualPromocao;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco.ProdutoPrecoPromocao;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoPreco.ProdutoPrecoPromocaoQuantidade;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoUnidade;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.PrecoUtils;

import com.sankhya.util.BigDecimalUtil;
import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Stateless holder of static methods; all state lives in the price and promotion objects the
 * caller passes in.
 */
public class ProdutoPromocaoHelper {

    /**
     * Identifiers come from the form as strings and are parsed with BigDecimalUtils.buildByString;
     * the lookup date is the current time, and the user's company is not allowed as a fallback.
     */
    public static ParametrosPercentualPromocao getParamsPromocao(ProdutoContexto contexto) {
        ParametrosPercentualPromocao params = new ParametrosPercentualPromocao();
        params.setFinalidade(0);
        params.setPermiteEmpresaDoUsuario(false);
        params.setCodLocal(BigDecimalUtils.buildByString(contexto.getItemCarrinho().getLocal()));
        params.setData(TimeUtils.getNow());
        params.setCodVend(BigDecimalUtils.buildByString(contexto.getNovoPedidoContexto().getDadosFormulario().getVendedorID()));
        params.setCodProd(BigDecimalUtils.buildByString(contexto.getId()));
        params.setCodEmp(BigDecimalUtils.buildByString(contexto.getNovoPedidoContexto().getDadosFormulario().getEmpresaID()));
        params.setCodParc(BigDecimalUtils.buildByString(contexto.getNovoPedidoContexto().getDadosFormulario().getParceiroID()));

        // A failed payment-type lookup is only printed, leaving TpvVO unset;
        // buildDescontoQuantidade then applies no quantity tier, because it requires TpvVO.
        try {
            if (!StringUtils.isEmpty(contexto.getNovoPedidoContexto().getDadosFormulario().getFormaPagamentoID())) {
                params.setTpvVO(ComercialUtils.getTipoNegociacao(BigDecimalUtils.buildByString(contexto.getNovoPedidoContexto().getDadosFormulario().getFormaPagamentoID())));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This negotiated quantity is what buildDescontoQuantidade compares against each tier's
        // QTDE.
        params.setQtdNeg(contexto.getQuantidade());
        params.setCodVol(contexto.getUnidadeSelecionadaID());
        params.setCodTab(contexto.getCodTab());
        return params;
    }

    /**
     * Gets its result from the private overload that takes the price, promotion, discount and
     * selected unit; the overload also writes the promotion's discount value and percentage.
     */
    public static BigDecimal getPrecoPromoProduto(BigDecimal codProd, ProdutoPreco preco, final ProdutoPrecoPromocao promocao, ProdutoCadastro cadastro, BigDecimal precoBase, DescontoPromocao descPromo, ProdutoUnidade unidadeSelecionada) throws Exception {
        BigDecimal vlrPromo = getVlrPromocao(codProd, preco, promocao, descPromo, unidadeSelecionada);
        return vlrPromo;
    }


    /**
     * Same rules as the overload below, but works from precoBase and writes nothing to a
     * promotion. With precoBase 200 and a percentage of 10, the last branch gives 200 * 90 / 100 =
     * 180.
     */
    private static BigDecimal getVlrPromocao(BigDecimal precoBase, DescontoPromocao descPromo) throws Exception {
        BigDecimal vlrPromo = BigDecimal.ZERO;
        // When both the discount value and the sale value are empty, the result stays zero.
        if (!BigDecimalUtil.isEmpty(descPromo.getValor()) || !BigDecimalUtil.isEmpty(descPromo.getValorVenda())) {
            // For quantity discounts, type 0 returns the stored value itself as the price, and any
            // other type applies it as a percentage.
            if (descPromo.isDescontoPorQuantidade()) {
                if (descPromo.getTipo() == 0) {
                    vlrPromo = BigDecimalUtil.getValueOrZero(descPromo.getValor());
                } else {
                    vlrPromo = precoBase.multiply(BigDecimalUtil.CEM_VALUE.subtract(BigDecimalUtil.getValueOrZero(descPromo.getValor())).divide(BigDecimalUtil.CEM_VALUE));
                }
            } else if (descPromo.getTipo() == 0) {
                vlrPromo = precoBase.subtract(BigDecimalUtil.getValueOrZero(descPromo.getValor()));
            } else if (descPromo.getTipo() == 2) {
                vlrPromo = descPromo.getValorVenda();
            } else {
                vlrPromo = precoBase.multiply(BigDecimalUtil.CEM_VALUE.subtract(BigDecimalUtil.getValueOrZero(descPromo.getValor()))).divide(BigDecimalUtil.CEM_VALUE);
            }
        }

        return vlrPromo;
    }

    /**
     * Quantity-based discounts only set the returned price here; their promotion fields are filled
     * later by buildDescontoQuantidade.
     */
    private static BigDecimal getVlrPromocao(BigDecimal codProd, ProdutoPreco preco, final ProdutoPrecoPromocao promocao, DescontoPromocao descPromo, ProdutoUnidade unidadeSelecionada) throws Exception {
        BigDecimal vlrPromo = BigDecimal.ZERO;
        if (!BigDecimalUtil.isEmpty(descPromo.getValor()) || !BigDecimalUtil.isEmpty(descPromo.getValorVenda())) {
            if (descPromo.isDescontoPorQuantidade()) {
                if (descPromo.getTipo() == 0) {
                    vlrPromo = BigDecimalUtil.getValueOrZero(descPromo.getValor());
                } else {
                    vlrPromo = preco.getPrecoUnitario().multiply(BigDecimalUtil.CEM_VALUE.subtract(BigDecimalUtil.getValueOrZero(descPromo.getValor())).divide(BigDecimalUtil.CEM_VALUE));
                }
            } else if (descPromo.getTipo() == 0) {
                // Type 0 stores an absolute discount. With a unit price of 50 and a value of 5,
                // the price becomes 45, and the percentage comes from PrecoUtils.
                promocao.setValorDesconto(descPromo.getValor());
                promocao.setPercentualDesconto(PrecoUtils.calculaPercentualByValor(preco.getPrecoUnitario(), promocao.getValorDesconto()));
                vlrPromo = preco.getPrecoUnitario().subtract(BigDecimalUtil.getValueOrZero(descPromo.getValor()));
            } else if (descPromo.getTipo() == 2) {
                // Type 2 stores a fixed sale price for the default unit.
                vlrPromo = descPromo.getValorVenda();
                // For another unit, that price is converted through the alternative-volume
                // calculation for one unit, then scaled by the unit's value multiplier, which is 1
                // when null or zero.
                if (!unidadeSelecionada.isPadrao()) {
                    BigDecimal multiplicaValor = BigDecimalUtil.isNullOrZero(unidadeSelecionada.getMultiplicadorValor()) ? BigDecimal.ONE : unidadeSelecionada.getMultiplicadorValor();
                    vlrPromo = ComercialUtils.calcularVolumeAlternativo(codProd, unidadeSelecionada.getId(), " ", BigDecimal.ONE, vlrPromo).getVlrVolAlternativo().multiply(multiplicaValor);
                }

                // The discount is the difference from the normal unit price, so a promotional
                // price above it yields a negative discount.
                promocao.setValorDesconto(preco.getPrecoUnitario().subtract(vlrPromo));
                promocao.setPercentualDesconto(PrecoUtils.calculaPercentualByValor(preco.getPrecoUnitario(), promocao.getValorDesconto()));

            } else {
                // Any other type treats the value as a percentage. With a unit price of 50 and 10
                // percent, the discount and price come from calculaValorByPercentual, giving 5 and
                // 45.
                promocao.setPercentualDesconto(descPromo.getValor());
                promocao.setValorDesconto(PrecoUtils.calculaValorByPercentual(preco.getPrecoUnitario(), promocao.getPercentualDesconto()));
                vlrPromo = preco.getPrecoUnitario().subtract(promocao.getValorDesconto());
            }
        }

        return vlrPromo;
    }

    /**
     * Does nothing when no payment-type record is given. A single PrecoUnitarioInfo carries each
     * price through the platform's interest and discount calculation.
     */
    public static void aplicarTaxaFormaPagamento(ProdutoContexto contexto, ProdutoPreco preco, DynamicVO formaPagamentoVO) {
        try {
            if (formaPagamentoVO == null) {
                return;
            }

            BigDecimal codProd = BigDecimalUtils.buildByString(contexto.getId());

            ComercialUtils.PrecoUnitarioInfo pui = new ComercialUtils.PrecoUnitarioInfo(codProd);
            // The branch depends on whether the price already carries a discount value or
            // percentage.
            if (BigDecimalUtil.isNullOrZero(preco.getValorDesconto()) && BigDecimalUtil.isNullOrZero(preco.getPercentualDesconto())) {

                //calcular juros do preco normal
                pui.setVlrUnit(preco.getPrecoUnitario());
                // In this branch the price's discount percentage is null or zero, so the value
                // passed is that or zero.
                pui.setPercDescTGFDES((preco.getPromocao() != null && preco.getPromocao().isPromocao()) ? preco.getPercentualDesconto() : BigDecimal.ZERO);
                ComercialUtils.aplicaJuroDescontoTipoNegociacao(pui, formaPagamentoVO);
                preco.setPrecoUnitario(pui.getVlrUnit());

                // Without a discount, the discounted price equals the adjusted normal price.
                preco.setPrecoUnitarioDesconto(pui.getVlrUnit());

            } else {
                //calcula juros do preco normal
                pui.setVlrUnit(preco.getPrecoUnitario());
                pui.setPercDescTGFDES((preco.getPromocao() != null && preco.getPromocao().isPromocao()) ? preco.getPercentualDesconto() : BigDecimal.ZERO);
                ComercialUtils.aplicaJuroDescontoTipoNegociacao(pui, formaPagamentoVO);
                preco.setPrecoUnitario(pui.getVlrUnit());

                //calcular juros do preco promocional
                pui.setVlrUnit(preco.getValorDesconto());
                ComercialUtils.aplicaJuroDescontoTipoNegociacao(pui, formaPagamentoVO);
                preco.setValorDesconto(pui.getVlrUnit());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns valorVendaComPromocao unless a quantity tier matches, in which case it returns that
     * tier's unit price.
     */
    public static BigDecimal buildDescontoQuantidade(DescontoPromocao descontoPromocao, BigDecimal nuPromocao, ParametrosPercentualPromocao params, ProdutoPreco preco, ProdutoPrecoPromocao promocao, BigDecimal valorVendaComPromocao) {
        BigDecimal vlrPromo = valorVendaComPromocao;

        try {
            boolean existsDescontoQuantidade = false;
            // Collects every tier read, matched or not, for display on the promotion.
            Set<ProdutoPrecoPromocaoQuantidade> valoresDescontos = new HashSet<>();
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            Collection<DynamicVO> descontosVo = dwfEntityFacade.findByDynamicFinderAsVO(new FinderWrapper("Desconto", "this.NUPROMOCAO = ?", new Object[]{nuPromocao}));

            if (!descontosVo.isEmpty()) {
                // Only the first Desconto row for the promotion is used.
                DynamicVO descontoVo = descontosVo.iterator().next();
                System.out.println("PromoÃ§Ã£o por quantidade USADESCQTD:" + descontoVo.asString("USADESCQTD"));

                System.out.println("Tabela: " + params.getCodTab());

                // A null USADESCQTD also passes, because only an explicit "N" disables the tiers.
                // The payment type's DESCPROM must be Q, D or S, so without a payment type no tier
                // applies.
                if (!"N".equals(descontoVo.asString("USADESCQTD")) && params.getTpvVO() != null && ("Q".equals(params.getTpvVO().asString("DESCPROM")) || "D".equals(params.getTpvVO().asString("DESCPROM")) || "S".equals(params.getTpvVO().asString("DESCPROM")))) {

                    // Queries the tiers with the row's NUPROMOCAO, which becomes zero when that
                    // field is null.
                    FinderWrapper finder = new FinderWrapper("DescontoPorQuantidade", "this.NUPROMOCAO = ?", new Object[]{descontoVo.asBigDecimalOrZero("NUPROMOCAO")});

                    // The tier choice below relies on this ascending order.
                    finder.setOrderBy("this.QTDE");

                    System.out.println("PromoÃ§Ã£o valida:" + descontoVo.asString("USADESCQTD"));

                    Collection<DynamicVO> descontosPorQuantidade = dwfEntityFacade.findByDynamicFinderAsVO(finder);

                    BigDecimal ultimaQuantidade = BigDecimal.ZERO;
                    for (DynamicVO descontoQuantidadeVO : descontosPorQuantidade) {
                        // Set for every tier row found, even when none matches the quantity.
                        existsDescontoQuantidade = true;

                        BigDecimal valorUnitario = BigDecimal.ZERO;
                        BigDecimal valorDesconto = BigDecimal.ZERO;
                        BigDecimal percentualDesconto = BigDecimal.ZERO;

                        // "P" tiers store a percentage. With a unit price of 50 and a PERCDESC of
                        // 10, the unit value is 45 and the discount is 5.
                        if ("P".equals(descontoQuantidadeVO.asString("TIPDESC"))) {
                            percentualDesconto = descontoQuantidadeVO.asBigDecimal("PERCDESC");
                            valorUnitario = preco.getPrecoUnitario().multiply(BigDecimalUtil.CEM_VALUE.subtract(BigDecimalUtil.getValueOrZero(descontoQuantidadeVO.asBigDecimal("PERCDESC")))).divide(BigDecimalUtil.CEM_VALUE);
                            valorDesconto = preco.getPrecoUnitario().subtract(valorUnitario);
                        } else {
                            valorUnitario = descontoQuantidadeVO.asBigDecimal("PERCDESC");
                            valorDesconto = preco.getPrecoUnitario().subtract(valorUnitario);
                            // Here PERCDESC holds the unit price, not a percentage. With a unit
                            // price of 50 and 40 stored, this gives (1 - 0.8) * 100 = 20. A zero
                            // unit price gives a zero percentage.
                            percentualDesconto = BigDecimalUtil.isNullOrZero(preco.getPrecoUnitario()) ? BigDecimal.ZERO : BigDecimal.ONE.subtract(BigDecimal.valueOf(valorUnitario.doubleValue() / preco.getPrecoUnitario().doubleValue())).multiply(BigDecimalUtil.CEM_VALUE);
                        }

                        valoresDescontos.add(ProdutoPrecoPromocaoQuantidade.with(descontoQuantidadeVO.asBigDecimal("QTDE"), valorDesconto, percentualDesconto));

                        // Tiers come ordered by QTDE ascending, so this picks the largest tier
                        // whose QTDE is at most the negotiated quantity; each later matching tier
                        // replaces the earlier one.
                        // With tiers 10, 20 and 50 and a quantity of 15, tier 10 is chosen. A zero
                        // or null quantity never exceeds the starting zero, so no tier is chosen.
                        // Quantities are compared exactly, without truncating fractions.
                        if ((BigDecimalUtil.getValueOrZero(params.getQtdNeg()).compareTo(descontoQuantidadeVO.asBigDecimal("QTDE")) >= 0) && (BigDecimalUtil.getValueOrZero(params.getQtdNeg()).compareTo(ultimaQuantidade) > 0)) {
                            ultimaQuantidade = descontoQuantidadeVO.asBigDecimal("QTDE");

                            // A matching tier overwrites the discounted price and the promotion's
                            // percentage and value written earlier.
                            preco.setPrecoUnitarioDesconto(valorUnitario);
                            vlrPromo = valorUnitario;
                            promocao.setPercentualDesconto(percentualDesconto);
                            promocao.setValorDesconto(valorDesconto);
                        }
                    }
                }
            }

            // Reached only without an exception; if there are no Desconto rows, it records false
            // and an empty set.
            promocao.setPorQuantidade(existsDescontoQuantidade);
            promocao.setDescontoQuantidade(valoresDescontos);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On any exception, the incoming promotional value is returned unchanged.
        return vlrPromo;
    }

}
