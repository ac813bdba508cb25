/*
 * Converts between an absolute amount and a percentage of a price. Both methods return zero
 * whenever either input is null or zero, so a division by a zero price never happens.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao;

import br.com.sankhya.modelcore.comercial.ComercialUtils;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class PrecoUtils {

    protected static final MathContext MATH_CTX = new MathContext(64, RoundingMode.HALF_EVEN);

    public static BigDecimal calculaPercentualByValor(BigDecimal preco, BigDecimal valor) {
        if (BigDecimalUtil.isNullOrZero(valor) || BigDecimalUtil.isNullOrZero(preco))
            return BigDecimal.ZERO;

        // Example: valor 15 and preco 200 give 15 / 200 = 0.075 at 34 significant digits, then
        // times 100 = 7.5; the result is not rounded.
        return valor.divide(preco, MathContext.DECIMAL128).multiply(BigDecimalUtil.CEM_VALUE);
    }

    public static BigDecimal calculaValorByPercentual(BigDecimal preco, BigDecimal percentual) {
        if (BigDecimalUtil.isNullOrZero(percentual) || BigDecimalUtil.isNullOrZero(preco))
            return BigDecimal.ZERO;

        BigDecimal valor;
        try {
            // Example: preco 200 and percentual 7.5 give 1500 / 100 = 15, then rounded to the
            // global price decimal places; any exception is printed and zero is returned instead.
            valor = BigDecimalUtil.getRounded(
                    preco.multiply(percentual).divide(BigDecimalUtil.CEM_VALUE, MATH_CTX),
                    ComercialUtils.getDecimaisPrecoGlobal()
            );

            return valor;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return BigDecimal.ZERO;
    }
}
