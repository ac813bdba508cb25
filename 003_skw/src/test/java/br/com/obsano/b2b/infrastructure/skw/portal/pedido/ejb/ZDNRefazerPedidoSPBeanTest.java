/*
 * Tests ZDNRefazerPedidoSP for user 300. An order saved from configuration 1 must come back with
 * its configuration id, items and negotiation. A redone order is then saved from a freshly opened
 * cart, which must end up closed and linked to the origin. The configuration test walks both
 * tokens of ZDNMeusPedidosSPBeanTest.seed, partner first and seller second.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;
import br.com.obsano.b2b.infrastructure.skw.portal.parceiro.ejb.ZDNMeusPedidosSPBeanTest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** User 300 of portal 300 (PedidoFixture) opens one of its orders to redo it, and saves the redone one. */
class ZDNRefazerPedidoSPBeanTest {

    private static JsonObject call(String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, PedidoFixture.LIC, PedidoFixture.seed()[0]).getAsJsonObject("body");
    }

    @Test
    void theOriginOrderComesBackAndTheRedoneOrderIsSavedApartClosingItsCart() throws Exception {
        String origem = call("ZDNNovoPedidoSP.salvar", String.format(PedidoFixture.CARRINHO, "1")).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();

        // This service takes the origin as id, where ZDNNovoPedidoRefazerSP takes NUNOTA. It
        // answers with the configuration id, and each item is wrapped in an item member.
        JsonObject pedido = call("ZDNRefazerPedidoSP.getPedidoOrigem", "{\"id\":\"" + origem + "\"}");
        assertEquals("1", pedido.get("novoPedidoID").getAsString());
        JsonArray items = pedido.getAsJsonArray("items");
        assertEquals(2, items.size());
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject().getAsJsonObject("item");
            assertEquals("300".equals(item.get("id").getAsString()) ? 3 : 1, item.getAsJsonObject("quantidade").get("quantidade").getAsInt());
        }
        assertEquals("300", pedido.getAsJsonObject("checkout").getAsJsonObject("tipoNegociacao").get("id").getAsString());

        // A real cart with 3 of product 300 is opened so that salvar has a cart to close. Its id
        // replaces the placeholder c1 in CARRINHO.
        String carrinho = ZDNCarrinhoComprasSPBeanTest.evento(PedidoFixture.seed()[0], "1", null, "NOVO", "\"novo\":{\"item\":" + ZDNCarrinhoComprasSPBeanTest.item("300", 3) + "}")
                .get("id").getAsString();
        // idPedidoOrigem is added by text replacement, placed just before the carrinho member of
        // the fixture JSON.
        String novo = call("ZDNRefazerPedidoSP.salvar", String.format(PedidoFixture.CARRINHO, "1").replace("\"c1\"", "\"" + carrinho + "\"")
                .replace("\"carrinho\"", "\"idPedidoOrigem\":\"" + origem + "\",\"carrinho\"")).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals("CO", value("SELECT STATUS FROM ZDBNHC WHERE CODNHC = ?", carrinho)); // the cart is closed
        // NUNOTA <> ? excludes the origin, so the 33.5 is read from the new header only.
        assertEquals(0, new BigDecimal("33.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ? AND NUNOTA <> ?", novo, origem)));
        assertEquals(0, new BigDecimal(origem).compareTo((BigDecimal) value("SELECT NUNOTAORIG FROM ZDBPED WHERE NUNOTA = ?", novo)));
    }

    /** The orders table of the screen: the partner's own orders for a partner, the seller's for a seller (portal 651). */
    @Test
    void theConfigurationPointsAtTheOrdersTableOfTheProfile() throws Exception {
        String[] tokens = ZDNMeusPedidosSPBeanTest.seed();
        for (int i = 0; i < 2; i++) {
            JsonObject config = ServiceTestSupport.call("ZDNRefazerPedidoSP.getConfiguracao", "{}", ZDNMeusPedidosSPBeanTest.LIC, tokens[i]).getAsJsonObject("body");
            assertEquals(i == 0 ? "651" : "652", config.get("tabelaID").getAsString(), config::toString);
            assertEquals("REFAZER_PEDIDO", config.getAsJsonArray("acoes").get(0).getAsJsonObject().get("contexto").getAsString());
        }
    }
}
