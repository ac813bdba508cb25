/*
 * Maps image origin codes to domain OrigemImagemType values. The static block fills OPTIONS once,
 * registering only "LG" for LOGO. Both of methods scan that set and throw a RuntimeException when
 * nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem.types;

import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class OrigemImagemSkwType extends OptionList<OrigemImagemType> {

    private static final Set<OrigemImagemSkwType> OPTIONS = new HashSet<>();

    public OrigemImagemSkwType(final String value, final String description, final OrigemImagemType type) {
        super(value, description, type);
    }

    /**
     * Comparison ignores case, so "lg" and "LG" both match; a null value matches nothing and
     * throws.
     */
    public static OrigemImagemSkwType of(final String value) {
        for (final var optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static OrigemImagemSkwType of(final OrigemImagemType type) {
        for (final var optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    static {
        OPTIONS.add(new OrigemImagemSkwType("LG", "Logo", OrigemImagemType.LOGO));
    }

}
