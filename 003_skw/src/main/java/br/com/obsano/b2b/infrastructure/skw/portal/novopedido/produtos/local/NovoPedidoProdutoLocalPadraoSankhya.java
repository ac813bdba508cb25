/*
 * Works out each product's location with a fixed fallback chain. The constructor fills the form
 * data, the operation type, company and partner records, the company default and the
 * system-parameter default, in that order. Each later step reads fields set by earlier ones.
 * buscaLocal passes the product code to getLocal, which walks the chain per product using the
 * cached records. Only the product-company lookup and the lowest-stock lookup hit the database per
 * call.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.local;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;

public class NovoPedidoProdutoLocalPadraoSankhya extends NovoPedidoProdutoLocalTemplate {

    /**
     * Entity facade used by inicializarVOs for the company and partner lookups.
     */
    private EntityFacade dwfEntityFacade;
    /**
     * Form data with company, partner and operation-type codes; every later step depends on it.
     */
    private NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dadosFormulario;
    /**
     * Operation type record; null when the form had no type or its lookup threw.
     */
    private DynamicVO topVO;
    /**
     * Partner record, used only when the operation type allows suggesting the partner's location.
     */
    private DynamicVO parceiroVO;
    private DynamicVO empresaVO;
    /**
     * Company LOCALPAD, cached; null if empresaVO was null.
     */
    private BigDecimal codLocalPadraoEmpresa;
    /**
     * Value of com.local.padrao; stays null if reading the parameter threw.
     */
    private BigDecimal codLocalPreferencia;

    public NovoPedidoProdutoLocalPadraoSankhya() {
    }

    public NovoPedidoProdutoLocalPadraoSankhya(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity novoPedidoSkwEntity) {
        super(contextoNovoPedido, novoPedidoSkwEntity);
        this.dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
        this.dadosFormulario = dadosFormulario();
        // Needs dadosFormulario, and must run before getLocalPadraoEmpresa, which reads empresaVO.
        inicializarVOs();
        getLocalPadraoEmpresa();
        getCodLocalPreferencia();
    }

    @Override
    public BigDecimal buscaLocal(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        // The product code comes from the entity's id, so the product record must carry one.
        return getLocal(produto.getId().getCodProd(), produto);
    }

    private NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dadosFormulario() {
        NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, contextoNovoPedido);
        NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();
        return dados;
    }

    /**
     * Example: product-company location 0 and company LOCALPAD 10 give 10. If the operation type
     * has SUGERELOCALPARC = S and the partner has 20, the result becomes 20. The product's default
     * and the parameter are not consulted because the value is no longer zero.
     */
    public BigDecimal getLocal(BigDecimal codProd, ProdutoSkwEntity produto) {
        // Zero means not found yet; every step below runs only while the value is still zero,
        // except the partner step.
        BigDecimal codLocalOrigItem = BigDecimalUtil.ZERO_VALUE;

        // Sources in priority order: product-company record, company, partner (overriding),
        // product record, system parameter, and then the lowest location holding stock.
        try {

            // verifica se o local de origem da nota esta vazio
            if (codLocalOrigItem.intValue() == 0) {
                //Verifica no cadastro Produtos X Empresa
                codLocalOrigItem = getLocalPadraoProdutoEmpresa(dadosFormulario.getCodEmp(), codProd);
            }

            // verifica se o local de origem da nota esta vazio
            if (codLocalOrigItem.intValue() == 0) {
                //Verifica no cadastro de empresa
                codLocalOrigItem = BigDecimalUtil.getValueOrZero(codLocalPadraoEmpresa);
            }

            // Pegando o Local do Parceiro
            if (topVO != null && "S".equals(topVO.asString("SUGERELOCALPARC")) && parceiroVO.asBigDecimalOrZero("CODLOCALPADRAO").compareTo(BigDecimal.ZERO) > 0) {
                // Unlike the other steps, this one replaces any earlier nonzero value when the
                // operation type asks for the partner's location and that location is positive.
                codLocalOrigItem = parceiroVO.asBigDecimalOrZero("CODLOCALPADRAO");
            }
            // verifica se o local de origem da nota esta vazio
            if (codLocalOrigItem.intValue() == 0) {
                //Verifica no cadastro de produtos
                codLocalOrigItem = BigDecimalUtil.getValueOrZero(produto.getCodLocalPadrao());
            }

            if (codLocalOrigItem.intValue() == 0) {
                // Can set null when the parameter read failed; the intValue check below then
                // throws and the catch leads to a zero result.
                codLocalOrigItem = codLocalPreferencia;
            }

            // Runs only when the parameter com.usa.menor.local.com.estoque is on; it needs topVO
            // for the operation type.
            if (codLocalOrigItem.intValue() == 0 && MGECoreParameter.getParameterAsBoolean("com.usa.menor.local.com.estoque")) {
                codLocalOrigItem = BigDecimalUtil.getValueOrZero(ComercialUtils.getMenorLocalComEstoque(topVO.asBigDecimal("CODTIPOPER"), codProd, dadosFormulario.getCodEmp()));
            }


        } catch (Exception e) {
            // Any exception stops the chain, and the value reached so far is returned.
            e.printStackTrace();
        }

        // Turns a null left by the steps above into zero.
        return BigDecimalUtil.getValueOrZero(codLocalOrigItem);

    }

    /**
     * Looks up the company-product record keyed by (company, product), with null codes passed as
     * zero.
     */
    private static BigDecimal getLocalPadraoProdutoEmpresa(BigDecimal codEmp, BigDecimal codProd) {
        BigDecimal codLocalPad = BigDecimal.ZERO;

        try {

            DynamicVO pemVO = (DynamicVO) EntityFacadeFactory.getDWFFacade().findEntityByPrimaryKeyAsVO("EmpresaProdutoImpostos", new Object[]{BigDecimalUtil.getValueOrZero(codEmp), BigDecimalUtil.getValueOrZero(codProd)});
            // Any failure, including an absent record, is silently swallowed, and the result stays
            // zero.
            codLocalPad = pemVO.asBigDecimalOrZero("CODLOCALPAD");
        } catch (Exception e) {
        }

        return codLocalPad;
    }

    /**
     * Its return value is unused by the constructor; the side effect is setting
     * codLocalPadraoEmpresa.
     */
    private BigDecimal getLocalPadraoEmpresa() {
        if (empresaVO == null) {
            return BigDecimal.ZERO;
        }
        codLocalPadraoEmpresa = empresaVO.asBigDecimalOrZero("LOCALPAD");
        return codLocalPadraoEmpresa;
    }

    /**
     * A failed parameter read is ignored, leaving the field null.
     */
    private void getCodLocalPreferencia() {
        try {
            codLocalPreferencia = BigDecimalUtil.getValueOrZero((BigDecimal) MGECoreParameter.getParameter("com.local.padrao"));
        } catch (Exception e) {
        }
    }

    /**
     * One try covers all three lookups, so an exception in an early one leaves the later records
     * null.
     */
    private void inicializarVOs() {
        try {
            if (dadosFormulario.getCodTipOper() != null) {
                topVO = ComercialUtils.getTipoOperacao(dadosFormulario.getCodTipOper());
            }
            if (dadosFormulario.getCodEmp() != null) {
                empresaVO = (DynamicVO) dwfEntityFacade.findEntityByPrimaryKey("EmpresaFinanceiro", dadosFormulario.getCodEmp()).getValueObject();
            }
            // Runs even without a partner code in the form; any failure here is printed and leaves
            // parceiroVO null.
            parceiroVO = (DynamicVO) dwfEntityFacade.findEntityByPrimaryKey("Parceiro", dadosFormulario.getCodParc()).getValueObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
