/*
 * Checks the seller's services ZDNPedidoSP and ZDNCarteiraClienteSP through the ServiceTestSupport
 * call and login helpers. The first test seeds its own portal 115 with one seller and one partner
 * user. The other two tests reuse the portal-651 data of ZDNMeusPedidosSPBeanTest, taking the
 * second element of its seed() as the seller's token. Each response is read from its "body"
 * object, except the refusal, whose "message" sits at the top level.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb.ZDNMeusPedidosSPBeanTest;
import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/** The seller's screens (ZDNPedidoSP, ZDNCarteiraClienteSP) on portal 115 (LIC115), seller 115. */
class ZDNPedidoSPBeanTest {

    @Test
    void sellerScreensAnswerTheirTablesAndRefuseAPartner() throws Exception {
        portal(115, "LIC115");
        // Points the three table columns of portal 115 at table 115, so getConfiguracao is
        // expected to answer tabelaID "115".
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p115.com.br', V_PED_TAB = 115, V_PED_DTAB = 115, V_CAC_TAB = 115 WHERE CODCGP = 115");
        // Adds table 115 as active ('S') for portal 115, so the configured table id refers to an
        // existing row.
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (115, 115, 'Pedidos', 'S')");
        vendedorUser(115, 115, 115, "vera@p115.com", "v1");
        // Same portal as the seller, so the refusal below depends only on the profile and not on
        // the licence.
        parceiroUser(115, 116, 115, "paulo@p115.com", "p1");
        String vendedor = login("LIC115", "vera@p115.com", "v1", null, null);

        JsonObject pedidos = call("ZDNPedidoSP.getConfiguracao", "{}", "LIC115", vendedor).getAsJsonObject("body");
        // The message supplier is only evaluated when the assertion fails, and it then prints the
        // whole body.
        assertEquals("115", pedidos.get("tabelaID").getAsString(), pedidos::toString);
        assertEquals("TABELA", call("ZDNCarteiraClienteSP.getConfiguracao", "{}", "LIC115", vendedor).getAsJsonObject("body").get("componente").getAsString());

        // Logs the partner in inline and keeps the full answer, because the refusal carries its
        // text in "message" rather than in a body.
        JsonObject refused = call("ZDNCarteiraClienteSP.getConfiguracao", "{}", "LIC115", login("LIC115", "paulo@p115.com", "p1", null, null));
        assertEquals("Ação não autorizada para este perfil.", refused.get("message").getAsString());
    }

    /** Summaries on portal 651: order 652 by the seller configuration (numeric fields only), 653 by the configuration that made it. */
    @Test
    void theSummaryFollowsTheConfigurationOfTheOrderElseTheSellerOne() throws Exception {
        // Summary of order 652 as seen by the seller's token; per the javadoc, it is built from
        // the seller configuration with numeric fields only.
        JsonObject resumo = ZDNMeusPedidosSPBeanTest.resumo("ZDNPedidoSP.getResumo", ZDNMeusPedidosSPBeanTest.seed()[1], 652);
        assertEquals(20, resumo.get("total").getAsInt(), resumo::toString);
        // Exactly one entry is expected: "Valor V" with value 20, equal to the total above.
        assertEquals(1, resumo.getAsJsonArray("resumo").size(), resumo::toString);
        JsonObject valor = resumo.getAsJsonArray("resumo").get(0).getAsJsonObject();
        assertEquals("Valor V", valor.get("descricao").getAsString(), resumo::toString);
        assertEquals(20, valor.get("valor").getAsInt(), resumo::toString);
        // Order 653 is summarised by its own configuration, so its text must name "Valor P"
        // instead.
        assertTrue(ZDNMeusPedidosSPBeanTest.resumo("ZDNPedidoSP.getResumo", ZDNMeusPedidosSPBeanTest.seed()[1], 653).toString().contains("Valor P"));
    }

    /** Orders of portal 651 (ZDNMeusPedidosSPBeanTest): the seller lists its own and reads one in the detail table. */
    @Test
    void sellerListsItsOrdersAndReadsTheDetailOfOne() throws Exception {
        String vendedor = ZDNMeusPedidosSPBeanTest.seed()[1];
        // The seller's listing, joined by spaces, must be exactly orders 652 and 651 in that
        // order.
        assertEquals("652 651", ZDNMeusPedidosSPBeanTest.pedidos("ZDNPedidoSP", "652", vendedor));
        // The detail request reads table 653 and selects the order by the NUNOTA argument 652;
        // empty filters and onlyCamposIDs add no restriction.
        JsonObject detalhe = call("ZDNPedidoSP.getDetalhe", "{\"tabelaID\":\"653\",\"filtros\":[],\"argumentos\":[{\"chave\":\"NUNOTA\",\"valor\":\"652\"}],\"onlyCamposIDs\":[]}",
                ZDNMeusPedidosSPBeanTest.LIC, vendedor).getAsJsonObject("body");
        // The first index value of the detail must be the requested order number.
        assertEquals(652, detalhe.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt(), detalhe::toString);
        // Matched on the serialized JSON, so the check depends on VLRNOTA being followed directly
        // by its "valor" key.
        assertTrue(detalhe.getAsJsonArray("valores").toString().contains("\"VLRNOTA\",\"valor\":20"), detalhe::toString);
    }
}
