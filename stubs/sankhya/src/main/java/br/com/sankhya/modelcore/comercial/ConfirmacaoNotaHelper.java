// Stand-in for the ERP host's order confirmation: marks the note confirmed (TGFCAB.STATUSNOTA = 'L').
package br.com.sankhya.modelcore.comercial;

import java.math.BigDecimal;

public final class ConfirmacaoNotaHelper {

    private ConfirmacaoNotaHelper() {
    }

    public static void confirmarNota(BigDecimal nuNota, BarramentoRegra regras) throws Exception {
        if (StandinSql.update("UPDATE TGFCAB SET STATUSNOTA = 'L' WHERE NUNOTA = ?", nuNota) == 0) {
            throw new IllegalArgumentException("Nota " + nuNota + " não encontrada");
        }
    }
}
