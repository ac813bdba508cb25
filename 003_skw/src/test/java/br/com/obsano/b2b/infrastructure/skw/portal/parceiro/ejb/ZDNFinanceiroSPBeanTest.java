package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Base64;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The partner's screens on portal 114 (LIC114), user 114 of partner 114: finance (table 114 over
 * TGFFIN, boleto through ZDNTabelaSP.executarAcao), service orders and my orders (table 115 over TGFCAB).
 */
class ZDNFinanceiroSPBeanTest {

    static String token;

    @BeforeAll
    static void seed() throws Exception {
        portal(114, "LIC114");
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p114.com.br', P_FIN_TAB = 114, P_FIN_ENVCOMP = 'S', P_OS_TAB = 114, P_MPD_TAB = 115, P_MPD_DTAB = 115 WHERE CODCGP = 114");
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB, DESCRINSTANCIA) VALUES (114, 'Financeiro', 'TGFFIN', 'Financeiro')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, ORDEM) VALUES (114, 'TGFFIN', 'NUFIN', 'Nro', 'I', 1)");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA) VALUES (114, 114, 'Financeiro', 'S', 114)");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO) VALUES (114, 114, 1, 114, 1, 'Nro')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (114, 115, 'Pedidos', 'S')");
        sql("INSERT INTO TGFNAT (CODNAT, DESCRNAT) VALUES (114, 'Vendas')");
        sql("INSERT INTO TSICTA (CODCTABCOINT, CODBCO, TIPOBOLETO) VALUES (114, 1, 'R')");
        String fin = "INSERT INTO TGFFIN (NUFIN, CODEMP, CODPARC, CODNAT, CODTIPTIT, CODCTABCOINT, DTVENC, VLRDESDOB, RECDESP, PROVISAO, NOSSONUM, DHBAIXA)"
                + " VALUES (?, 1, ?, 114, 1, 114, TIMESTAMP '2030-01-10 00:00:00', 150.25, 1, 'N', '000114', ?)";
        sql(fin, 114, 114, null);
        sql(fin, 115, 114, java.sql.Timestamp.valueOf("2030-01-01 00:00:00"));
        sql(fin, 116, 115, null);
        parceiroUser(114, 114, 114, "caio@p114.com", "c1");
        token = login("LIC114", "caio@p114.com", "c1", null, null);
    }

    static JsonObject boleto(int nuFin) throws Exception {
        return call("ZDNTabelaSP.executarAcao", "{\"id\":\"114\",\"acaoID\":\"0\",\"contexto\":\"PARCEIRO_FINANCEIRO_BOLETO\",\"registros\":[{\"indices\":[{\"ordem\":0,\"nomeCampo\":\"NUFIN\",\"valor\":"
                + nuFin + "}],\"valores\":[]}],\"parametros\":[]}", "LIC114", token).getAsJsonObject("body");
    }

    @Test
    void financeListsTitlesWithTheBoletoOnlyWhereItCanBePrinted() throws Exception {
        JsonObject conf = call("ZDNFinanceiroSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body");
        assertEquals("114", conf.get("tabelaID").getAsString());
        assertTrue(conf.get("enviaComprovante").getAsBoolean());
        assertEquals(5, conf.getAsJsonArray("acoes").size());

        JsonObject page = call("ZDNFinanceiroSP.getRegistros&page=0&size=10",
                "{\"tabelaID\":\"114\",\"filtros\":[],\"argumentos\":[],\"onlyCamposIDs\":[],\"paginado\":true}", "LIC114", token).getAsJsonObject("body");
        StringBuilder acoes = new StringBuilder();
        for (JsonElement item : page.getAsJsonArray("items")) {
            JsonObject o = item.getAsJsonObject();
            acoes.append(o.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt()).append(o.get("acoesNativas")).append(' ');
        }
        assertTrue(acoes.toString().contains("114[\"PARCEIRO_FINANCEIRO_BOLETO\"]") && acoes.toString().contains("115[]"), acoes.toString());
    }

    @Test
    void boletoIsPrintedOnlyForAnOpenTitleOfTheLoggedPartner() throws Exception {
        JsonObject ok = boleto(114);
        assertEquals("SUCESSO", ok.get("status").getAsString(), ok::toString);
        assertEquals("boleto.pdf", ok.getAsJsonObject("arquivo").get("nome").getAsString());
        assertTrue(new String(Base64.getDecoder().decode(ok.getAsJsonObject("arquivo").get("arquivo").getAsString())).startsWith("%PDF"));
        for (int other : new int[] {115, 116}) {
            assertEquals("Erro ao gerar boleto:Boleto indisponível", boleto(other).get("mensagem").getAsString());
        }
    }

    @Test
    void serviceOrdersAndMyOrdersAnswerTheirTables() throws Exception {
        assertEquals("114", call("ZDNOrdemServicoSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body").get("tabelaID").getAsString());
        JsonObject pedidos = call("ZDNMeusPedidosSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body");
        assertEquals("115", pedidos.get("tabelaID").getAsString(), pedidos::toString);
        assertEquals(2, pedidos.getAsJsonArray("acoes").size());
    }
}
