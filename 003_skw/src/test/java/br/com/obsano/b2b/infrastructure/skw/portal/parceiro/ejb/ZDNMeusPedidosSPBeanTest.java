package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/**
 * Orders (TGFCAB) through portal tables on portal 651 (LIC651): table 651 of the partner's orders
 * ($CONTEXTO[PARCEIRO]), 652 of the seller's ($CONTEXTO[VENDEDOR]), 653 the detail ($ARG[NUNOTA]).
 * Partner user 651 of partner 651, seller user 652 of seller 651. Orders 651-653.
 */
public class ZDNMeusPedidosSPBeanTest {

    public static final String LIC = "LIC651";
    private static String[] tokens;

    /** Seeds once; the partner's and the seller's tokens. */
    public static synchronized String[] seed() throws Exception {
        if (tokens == null) {
            portal(651, LIC);
            sql("UPDATE ZDBCGP SET P_MPD_TAB = 651, P_MPD_DTAB = 653, V_PED_TAB = 652, V_PED_DTAB = 653 WHERE CODCGP = 651");
            sql("INSERT INTO TDDINS (NUINSTANCIA, NOMEINSTANCIA, NOMETAB) VALUES (651, 'CabecalhoNota', 'TGFCAB')");
            sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (651, 'TGFCAB', 'NUNOTA', 'Nro', 'I', 'N')");
            sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO, CALCULADO) VALUES (652, 'TGFCAB', 'VLRNOTA', 'Valor', 'F', 'N')");
            String[] filtros = {"this.CODPARC = $CONTEXTO[PARCEIRO]", "this.CODVEND = $CONTEXTO[VENDEDOR]", "this.NUNOTA = $ARG[NUNOTA]"};
            for (int t = 0; t < 3; t++) {
                sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO, NUINSTANCIA, FILTRO) VALUES (651, ?, 'Pedidos', 'S', 651, ?)", 651 + t, filtros[t]);
                sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (651, ?, 1, 651, 1, 'Nro', 'I', 'V')", 651 + t);
                sql("INSERT INTO ZDBCTB (CODCGP, CODCTL, CODCTB, NUCAMPO, ORDEM, DESCRICAO, TIPO, APRESENTACAO) VALUES (651, ?, 2, 652, 2, 'Valor', 'F', 'V')", 651 + t);
            }
            parceiroUser(651, 651, 651, "pa@p651.com", "p1");
            parceiro(652);
            vendedorUser(651, 652, 651, "ve@p651.com", "v1");
            String cab = "INSERT INTO TGFCAB (NUNOTA, CODPARC, CODVEND, VLRNOTA, TIPMOV, STATUSNOTA) VALUES (?, ?, ?, ?, 'P', 'L')";
            sql(cab, 651, 651, 651, 10);
            sql(cab, 652, 652, 651, 20);
            sql(cab, 653, 651, 659, 30);
            // Order configurations 750 (seller) and 751 (partner), with the summary of VLRNOTA and of a text field; order 653 was made by 751.
            sql("INSERT INTO TDDCAM (NUCAMPO, NOMETAB, NOMECAMPO, DESCRCAMPO, TIPCAMPO) VALUES (750, 'TGFCAB', 'OBSERVACAO', 'Obs', 'S')");
            String npd = "INSERT INTO ZDBNPD (CODCGP, CODNPD, PERFIL, TITULO, TIPOPREPED, HABCAR, TIPPRECO, EXBESTOQUE, VLDESTOQUE, TIPESTOQUE, TIPLOCAL, TIPO, ENVIAEMAILPEDIDO, APRESDESC, ENDPARC)"
                    + " VALUES (651, ?, ?, 'Pedido', 'SF', 'S', 'PARC', 'N', 'N', 'LOC', 'FX', 'PAD', 'N', 'I', 'S')";
            sql(npd, 750, "V");
            sql(npd, 751, "P");
            sql("INSERT INTO ZDBNPR (CODCGP, CODNPD, PERFIL, NUCAMPO, DESCRICAO, MASCARA, ORDEM) VALUES (651, 750, 'V', 652, 'Valor V', 'C', 1), (651, 750, 'V', 750, 'Obs', NULL, 2), (651, 751, 'P', 652, 'Valor P', 'C', 1)");
            sql("INSERT INTO ZDBPED (CODCGP, CODNPD, PERFIL, NUNOTA, CODUSU) VALUES (651, 751, 'P', 653, 651)");
            tokens = new String[] {login(LIC, "pa@p651.com", "p1", null, null), login(LIC, "ve@p651.com", "v1", null, null)};
        }
        return tokens;
    }

    /** The order numbers of a getRegistros page of table tabela, in answer order. */
    public static String pedidos(String service, String tabela, String token) throws Exception {
        JsonObject page = call(service + ".getRegistros&page=0&size=10", "{\"tabelaID\":\"" + tabela + "\",\"filtros\":[],\"argumentos\":[],\"onlyCamposIDs\":[],\"paginado\":true}", LIC, token);
        StringBuilder nunotas = new StringBuilder();
        for (JsonElement item : page.getAsJsonObject("body").getAsJsonArray("items")) {
            nunotas.append(item.getAsJsonObject().getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt()).append(' ');
        }
        return nunotas.toString().trim();
    }

    @Test
    void thePartnerListsOnlyItsOwnOrders() throws Exception {
        assertEquals("653 651", pedidos("ZDNMeusPedidosSP", "651", seed()[0]));
    }

    /** The summary of an order, asked with token, made by a configuration (ZDBPED) or else, as here, of the portal's partner configuration (751). */
    public static JsonObject resumo(String service, String token, int nuNota) throws Exception {
        return call(service, "{\"indice\":{\"ordem\":1,\"nomeCampo\":\"NUNOTA\",\"valor\":" + nuNota + "}}", LIC, token).getAsJsonObject("body");
    }

    /** The partner asks for the summary of its own order 651. */
    @Test
    void theSummaryOfAnOrderWithoutConfigurationFollowsThePartnerOne() throws Exception {
        JsonObject resumo = resumo("ZDNMeusPedidosSP.getResumo", seed()[0], 651);
        assertEquals(10, resumo.get("total").getAsInt(), resumo::toString);
        assertTrue(resumo.getAsJsonArray("resumo").toString().contains("Valor P"), resumo::toString);
    }
}
