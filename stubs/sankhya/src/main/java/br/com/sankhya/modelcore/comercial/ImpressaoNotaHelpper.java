// Stand-in for the ERP host's invoice printing: prints the notes given (TGFCAB) as a plain
// document listing their header data (the host's layouts are not rebuilt).
package br.com.sankhya.modelcore.comercial;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.standin.TextReport;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ImpressaoNotaHelpper {

    private final List<DynamicVO> notas = new ArrayList<>();

    public void inicializaNota(BigDecimal nuNota) throws Exception {
        DynamicVO cab = JapeFactory.dao("CabecalhoNota").findByPK(nuNota);
        if (cab == null) {
            throw new IllegalArgumentException("Nota " + nuNota + " não encontrada");
        }
        notas.add(cab);
    }

    public void validacoesImpressaoNota() throws Exception {
        if (notas.isEmpty()) {
            throw new IllegalStateException("Nenhuma nota para imprimir");
        }
    }

    /** One VO per note, with the printed document under JASPERPRINT. */
    public Collection<DynamicVO> gerarJasperPrintAnexo(int tipo) throws Exception {
        for (DynamicVO cab : notas) {
            cab.setProperty("JASPERPRINT", TextReport.print("Nota " + cab.asBigDecimal("NUNOTA"), Arrays.asList(
                    "Nota " + cab.asBigDecimal("NUNOTA") + " - Número " + cab.asBigDecimal("NUMNOTA"),
                    "Parceiro: " + cab.asBigDecimal("CODPARC"),
                    "Data: " + cab.asTimestamp("DTNEG"),
                    "Valor: " + cab.asBigDecimal("VLRNOTA"))));
        }
        return new ArrayList<>(notas);
    }
}
