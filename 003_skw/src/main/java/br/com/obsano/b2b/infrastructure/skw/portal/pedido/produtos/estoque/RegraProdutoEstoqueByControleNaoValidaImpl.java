/*
 * Computes a product's available stock without restricting it by company or location. Kits use the
 * template's kit calculation. Other products sum stock minus reserved minus WMS-blocked quantity
 * over every TGFEST row of the product, narrowed to its controle for grade products. The base-unit
 * balance is then converted to the selected unit, and both values are returned together.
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

public class RegraProdutoEstoqueByControleNaoValidaImpl extends RegraProdutoEstoqueTemplate {

    public RegraProdutoEstoqueByControleNaoValidaImpl(NovoPedidoContexto contextoNovoPedido, NovoPedido configuracao) {
        super(contextoNovoPedido, configuracao);
    }

    @Override
    public ProdutoEstoque calculaEstoque(ProdutoContexto contexto) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {

            BigDecimal saldoUnidadePadrao = BigDecimal.ZERO;
            // The id is parsed as a number; a non-numeric id throws and is wrapped by the catch
            // below.
            BigDecimal codProd = new BigDecimal(contexto.getId());

            if (contexto.getCadastro().isKit()) {
                saldoUnidadePadrao = estoqueKit(contexto.getKit());
            } else {
                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
                jdbc = dwfEntityFacade.getJdbcWrapper();
                sql = new NativeSql(jdbc);
                // nullValue turns each missing column into zero before subtracting, so one null
                // column does not make a row's balance null.
                sql.appendSql("SELECT SUM(nullValue(ESTOQUE,0) - nullValue(RESERVADO,0) - nullValue(WMSBLOQUEADO,0)) AS ESTOQUE FROM TGFEST WHERE CODPROD = :CODPROD  ");
                sql.setNamedParameter("CODPROD", codProd);

                // Only grade products filter by controle; for the rest, rows of every controle add
                // up.
                if (contexto.getCadastro().isGrade()) {
                    sql.appendSql(" AND CONTROLE = :CONTROLE ");
                    sql.setNamedParameter("CONTROLE", contexto.getControle());
                }

                ResultSet rs = sql.executeQuery();

                if (rs.next()) {
                    // A null sum (no matching rows) or a sum whose integer part is not positive
                    // yields zero: -3 becomes 0, and 0.5 also becomes 0 because intValue truncates
                    // it to 0.
                    saldoUnidadePadrao = rs.getBigDecimal("ESTOQUE") != null && rs.getBigDecimal("ESTOQUE").intValue() > 0
                            ? rs.getBigDecimal("ESTOQUE")
                            : BigDecimal.ZERO;
                }
            }

            // Conversion starts from the base-unit balance, which is also returned unchanged as
            // the first value.
            BigDecimal saldo = converterParaUnidadeAlternativa(codProd, saldoUnidadePadrao, contexto.getCadastro().getUnidadePadrao(), contexto.getUnidadeSelecionadaID());

            return ProdutoEstoque.with(saldoUnidadePadrao, saldo);
        } catch (Exception e) {
            throw new RuntimeException("Erro ao calcular estoque do produto " + contexto.getId(), e);
        } finally {
            // jdbc and sql stay null on the kit path; they are released here on every path,
            // including failures.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }
    }
}
