/*
 * Tests the partner finance screen of portal 114 end to end. A one-time seed builds the finance
 * table over TGFFIN, three titles, a partner user and a seller user, and an invoiced note with
 * stored XML. The tests then call the configuration, the paged listing and the row actions through
 * ZDNTabelaSP.executarAcao under either token. Boleto and XML downloads come back Base64-encoded
 * in the answer's arquivo object and are decoded by the helpers acao and arquivo. A last test
 * checks that the service-order and my-orders screens resolve to their tables.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import java.util.Base64;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The partner's screens on portal 114 (LIC114), user 114 of partner 114: finance (table 114 over
 * TGFFIN, boleto and XML downloads through ZDNTabelaSP.executarAcao), service orders and my orders
 * (table 115 over TGFCAB). Title 9101 has note 9101 with its NF-e and NFS-e XML, title 9102 the same note for
 * partner 115; seller 9101 has no partner.
 */
class ZDNFinanceiroSPBeanTest {

    /**
     * The partner token of user 114 and the seller token of user 9101 are filled once by seed and
     * shared by every test.
     */
    static String token;
    static String sellerToken;

    /**
     * Runs once before the tests of the class, so every test sees the same rows. Titles 114 and
     * 115 belong to partner 114 and 116 to partner 115. Only 115 has DHBAIXA set.
     */
    @BeforeAll
    static void seed() throws Exception {
        portal(114, "LIC114");
        // Points the finance and service-order screens of portal 114 at table 114, and my orders
        // with its detail at table 115.
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p114.com.br', P_FIN_TAB = 114, P_FIN_ENVCOMP = 'S', P_OS_TAB = 114, P_MPD_TAB = 115, P_MPD_DTAB = 115 WHERE CODCGP = 114");
        // Binds table 114 to a dictionary instance over TGFFIN whose column is NUFIN, the key that
        // acao sends. Table 115 gets no instance.
        sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB, DESCRINSTANCIA) VALUES (114, 'Financeiro', 'TGFFIN', 'Financeiro')");
        sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, ORDEM) VALUES (114, 'TGFFIN', 'NUFIN', 'Nro', 'I', 1)");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA) VALUES (114, 114, 'Financeiro', 'S', 114)");
        sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO) VALUES (114, 114, 1, 114, 1, 'Nro')");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (114, 115, 'Pedidos', 'S')");
        sql("INSERT INTO TGFNAT (CODNAT, DESCRNAT) VALUES (114, 'Vendas')");
        sql("INSERT INTO TSICTA (CODCTABCOINT, CODBCO, TIPOBOLETO) VALUES (114, 1, 'R')");
        // The three parameters are NUFIN, CODPARC and DHBAIXA. Every title shares the due date,
        // the value 150.25 and NOSSONUM 000114.
        String fin = "INSERT INTO TGFFIN (NUFIN, CODEMP, CODPARC, CODNAT, CODTIPTIT, CODCTABCOINT, DTVENC, VLRDESDOB, RECDESP, PROVISAO, NOSSONUM, DHBAIXA)"
                + " VALUES (?, 1, ?, 114, 1, 114, TIMESTAMP '2030-01-10 00:00:00', 150.25, 1, 'N', '000114', ?)";
        sql(fin, 114, 114, null);
        sql(fin, 115, 114, java.sql.Timestamp.valueOf("2030-01-01 00:00:00"));
        sql(fin, 116, 115, null);
        parceiroUser(114, 114, 114, "caio@p114.com", "c1");
        token = login("LIC114", "caio@p114.com", "c1", null, null);
        vendedorUser(114, 9101, 9101, "vera@p114.com", "v1");
        sellerToken = login("LIC114", "vera@p114.com", "v1", null, null);
        // The city, company, operation-type and header rows give note 9101 the chain it sits on
        // before its NF-e and NFS-e XML rows are stored.
        sql("INSERT INTO TSIUFS (CODUF, UF) VALUES (9101, 'SP')");
        sql("INSERT INTO TSICID (CODCID, NOMECID, UF) VALUES (9101, 'Cidade 9101', 9101)");
        sql("INSERT INTO TSIEMP (CODEMP, CGC, CODCID) VALUES (9101, '11222333000181', 9101)");
        sql("INSERT INTO TGFEMP (CODEMP, NFE, NFSE) VALUES (9101, '2', '2')");
        sql("INSERT INTO TGFTOP (CODTIPOPER, DHALTER, TIPMOV, CODMODDOC) VALUES (9101, TIMESTAMP '2020-01-01 00:00:00', 'V', 55)");
        sql("INSERT INTO TGFCAB (NUNOTA, CODEMP, CODPARC, CODTIPOPER, DHTIPOPER, STATUSNFSE) VALUES (9101, 9101, 114, 9101, TIMESTAMP '2020-01-01 00:00:00', 'A')");
        sql("INSERT INTO TGFNFE (NUNOTA, XML) VALUES (9101, '<NFe><infNFe Id=\"NFe9101\"/></NFe>')");
        sql("INSERT INTO TGFNFSE (NUNOTA, XMLNFSE) VALUES (9101, '<Nfse><Numero>9101</Numero></Nfse>')");
        sql("INSERT INTO TGFFIN (NUFIN, NUNOTA, CODPARC, RECDESP, PROVISAO) VALUES (9101, 9101, 114, 1, 'N')");
        sql("INSERT INTO TGFFIN (NUFIN, NUNOTA, CODPARC, RECDESP, PROVISAO) VALUES (9102, 9101, 115, 1, 'N')");
    }

    /**
     * Runs action 0 of table 114 in the given context on a single record keyed by NUFIN, with no
     * values or parameters, and returns the answer body. The token decides which partner or seller
     * the call acts for.
     */
    static JsonObject acao(String contexto, int nuFin, String token) throws Exception {
        return call("ZDNTabelaSP.executarAcao", "{\"id\":\"114\",\"acaoID\":\"0\",\"contexto\":\"" + contexto + "\",\"registros\":[{\"indices\":[{\"ordem\":0,\"nomeCampo\":\"NUFIN\",\"valor\":"
                + nuFin + "}],\"valores\":[]}],\"parametros\":[]}", "LIC114", token).getAsJsonObject("body");
    }

    static JsonObject boleto(int nuFin) throws Exception {
        return acao("PARCEIRO_FINANCEIRO_BOLETO", nuFin, token);
    }

    /**
     * Asserts SUCESSO, building the failure message from the whole answer only when needed, then
     * decodes the Base64 file content into UTF-8 text.
     */
    static String arquivo(JsonObject answer) {
        assertEquals("SUCESSO", answer.get("status").getAsString(), answer::toString);
        return new String(Base64.getDecoder().decode(answer.getAsJsonObject("arquivo").get("arquivo").getAsString()), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    void financeListsTitlesWithTheBoletoOnlyWhereItCanBePrinted() throws Exception {
        JsonObject conf = call("ZDNFinanceiroSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body");
        assertEquals("114", conf.get("tabelaID").getAsString());
        assertTrue(conf.get("enviaComprovante").getAsBoolean());
        // The finance configuration must name table 114, report enviaComprovante as true and list
        // five actions.
        assertEquals(5, conf.getAsJsonArray("acoes").size());

        JsonObject page = call("ZDNFinanceiroSP.getRegistros&page=0&size=10",
                "{\"tabelaID\":\"114\",\"filtros\":[],\"argumentos\":[],\"onlyCamposIDs\":[],\"paginado\":true}", "LIC114", token).getAsJsonObject("body");
        // Builds one token per row, such as 114["PARCEIRO_FINANCEIRO_BOLETO"], so the contains
        // checks hold whatever the row order. Settled title 115 must show no action, and some row
        // must carry both XML actions.
        StringBuilder acoes = new StringBuilder();
        for (JsonElement item : page.getAsJsonArray("items")) {
            JsonObject o = item.getAsJsonObject();
            acoes.append(o.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt()).append(o.get("acoesNativas")).append(' ');
        }
        assertTrue(acoes.toString().contains("114[\"PARCEIRO_FINANCEIRO_BOLETO\"]") && acoes.toString().contains("115[]"), acoes.toString());
        assertTrue(acoes.toString().contains("\"PARCEIRO_FINANCEIRO_XML\"") && acoes.toString().contains("\"PARCEIRO_FINANCEIRO_XML_NFSE\""), acoes.toString());
    }

    @Test
    void boletoIsPrintedOnlyForAnOpenTitleOfTheLoggedPartner() throws Exception {
        JsonObject ok = boleto(114);
        assertEquals("boleto.pdf", ok.getAsJsonObject("arquivo").get("nome").getAsString());
        // Extracts the text of page 1 of the returned PDF to check that it names title 114 and
        // NOSSONUM 000114.
        String text = new PdfTextExtractor(new PdfReader(Base64.getDecoder().decode(ok.getAsJsonObject("arquivo").get("arquivo").getAsString()))).getTextFromPage(1);
        assertTrue(text.contains("Título 114 - Nosso número 000114"), text);
        // Title 115 is settled and 116 belongs to partner 115. Both must fail with the same
        // unavailable-boleto message.
        for (int other : new int[] {115, 116}) {
            assertEquals("Erro ao gerar boleto:Boleto indisponível", boleto(other).get("mensagem").getAsString());
        }
        // A seller has no partner: any open title of the wallet.
        assertTrue(arquivo(acao("PARCEIRO_FINANCEIRO_BOLETO", 116, sellerToken)).startsWith("%PDF"));
    }

    @Test
    void xmlOfTheNoteAndOfTheNfseIsDownloaded() throws Exception {
        // The NF-e comes back with the portalfiscal namespace added to the stored root element.
        // The NFS-e comes back exactly as stored.
        assertEquals("<NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\"><infNFe Id=\"NFe9101\"/></NFe>", arquivo(acao("PARCEIRO_FINANCEIRO_XML", 9101, token)));
        assertEquals("<Nfse><Numero>9101</Numero></Nfse>", arquivo(acao("PARCEIRO_FINANCEIRO_XML_NFSE", 9101, token)));
    }

    @Test
    void xmlOfAnotherPartnersTitleIsRefused() throws Exception {
        for (String contexto : new String[] {"PARCEIRO_FINANCEIRO_XML", "PARCEIRO_FINANCEIRO_XML_NFSE"}) {
            // Title 9102 points at the same note 9101 but belongs to partner 115, so both XML
            // actions must refuse it for partner 114's token.
            assertEquals("Erro ao gerar xml para o financeiro 9102:Título não encontrado", acao(contexto, 9102, token).get("mensagem").getAsString());
        }
    }

    @Test
    void serviceOrdersAndMyOrdersAnswerTheirTables() throws Exception {
        // The service-order screen reuses table 114. My orders resolves to table 115 and offers
        // two actions, as set by the portal row updated in seed.
        assertEquals("114", call("ZDNOrdemServicoSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body").get("tabelaID").getAsString());
        JsonObject pedidos = call("ZDNMeusPedidosSP.getConfiguracao", "{}", "LIC114", token).getAsJsonObject("body");
        assertEquals("115", pedidos.get("tabelaID").getAsString(), pedidos::toString);
        assertEquals(2, pedidos.getAsJsonArray("acoes").size());
    }
}
