// Stand-in for the ERP host's commercial routines: price tables (TGFTAB, prices in TGFEXC), operation
// and negotiation types (TGFTOP/TGFTPV), stock locations (TGFEST), alternative units (TGFVOA) and
// promotions (TGFDES/TGFDSQ), read plainly from the stand-in's tables.
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.modelcore.util.MGECoreParameter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;

public final class ComercialUtils {

    private ComercialUtils() {
    }

    /** Decimal places of prices: parameter DECVLR, else 2. */
    public static int getDecimaisPrecoGlobal() {
        Object v = MGECoreParameter.getParameter("DECVLR");
        return v == null ? 2 : new BigDecimal(v.toString()).intValue();
    }

    /** The latest version (DHALTER) of an operation type. */
    public static DynamicVO getTipoOperacao(BigDecimal codTipOper) throws Exception {
        return JapeFactory.dao("TipoOperacao").findOne(
                "this.CODTIPOPER = ? AND this.DHALTER = (SELECT MAX(T.DHALTER) FROM TGFTOP T WHERE T.CODTIPOPER = ?)",
                codTipOper, codTipOper);
    }

    /** The latest version (DHALTER) of a negotiation type. */
    public static DynamicVO getTipoNegociacao(BigDecimal codTipVenda) throws Exception {
        return JapeFactory.dao("TipoNegociacao").findOne(
                "this.CODTIPVENDA = ? AND this.DHALTER = (SELECT MAX(T.DHALTER) FROM TGFTPV T WHERE T.CODTIPVENDA = ?)",
                codTipVenda, codTipVenda);
    }

    /** The price table code: the partner's (TGFPAR.CODTAB), else 0. */
    public static BigDecimal getCodTabelaPreco(BigDecimal codEmp, BigDecimal codParc, BigDecimal codVend,
                                               BigDecimal codTipVenda, BigDecimal codLocal, Timestamp data, int tipo) throws Exception {
        BigDecimal codTab = codParc == null ? null
                : StandinSql.decimal("SELECT CODTAB FROM TGFPAR WHERE CODPARC = ?", codParc);
        return codTab == null ? BigDecimal.ZERO : codTab;
    }

    /** NUTAB of the version of the table in force at the date (the latest DTVIGOR not after it). */
    public static BigDecimal getNumeroUnicoTabela(BigDecimal codEmp, BigDecimal codParc, BigDecimal codVend,
                                                  BigDecimal codTipVenda, BigDecimal codLocal, Timestamp data, int tipo) throws Exception {
        BigDecimal codTab = getCodTabelaPreco(codEmp, codParc, codVend, codTipVenda, codLocal, data, tipo);
        Timestamp when = data == null ? new Timestamp(System.currentTimeMillis()) : data;
        return StandinSql.decimal("SELECT NUTAB FROM TGFTAB WHERE CODTAB = ? AND DTVIGOR <= ? ORDER BY DTVIGOR DESC",
                codTab, when);
    }

    public static BigDecimal getNumeroUnicoTabela(BigDecimal codEmp, BigDecimal codParc, BigDecimal codVend,
                                                  BigDecimal codTipVenda, BigDecimal codLocal, Timestamp data) throws Exception {
        return getNumeroUnicoTabela(codEmp, codParc, codVend, codTipVenda, codLocal, data, 0);
    }

    /** The sale price of a product in a table version (TGFEXC.VLRVENDA), or null. */
    public static BigDecimal obtemPreco3(BigDecimal nuTab, BigDecimal codProd, BigDecimal codLocal, BigDecimal codEmp,
                                         String controle) throws Exception {
        return nuTab == null ? null
                : StandinSql.decimal("SELECT VLRVENDA FROM TGFEXC WHERE NUTAB = ? AND CODPROD = ?", nuTab, codProd);
    }

    /** The price of a product in the table in force for the partner / negotiation type. */
    public static PrecoTabela obtemPreco(BigDecimal codEmp, BigDecimal codParc, BigDecimal codVend, BigDecimal codTipVenda,
                                         BigDecimal codProd, BigDecimal codLocal, Timestamp data, String controle,
                                         String tipMov, String cifFob) throws Exception {
        BigDecimal nuTab = getNumeroUnicoTabela(codEmp, codParc, codVend, codTipVenda, codLocal, data);
        BigDecimal preco = obtemPreco3(nuTab, codProd, codLocal, codEmp, controle);
        return new PrecoTabela(nuTab, preco == null ? BigDecimal.ZERO : preco);
    }

    /** The stock location with the least code that has stock of the product in the company. */
    public static BigDecimal getMenorLocalComEstoque(BigDecimal codTipOper, BigDecimal codProd, BigDecimal codEmp) throws Exception {
        return StandinSql.decimal("SELECT MIN(CODLOCAL) FROM TGFEST WHERE CODPROD = ? AND CODEMP = ? AND ESTOQUE > 0",
                codProd, codEmp);
    }

    /**
     * The value of a quantity in an alternative unit: the unit's QUANTIDADE standard units each,
     * or one standard unit divided by it when DIVIDEMULTIPLICA is 'D'.
     */
    public static VolumeAlternativo calcularVolumeAlternativo(BigDecimal codProd, String codVol, String controle,
                                                              BigDecimal quantidade, BigDecimal valor) throws Exception {
        BigDecimal fator = UnidadeProdutoUtils.fator(codProd, codVol);
        BigDecimal qtdPadrao = quantidade.multiply(fator);
        return new VolumeAlternativo(qtdPadrao, valor == null ? BigDecimal.ZERO : valor.multiply(qtdPadrao));
    }

