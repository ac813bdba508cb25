/*
 * Base for pricing one order item, offering subclasses protected helpers alongside the abstract
 * calculaPreco. The helpers look up a price table's code from its unique number and convert a base
 * price into an alternative unit. They also subtract a discount unless the constructor's flag
 * forbids it. The public discount methods derive a percentage from a value, or a value from a
 * percentage. Percentage arithmetic runs at 64 significant digits and is then rounded to the
 * global price decimals from ComercialUtils.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.modelcore.comercial.ComercialUtils;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoProdutoContexto;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model.NovoPedidoProdutoCalculo;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.ProdutoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public abstract class NovoPedidoProdutoPrecoTemplate {
    /**
     * Half-up rounding at 64 digits keeps the division by 100 precise before the final rounding to
     * price decimals.
     */
    protected static final MathContext MATH_CTX = new MathContext(64, RoundingMode.HALF_UP);

    protected NovoPedidoContexto contextoNovoPedido;
    /**
     * When false, addDesconto returns the price unchanged; the public conversion methods ignore
     * this flag.
     */
    protected boolean permiteDesconto;
    protected BigDecimal numeroUnicoTabela;
    protected BigDecimal codigoTabela;

    public NovoPedidoProdutoPrecoTemplate(
            NovoPedidoContexto contextoNovoPedido,
            boolean permiteDesconto
    ) {
        this.contextoNovoPedido = contextoNovoPedido;
        this.permiteDesconto = permiteDesconto;
    }

    public void getNumeroTabela() throws Exception {

    }

    public abstract NovoPedidoProdutoCalculo calculaPreco(NovoPedidoProdutoContexto itemContexto, ProdutoSkwEntity produto);

    /**
     * Returns the CODTAB of the table whose NUTAB matches, read from the second selected column. A
     * null argument or no matching row gives zero, not null. Both sessions are closed in finally,
     * even when the query throws.
     */
    protected BigDecimal findTabelaPrecoByNumeroTabela(BigDecimal numeroUnicoTabela) throws Exception {
        JapeSession.SessionHandle hnd = null;
        JdbcWrapper jdbcWrapper = null;
        try {
            hnd = JapeSession.open();
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbcWrapper = dwfFacade.getJdbcWrapper();
            jdbcWrapper.openSession();
            if (numeroUnicoTabela != null) {
                StringBuffer sql = new StringBuffer();
                sql.append(" SELECT ");
                sql.append(" \t TAB.NUTAB, ");
                sql.append(" \t NTA.CODTAB, ");
                sql.append(" \t NTA.NOMETAB ");
                sql.append(" FROM TGFTAB TAB ");
                sql.append(" \t INNER JOIN TGFNTA NTA ON(NTA.CODTAB = TAB.CODTAB)");
                sql.append(" WHERE ");
                sql.append(" \t TAB.NUTAB = ?");
                PreparedStatement pstm = jdbcWrapper.getPreparedStatementForSearch(sql.toString());
                pstm.setBigDecimal(1, numeroUnicoTabela);
                ResultSet rs = pstm.executeQuery();
                if (rs.next()) {
                    return rs.getBigDecimal(2);
                }
            }
            return BigDecimal.ZERO;
        } finally {
            JapeSession.close(hnd);
            JdbcWrapper.closeSession(jdbcWrapper);
        }
    }

    /**
     * A value discount beats a percentage: with both set, only descontoValor is subtracted.
     * Example: price 200 at 10 percent gives 200 × 10 / 100 = 20 after rounding, so 180 is
     * returned. Null or zero discounts return the price as is.
     */
    protected BigDecimal addDesconto(BigDecimal preco, BigDecimal descontoPercentual, BigDecimal descontoValor) {
        if (!permiteDesconto) {
            return preco;
        } else if (!BigDecimalUtil.isNullOrZero(descontoValor)) {
            return preco.add(descontoValor.negate());
        } else if (!BigDecimalUtil.isNullOrZero(descontoPercentual)) {
            try {
                BigDecimal desconto = BigDecimalUtil.getRounded(
                        preco
                                .multiply(descontoPercentual)
                                .divide(
                                    BigDecimalUtil.CEM_VALUE,
                                    MATH_CTX
                                ),
                        ComercialUtils
                                .getDecimaisPrecoGlobal()
                );
                return preco.add(desconto.negate());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return preco;
    }

    /**
     * The last matching alternative unit with a non-zero multiplier sets the factor; otherwise it
     * stays one. The base price is converted by ComercialUtils.calcularVolumeAlternativo for
     * quantity one, and its alternative-volume value is then multiplied, e.g. 30 with multiplier 2
     * gives 60. codVolAlternativo must not be null, since equals is called on it.
     */
    protected BigDecimal calculoPrecoUnidadeAlternativa(
            ProdutoSkwEntity produto,
            BigDecimal codProduto,
            String codVolAlternativo,
            BigDecimal precoBase
    ) throws Exception {
        BigDecimal multiplicaValor = BigDecimal.ONE;
        for (VolumeAlternativoSkwEntity unidadeAlternativa : produto.getUnidadeAlternativas()) {
            if (codVolAlternativo.equals(unidadeAlternativa.getId().getCodVol())) {
                multiplicaValor = BigDecimalUtil.isNullOrZero(unidadeAlternativa.getMultiplicadorValor()) ? multiplicaValor : unidadeAlternativa.getMultiplicadorValor();
            }
        }
        return ComercialUtils.calcularVolumeAlternativo(
                codProduto,
                codVolAlternativo,
                " ",
                BigDecimal.ONE,
                precoBase
        ).getVlrVolAlternativo().multiply(multiplicaValor);
    }

    /**
     * A percentage wins when present. Otherwise the value is taken as a share of the price, e.g.
     * 15 on 60 gives 15 / 60 × 100 = 25, unrounded. Missing inputs give zero.
     */
    public BigDecimal getPercentualDesconto(BigDecimal preco,BigDecimal percentual, BigDecimal valor) {
        if (!BigDecimalUtil.isNullOrZero(percentual)) {
            return percentual;
        } else if (
                !BigDecimalUtil.isNullOrZero(valor) &&
                        !BigDecimalUtil.isNullOrZero(preco)
        ) {
            return (valor.divide(preco, MathContext.DECIMAL128)).multiply(BigDecimalUtil.CEM_VALUE);
        }
        return BigDecimal.ZERO;
    }

    /**
     * A value wins when present. Otherwise price × percentage / 100 is rounded to the global price
     * decimals, e.g. 80 at 12.5 percent gives 10. Missing inputs or a failure while rounding give
     * zero.
     */
    public BigDecimal getValorDesconto(BigDecimal preco,BigDecimal percentual, BigDecimal valor) {
        if (!BigDecimalUtil.isNullOrZero(valor)) {
            return valor;
        } else if (
                !BigDecimalUtil.isNullOrZero(percentual) &&
                        !BigDecimalUtil.isNullOrZero(preco)
        ) {
            try {
                valor =  BigDecimalUtil.getRounded(
                        preco
                                .multiply(percentual)
                                .divide(
                                        BigDecimalUtil.CEM_VALUE,
                                    MATH_CTX
                                ),
                        ComercialUtils
                                .getDecimaisPrecoGlobal()
                );
                return valor;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return BigDecimal.ZERO;
    }
}
