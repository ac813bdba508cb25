/*
 * Computes the available stock of a product across all of its stock rows, with no company or
 * location filter. The sum is clamped at zero and, when the order asks for a different unit,
 * converted from the product's default unit. Query failures are printed and end in zero, so
 * callers always get a number. The product record needed for unit conversion is loaded in its own
 * session.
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
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;

import java.math.BigDecimal;
import java.sql.ResultSet;

public class NovoPedidoProdutoEstoqueByControleNaoValida extends NovoPedidoProdutoEstoqueTemplate {

    public NovoPedidoProdutoEstoqueByControleNaoValida(NovoPedidoContexto contextoNovoPedido) {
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

            // Adds, over every TGFEST row of the product, ESTOQUE minus RESERVADO minus
            // WMSBLOQUEADO.
            sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD ");
            sql.setNamedParameter("CODPROD", codProd);

            ResultSet rs = sql.executeQuery();

            // Under the SQL standard, SUM with no GROUP BY still returns one row, so a product
            // with no rows yields NULL here and is then turned into zero.
            if (rs.next()) {
                // The test is on the whole part, so 12.7 stays 12.7 while 0.5, 0 and -3 become
                // zero.
                BigDecimal saldo = rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0 ? rs.getBigDecimal("ESTOQUE") : BigDecimal.ZERO;
                // Conversion happens only when the context names a unit different from the
                // product's default. A null unit, or one equal to the default, returns the raw
                // balance.
                if (contextoProduto.getUnidade() != null && !contextoProduto.getUnidade().equals(produto.getUnidadePadrao())) {
                    saldo = UnidadeProdutoUtils.converteQuantidadePorUnidadeVolume(findProdutoVO(codProd), saldo, " ", produto.getUnidadePadrao(), contextoProduto.getUnidade());
                }
                return saldo;
            }

        } catch (Exception e) {
            // Any error, including in conversion, is printed and swallowed, and execution falls
            // through to the zero below.
            e.printStackTrace();
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        return BigDecimal.ZERO;
    }

    /**
     * Opens a separate JapeSession to load the "Produto" entity by primary key, and closes it in
     * finally. Any failure returns null instead of throwing.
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

}
