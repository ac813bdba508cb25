/*
 * Carries the inputs of a product price lookup as one value object. The with factory fills
 * codProd, codLocal, controle, codVol and qtdNeg, stamps the current time and leaves codEmp,
 * codParc, codVend and codTipVenda null for their setters to complete. codProd, data, controle,
 * qtdNeg and codVol have no setters, so they keep the values given at construction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.model;

import com.sankhya.util.StringUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ParametrosPreco {

    private static final String TIPMOV_PEDIDO_VENDA = "P";
    private static final String SEM_FRETE = "S";

    private BigDecimal codProd;
    private BigDecimal codLocal;
    private Timestamp data;
    private String controle;
    private BigDecimal codEmp;
    private BigDecimal codParc;
    private BigDecimal codVend;
    private BigDecimal codTipVenda;
    private String tipMov;
    private String cifFob;
    private BigDecimal qtdNeg;

    private String codVol;
    /**
     * Number of decimal places for values; the with factory sets it to 2.
     */
    private int decVlr;

    public ParametrosPreco(BigDecimal codProd, BigDecimal codLocal, Timestamp data, String controle, BigDecimal codEmp,
            BigDecimal codParc, BigDecimal codVend, BigDecimal codTipVenda, String tipMov, String cifFob,
            BigDecimal qtdNeg, String codVol, int decVlr) {
        this.codProd = codProd;
        this.codLocal = codLocal;
        this.data = data;
        this.controle = controle;
        this.codEmp = codEmp;
        this.codParc = codParc;
        this.codVend = codVend;
        this.codTipVenda = codTipVenda;
        // tipMov and cifFob do not take their constructor arguments and always start from the two
        // class constants, so passing other values here changes nothing; setTipMov or setCifFob
        // must be called afterwards to change them.
        this.tipMov = TIPMOV_PEDIDO_VENDA;
        this.cifFob = SEM_FRETE;
        this.qtdNeg = qtdNeg;
        this.codVol = codVol;
        this.decVlr = decVlr;
    }

    public static ParametrosPreco with(final BigDecimal codProd, final BigDecimal codLocal, String controle,
            final String codVol, final BigDecimal qtdNeg) {
        // A controle that StringUtils.isEmpty reports as empty is replaced by a single space, and
        // any other value is kept as given.
        controle = StringUtils.isEmpty(controle) ? " " : controle;
        // Passes null for codEmp, codParc, codVend, codTipVenda, tipMov and cifFob; the last two
        // end up as the constants anyway.
        return new ParametrosPreco(codProd, codLocal, TimeUtils.getNow(), controle, null, null, null, null, null, null,
                qtdNeg, codVol, 2);
    }

    public BigDecimal getCodProd() {
        return codProd;
    }

    public BigDecimal getCodLocal() {
        return codLocal;
    }

    public Timestamp getData() {
        return data;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getCodEmp() {
        return codEmp;
    }

    public BigDecimal getCodParc() {
        return codParc;
    }

    public BigDecimal getCodVend() {
        return codVend;
    }

    public BigDecimal getCodTipVenda() {
        return codTipVenda;
    }

    public String getTipMov() {
        return tipMov;
    }

    public String getCifFob() {
        return cifFob;
    }

    public BigDecimal getQtdNeg() {
        return qtdNeg;
    }

    public String getCodVol() {
        return codVol;
    }

    public int getDecVlr() {
        return decVlr;
    }

    public void setCodLocal(BigDecimal codLocal) {
        this.codLocal = codLocal;
    }

    public void setCodEmp(BigDecimal codEmp) {
        this.codEmp = codEmp;
    }

    public void setCodParc(BigDecimal codParc) {
        this.codParc = codParc;
    }

    public void setCodVend(BigDecimal codVend) {
        this.codVend = codVend;
    }

    public void setCodTipVenda(BigDecimal codTipVenda) {
        this.codTipVenda = codTipVenda;
    }

    public void setTipMov(String tipMov) {
        this.tipMov = tipMov;
    }

    public void setCifFob(String cifFob) {
        this.cifFob = cifFob;
    }

    public void setDecVlr(int decVlr) {
        this.decVlr = decVlr;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields, quoting the String ones, for logging.
        return "ParametrosPreco{" + "codProd=" + codProd + ", codLocal=" + codLocal + ", data=" + data + ", controle='"
                + controle + '\'' + ", codEmp=" + codEmp + ", codParc=" + codParc + ", codVend=" + codVend
                + ", codTipVenda=" + codTipVenda + ", tipMov='" + tipMov + '\'' + ", cifFob='" + cifFob + '\''
                + ", qtdNeg=" + qtdNeg + ", codVol='" + codVol + '\'' + ", decVlr=" + decVlr + '}';
    }
}
