/*
 * Returns true only when the mgecore.guardar.anexo.bd parameter equals 1.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.anexo;

import br.com.sankhya.modelcore.util.MGECoreParameter;

public class AnexoPedidoHelper {
    public static boolean salvaAnexoBD() throws Exception {
        return MGECoreParameter.getParameterAsInt("mgecore.guardar.anexo.bd") == 1;
    }
}
