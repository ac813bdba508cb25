/*
 * Maps the stored codes of the carousel type column to CarrosselType values, holding one option
 * per known code in a static set and finding matches by a linear scan in either direction.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.types;

import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class CarrosselSkwType extends OptionList<CarrosselType> {

    private static final Set<CarrosselSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new CarrosselSkwType("BN", "Banner", CarrosselType.BANNER));
        OPTIONS.add(new CarrosselSkwType("MB", "Mini banner", CarrosselType.MINI_BANNER));
    }

    public CarrosselSkwType(String value, String description, CarrosselType type) {
        super(value, description, type);
    }
    
    /**
     * Codes match without regard to case, so "bn" and "BN" both yield the Banner option; a code
     * with no option, null included, ends in the exception.
     */
    public static CarrosselSkwType of(String value) {
        for (final CarrosselSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Reverse lookup by domain value: MINI_BANNER yields the option with code "MB", and a type
     * with no option throws.
     */
    public static CarrosselSkwType of(CarrosselType type) {
        for (final CarrosselSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }
}
