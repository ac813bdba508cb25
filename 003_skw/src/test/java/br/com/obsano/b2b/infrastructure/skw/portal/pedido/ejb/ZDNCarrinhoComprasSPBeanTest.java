/*
 * Drives the cart service of order configuration 1 for user 301 with NOVO, ADICIONAR_ITEM,
 * REMOVER_ITEM and DESCARTAR events, then reads the cart back with getCarrinho. A second test
 * sends LIMPAR to configuration 2, where the user has no open cart. The item and evento helpers
 * are also used by the redo and save-order tests to open real carts.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

/** User 301 of portal 300 (PedidoFixture) builds a cart of order configuration 1 event by event. */
class ZDNCarrinhoComprasSPBeanTest {

    /**
     * Builds one item in unit UN with a blank controle, unit price 1 and a total equal to the
     * quantity. These client prices are what the service is expected to replace.
     */
    static String item(String codProd, int quantidade) {
        return "{\"id\":\"" + codProd + "\",\"unidade\":\"UN\",\"controle\":\" \",\"quantidade\":" + quantidade + ",\"precoUnitario\":1,\"precoTotal\":" + quantidade + "}";
    }

    /**
     * Sends one event. A null id leaves the id member out, which is how NOVO asks for a new cart.
     * alteracao is spliced in raw as extra JSON members after the event name.
     */
    static JsonObject evento(String token, String npd, String id, String evento, String alteracao) throws Exception {
        return ServiceTestSupport.call("ZDNCarrinhoComprasSP.evento", "{" + (id == null ? "" : "\"id\":\"" + id + "\",") + "\"novoPedidoID\":\"" + npd + "\",\"evento\":\""
                + evento + "\"" + (alteracao == null ? "" : "," + alteracao) + "}", PedidoFixture.LIC, token).getAsJsonObject("body");
    }

    @Test
    void eventsAddAndRemoveItemsThatArePricedFromTheConfiguration() throws Exception {
        String token = PedidoFixture.seed()[1];
        // Trace: 2 of product 300, then 1 of product 301, then 1 more of 300, then 301 removed.
        // That leaves a single line of 300 at quantity 3.
        String id = evento(token, "1", null, "NOVO", "\"novo\":{\"item\":" + item("300", 2) + "}").get("id").getAsString();
        evento(token, "1", id, "ADICIONAR_ITEM", "\"item\":" + item("301", 1));
        evento(token, "1", id, "ADICIONAR_ITEM", "\"item\":" + item("300", 1));
        evento(token, "1", id, "REMOVER_ITEM", "\"item\":" + item("301", 1));

        JsonArray items = ServiceTestSupport.call("ZDNCarrinhoComprasSP.getCarrinho", "{\"id\":\"1\"}", PedidoFixture.LIC, token).getAsJsonObject("body").getAsJsonArray("items");
        assertEquals(1, items.size());
        JsonObject parafuso = items.get(0).getAsJsonObject();
        assertEquals(3, parafuso.getAsJsonObject("quantidade").get("quantidade").getAsInt());
        // Three units at 10.5 give 31.5, not the 3 sent as precoTotal, so the price comes from the
        // configuration. The value is normalised with stripTrailingZeros so the returned scale
        // does not matter.
        assertEquals("31.5", parafuso.getAsJsonObject("preco").get("precoTotal").getAsBigDecimal().stripTrailingZeros().toPlainString());
        assertEquals(45, parafuso.getAsJsonObject("estoque").get("estoque").getAsInt());

        evento(token, "1", id, "DESCARTAR", null);
        // After DESCARTAR, getCarrinho must report that configuration 1 has no cart for this user.
        assertFalse(ServiceTestSupport.call("ZDNCarrinhoComprasSP.getCarrinho", "{\"id\":\"1\"}", PedidoFixture.LIC, token).getAsJsonObject("body").get("existsCarrinho").getAsBoolean());
    }

    /** Clearing when the user has no open cart of the configuration (user 301, configuration 2) is no error. */
    @Test
    void clearingWithoutAnOpenCartIsNoError() throws Exception {
        JsonObject answer = ServiceTestSupport.call("ZDNCarrinhoComprasSP.evento", "{\"id\":\"c2\",\"novoPedidoID\":\"2\",\"evento\":\"LIMPAR\"}", PedidoFixture.LIC, PedidoFixture.seed()[1]);
        assertEquals("200", answer.get("status").getAsString(), answer::toString);
    }
}
