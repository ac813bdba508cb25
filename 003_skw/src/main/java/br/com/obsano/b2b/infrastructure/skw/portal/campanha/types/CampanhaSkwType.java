/*
 * Maps one-letter stored codes to CampanhaType values and back, through a fixed set of two options
 * filled once when the class loads.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.types;

import br.com.obsano.b2b.domain.portal.campanha.types.CampanhaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class CampanhaSkwType extends OptionList<CampanhaType> {

    /**
     * Declared before the static block, so it exists when the block adds to it; instances made
     * elsewhere with the public constructor are not added.
     */
    private static final Set<CampanhaSkwType> OPTIONS = new HashSet<>();

    public CampanhaSkwType(final String value, final String description, final CampanhaType type) {
        super(value, description, type);
    }

    public static CampanhaSkwType of(final String value) {
        for (final CampanhaSkwType optionValue : OPTIONS) {
            // Matching ignores case, so "p" finds the PERIODO option; a null or unknown code
            // matches nothing and throws.
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    public static CampanhaSkwType of(final CampanhaType type) {
        for (final CampanhaSkwType optionValue : OPTIONS) {
            // A null type never matches and also throws.
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    static {
        OPTIONS.add(new CampanhaSkwType("P", "Período", CampanhaType.PERIODO));
        OPTIONS.add(new CampanhaSkwType("V", "Vitalícia", CampanhaType.VITALICIA));
    }

}
