// Stand-in for the ERP host's formatted-report printing: reads the report request
// (<relatorio nuRfe><parametros><parametro nome valor classe/>) and prints the report as a plain
// PDF listing its parameters (the host's report layouts are not rebuilt).
package br.com.sankhya.modelcore.util;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.standin.TextReport;
import org.jdom.Element;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AgendamentoRelatorioHelper {

    private AgendamentoRelatorioHelper() {
    }

    public static AgendamentoRelatorio montaAgendamentoInfo(Element relatorio) {
        List<String[]> parametros = new ArrayList<>();
        Element elems = relatorio.getChild("parametros");
        if (elems != null) {
            for (Object o : elems.getChildren("parametro")) {
                Element p = (Element) o;
                parametros.add(new String[]{p.getAttributeValue("nome"), p.getAttributeValue("valor")});
            }
        }
        return new AgendamentoRelatorio(relatorio.getAttributeValue("nuRfe"), parametros);
    }

    public static byte[] getPrintableReport(BigDecimal nuRfe, List<?> parametros, BigDecimal codUsu, EntityFacade dwf,
                                            Map<String, Object> valores) throws Exception {
        List<String> lines = new ArrayList<>();
        lines.add("Relatório " + nuRfe);
        for (Object p : parametros) {
            String[] par = (String[]) p;
            lines.add(par[0] + ": " + par[1]);
        }
        return TextReport.pdf("Relatório " + nuRfe, lines);
    }

    public static class AgendamentoRelatorio {
        private final List<List<String[]>> parametros;

        AgendamentoRelatorio(String nuRfe, List<String[]> parametros) {
            this.parametros = Collections.singletonList(parametros);
        }

        /** One list of (name, value) pairs per report of the request. */
        public List<List<String[]>> getParametros() {
            return parametros;
        }
    }
}
