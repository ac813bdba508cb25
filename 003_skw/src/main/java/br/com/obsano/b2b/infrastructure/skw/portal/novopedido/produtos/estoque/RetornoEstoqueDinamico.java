/*
 * Holds the stock figure and optional location parsed from the reply map of a stock procedure.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.estoque;

import br.com.obsano.b2b.application.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class RetornoEstoqueDinamico {
    private BigDecimal estoque;
    private BigDecimal local;

    private RetornoEstoqueDinamico(BigDecimal estoque, BigDecimal local) {
        this.estoque = estoque;
        this.local = local;
    }

    /**
     * Both values accept a comma decimal separator, so ESTOQUE "12,345" becomes 12.35 (two places,
     * half up) and LOCAL "3,2" becomes 4 (rounded up to a whole number). A missing or empty
     * ESTOQUE gives 0, an unparsable one gives -1, and a missing LOCAL stays null. Parsed keys are
     * removed from the map the caller passed in.
     */
    public static RetornoEstoqueDinamico buildEstoque(Map<String, String> retorno) {
        BigDecimal estoque = BigDecimal.ZERO;
        BigDecimal local = null;

        if (retorno.containsKey("ESTOQUE")) {
            System.out.println("b2b Estoque:" + retorno.get("ESTOQUE"));

            try {
                if (StringUtils.isNotEmpty(retorno.get("ESTOQUE"))) {
                    estoque = new BigDecimal(retorno.get("ESTOQUE").replace(",", ".")).setScale(2, RoundingMode.HALF_UP);
                }
            } catch (Exception e) {
                System.out.println("b2b.procedure.estoque.valor.v1:" + retorno.get("ESTOQUE"));
                e.printStackTrace();
                estoque = BigDecimal.ONE.negate();
            }

            retorno.remove("ESTOQUE");
        }

        if (retorno.containsKey("LOCAL")) {
            // Unlike ESTOQUE, a LOCAL value that does not parse is not caught and propagates to
            // the caller.
            local = new BigDecimal(retorno.get("LOCAL").replace(",", ".")).setScale(0, RoundingMode.CEILING);

            retorno.remove("LOCAL");
        }

        return new RetornoEstoqueDinamico(estoque, local);
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public BigDecimal getLocal() {
        return local;
    }
}
