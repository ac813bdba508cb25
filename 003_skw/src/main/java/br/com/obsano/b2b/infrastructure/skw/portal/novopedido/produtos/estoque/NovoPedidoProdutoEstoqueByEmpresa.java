/*
 * Computes the available stock of a product restricted to one company. The company code is
 * resolved once at construction from the order's B2B form data, and every later findEstoque call
 * reuses it. The balance is clamped at zero and converted to the requested unit when that differs
 * from the product's default. Query errors are printed and produce zero, while a company that
 * cannot be resolved stops construction.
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

public class NovoPedidoProdutoEstoqueByEmpresa extends NovoPedidoProdutoEstoqueTemplate {

    /**
     * This configuration is read only by extrairEmpresa, during construction.
     */
    private NovoPedidoSkwEntity configuracao;

    /**
     * Set once in the constructor and bound as CODEMP in every query.
     */
    private BigDecimal codEmp;

    public NovoPedidoProdutoEstoqueByEmpresa(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) {
        super(contextoNovoPedido);
        this.configuracao = configuracao;
        // extrairEmpresa reads this.configuracao, so the configuration has to be assigned before
        // this call.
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

            // Uses the same balance formula as the unfiltered strategy, narrowed to one company.
            // The sum therefore still covers all locations of that company.
            sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD " +
                    " AND CODEMP = :CODEMP");
            sql.setNamedParameter("CODPROD", codProd);
            sql.setNamedParameter("CODEMP", this.codEmp);

            ResultSet rs = sql.executeQuery();

            if (rs.next()) {
                // Only a positive whole part is kept, so 4.2 stays 4.2 while 0.9 or a NULL sum
                // becomes zero.
                BigDecimal saldo = rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0 ? rs.getBigDecimal("ESTOQUE") : BigDecimal.ZERO;
                // A null requested unit, or one equal to the product's default, skips conversion.
                if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                    saldo = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(findProdutoVO(codProd), saldo, " ", produto.getUnidadePadrao(), contextoProduto.getUnidade());
                }
                return saldo;
            }

        } catch (Exception e) {
            // Errors are printed and swallowed, so the method falls through and returns zero.
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        return BigDecimal.ZERO;
    }

    /**
     * Loads the product record in its own JapeSession, closed in finally. It returns null on any
     * lookup failure.
     */
    private static DynamicVO findProdutoVO(BigDecimal codProd) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            PersistentLocalEntity persistentLocalEntity = dwfFacade.findEntityByPrimaryKey("Produto", codProd);
            EntityVO entityVO = persistentLocalEntity.getValueObject();
            return (DynamicVO) entityVO;
        } catch (Exception e) {
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Builds the form helper from the configuration and the inherited order context, and returns
     * the company code from its data. That code can still be null if the form data holds none.
     */
    private BigDecimal extrairEmpresa() {
        try {
            NovoPedidoB2bFormularioHelper helper = new NovoPedidoB2bFormularioHelper(this.configuracao, contextoNovoPedido);
            NovoPedidoB2bFormularioHelper.NovoPedidoB2BFormularioDados dados = helper.get();
            return dados.getCodEmp();
        }catch (Exception e) {
            e.printStackTrace();
        }
        // On failure the object cannot be built, since no company is known to filter on.
        throw new IllegalStateException("Could not resolve the company for the stock query");
    }

}
