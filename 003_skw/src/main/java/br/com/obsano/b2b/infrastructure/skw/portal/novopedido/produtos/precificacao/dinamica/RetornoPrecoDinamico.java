/*
 * Holds the parsed output of a dynamic-price procedure: the PRECO entry as a number and every
 * other entry as text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.precificacao.dinamica;

import java.math.BigDecimal;
import java.util.Map;

public class RetornoPrecoDinamico {

    private BigDecimal preco;
    private Map<String, String> retornoBase;

    private RetornoPrecoDinamico(
            BigDecimal preco,
            Map<String, String> retornoBase
    ) {
        this.preco = preco;
        this.retornoBase = retornoBase;
    }

    /**
     * Modifies and keeps the given map: PRECO is parsed with commas turned into points, e.g.
     * "12,5" becomes 12.5, then removed. That same map is kept as retornoBase. Without PRECO the
     * price is null; non-numeric text throws NumberFormatException.
     */
    public static RetornoPrecoDinamico buildPrecoDinamico(Map<String, String> retorno) {
        BigDecimal preco = null;
        if (retorno.containsKey("PRECO")) {
            preco = new BigDecimal(retorno.get("PRECO").replace(",", "."));
            retorno.remove("PRECO");
        }
        return new RetornoPrecoDinamico(preco, retorno);
    }

    public BigDecimal getPreco() {
        return preco;
    }

    public void setPreco(BigDecimal preco) {
        this.preco = preco;
    }

    public Map<String, String> getRetornoBase() {
        return retornoBase;
    }

    public void setRetornoBase(Map<String, String> retornoBase) {
        this.retornoBase = retornoBase;
    }
}
