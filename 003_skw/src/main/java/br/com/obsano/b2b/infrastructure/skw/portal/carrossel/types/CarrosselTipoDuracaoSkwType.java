/*
 * Maps the stored codes of the carousel duration-type column to CarrosselTipoDuracaoType values,
 * using the same static option set and scanning lookups as the carousel type mapping.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.types;

import br.com.obsano.b2b.domain.portal.carrossel.types.CarrosselTipoDuracaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class CarrosselTipoDuracaoSkwType extends OptionList<CarrosselTipoDuracaoType> {

    /**
     * Filled once by the static block below; a new code needs an entry there, or both lookups
     * throw for it.
     */
    private static final Set<CarrosselTipoDuracaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new CarrosselTipoDuracaoSkwType("P", "Período", CarrosselTipoDuracaoType.PERIODO));
        OPTIONS.add(new CarrosselTipoDuracaoSkwType("V", "Vitalícia", CarrosselTipoDuracaoType.VITALICIA));
    }

    public CarrosselTipoDuracaoSkwType(String value, String description, CarrosselTipoDuracaoType type) {
        super(value, description, type);
    }
    
    /**
     * Case-insensitive, so "v" resolves to the Vitalícia option; null or an unknown code throws.
     */
    public static CarrosselTipoDuracaoSkwType of(String value) {
        for (final CarrosselTipoDuracaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Resolves PERIODO to the option with code "P" and VITALICIA to "V"; any other value throws.
     */
    public static CarrosselTipoDuracaoSkwType of(CarrosselTipoDuracaoType type) {
        for (final CarrosselTipoDuracaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }
}
