/*
 * Maps between the stored codes S and P and the domain MeioPagamentoCieloAmbienteType values
 * SANDBOX and PRODUCAO, each with a display description. A static set of the two options is filled
 * once at class load. The two of() lookups scan that set, one by stored code and one by domain
 * value, and throw RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types;

import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoCieloAmbienteType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class MeioPagamentoCieloAmbienteSkwType extends OptionList<MeioPagamentoCieloAmbienteType> {

    private static final Set<MeioPagamentoCieloAmbienteSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new MeioPagamentoCieloAmbienteSkwType("S", "Sandbox", MeioPagamentoCieloAmbienteType.SANDBOX));
        OPTIONS.add(new MeioPagamentoCieloAmbienteSkwType("P", "Produção", MeioPagamentoCieloAmbienteType.PRODUCAO));
    }

    public MeioPagamentoCieloAmbienteSkwType(String value, String description, MeioPagamentoCieloAmbienteType type) {
        super(value, description, type);
    }

    /**
     * Codes match without regard to case, so "s" and "S" both return the sandbox option. Any other
     * code, including null, finishes the loop and throws.
     */
    public static MeioPagamentoCieloAmbienteSkwType of(final String value) {
        for (final MeioPagamentoCieloAmbienteSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches with equals on the domain type, so a null argument also falls through to the
     * exception.
     */
    public static MeioPagamentoCieloAmbienteSkwType of(final MeioPagamentoCieloAmbienteType value) {
        for (final MeioPagamentoCieloAmbienteSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }


}
