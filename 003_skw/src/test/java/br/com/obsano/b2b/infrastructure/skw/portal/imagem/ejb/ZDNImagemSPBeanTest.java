/*
 * Checks the image service of portal 407 against a 64×64 PNG made in memory during setup. The same
 * bytes are stored as the portal's brand image, with TIPOMARCA 'A', and as the IMAGEM of product
 * 407, while product 408 gets no image. imagem asks for a product's IMAGEM at 16×16, keyed by
 * CODPROD. getLinkPublico with origem LG returns the brand bytes.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.ejb;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

/** Images of portal 407: a record's image field scaled to the asked size, and the portal's logo file. */
class ZDNImagemSPBeanTest {

    private static final String LIC = "LIC-407";
    /**
     * Kept so the logo test can compare the returned bytes with the stored ones byte for byte.
     */
    private static byte[] png;

    @BeforeAll
    static void rows() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank RGB image; only its 64-pixel size and its bytes matter to the tests.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        portal(407, LIC);
        // The ? is bound to the png bytes.
        sql("UPDATE ZDBCGP SET TIPOMARCA = 'A', IMAGEMMARCA = ? WHERE CODCGP = 407", png);
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO, IMAGEM) VALUES (407, 'Com foto', 'S', ?)", png);
        sql("INSERT INTO TGFPRO (CODPROD, DESCRPROD, ATIVO) VALUES (408, 'Sem foto', 'S')");
    }

    private static JsonObject imagem(int codProd) throws Exception {
        // indices lists the key fields that pick the record, here CODPROD; altura and largura set
        // the target size.
        JsonObject answer = call("ZDNImagemSP.getImagem", "{\"instancia\":\"Produto\",\"campo\":\"IMAGEM\",\"altura\":16,\"largura\":16,"
                + "\"indices\":[{\"ordem\":0,\"nomeCampo\":\"CODPROD\",\"valor\":" + codProd + "}]}", LIC, null);
        assertEquals("200", answer.get("status").getAsString(), answer.toString());
        return answer.getAsJsonObject("body");
    }

    @Test
    void recordImageScaled() throws Exception {
        // The base64 text is decoded and read back as an image: 64 pixels wide scaled down to 16.
        BufferedImage scaled = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(imagem(407).get("imagem").getAsString())));
        assertEquals(16, scaled.getWidth());
        // Product 408 still gives status 200, but its body has no imagem key.
        assertFalse(imagem(408).has("imagem"));
    }

    @Test
    void logoOfThePortal() throws Exception {
        JsonObject answer = call("ZDNImagemSP.getLinkPublico", "{\"origem\":\"LG\"}", LIC, null);
        // The logo comes back unscaled, so its decoded bytes equal png exactly.
        assertArrayEquals(png, Base64.getDecoder().decode(answer.getAsJsonObject("body").get("imagem").getAsString()), answer.toString());
    }
}