    /** The promotion (TGFDES) of the product in force now: a percentage (PERCDESC). */
    public static DescontoPromocao getPercentualPromocao(ParametrosPercentualPromocao p) throws Exception {
        DescontoPromocao d = new DescontoPromocao();
        Timestamp now = new Timestamp(System.currentTimeMillis());
        d.nuPromocao = StandinSql.decimal("SELECT NUPROMOCAO FROM TGFDES WHERE CODPROD = ? AND (DTINICIAL IS NULL OR DTINICIAL <= ?)"
                + " AND (DTFINAL IS NULL OR DTFINAL >= ?) ORDER BY NUPROMOCAO", p.getCodProd(), now, now);
        if (d.nuPromocao != null) {
            d.tipo = 1;
            d.valor = StandinSql.decimal("SELECT PERCDESC FROM TGFDES WHERE NUPROMOCAO = ?", d.nuPromocao);
            d.descontoPorQuantidade = StandinSql.value("SELECT 1 FROM TGFDSQ WHERE NUPROMOCAO = ?", d.nuPromocao) != null;
        }
        return d;
    }

    /** Applies the negotiation type's interest (TGFTPV.PERCJUROS, when the table has it) to the unit value. */
    public static void aplicaJuroDescontoTipoNegociacao(PrecoUnitarioInfo pui, DynamicVO tpvVO) {
        BigDecimal juros = tpvVO == null ? null : tpvVO.asBigDecimal("PERCJUROS");
        if (juros != null && juros.signum() != 0 && pui.getVlrUnit() != null) {
            pui.setVlrUnit(pui.getVlrUnit().multiply(BigDecimal.valueOf(100).add(juros))
                    .divide(BigDecimal.valueOf(100), getDecimaisPrecoGlobal(), RoundingMode.HALF_UP));
        }
    }

    public static class PrecoTabela {
        private final BigDecimal nuTab;
        private final BigDecimal valorVenda;

        public PrecoTabela(BigDecimal nuTab, BigDecimal valorVenda) {
            this.nuTab = nuTab;
            this.valorVenda = valorVenda;
        }

        public BigDecimal getNuTab() {
            return nuTab;
        }

        public BigDecimal getValorVenda() {
            return valorVenda;
        }
    }

    public static class VolumeAlternativo {
        private final BigDecimal vlrVolAlternativo;

        public VolumeAlternativo(BigDecimal qtdPadrao, BigDecimal vlrVolAlternativo) {
            this.vlrVolAlternativo = vlrVolAlternativo;
        }

        public BigDecimal getVlrVolAlternativo() {
            return vlrVolAlternativo;
        }
    }

    public static class PrecoUnitarioInfo {
        private BigDecimal vlrUnit;
        private BigDecimal percDescTGFDES;

        public PrecoUnitarioInfo(BigDecimal codProd) {
        }

        public BigDecimal getVlrUnit() {
            return vlrUnit;
        }

        public void setVlrUnit(BigDecimal vlrUnit) {
            this.vlrUnit = vlrUnit;
        }

        public void setPercDescTGFDES(BigDecimal percDescTGFDES) {
            this.percDescTGFDES = percDescTGFDES;
        }
    }

    public static class DescontoPromocao {
        private BigDecimal nuPromocao;
        private int tipo;
        private BigDecimal valor;
        private BigDecimal valorVenda;
        private boolean descontoPorQuantidade;

        public BigDecimal getNuPromocao() {
            return nuPromocao;
        }

        public int getTipo() {
            return tipo;
        }

        public BigDecimal getValor() {
            return valor;
        }

        public BigDecimal getValorVenda() {
            return valorVenda;
        }

        public boolean isDescontoPorQuantidade() {
            return descontoPorQuantidade;
        }
    }

    public static class ParametrosPercentualPromocao {
        private int finalidade;
        private boolean permiteEmpresaDoUsuario;
        private BigDecimal codLocal;
        private Timestamp data;
        private BigDecimal codVend;
        private BigDecimal codProd;
        private BigDecimal codEmp;
        private BigDecimal codParc;
        private DynamicVO tpvVO;
        private BigDecimal qtdNeg;
        private String codVol;
        private BigDecimal codTab;

        public void setFinalidade(int finalidade) {
            this.finalidade = finalidade;
        }

        public void setPermiteEmpresaDoUsuario(boolean permiteEmpresaDoUsuario) {
            this.permiteEmpresaDoUsuario = permiteEmpresaDoUsuario;
        }

        public void setCodLocal(BigDecimal codLocal) {
            this.codLocal = codLocal;
        }

        public void setData(Timestamp data) {
            this.data = data;
        }

        public void setCodVend(BigDecimal codVend) {
            this.codVend = codVend;
        }

        public BigDecimal getCodProd() {
            return codProd;
        }

        public void setCodProd(BigDecimal codProd) {
            this.codProd = codProd;
        }

        public void setCodEmp(BigDecimal codEmp) {
            this.codEmp = codEmp;
        }

        public void setCodParc(BigDecimal codParc) {
            this.codParc = codParc;
        }

        public DynamicVO getTpvVO() {
            return tpvVO;
        }

        public void setTpvVO(DynamicVO tpvVO) {
            this.tpvVO = tpvVO;
        }

        public BigDecimal getQtdNeg() {
            return qtdNeg;
        }

        public void setQtdNeg(BigDecimal qtdNeg) {
            this.qtdNeg = qtdNeg;
        }

        public void setCodVol(String codVol) {
            this.codVol = codVol;
        }

        public BigDecimal getCodTab() {
            return codTab;
        }

        public void setCodTab(BigDecimal codTab) {
            this.codTab = codTab;
        }
    }
}
