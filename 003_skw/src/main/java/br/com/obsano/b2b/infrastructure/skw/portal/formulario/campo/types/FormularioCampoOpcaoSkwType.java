/*
 * Maps how a form field's options are sourced between the stored codes M and T and the domain
 * FormularioCampoOpcaoType values. The options live in a set filled once at class load, and both
 * of methods scan it linearly, either by code or by domain type, throwing when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types;

import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCampoOpcaoSkwType extends OptionList<FormularioCampoOpcaoType> {

    private static final Set<FormularioCampoOpcaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioCampoOpcaoSkwType("M", "Manual", FormularioCampoOpcaoType.MANUAL));
        OPTIONS.add(new FormularioCampoOpcaoSkwType("T", "Tabela", FormularioCampoOpcaoType.TABELA));
    }

    /**
     * Private, so the two entries in OPTIONS are the only instances and each of call returns one
     * of them.
     */
    private FormularioCampoOpcaoSkwType(final String value, final String name, final FormularioCampoOpcaoType campoTipo) {
        super(value, name, campoTipo);
    }

    /**
     * Case-insensitive: "t" returns the Tabela option, while null or "X" match nothing and throw.
     */
    public static FormularioCampoOpcaoSkwType of(final String value) {
        for (final FormularioCampoOpcaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares each option's getType() with equals, so a type absent from OPTIONS throws rather
     * than returning null.
     */
    public static FormularioCampoOpcaoSkwType of(final FormularioCampoOpcaoType campoTipo) {
        for (final FormularioCampoOpcaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(campoTipo)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
