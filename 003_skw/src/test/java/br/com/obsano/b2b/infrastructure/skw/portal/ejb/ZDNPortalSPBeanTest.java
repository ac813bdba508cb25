/*
 * Reads a portal's configuration and appearance through ZDNPortalSP with only a licence and no
 * token. It also checks that addPortal inserts a new portal row. Each test seeds its own portal
 * code, so the two share no rows.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import org.junit.jupiter.api.Test;

/** ZDNPortalSP on portal 112 (LIC112). */
class ZDNPortalSPBeanTest {

    @Test
    void portalIsReadByLicenceAndAddPortalImportsTheDefaultScript() throws Exception {
        portal(112, "LIC112");
        // Only URLPORTAL and ENABLEWHATSAPP are changed here; the S flag is answered as boolean
        // true.
        sql("UPDATE ZDBCGP SET URLPORTAL = 'p112.com.br/', ENABLEWHATSAPP = 'S' WHERE CODCGP = 112");
        JsonObject conf = call("ZDNPortalSP.getConfiguracao", "{}", "LIC112", null).getAsJsonObject("body");
        assertEquals("Portal 112", conf.get("nome").getAsString());
        assertTrue(conf.get("enableWhatsapp").getAsBoolean());
        JsonObject aparencia = call("ZDNPortalSP.getAparencia", "{}", "LIC112", null).getAsJsonObject("body");
        // Neither the colour nor the brand image is set by the update above, so both come from the
        // row written by portal().
        assertEquals("#336699", aparencia.get("corPrimaria").getAsString());
        assertEquals("m.png", aparencia.get("imagemMarca").getAsString());

        // The new portal is looked up under the current maximum plus one; for example, a maximum
        // of 2301 means code 2302.
        Number before = (Number) value("SELECT MAX(CODCGP) FROM ZDBCGP");
        // The success text is the whole body, not a field of it.
        assertEquals("Portal incluído com sucesso!", call("ZDNPortalSP.addPortal", "{}", "LIC112", null).get("body").getAsString());
        try {
            assertEquals("Portal B2B", value("SELECT NOME FROM ZDBCGP WHERE CODCGP = ? AND DEFAULTSCRIPTKEY = 'PADRAO'", before.intValue() + 1));
        } finally {
            // Deleting in finally keeps the new row out of later tests even when the lookup fails.
            sql("DELETE FROM ZDBCGP WHERE CODCGP = ?", before.intValue() + 1);
        }
    }

    /** A login image stored without choosing its type (portal 2301) is served as the file, though a login URL is filled too. */
    @Test
    void loginImageWithoutTypeIsTheFile() throws Exception {
        portal(2301, "LIC2301");
        // Both URLLOGIN and the stored bytes are filled, but no image type is chosen.
        sql("UPDATE ZDBCGP SET URLLOGIN = 'l.png', IMAGEMLOGIN = ? WHERE CODCGP = 2301", new byte[]{1, 2, 3});
        JsonObject aparencia = call("ZDNPortalSP.getAparencia", "{}", "LIC2301", null).getAsJsonObject("body");
        // The answer carries the stored bytes as Base64 text instead of the URLLOGIN value.
        assertEquals("AQID", aparencia.get("imagemLogin").getAsString());
    }
}
