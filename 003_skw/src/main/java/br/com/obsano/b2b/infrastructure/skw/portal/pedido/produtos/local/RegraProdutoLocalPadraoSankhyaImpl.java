/*
 * Picks a product's stock location through a chain of fallbacks. It reads the product-company
 * record, the company default, the partner default when the operation type allows it, the product
 * registration, the "com.local.padrao" parameter and, optionally, the lowest location with stock.
 * The constructor loads the partner, operation type, company and preference parameter once.
 * getLocal then runs the chain per product, using only the first nonzero value except for the
 * partner step.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.local;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.application.utils.StringUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;

public class RegraProdutoLocalPadraoSankhyaImpl extends RegraLocalTemplate {
    private EntityFacade dwfEntityFacade;
    private DynamicVO topVO;
    private DynamicVO parceiroVO;
    private DynamicVO empresaVO;
    private BigDecimal codLocalPadraoEmpresa;
    private BigDecimal codLocalPreferencia;

    public RegraProdutoLocalPadraoSankhyaImpl(NovoPedido configuracao, FormularioDadosCarrinho formularioDadosCarrinho) {
        super(configuracao, formularioDadosCarrinho);
        // Must run before getLocalPadraoEmpresa, which reads the empresaVO this loads.
        inicializarVOs();
        getLocalPadraoEmpresa();
        getCodLocalPreferencia();
    }

    @Override
    public String buscaLocal(ProdutoContexto contexto) {
        return getLocal(contexto).toString();
    }

    public BigDecimal getLocal(ProdutoContexto contexto) {
        // Each step below tests only for null or zero, so a later step fills in only when every
        // earlier one found nothing.
        BigDecimal codLocalOrigItem = BigDecimalUtil.ZERO_VALUE;
        BigDecimal codProduto = BigDecimalUtils.buildByString(contexto.getId());

        try {
            codLocalOrigItem = getLocalPadraoProdutoEmpresa(BigDecimalUtils.buildByString(formularioDadosCarrinho.getEmpresaID()), codProduto);

            if (BigDecimalUtil.isNullOrZero(codLocalOrigItem)) {
                codLocalOrigItem = this.codLocalPadraoEmpresa;
            }

            // This step can replace a nonzero value. For example, product-company 0, company 5,
            // SUGERELOCALPARC "S" and partner 7 give 7, and with partner 0 the 5 stays.
            if (this.topVO != null && ("S".equals(this.topVO.asString("SUGERELOCALPARC"))) && (this.parceiroVO
                    .asBigDecimalOrZero("CODLOCALPADRAO").compareTo(BigDecimal.ZERO) > 0)) {
                codLocalOrigItem = parceiroVO.asBigDecimalOrZero("CODLOCALPADRAO");
            }

            // codLocalPadraoEmpresa is null when no company was loaded, so this test must accept
            // null as well as zero.
            if (BigDecimalUtil.isNullOrZero(codLocalOrigItem)) {
                codLocalOrigItem = BigDecimalUtil.getValueOrZero(BigDecimalUtils.buildByString(contexto.getCadastro().getLocalEstoque()));
            }

            if (BigDecimalUtil.isNullOrZero(codLocalOrigItem)) {
                codLocalOrigItem = codLocalPreferencia;
            }

            // Runs only when every earlier source gave nothing and the boolean system parameter
            // enables it.
            if (BigDecimalUtil.isNullOrZero(codLocalOrigItem) && MGECoreParameter.getParameterAsBoolean("com.usa.menor.local.com.estoque")) {
                codLocalOrigItem = BigDecimalUtil.getValueOrZero(ComercialUtils.getMenorLocalComEstoque(
                        this.topVO.asBigDecimal("CODTIPOPER"), codProduto,
                        BigDecimalUtils.buildByString(formularioDadosCarrinho.getEmpresaID())));
            }
        } catch (Exception e) {
            // An exception keeps whatever value was reached before it; the return then maps null
            // to zero.
            e.printStackTrace();
        }
        return BigDecimalUtil.getValueOrZero(codLocalOrigItem);
    }

    /**
     * The primary key is the pair (company, product), with null parts replaced by zero; any
     * failure, including a missing record, yields zero.
     */
    private static BigDecimal getLocalPadraoProdutoEmpresa(BigDecimal codEmp, BigDecimal codProd) {
        BigDecimal codLocalPad = BigDecimal.ZERO;
        try {
            DynamicVO pemVO = (DynamicVO) EntityFacadeFactory.getDWFFacade().findEntityByPrimaryKeyAsVO(
                    "EmpresaProdutoImpostos", new Object[]{BigDecimalUtil.getValueOrZero(codEmp), BigDecimalUtil.getValueOrZero(codProd)});

            codLocalPad = pemVO.asBigDecimalOrZero("CODLOCALPAD");
        } catch (Exception e) {
        }
        return codLocalPad;
    }

    /**
     * When no company record was loaded, the field stays null; the return value is not used by the
     * constructor.
     */
    private BigDecimal getLocalPadraoEmpresa() {
        if (this.empresaVO != null) {
            this.codLocalPadraoEmpresa = this.empresaVO.asBigDecimalOrZero("LOCALPAD");
        }

        return this.codLocalPadraoEmpresa;
    }

    /**
     * A null parameter becomes zero; an exception leaves the field null, which getLocal treats the
     * same as zero.
     */
    private void getCodLocalPreferencia() {
        try {
            this.codLocalPreferencia = BigDecimalUtil
                    .getValueOrZero((BigDecimal) MGECoreParameter.getParameter("com.local.padrao"));
        } catch (Exception e) {
        }
    }

    private void inicializarVOs() {
        try {
            this.dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            this.parceiroVO = ((DynamicVO) this.dwfEntityFacade.findEntityByPrimaryKey("Parceiro",
                    BigDecimalUtils.buildByString(formularioDadosCarrinho.getParceiroID())).getValueObject());

            if (StringUtils.isNotEmpty(formularioDadosCarrinho.getTipoOperacaoID())) {
                this.topVO = ComercialUtils.getTipoOperacao(BigDecimalUtils.buildByString(formularioDadosCarrinho.getTipoOperacaoID()));
            }

            // The inner catch keeps a company lookup failure contained, while a failure loading
            // the partner or operation type skips the company lookup and leaves the later fields
            // null.
            try {
                if (StringUtils.isNotEmpty(formularioDadosCarrinho.getEmpresaID())) {
                    this.empresaVO = ((DynamicVO) this.dwfEntityFacade.findEntityByPrimaryKey("EmpresaFinanceiro",
                            BigDecimalUtils.buildByString(formularioDadosCarrinho.getEmpresaID())).getValueObject());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
