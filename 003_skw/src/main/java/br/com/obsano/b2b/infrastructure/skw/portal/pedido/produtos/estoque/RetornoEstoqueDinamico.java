/*
 * Parses the procedure's string map into a stock amount and an optional location. Both values
 * accept a comma as the decimal separator. Keys that are read are removed from the map passed in,
 * so the caller's map is modified.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.estoque;

import br.com.obsano.b2b.application.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

public class RetornoEstoqueDinamico {

    private BigDecimal estoque;
    private BigDecimal local;

    private RetornoEstoqueDinamico(BigDecimal estoque, BigDecimal local){
        this.estoque = estoque;
        this.local = local;
    }

    public static RetornoEstoqueDinamico buildEstoque(Map<String, String> builder) {
        // With the ESTOQUE key missing, blank or unparsable, stock stays zero (an unparsable value
        // is also logged). With the LOCAL key missing, local stays null.
        BigDecimal estoque = BigDecimal.ZERO;
        BigDecimal local = null;
        if(builder.containsKey("ESTOQUE")){
            if(StringUtils.isNotEmpty(builder.get("ESTOQUE"))){
                try{
                    // "12,345" becomes 12.345, and HALF_UP at two places gives 12.35.
                    estoque = new BigDecimal(
                            builder.get("ESTOQUE").replace(",", "."))
                            .setScale(2, RoundingMode.HALF_UP);
                }catch (Exception e){
                    System.out.println("b2b.procedure.estoque.valor:" + builder.get("ESTOQUE"));
                    e.printStackTrace();
                }
            }
            builder.remove("ESTOQUE");
        }

        if(builder.containsKey("LOCAL")){
            // Unlike ESTOQUE, a LOCAL value is not guarded: a blank or non-numeric value throws
            // out of buildEstoque. CEILING at scale zero rounds "3,2" up to 4.
            local = new BigDecimal(
                    builder.get("LOCAL").replace(",", "."))
                    .setScale(0, RoundingMode.CEILING);
            builder.remove("LOCAL");
        }

        return new RetornoEstoqueDinamico(estoque,local);
    }

    public BigDecimal getEstoque() {
        return estoque;
    }

    public BigDecimal getLocal() {
        return local;
    }
}
