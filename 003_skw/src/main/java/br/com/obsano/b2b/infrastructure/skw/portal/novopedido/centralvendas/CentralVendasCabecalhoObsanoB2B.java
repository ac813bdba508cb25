/*
 * Holds the header values for a new sales order. It is built only through a nested builder that
 * takes the partner code up front and collects the other codes and a map of extra fields through
 * chained setters. build hands every collected value to the private constructor, and callers can
 * then only read them through getters. inicializarCabecalho in the helper copies codParc, codVend,
 * codEmp, codTipOper and codTipNeg into fixed CabecalhoNota fields. It then writes each dados
 * entry on top of them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Header values that CentralVendasObsanoB2BHelper copies into a new CabecalhoNota value object.
 */
public class CentralVendasCabecalhoObsanoB2B {

    private BigDecimal codParc;
    private BigDecimal codVend;
    private BigDecimal codEmp;
    private String status;
    private BigDecimal codTipOper;
    /**
     * Written to the header's CODTIPVENDA. The same value is used to look up the negotiation type
     * whose DHALTER becomes DHTIPVENDA.
     */
    private BigDecimal codTipNeg;

    /**
     * Holds extra CabecalhoNota properties keyed by field name. The helper applies them after the
     * fixed fields, so a key such as "CODEMP" replaces the value taken from codEmp.
     */
    private Map<String, Object> dados;

    /**
     * The dados reference is copied and not the map's contents. Objects built from one builder
     * therefore share the same map, and a later change to that map shows in all of them.
     */
    private CentralVendasCabecalhoObsanoB2B(CentralVendasCabecalhoBuilder centralVendasCabecalhoBuilder) {
        this.codParc = centralVendasCabecalhoBuilder.codParc;
        this.codVend = centralVendasCabecalhoBuilder.codVend;
        this.codEmp = centralVendasCabecalhoBuilder.codEmp;
        this.status = centralVendasCabecalhoBuilder.status;
        this.codTipOper = centralVendasCabecalhoBuilder.codTipOper;
        this.dados = centralVendasCabecalhoBuilder.dados;
        this.codTipNeg = centralVendasCabecalhoBuilder.codTipNeg;
    }

    /**
     * codParc is the only value required up front. Every other field stays null unless a setter is
     * called, except dados, which starts as an empty map.
     */
    public static CentralVendasCabecalhoBuilder builder(BigDecimal codParc) {
        return new CentralVendasCabecalhoBuilder(codParc);
    }

    /**
     * Each setter returns the builder for chaining. build can be called more than once, and each
     * call yields a new header object over the current values.
     */
    public static class CentralVendasCabecalhoBuilder {

        private BigDecimal codParc;
        private BigDecimal codVend;
        private BigDecimal codEmp;
        private String status;
        private BigDecimal codTipOper;
        private BigDecimal codTipNeg;

        private Map<String, Object> dados = new HashMap<>();

        public CentralVendasCabecalhoObsanoB2B build() {
            return new CentralVendasCabecalhoObsanoB2B(this);
        }

        private CentralVendasCabecalhoBuilder(BigDecimal codParc) {
            this.codParc = codParc;
        }

        public CentralVendasCabecalhoBuilder setCodVend(BigDecimal codVend) {
            this.codVend = codVend;
            return this;
        }

        public CentralVendasCabecalhoBuilder setCodEmp(BigDecimal codEmp) {
            this.codEmp = codEmp;
            return this;
        }

        public CentralVendasCabecalhoBuilder setStatus(String status) {
            this.status = status;
            return this;
        }

        public CentralVendasCabecalhoBuilder setCodTipOper(BigDecimal codTipOper) {
            this.codTipOper = codTipOper;
            return this;
        }

        public CentralVendasCabecalhoBuilder setCodTipNeg(BigDecimal codTipNeg) {
            this.codTipNeg = codTipNeg;
            return this;
        }

        /**
         * The given map replaces the default one instead of being merged into it. A null map makes
         * getDados return null, and the helper's loop over it then fails and leaves the header
         * unset.
         */
        public CentralVendasCabecalhoBuilder setDados(Map<String, Object> dados) {
            this.dados = dados;
            return this;
        }
    }

    public BigDecimal getCodParc() {
        return codParc;
    }

    public BigDecimal getCodVend() {
        return codVend;
    }

    public BigDecimal getCodEmp() {
        return codEmp;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getCodTipOper() {
        return codTipOper;
    }

    public Map<String, Object> getDados() {
        return dados;
    }

    public BigDecimal getCodTipNeg() {
        return codTipNeg;
    }

}
