/*
 * Maps the two edit modes of a form field between the stored codes TS and RT and the domain
 * FormularioCampoModoEdicaoType values. A set filled once when the class loads holds the options,
 * and the two of methods search it linearly, one by code and one by domain type.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types;

import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoModoEdicaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCampoModoEdicaoSkwType extends OptionList<FormularioCampoModoEdicaoType> {

    /**
     * Must stay declared above the static block that fills it; HashSet iteration has no fixed
     * order, which does not matter here because every code and every domain type appears once.
     */
    private static final Set<FormularioCampoModoEdicaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioCampoModoEdicaoSkwType("TS", "Texto simples", FormularioCampoModoEdicaoType.TEXTO_SIMPLES));
        OPTIONS.add(new FormularioCampoModoEdicaoSkwType("RT", "Richtext", FormularioCampoModoEdicaoType.RICHTEXT));
    }

    /**
     * Public, yet instances built here are not added to OPTIONS, so of never returns them.
     */
    public FormularioCampoModoEdicaoSkwType(final String value, final String name, final FormularioCampoModoEdicaoType modoEdicaoType) {
        super(value, name, modoEdicaoType);
    }

    /**
     * Matching ignores case, so "rt" finds Richtext; null or an unknown code matches nothing and
     * ends in the RuntimeException.
     */
    public static FormularioCampoModoEdicaoSkwType of(final String value) {
        for (final FormularioCampoModoEdicaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static FormularioCampoModoEdicaoSkwType of(final FormularioCampoModoEdicaoType modoEdicaoType) {
        for (final FormularioCampoModoEdicaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(modoEdicaoType)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
