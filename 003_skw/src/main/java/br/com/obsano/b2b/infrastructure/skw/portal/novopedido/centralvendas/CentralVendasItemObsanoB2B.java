/*
 * Holds the values of one order line for a new sales order. It is built only through a nested
 * builder that requires product, unit, controle and unit price and takes the remaining fields
 * through chained setters. The helper's inicializaItem reads each getter into a matching ItemNota
 * field. It then multiplies the per-unit discount by the quantity to get the line discount and
 * finally applies every dados entry. A list of these objects is passed to inicializarItems, which
 * turns each one into a pre-persist state.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas;

import com.sankhya.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Item line values that CentralVendasObsanoB2BHelper copies into an ItemNota value object. The
 * discount getters return zero in place of null.
 */
public class CentralVendasItemObsanoB2B {
    private BigDecimal codProd;
    private String controle;
    private String unidade;
    /**
     * One value feeds three ItemNota fields: VLRUNIT, PRECOBASE and VLRUNIDPAD.
     */
    private BigDecimal precoUnitario;
    /**
     * Written to VLRTOT exactly as given. Nothing here derives it from price and quantity, so a
     * caller that leaves it unset sends null.
     */
    private BigDecimal precoTotal;
    /**
     * Written to QTDNEG. It also multiplies valorDesconto, so it must be set whenever a nonzero
     * discount value is given.
     */
    private BigDecimal quantidade;
    /**
     * Written to PERCDESC, replacing the zero that the helper presets.
     */
    private BigDecimal percentualDesconto;
    /**
     * A per-unit amount, not a line total. For example, 0.10 with a quantity of 3 becomes a
     * VLRDESC of 0.30.
     */
    private BigDecimal valorDesconto;
    /**
     * Written to NUTAB on the item.
     */
    private BigDecimal nuTab;
    private BigDecimal codVend;
    /**
     * Written to CODLOCALORIG on the item.
     */
    private BigDecimal codLocal;
    /**
     * Extra ItemNota properties keyed by field name. They are applied last, so they override any
     * value the helper derived, including VLRDESC.
     */
    private Map<String, Object> dados;

    private CentralVendasItemObsanoB2B(CentralVendasItemBuilder centralVendasItemBuilder) {
        this.codProd = centralVendasItemBuilder.codProd;
        this.unidade = centralVendasItemBuilder.unidade;
        this.controle = centralVendasItemBuilder.controle;
        this.precoUnitario = centralVendasItemBuilder.precoUnitario;
        this.precoTotal = centralVendasItemBuilder.precoTotal;
        this.quantidade = centralVendasItemBuilder.quantidade;
        this.percentualDesconto = centralVendasItemBuilder.percentualDesconto;
        this.valorDesconto = centralVendasItemBuilder.valorDesconto;
        this.nuTab = centralVendasItemBuilder.nuTab;
        this.codVend = centralVendasItemBuilder.codVend;
        this.dados = centralVendasItemBuilder.dados;
        this.codLocal = centralVendasItemBuilder.codLocal;
        this.controle = centralVendasItemBuilder.controle;
    }

    /**
     * Product, unit (written to CODVOL), controle and unit price are required. Every other field
     * defaults to null, except dados, which defaults to an empty map.
     */
    public static CentralVendasItemBuilder builder(BigDecimal codProd, String unidade, String controle, BigDecimal precoUnitario) {
        return new CentralVendasItemBuilder(codProd, unidade, controle, precoUnitario);
    }

    /**
     * Each setter returns the builder for chaining. build can be called more than once, and
     * results from one builder share its dados map.
     */
    public static class CentralVendasItemBuilder {

        private BigDecimal codProd;
        private String controle;
        private String unidade;
        private BigDecimal precoUnitario;
        private BigDecimal precoTotal;
        private BigDecimal quantidade;
        private BigDecimal percentualDesconto;
        private BigDecimal valorDesconto;
        private BigDecimal nuTab;
        private BigDecimal codVend;
        private BigDecimal codLocal;
        private Map<String, Object> dados = new HashMap<>();

        private CentralVendasItemBuilder(BigDecimal codProd, String unidade, String controle, BigDecimal precoUnitario) {
            this.codProd = codProd;
            this.unidade = unidade;
            this.controle = controle;
            this.precoUnitario = precoUnitario;
        }

        public CentralVendasItemObsanoB2B build() {
            return new CentralVendasItemObsanoB2B(this);
        }

        public CentralVendasItemBuilder setPrecoTotal(BigDecimal precoTotal) {
            this.precoTotal = precoTotal;
            return this;
        }

        public CentralVendasItemBuilder setQuantidade(BigDecimal quantidade) {
            this.quantidade = quantidade;
            return this;
        }

        public CentralVendasItemBuilder setPercentualDesconto(BigDecimal percentualDesconto) {
            this.percentualDesconto = percentualDesconto;
            return this;
        }

        public CentralVendasItemBuilder setValorDesconto(BigDecimal valorDesconto) {
            this.valorDesconto = valorDesconto;
            return this;
        }

        /**
         * The given map replaces the default one instead of being merged into it. A null map makes
         * the helper's loop over it fail, and the whole item list is then dropped.
         */
        public CentralVendasItemBuilder setDados(Map<String, Object> dados) {
            this.dados = dados;
            return this;
        }

        public CentralVendasItemBuilder setNuTab(BigDecimal nuTab) {
            this.nuTab = nuTab;
            return this;
        }

        public CentralVendasItemBuilder setCodVend(BigDecimal codVend) {
            this.codVend = codVend;
            return this;
        }

        public CentralVendasItemBuilder setCodLocal(BigDecimal codLocal) {
            this.codLocal = codLocal;
            return this;
        }

    }

    public BigDecimal getCodProd() {
        return codProd;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getPrecoUnitario() {
        return precoUnitario;
    }

    public BigDecimal getPrecoTotal() {
        return precoTotal;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPercentualDesconto() {
        return BigDecimalUtil.getValueOrZero(percentualDesconto);
    }

    /**
     * When this is zero the helper leaves VLRDESC at its preset zero and skips the multiplication.
     */
    public BigDecimal getValorDesconto() {
        return BigDecimalUtil.getValueOrZero(valorDesconto);
    }

    public Map<String, Object> getDados() {
        return dados;
    }

    public String getUnidade() {
        return unidade;
    }

    public BigDecimal getNuTab() {
        return nuTab;
    }

    public BigDecimal getCodVend() {
        return codVend;
    }

    public BigDecimal getCodLocal() {
        return codLocal;
    }
}
