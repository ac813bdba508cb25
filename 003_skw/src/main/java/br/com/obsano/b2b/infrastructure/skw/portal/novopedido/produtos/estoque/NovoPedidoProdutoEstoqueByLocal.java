/*
 * Computes the available stock of one product in the stock location set on the order line, by
 * querying the TGFEST table and returning the figure in the line's unit when that differs from the
 * product's default unit. findEstoque reads the product id and location from the line context,
 * sums the balance and clamps it at zero. Where a unit change is needed, it converts the figure
 * using the product record that findProdutoVO loads. Failures during the query yield zero rather
 * than an exception.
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
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;
import java.sql.ResultSet;

public class NovoPedidoProdutoEstoqueByLocal extends NovoPedidoProdutoEstoqueTemplate {

    public NovoPedidoProdutoEstoqueByLocal(NovoPedidoContexto contextoNovoPedido, NovoPedidoSkwEntity configuracao) {
        super(contextoNovoPedido);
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
            // Each matching row contributes ESTOQUE minus RESERVADO minus WMSBLOQUEADO, with nulls
            // counted as zero, so every row for the product and location adds into one figure;
            // with no matching rows SUM yields null.
            sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD  AND CODLOCAL = :CODLOCAL");

            sql.setNamedParameter("CODPROD", codProd);
            sql.setNamedParameter("CODLOCAL", contextoProduto.getLocal());

            ResultSet rs = sql.executeQuery();

            if (rs.next()) {
                // A null or non-positive sum becomes zero; because the test uses intValue, a
                // positive sum below one such as 0.6 truncates to 0 and also becomes zero, while
                // 7.5 is kept as 7.5.
                BigDecimal saldo = (rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0) ? rs.getBigDecimal("ESTOQUE") : BigDecimal.ZERO;

                if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                    // The product record is loaded only on this branch, so a line already in the
                    // default unit costs a single query.
                    saldo = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(findProdutoVO(codProd), saldo, " ", produto.getUnidadePadrao(), contextoProduto.getUnidade());
                }

                return saldo;
            }

        } catch (Exception e) {
            // Errors are printed and control falls through to the zero return below once the
            // finally block has released resources.
            e.printStackTrace();
        } finally {
            // Released in finally so the statement and JDBC session close on the return, the catch
            // and the fallback path alike.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        return BigDecimal.ZERO;

    }


    /**
     * Loads the product record by primary key inside its own Jape session, which is closed in
     * finally; any lookup error returns null instead of throwing.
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

}
