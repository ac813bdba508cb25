/*
 * Checks how the table service reads values from a table over the dictionary instance Financeiro
 * (TGFFIN). @BeforeAll seeds portal 2800 with two financial rows, table 1 with a filter and two
 * integer columns, and report 1, whose parameter VALOR is tied to a form field. One test lists the
 * rows and reads the sign of RECDESP; the other prints the report with a typed number.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.call;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.portal;
import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.sql;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** ZDNTabelaSP (portal 2800): a table over the host's Financeiro instance (TGFFIN), its filter, values and report. */
class ZDNTabelaSPBeanValoresTest {

    private static final String LIC = "LIC-TAB-2800";

    @BeforeAll
    static void rows() throws Exception {
        portal(2800, LIC);
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (2800, 'Financeiro', 'TGFFIN')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (2800, 'TGFFIN', 'NUFIN', 'Nro', 'I', 'N')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (2801, 'TGFFIN', 'RECDESP', 'Receita/Despesa', 'I', 'N')");
        // Row 2800 has RECDESP -1 and NOSSONUM 'b2b-1'; row 2801 has 1 and 'b2b-2'.
        sql("INSERT INTO TGFFIN (NUFIN, RECDESP, NOSSONUM) VALUES (2800, -1, 'b2b-1'), (2801, 1, 'b2b-2')");
        // Both rows fall in the NUFIN range, but only row 2800 matches the lowercase literal, so
        // the expected total is 1.
        String filtro = "this.NUFIN BETWEEN 2800 AND 2899 AND this.NOSSONUM = 'b2b-1'";
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, HISTPESQ, FILTRO) VALUES (2800, 1, 'Despesas', 'S', 2800, 'N', ?)", filtro);
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (2800, 1, 1, 2800, 1, 'Nro', 'I', 'V')");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (2800, 1, 2, 2801, 2, 'Tipo', 'I', 'V')");
        sql("INSERT INTO TSIRFE (NURFE, DESCRICAO) VALUES (2800, 'Despesas')");
        // Report 1 uses TSIRFE report 2800 and form 2800.
        sql("INSERT INTO ZDBRTB (CODCGP, CODCTL, CODRTB, NOME, TITULO, NURFE, ORDEM, CODFRM) VALUES (2800, 1, 1, 'Lista', 'Lista', 2800, 1, 2800)");
        // VALOR is filled from field 5 of form 2800, which the print request sends by field code.
        sql("INSERT INTO ZDBPRT (CODCGP, CODCTL, CODRTB, CHAVE, ORIGEM, CODFRM, CODCFR) VALUES (2800, 1, 1, 'VALOR', 'FA', 2800, 5)");
    }

    @Test
    void filtroComTextoMinusculoEInteiroNegativo() throws Exception {
        JsonObject dados = body(call("ZDNTabelaSP.getRegistros", "{\"tabelaID\":\"1\",\"filtros\":[],\"onlyCamposIDs\":[]}", LIC, null));
        // The filter's literal 'b2b-1' is kept as written, and RECDESP -1 keeps its sign.
        assertEquals(1, dados.get("total").getAsInt());
        // Found by name, because the test does not rely on the order of the values.
        JsonObject recDesp = null;
        for (JsonElement valor : dados.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("valores")) {
            if ("RECDESP".equals(valor.getAsJsonObject().get("nomeCampo").getAsString())) {
                recDesp = valor.getAsJsonObject();
            }
        }
        // Must be -1, not 1.
        assertEquals(-1, recDesp.get("valor").getAsInt());
    }

    @Test
    void relatorioComNumeroDigitadoComEspaco() throws Exception {
        // The value of field 5 is "12 " with a trailing space, and the report must still render.
        String body = "{\"id\":\"1\",\"relatorioID\":\"1\",\"indices\":[],\"parametros\":[{\"campo\":\"5\",\"valor\":\"12 \"}]}";
        JsonObject relatorio = body(call("ZDNTabelaSP.imprimirRelatorio", body, LIC, null));
        assertTrue(relatorio.get("relatorio").getAsString().startsWith("JVBER"), "a base64 PDF");
    }

    /**
     * Asserts status 200, with the whole answer as failure message, before returning the body.
     */
    private static JsonObject body(JsonObject answer) {
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }
}
