/*
 * Maps the stored codes "T" and "Q" to the two FormularioCondicionalRegraType values and back. A
 * static block fills the option set once at class load, and both of() methods scan it and throw a
 * RuntimeException on no match instead of returning null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.types;

import br.com.obsano.b2b.domain.portal.formulario.condicional.types.FormularioCondicionalRegraType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCondicionalRegraSkwType extends OptionList<FormularioCondicionalRegraType> {

    private static final Set<FormularioCondicionalRegraSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioCondicionalRegraSkwType("T", "Todas", FormularioCondicionalRegraType.TODAS));
        OPTIONS.add(new FormularioCondicionalRegraSkwType("Q", "Quaisquer", FormularioCondicionalRegraType.QUAISQUER));
    }

    public FormularioCondicionalRegraSkwType(String value, String description, FormularioCondicionalRegraType typeValue) {
        super(value, description, typeValue);
    }

    /**
     * Case is ignored, so "q" returns the QUAISQUER option; any other text, or null, throws.
     */
    public static FormularioCondicionalRegraSkwType of(String value) {
        for (final FormularioCondicionalRegraSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * A null or unlisted type fails the equals test on every option and so throws.
     */
    public static FormularioCondicionalRegraSkwType of(FormularioCondicionalRegraType type) {
        for (final FormularioCondicionalRegraSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

}
