/*
 * Computes a product's available stock at one storage location and converts it to the unit the
 * buyer selected. Kits take their balance from the inherited component-ratio calculation. Other
 * products sum stock minus reserved minus WMS-blocked quantities from TGFEST for the product and
 * the cart item's location, and grid products are also narrowed by control. The base-unit balance
 * and the converted balance are returned together in a ProdutoEstoque, and the query session is
 * released in finally.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoEstoque;

import java.math.BigDecimal;
import java.sql.ResultSet;

public class RegraProdutoEstoqueByLocalImpl extends RegraProdutoEstoqueTemplate {


    public RegraProdutoEstoqueByLocalImpl(NovoPedidoContexto contextoNovoPedido, NovoPedido configuracao) {
        super(contextoNovoPedido, configuracao);
    }

    @Override
    public ProdutoEstoque calculaEstoque(ProdutoContexto contexto) {
        // Both start null so the finally block can release them even when the kit branch never
        // opens a session, or when an earlier step throws.
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        try {
            BigDecimal saldoUnidadePadrao = BigDecimal.ZERO;
            // Any failure from here on, including a non-numeric product id, is rethrown.
            BigDecimal codProd = new BigDecimal(contexto.getId());
            if (contexto.getCadastro().isKit()) {
                saldoUnidadePadrao = estoqueKit(contexto.getKit());
            } else {
                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);

                // nullValue turns a missing column into zero per row. A row with stock 10,
                // reserved 3 and no blocked value contributes 7, and SUM adds every matching row.
                sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD " +
                        " AND CODLOCAL = :CODLOCAL ");
                sql.setNamedParameter("CODPROD", codProd);
                sql.setNamedParameter("CODLOCAL", contexto.getItemCarrinho().getLocal());
                // Only grid products filter by control; other products sum across every control
                // value at the location.
                if (contexto.getCadastro().isGrade()) {
                    sql.appendSql(" AND CONTROLE = :CONTROLE ");
                    sql.setNamedParameter("CONTROLE", contexto.getControle());
                }

                ResultSet rs = sql.executeQuery();
                if (rs.next()) {
                    // A null sum, which is what no matching rows give, becomes zero, and so does
                    // any value whose integer part is not positive. A negative balance such as -4
                    // becomes 0, and because intValue truncates, 0.5 also becomes 0.
                    saldoUnidadePadrao = rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0
                            ? rs.getBigDecimal("ESTOQUE") : BigDecimal.ZERO;
                }
            }

            BigDecimal saldo = this.converterParaUnidadeAlternativa(codProd, saldoUnidadePadrao,
                    contexto.getCadastro().getUnidadePadrao(), contexto.getUnidadeSelecionadaID());

            return ProdutoEstoque.with(saldoUnidadePadrao, saldo);
        }catch (Exception e){
            throw new RuntimeException("Erro ao calcular estoque do produto " + contexto.getId(), e);
        } finally {
            NativeSql.releaseResources(sql);
            // The statement resources are released before the session is closed.
            JdbcWrapper.closeSession(jdbc);
        }
    }
}
