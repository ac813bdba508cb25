/*
 * Maps between the stored codes CC and PX and the domain MeioPagamentoCieloType values
 * CARTAO_CREDITO and PIX. The options live in a static set that is built at class load. Both of()
 * methods search that set one entry at a time and return the first match, or throw
 * RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types;

import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoCieloType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class MeioPagamentoCieloSkwType extends OptionList<MeioPagamentoCieloType> {

    private static final Set<MeioPagamentoCieloSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new MeioPagamentoCieloSkwType("CC", "Cartão de Crédito", MeioPagamentoCieloType.CARTAO_CREDITO));
        OPTIONS.add(new MeioPagamentoCieloSkwType("PX", "Pix", MeioPagamentoCieloType.PIX));
    }

    public MeioPagamentoCieloSkwType(String value, String description, MeioPagamentoCieloType type) {
        super(value, description, type);
    }

    /**
     * The code comparison ignores case, so "px" resolves to the PIX option, while an unknown or
     * null code throws.
     */
    public static MeioPagamentoCieloSkwType of(final String value) {
        for (final MeioPagamentoCieloSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches with equals on the domain type, so a null argument, or a constant that has no option
     * here, finds nothing and throws.
     */
    public static MeioPagamentoCieloSkwType of(final MeioPagamentoCieloType value) {
        for (final MeioPagamentoCieloSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }


}
