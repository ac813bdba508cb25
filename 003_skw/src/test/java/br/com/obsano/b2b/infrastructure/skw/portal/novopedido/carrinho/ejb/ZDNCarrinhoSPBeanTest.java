package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

/** User 300 of portal 300 (PedidoFixture) saves a cart and loads it back. */
class ZDNCarrinhoSPBeanTest {

    @Test
    void aSavedCartLoadsBackWithItsItems() throws Exception {
        String token = PedidoFixture.seed()[0];
        JsonObject saved = ServiceTestSupport.call("ZDNCarrinhoSP.saveEvents", "{\"novoPedido\":\"1\",\"tipoNegociacaoID\":\"300\",\"itens\":[{\"codProd\":\"300\","
                + "\"unidade\":\"UN\",\"quantidade\":2,\"controle\":\" \",\"preco\":10.5,\"total\":21}]}", PedidoFixture.LIC, token);
        JsonObject cart = ServiceTestSupport.call("ZDNCarrinhoSP.loadCart", "{\"novoPedido\":\"1\"}", PedidoFixture.LIC, token).getAsJsonObject("body");
        assertEquals(saved.getAsJsonObject("body").get("id"), cart.get("id"));
        JsonObject item = cart.getAsJsonArray("itens").get(0).getAsJsonObject();
        assertEquals("300", item.get("codProd").getAsString());
        assertEquals(2, item.get("quantidade").getAsInt());
    }
}
