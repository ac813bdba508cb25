/*
 * Sends attachments through ZDNAnexoSP.executeAction as the user whose token is the second element
 * of PedidoFixture.seed(), using PedidoFixture's licence. The two storing tests point the
 * b2b.repository.dir property at a JUnit temporary directory and restore its earlier value in a
 * finally block. They then look the file up under Sistema/Anexos/CabecalhoNota/ by the
 * CHAVEARQUIVO that the TSIANX row records. The third test checks that an origin with no
 * configuration leaves no TSIANX row and gives status "500".
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** User 301 of portal 300 (PedidoFixture) attaches a file to an order (origin CabecalhoNota of AnexoConfig.json). */
class ZDNAnexoSPBeanTest {

    @Test
    void anAttachmentIsRecordedForTheOrderAndItsFileStoredInTheRepository(@TempDir Path repositorio) throws Exception {
        String token = PedidoFixture.seed()[1];
        // Saved so the finally block can restore it; when it was unset the property is cleared
        // instead, because System.setProperty rejects a null value.
        String before = System.getProperty("b2b.repository.dir");
        System.setProperty("b2b.repository.dir", repositorio.toString());
        try {
            // "id" is itself a JSON string listing the key parts; a single part with ordem 1 and
            // valor 77 is expected to become PKREGISTRO '77_CabecalhoNota'.
            ServiceTestSupport.call("ZDNAnexoSP.executeAction", "{\"id\":\"[{\\\"ordem\\\":1,\\\"valor\\\":\\\"77\\\"}]\",\"instanceName\":\"CabecalhoNota\","
                    + "\"fileName\":\"nota.txt\",\"fileDescription\":\"Comprovante\",\"isBase64\":true,\"file\":[97,71,86,115,98,71,56,61]}", PedidoFixture.LIC, token);
            assertEquals("nota.txt", value("SELECT NOMEARQUIVO FROM TSIANX WHERE PKREGISTRO = '77_CabecalhoNota' AND NOMEINSTANCIA = 'CabecalhoNota'"));
            String chave = (String) value("SELECT CHAVEARQUIVO FROM TSIANX WHERE PKREGISTRO = '77_CabecalhoNota'");
            // The stored file must hold the text "hello" at the repository path for the instance,
            // named by the recorded key.
            assertEquals("hello", Files.readString(new File(repositorio.toFile(), "Sistema/Anexos/CabecalhoNota/" + chave).toPath()));
        } finally {
            if (before == null) {
                System.clearProperty("b2b.repository.dir");
            } else {
                System.setProperty("b2b.repository.dir", before);
            }
        }
    }

    /** Attachment 9500 of order 9500 is replaced (nroAnexo given): the new file is stored under the attachment's key. */
    @Test
    void replacingAnAttachmentStoresTheNewFileUnderItsKey(@TempDir Path repositorio) throws Exception {
        String token = PedidoFixture.seed()[1];
        // An existing attachment row with no CHAVEARQUIVO, so the key read below must have been
        // written by the replacing call.
        ServiceTestSupport.sql("INSERT INTO TSIANX (NUATTACH, NOMEINSTANCIA, PKREGISTRO, NOMEARQUIVO) VALUES (9500, 'CabecalhoNota', '9500_CabecalhoNota', 'velha.txt')");
        String before = System.getProperty("b2b.repository.dir");
        System.setProperty("b2b.repository.dir", repositorio.toString());
        try {
            ServiceTestSupport.call("ZDNAnexoSP.executeAction", "{\"id\":\"[{\\\"ordem\\\":1,\\\"valor\\\":\\\"9500\\\"}]\",\"instanceName\":\"CabecalhoNota\","
                    + "\"nroAnexo\":9500,\"fileName\":\"nova.txt\",\"isBase64\":true,\"file\":[89,110,108,108]}", PedidoFixture.LIC, token);
            // Looked up by NUATTACH, because the call passes nroAnexo 9500 to replace that row
            // rather than add a new one.
            String chave = (String) value("SELECT CHAVEARQUIVO FROM TSIANX WHERE NUATTACH = 9500");
            assertEquals("bye", Files.readString(new File(repositorio.toFile(), "Sistema/Anexos/CabecalhoNota/" + chave).toPath()));
        } finally {
            if (before == null) {
                System.clearProperty("b2b.repository.dir");
            } else {
                System.setProperty("b2b.repository.dir", before);
            }
        }
    }

    /** An origin that AnexoConfig.json does not list is refused: nothing is filed for record 2700. */
    @Test
    void anUnknownOriginIsRefused() throws Exception {
        JsonObject answer = ServiceTestSupport.call("ZDNAnexoSP.executeAction", "{\"id\":\"[{\\\"ordem\\\":1,\\\"valor\\\":\\\"2700\\\"}]\",\"instanceName\":\"Desconhecida\","
                + "\"fileName\":\"nota.txt\",\"isBase64\":true,\"file\":[97,71,86,115,98,71,56,61]}", PedidoFixture.LIC, PedidoFixture.seed()[1]);
        // LIKE '2700%' catches any PKREGISTRO derived from record 2700, whatever suffix the origin
        // would give it.
        assertEquals(0, ((Number) value("SELECT COUNT(*) FROM TSIANX WHERE PKREGISTRO LIKE '2700%'")).intValue());
        // The status is read from the top-level answer, since a refused call is not expected to
        // carry a body.
        assertEquals("500", answer.get("status").getAsString(), answer::toString);
    }
}
