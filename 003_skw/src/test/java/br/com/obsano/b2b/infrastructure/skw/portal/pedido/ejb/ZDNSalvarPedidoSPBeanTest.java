/*
 * Opens a cart of configuration 3 for user 301, prices it with calcular, writes it with salvar and
 * confirms it twice, once on each side of the portal flag P_MPD_HABILITACONFIRMPEDIDO. calcular
 * must leave TGFCAB untouched. salvar must write a header with two items and record the new NUNOTA
 * on the cart row. confirmar must move STATUSNOTA from P to L only once the flag is 'S'.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** User 301 of portal 300 (PedidoFixture) checks out the cart of order configuration 3 and confirms the order. */
class ZDNSalvarPedidoSPBeanTest {

    private static JsonObject call(String token, String service, String body) throws Exception {
        return ServiceTestSupport.call(service, body, PedidoFixture.LIC, token).getAsJsonObject("body");
    }

    @Test
    void salvarWritesTheOrderClosesTheCartAndConfirmarObeysThePortalFlag() throws Exception {
        String token = PedidoFixture.seed()[1];
        String carrinho = ZDNCarrinhoComprasSPBeanTest.evento(token, "3", null, "NOVO", "\"novo\":{\"item\":" + ZDNCarrinhoComprasSPBeanTest.item("300", 3) + "}")
                .get("id").getAsString();
        // The new cart's id replaces the placeholder c1, so salvar closes this cart rather than a
        // fixture one.
        String pedido = String.format(PedidoFixture.CARRINHO, "3").replace("\"c1\"", "\"" + carrinho + "\"");

        Object before = value("SELECT COUNT(*) FROM TGFCAB WHERE CODPARC = 301");
        // Counting partner 301's headers before and after calcular proves it writes nothing. Plain
        // equals is used here, so the total must come back as 33.5 with that exact scale.
        assertEquals(new BigDecimal("33.5"), call(token, "ZDNSalvarPedidoSP.calcular", pedido).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("total").getAsBigDecimal());
        assertEquals(before, value("SELECT COUNT(*) FROM TGFCAB WHERE CODPARC = 301"));

        String nuNota = call(token, "ZDNSalvarPedidoSP.salvar", pedido).getAsJsonArray("pedidos").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(0, new BigDecimal("33.5").compareTo((BigDecimal) value("SELECT VLRNOTA FROM TGFCAB WHERE NUNOTA = ? AND CODPARC = 301", nuNota)));
        assertEquals(2, ((Number) value("SELECT COUNT(*) FROM TGFITE WHERE NUNOTA = ?", nuNota)).intValue());
        assertFalse(call(token, "ZDNCarrinhoComprasSP.getCarrinho", "{\"id\":\"3\"}").get("existsCarrinho").getAsBoolean());
        // The cart row stays in ZDBNHC and records in its NUNOTA column the order it became.
        assertEquals(nuNota, String.valueOf(value("SELECT NUNOTA FROM ZDBNHC WHERE CODNHC = ?", carrinho)));

        String confirmar = "{\"pedidoID\":\"" + nuNota + "\",\"novoPedidoID\":\"3\"}";
        // With the flag off, confirmar answers without a status and STATUSNOTA stays P.
        assertNull(call(token, "ZDNSalvarPedidoSP.confirmar", confirmar).get("status"));
        assertEquals("P", value("SELECT STATUSNOTA FROM TGFCAB WHERE NUNOTA = ?", nuNota));
        ServiceTestSupport.sql("UPDATE ZDBCGP SET P_MPD_HABILITACONFIRMPEDIDO = 'S' WHERE CODCGP = 300");
        // finally sets the flag back to 'N' even when an assertion fails, so other tests on portal
        // 300 never see it on.
        try {
            assertEquals("Confirmado", call(token, "ZDNSalvarPedidoSP.confirmar", confirmar).get("status").getAsString());
            assertEquals("L", value("SELECT STATUSNOTA FROM TGFCAB WHERE NUNOTA = ?", nuNota));
        } finally {
            ServiceTestSupport.sql("UPDATE ZDBCGP SET P_MPD_HABILITACONFIRMPEDIDO = 'N' WHERE CODCGP = 300");
        }
    }
}
