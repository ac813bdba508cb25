package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

/** User 300 of portal 300 (PedidoFixture) opens one of its orders to redo it. */
class ZDNRefazerPedidoSPBeanTest {

    private static JsonObject call(String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, PedidoFixture.LIC, PedidoFixture.seed()[0]).getAsJsonObject("body");
    }

    @Test
    void theOriginOrderComesBackWithItsQuantitiesAndNegotiation() throws Exception {
        String origem = call("ZDNNovoPedidoSP.salvar", String.format(PedidoFixture.CARRINHO, "1")).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();

        JsonObject pedido = call("ZDNRefazerPedidoSP.getPedidoOrigem", "{\"id\":\"" + origem + "\"}");
        assertEquals("1", pedido.get("novoPedidoID").getAsString());
        JsonArray items = pedido.getAsJsonArray("items");
        assertEquals(2, items.size());
        for (int i = 0; i < items.size(); i++) {
            JsonObject item = items.get(i).getAsJsonObject().getAsJsonObject("item");
            assertEquals("300".equals(item.get("id").getAsString()) ? 3 : 1, item.getAsJsonObject("quantidade").get("quantidade").getAsInt());
        }
        assertEquals("300", pedido.getAsJsonObject("checkout").getAsJsonObject("tipoNegociacao").get("id").getAsString());
    }
}
