/*
 * Maps the stored codes "S" and "N" to CheckboxType values and back, using a fixed set of two
 * options filled in the static block. Both lookups scan the set and throw a RuntimeException when
 * nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.types;

import br.com.obsano.b2b.domain.types.CheckboxType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class CheckboxSkwType extends OptionList<CheckboxType> {

    private static final Set<CheckboxSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new CheckboxSkwType("S", "Sim", CheckboxType.SIM));
        OPTIONS.add(new CheckboxSkwType("N", "Não", CheckboxType.NAO));
    }

    public CheckboxSkwType(String value, String description, CheckboxType type) {
        super(value, description, type);
    }

    public static CheckboxSkwType of(String value) {
        for (CheckboxSkwType optionValue : OPTIONS) {
            // The match ignores case, so "s" also returns the SIM option; a null value matches
            // nothing and ends in the exception.
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    public static CheckboxSkwType of(CheckboxType type) {
        for (CheckboxSkwType optionValue : OPTIONS) {
            // A null type matches no option and reaches the exception.
            if (optionValue.getType().equals(type))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * True only for the option built with CheckboxType.SIM, so "N" gives false.
     */
    public boolean asBoolean() {
        return CheckboxType.SIM.equals(this.getType());
    }

}
