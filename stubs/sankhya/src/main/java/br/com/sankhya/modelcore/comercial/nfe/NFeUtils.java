// Stand-in for the ERP host's NF-e routines: the client XML of a note is the one stored in its
// NF-e file row (TGFNFE.XMLENVCLI, else XML); no XML is generated.
package br.com.sankhya.modelcore.comercial.nfe;

import br.com.sankhya.jape.vo.DynamicVO;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class NFeUtils {

    private NFeUtils() {
    }

    public static byte[] buildXmlEnvCli(Map<String, String> config, DynamicVO cabVO, int codModDoc, DynamicVO arquivoNFeVO)
            throws Exception {
        char[] xml = arquivoNFeVO == null ? null : arquivoNFeVO.asClob("XMLENVCLI");
        if (xml == null && arquivoNFeVO != null) {
            xml = arquivoNFeVO.asClob("XML");
        }
        if (xml == null) {
            throw new IllegalStateException("XML da nota " + cabVO.asBigDecimal("NUNOTA") + " não encontrado");
        }
        return new String(xml).getBytes(StandardCharsets.UTF_8);
    }
}
