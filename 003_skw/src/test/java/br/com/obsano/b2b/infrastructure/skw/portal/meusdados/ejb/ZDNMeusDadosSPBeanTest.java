/*
 * One test walks the my-data service for a partner user step by step, and each step relies on the
 * one before it. The portal's P_MD_TAB is pointed at table 111 so getConfigDetalhe reports it.
 * Then come the basic data update, a photo, a refused password change, an accepted one, and a
 * change forced through ALTSENHALOGIN. Logins between the password steps check which password is
 * in force. Stored columns are read back through value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meusdados.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** ZDNMeusDadosSP on portal 111 (LIC111), user 111 of partner 111. */
class ZDNMeusDadosSPBeanTest {

    @Test
    void userEditsOwnDataPhotoAndPassword() throws Exception {
        portal(111, "LIC111");
        // P_MD_TAB names the table that getConfigDetalhe returns as tabelaID.
        sql("UPDATE ZDBCGP SET P_MD_TAB = 111, URLPORTAL = 'p111.com.br' WHERE CODCGP = 111");
        sql("INSERT INTO ZDBTAB (CODCGP, CODCTL, NOME, ATIVO) VALUES (111, 111, 'Meus dados', 'S')");
        parceiroUser(111, 111, 111, "bia@p111.com", "velha1");
        String token = login("LIC111", "bia@p111.com", "velha1", null, null);
        // Shared FROM and WHERE for the reads of this user's row.
        String user = "FROM ZDBUSU WHERE CODCGP = 111 AND CODUSU = 111";

        assertEquals("111", call("ZDNMeusDadosSP.getConfigDetalhe", "{}", "LIC111", token).getAsJsonObject("body").get("tabelaID").getAsString());
        String updated = call("ZDNMeusDadosSP.updateConfigBasica", "{\"nome\":\"Bia Lima\",\"cpf\":\"12345678909\",\"telefone\":\"1199\",\"recebeNotificacao\":true}", "LIC111", token).toString();
        assertTrue(updated.contains("\"nome\":\"Bia Lima\"") && updated.contains("\"telefone\":\"1199\""), updated);
        // recebeNotificacao true is stored as 'S'.
        assertEquals("S", value("SELECT RECEBENOTIFICACAO " + user));
        assertTrue(call("ZDNMeusDadosSP.getConfigBasica", "{}", "LIC111", token).toString().contains("\"recebeNotificacao\":true"));

        // Twelve base64 characters with one padding sign decode to 8 bytes, the length read back
        // from FOTO.
        call("ZDNMeusDadosSP.updateImage", "{\"foto\":\"iVBORw0KGgo=\"}", "LIC111", token);
        assertEquals(8, ((Number) value("SELECT OCTET_LENGTH(FOTO) " + user)).intValue());

        // The wrong current password gives this message instead of changing the password.
        assertEquals("Não foi possível alterar senha!",
                call("ZDNMeusDadosSP.changePassword", "{\"password\":\"errada\",\"newPassword\":\"nova1\"}", "LIC111", token).get("message").getAsString());
        // Logging in with the old password follows the refused change, so the stored password must
        // still be velha1.
        login("LIC111", "bia@p111.com", "velha1", null, null);
        assertEquals("200", call("ZDNMeusDadosSP.changePassword", "{\"password\":\"velha1\",\"newPassword\":\"nova1\"}", "LIC111", token).get("status").getAsString());
        login("LIC111", "bia@p111.com", "nova1", null, null);
        // Flags the user to change password at login; changeAccessPassword, which takes only the
        // new password, runs with the flag set and leaves it at 'N'.
        sql("UPDATE ZDBUSU SET ALTSENHALOGIN = 'S' WHERE CODCGP = 111 AND CODUSU = 111");
        assertEquals("200", call("ZDNMeusDadosSP.changeAccessPassword", "{\"newPassword\":\"nova2\"}", "LIC111", token).get("status").getAsString());
        login("LIC111", "bia@p111.com", "nova2", null, null);
        assertEquals("N", value("SELECT ALTSENHALOGIN " + user));
    }
}
