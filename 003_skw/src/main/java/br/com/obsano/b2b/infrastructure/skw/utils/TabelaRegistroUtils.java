/*
 * Finds a field in a set of record fields by its mapping id and returns its value. The first match
 * in the set's iteration order wins, and null is returned when none matches.
 */
package br.com.obsano.b2b.infrastructure.skw.utils;

import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroCampo;

import java.util.Set;

public class TabelaRegistroUtils {
    public static String getValorAsString(Set<TabelaRegistroCampo> campos, String campoID) {
        String v = null;

        for (TabelaRegistroCampo campo : campos) {
            if (campo.getMapeamentoCampo().equals(campoID)) {
                try {
                    // A non-String value makes the cast throw, and the catch falls back to
                    // String.valueOf, e.g. Integer 5 becomes "5"; a null value stays null.
                    v = (String) campo.getValor();
                } catch (Exception e) {
                    v = String.valueOf(campo.getValor());
                }
                return v;
            }
        }

        return v;
    }

    public static Object getValor(Set<TabelaRegistroCampo> campos, String campoID) {
        String v = null;

        for (TabelaRegistroCampo campo : campos) {
            if (campo.getMapeamentoCampo().equals(campoID)) {
                return campo.getValor();
            }
        }

        return v;
    }
}
