// Stand-in for the ERP host's bill (boleto) printing: prints the titles of the configuration
// (TGFFIN) as a plain PDF listing their data (the host's bank layouts are not rebuilt).
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.standin.TextReport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BoletoHelper {

    private byte[] boletosPDF;

    public void gerarBoleto(ConfiguracaoBoleto config) throws Exception {
        List<String> lines = new ArrayList<>();
        for (BigDecimal nuFin : config.getTitulos()) {
            DynamicVO fin = JapeFactory.dao("Financeiro").findByPK(nuFin);
            if (fin == null) {
                throw new IllegalArgumentException("Título " + nuFin + " não encontrado");
            }
            lines.add("Título " + nuFin + " - Nosso número " + fin.asString("NOSSONUM"));
            lines.add("Parceiro: " + fin.asBigDecimal("CODPARC") + "  Vencimento: " + fin.asTimestamp("DTVENC")
                    + "  Valor: " + fin.asBigDecimal("VLRDESDOB"));
        }
        boletosPDF = TextReport.pdf("Boletos", lines);
    }

    public byte[] getBoletosPDF() {
        return boletosPDF;
    }

    public static class ConfiguracaoBoleto {
        private final List<BigDecimal> titulos = new ArrayList<>();
        private int tipoSaidaBoleto;

        public List<BigDecimal> getTitulos() {
            return titulos;
        }

        public void setTipoSaidaBoleto(int tipoSaidaBoleto) {
            this.tipoSaidaBoleto = tipoSaidaBoleto;
        }
    }
}
