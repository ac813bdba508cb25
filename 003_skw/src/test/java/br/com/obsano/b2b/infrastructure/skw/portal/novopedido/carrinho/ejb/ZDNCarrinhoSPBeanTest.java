/*
 * Tests the cart service on portal 300 as built by PedidoFixture.seed, whose returned array holds
 * a user's token first. The first test saves a cart with one item and loads it back by novoPedido.
 * The second saves a two-item cart, then saves it again under the returned id with new quantities.
 * Both tests call seed; the second also creates and logs in a user of its own.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.TreeSet;

import org.junit.jupiter.api.Test;

/** User 300 of portal 300 (PedidoFixture) saves a cart and loads it back. */
class ZDNCarrinhoSPBeanTest {

    @Test
    void aSavedCartLoadsBackWithItsItems() throws Exception {
        // Index 0 of the seeded array is the token the calls need.
        String token = PedidoFixture.seed()[0];
        // No id is sent, so a new cart is saved; preco 10.5 times quantidade 2 gives total 21, and
        // controle is a single space.
        JsonObject saved = ServiceTestSupport.call("ZDNCarrinhoSP.saveEvents", "{\"novoPedido\":\"1\",\"tipoNegociacaoID\":\"300\",\"itens\":[{\"codProd\":\"300\","
                + "\"unidade\":\"UN\",\"quantidade\":2,\"controle\":\" \",\"preco\":10.5,\"total\":21}]}", PedidoFixture.LIC, token);
        JsonObject cart = ServiceTestSupport.call("ZDNCarrinhoSP.loadCart", "{\"novoPedido\":\"1\"}", PedidoFixture.LIC, token).getAsJsonObject("body");
        // loadCart returns the same id that saveEvents gave.
        assertEquals(saved.getAsJsonObject("body").get("id"), cart.get("id"));
        JsonObject item = cart.getAsJsonArray("itens").get(0).getAsJsonObject();
        assertEquals("300", item.get("codProd").getAsString());
        assertEquals(2, item.get("quantidade").getAsInt());
    }

    /** User 9500 of portal 300 saves a cart of two items with a payment type, then the same cart with other quantities. */
    @Test
    void savingTheCartAgainUpdatesEachOfItsItems() throws Exception {
        PedidoFixture.seed();
        // A user of its own, apart from the fixture user that the other test saves a cart for.
        ServiceTestSupport.parceiroUser(300, 9500, 9500, "u9500@p300.com", "s3nha");
        String token = ServiceTestSupport.login(PedidoFixture.LIC, "u9500@p300.com", "s3nha", null, null);
        // The template leaves out its opening brace so that either "{" or "{" followed by the id
        // can be put in front; the two %d set the quantities of products 300 and 301.
        String cart = "\"novoPedido\":\"1\",\"tipoNegociacaoID\":\"300\",\"itens\":[{\"codProd\":\"300\",\"unidade\":\"UN\",\"quantidade\":%d,\"controle\":\" \"},"
                + "{\"codProd\":\"301\",\"unidade\":\"UN\",\"quantidade\":%d,\"controle\":\" \"}]}";
        // The first save, with no id, creates the cart; its id comes back in the body.
        String id = ServiceTestSupport.call("ZDNCarrinhoSP.saveEvents", "{" + String.format(cart, 1, 1), PedidoFixture.LIC, token).getAsJsonObject("body").get("id").getAsString();
        // The second save carries that id, with quantities 4 and 6.
        ServiceTestSupport.call("ZDNCarrinhoSP.saveEvents", "{\"id\":\"" + id + "\"," + String.format(cart, 4, 6), PedidoFixture.LIC, token);

        // Sorted, so the order of itens doesn't matter. If the second save had added items instead
        // of updating them, four entries such as 300x1 and 300x4 would appear instead of two.
        TreeSet<String> itens = new TreeSet<>();
        for (JsonElement item : ServiceTestSupport.call("ZDNCarrinhoSP.loadCart", "{\"novoPedido\":\"1\"}", PedidoFixture.LIC, token).getAsJsonObject("body").getAsJsonArray("itens")) {
            itens.add(item.getAsJsonObject().get("codProd").getAsString() + "x" + item.getAsJsonObject().get("quantidade").getAsInt());
        }
        assertEquals("[300x4, 301x6]", itens.toString());
    }
}
