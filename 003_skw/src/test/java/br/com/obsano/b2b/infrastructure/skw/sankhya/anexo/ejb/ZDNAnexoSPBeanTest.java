package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo.ejb;

import static br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport.value;
import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.obsano.b2b.infrastructure.skw.ServiceTestSupport;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.ejb.PedidoFixture;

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
        String before = System.getProperty("b2b.repository.dir");
        System.setProperty("b2b.repository.dir", repositorio.toString());
        try {
            ServiceTestSupport.call("ZDNAnexoSP.executeAction", "{\"id\":\"[{\\\"ordem\\\":1,\\\"valor\\\":\\\"77\\\"}]\",\"instanceName\":\"CabecalhoNota\","
                    + "\"fileName\":\"nota.txt\",\"fileDescription\":\"Comprovante\",\"isBase64\":true,\"file\":[97,71,86,115,98,71,56,61]}", PedidoFixture.LIC, token);
            assertEquals("nota.txt", value("SELECT NOMEARQUIVO FROM TSIANX WHERE PKREGISTRO = '77_CabecalhoNota' AND NOMEINSTANCIA = 'CabecalhoNota'"));
            String chave = (String) value("SELECT CHAVEARQUIVO FROM TSIANX WHERE PKREGISTRO = '77_CabecalhoNota'");
            assertEquals("hello", Files.readString(new File(repositorio.toFile(), "Sistema/Anexos/CabecalhoNota/" + chave).toPath()));
        } finally {
            if (before == null) {
                System.clearProperty("b2b.repository.dir");
            } else {
                System.setProperty("b2b.repository.dir", before);
            }
        }
    }
}
