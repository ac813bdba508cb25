/*
 * Maps the ten field validation rules between stored codes "1" to "10" and the domain
 * FormularioCampoValidacaoType values. The options sit in a set filled once at class load, and the
 * two of methods scan it linearly by code or by domain type, throwing a RuntimeException when no
 * option matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types;

import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoValidacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCampoValidacaoSkwType extends OptionList<FormularioCampoValidacaoType> {

    /**
     * Must stay declared above the static block that fills it; its unordered iteration does not
     * matter because each code and domain type occurs only once.
     */
    private static final Set<FormularioCampoValidacaoSkwType> OPTIONS = new HashSet<>();

    static {
        // Codes are numeric text compared as strings, so "1" maps to Nenhum and "10" to CEP, but
        // "01" or "1 " match nothing.
        OPTIONS.add(new FormularioCampoValidacaoSkwType("1", "Nenhum", FormularioCampoValidacaoType.NENHUM));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("2", "Alfabética", FormularioCampoValidacaoType.ALFABETICA));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("3", "Moeda", FormularioCampoValidacaoType.MOEDA));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("4", "E-mail", FormularioCampoValidacaoType.EMAIL));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("5", "Numérico", FormularioCampoValidacaoType.NUMERICO));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("6", "URL", FormularioCampoValidacaoType.URL));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("7", "Sem valores decimais", FormularioCampoValidacaoType.SEM_VALORES_DECIMAIS));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("8", "CPF/CNPJ", FormularioCampoValidacaoType.CPF_CNPJ));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("9", "Telefone", FormularioCampoValidacaoType.TELEFONE));
        OPTIONS.add(new FormularioCampoValidacaoSkwType("10", "CEP", FormularioCampoValidacaoType.CEP));
    }

    /**
     * Public, yet instances built here are not added to OPTIONS, so neither of method returns
     * them.
     */
    public FormularioCampoValidacaoSkwType(final String value, final String name, final FormularioCampoValidacaoType validacaoType) {
        super(value, name, validacaoType);
    }

    /**
     * equalsIgnoreCase has no effect on these digit-only codes, so this is an exact text match; a
     * null argument matches nothing and throws.
     */
    public static FormularioCampoValidacaoSkwType of(final String value) {
        for (final FormularioCampoValidacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares each option's getType() with equals; for FormularioCampoValidacaoType.EMAIL it
     * returns the option with code "4".
     */
    public static FormularioCampoValidacaoSkwType of(final FormularioCampoValidacaoType validacaoType) {
        for (final FormularioCampoValidacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(validacaoType)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
