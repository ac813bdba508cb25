// Stand-in for the ERP host's unit conversion: alternative units of a product from TGFVOA
// (QUANTIDADE standard units per alternative unit; DIVIDEMULTIPLICA 'D' divides instead).
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.DynamicVO;

import java.math.BigDecimal;
import java.math.MathContext;

public final class UnidadeProdutoUtils {

    private UnidadeProdutoUtils() {
    }

    /** Standard units in one unit {@code codVol} of the product (1 for the standard unit or an unknown one). */
    static BigDecimal fator(BigDecimal codProd, String codVol) throws Exception {
        BigDecimal qtd = StandinSql.decimal("SELECT QUANTIDADE FROM TGFVOA WHERE CODPROD = ? AND CODVOL = ?", codProd, codVol);
        if (qtd == null || qtd.signum() == 0) {
            return BigDecimal.ONE;
        }
        Object op = StandinSql.value("SELECT DIVIDEMULTIPLICA FROM TGFVOA WHERE CODPROD = ? AND CODVOL = ?", codProd, codVol);
        return "D".equals(op) ? BigDecimal.ONE.divide(qtd, MathContext.DECIMAL128) : qtd;
    }

    /** Converts a quantity from unit {@code deVol} to unit {@code paraVol} of the product. */
    public static BigDecimal converteQuantidadePorUnidadeVolume(DynamicVO produtoVO, BigDecimal quantidade, String controle,
                                                                String deVol, String paraVol) throws Exception {
        if (quantidade == null || (deVol != null && deVol.equals(paraVol))) {
            return quantidade;
        }
        BigDecimal codProd = produtoVO.asBigDecimal("CODPROD");
        BigDecimal padrao = quantidade.multiply(fator(codProd, deVol));
        return padrao.divide(fator(codProd, paraVol), MathContext.DECIMAL128);
    }
}
