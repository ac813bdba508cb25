/*
 * Computes available stock like the location-only variant, but also restricts the TGFEST rows to
 * one company, so stock of the same product and location held by another company is not counted.
 * The company code is resolved once in the constructor from the order form data through
 * NovoPedidoB2bFormularioHelper. Every findEstoque call on the instance reuses that code.
 * findEstoque sums the balance, clamps it at zero, and converts it to the line's unit when that
 * differs from the product's default unit; failures during the query give zero.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.comercial.UnidadeProdutoUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoB2bFormularioHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;
import java.sql.ResultSet;

public class NovoPedidoProdutoEstoqueByLocalEmpresa extends NovoPedidoProdutoEstoqueTemplate {

    private NovoPedidoSkwEntity configuracao;
    private BigDecimal codEmp;

    public NovoPedidoProdutoEstoqueByLocalEmpresa(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) {
        super(contextoNovoPedido);
        // Must be assigned before extrairEmpresa runs, since that method builds its form helper
        // from this field.
        this.configuracao = configuracao;
        // Resolving here means a failure to read the form data aborts construction with
        // IllegalStateException instead of surfacing on each stock query.
        this.codEmp = extrairEmpresa();
    }

    @Override
    public BigDecimal findEstoque(NovoPedidoProdutoContexto contextoProduto, ProdutoSkwEntity produto) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        try {
            BigDecimal codProd = new BigDecimal(contextoProduto.getId());
            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);
            // The CODEMP filter is the only difference from the location-only query; nulls in each
            // column are still counted as zero before summing.
            sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD  AND CODLOCAL = :CODLOCAL AND CODEMP = :CODEMP");

            sql.setNamedParameter("CODPROD", codProd);
            sql.setNamedParameter("CODLOCAL", contextoProduto.getLocal());
            sql.setNamedParameter("CODEMP", codEmp);

            ResultSet rs = sql.executeQuery();

            if (rs.next()) {
                // Sums that are null, zero, negative or below one after intValue truncation, for
                // example 0.9, become zero; 12.5 stays 12.5.
                BigDecimal saldo = (rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0) ? rs.getBigDecimal("ESTOQUE") : BigDecimal.ZERO;

                if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                    // The product record is fetched per call and only when the line's unit is set
                    // and differs from the default unit.
                    saldo = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(findProdutoVO(codProd), saldo, " ", produto.getUnidadePadrao(), contextoProduto.getUnidade());
                }

                return saldo;
            }

        } catch (Exception e) {
            // The error is printed and control reaches the zero return after the finally block
            // closes the statement and session.
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        return BigDecimal.ZERO;

    }

    /**
     * Loads the product record by primary key inside its own Jape session, closed in finally; any
     * lookup error returns null.
     */
    private static DynamicVO findProdutoVO(BigDecimal codProd) {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            PersistentLocalEntity persistentLocalEntity = dwfFacade.findEntityByPrimaryKey("Produto", codProd);
            EntityVO entityVO = persistentLocalEntity.getValueObject();
            return (DynamicVO) entityVO;
        } catch (Exception ex) {
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Any failure reading the form data is printed, and the object cannot be built, since no
     * company is known to filter on.
     */
    private BigDecimal extrairEmpresa() {
        try {
            NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(configuracao, contextoNovoPedido);

            NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();

            return dados.getCodEmp();

        } catch (Exception e) {
            e.printStackTrace();
        }
        throw new IllegalStateException("Could not resolve the company for the stock query");
    }

}
