/*
 * Tests the redo-order service ZDNNovoPedidoRefazerSP for user 300 of portal 300. The first test
 * saves an order through ZDNNovoPedidoSP.salvar, reads its items back with getPedidoOrigem, then
 * saves a redone order holding one item and checks both headers and the ZDBPED link. The second
 * test reuses the orders portal seeded by ZDNMeusPedidosSPBeanTest.seed, whose first token is the
 * partner's and second the seller's.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.refazer.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb.ZDNMeusPedidosSPBeanTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** User 300 of portal 300 (PedidoFixture) redoes an order: the origin's items come back, the new order is saved apart. */
class ZDNNovoPedidoRefazerSPBeanTest {

    /**
     * Every service call goes out as token 0 of PedidoFixture.seed, user 300, and returns only the
     * body object of the answer.
     */
    private static JsonObject call(String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, PedidoFixture.LIC, PedidoFixture.seed()[0]).getAsJsonObject("body");
    }

    @Test
    void theOriginItemsComeBackAndTheRedoneOrderIsANewOne() throws Exception {
        String origem = call("ZDNNovoPedidoSP.salvar", String.format(PedidoFixture.CARRINHO, "1")).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();

        JsonArray items = call("ZDNNovoPedidoRefazerSP.getPedidoOrigem", "{\"NUNOTA\":\"" + origem + "\"}").getAsJsonArray("items");
        assertEquals(2, items.size());
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject();
            // Each returned row is keyed by the product code in its first index and holds a nested
            // items array whose first entry carries price and quantity. Product 300 must come back
            // at quantity 3 and any other product at 1.
            int codProd = item.getAsJsonArray("indices").get(0).getAsJsonObject().get("valor").getAsInt();
            assertEquals(codProd == 300 ? 3 : 1, item.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("preco").get("quantidade").getAsInt());
        }

        String novo = call("ZDNNovoPedidoRefazerSP.salvar", "{\"id\":\"1\",\"nuNotaOrig\":\"" + origem + "\",\"carrinho\":{\"id\":\"c1\",\"checkout\":"
                + "{\"tipoNegociacaoID\":\"300\",\"enderecoID\":\"0\",\"dados\":[]},\"items\":[{\"id\":\"300\",\"unidade\":\"UN\",\"quantidade\":1}]}}")
                .getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();
        // The new order holds only product 300 at quantity 1, so its 10.5 is one unit. The origin
        // still shows 33.5, which proves the redo wrote a new header rather than changing the old
        // one.
        assertEquals(0, new BigDecimal("10.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ?", novo)));
        assertEquals(0, new BigDecimal("33.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ?", origem)));
        // compareTo ignores BigDecimal scale, unlike equals, so the NUNOTAORIG read back matches
        // the origin number whatever scale the column returns.
        assertEquals(0, new BigDecimal(origem).compareTo((BigDecimal) value("SELECT NUNOTAORIG FROM ZDBPED WHERE NUNOTA = ?", novo)));
    }

    /** The orders table of the screen by profile, on portal 651: the partner's own orders, else the seller's. */
    @Test
    void theConfigurationPointsAtTheOrdersTableOfTheProfile() throws Exception {
        // Token 0 is the partner and must get table 651 (P_MPD_TAB). Token 1 is the seller and
        // must get 652 (V_PED_TAB).
        String[] tokens = ZDNMeusPedidosSPBeanTest.seed();
        assertEquals("651", ServiceTestSupport.call("ZDNNovoPedidoRefazerSP.getConfiguracao", "{}", ZDNMeusPedidosSPBeanTest.LIC, tokens[0]).getAsJsonObject("body").get("tabelaID").getAsString());
        assertEquals("652", ServiceTestSupport.call("ZDNNovoPedidoRefazerSP.getConfiguracao", "{}", ZDNMeusPedidosSPBeanTest.LIC, tokens[1]).getAsJsonObject("body").get("tabelaID").getAsString());
    }
}
