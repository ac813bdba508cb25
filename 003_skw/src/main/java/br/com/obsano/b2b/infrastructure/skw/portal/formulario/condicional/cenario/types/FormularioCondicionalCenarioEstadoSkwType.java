/*
 * Maps the stored codes "1" to "10" for a scenario's comparison condition to
 * FormularioCondicionalCenarioEstadoType values and back. A static block fills a fixed set of ten
 * options once at class load. Both of() methods scan that set linearly and throw a
 * RuntimeException when nothing matches, so a caller gets either an option from the set or an
 * exception, never null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.cenario.types;

import br.com.obsano.b2b.domain.portal.formulario.condicional.cenario.types.FormularioCondicionalCenarioEstadoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCondicionalCenarioEstadoSkwType extends OptionList<FormularioCondicionalCenarioEstadoType> {

    /**
     * Iteration order of this HashSet is unspecified, which is harmless because each code and each
     * domain value appears in only one option.
     */
    private static final Set<FormularioCondicionalCenarioEstadoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("1", "For igual a", FormularioCondicionalCenarioEstadoType.FOR_IGUAL_A));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("2", "Não for igual a", FormularioCondicionalCenarioEstadoType.NAO_FOR_IGUAL_A));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("3", "Contém", FormularioCondicionalCenarioEstadoType.CONTEM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("4", "Não contém", FormularioCondicionalCenarioEstadoType.NAO_CONTEM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("5", "Começar com", FormularioCondicionalCenarioEstadoType.COMECAR_COM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("6", "Não começar com", FormularioCondicionalCenarioEstadoType.NAO_COMECAR_COM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("7", "Terminar com", FormularioCondicionalCenarioEstadoType.TERMINAR_COM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("8", "Não terminar com", FormularioCondicionalCenarioEstadoType.NAO_TERMINAR_COM));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("9", "Estiver vazio", FormularioCondicionalCenarioEstadoType.ESTIVER_VAZIO));
        OPTIONS.add(new FormularioCondicionalCenarioEstadoSkwType("10", "Estiver preenchido", FormularioCondicionalCenarioEstadoType.ESTIVER_PREENCHIDO));
    }

    /**
     * Public, so instances can be made outside OPTIONS, but of() only ever returns members of the
     * set.
     */
    public FormularioCondicionalCenarioEstadoSkwType(String value, String description, FormularioCondicionalCenarioEstadoType typeValue) {
        super(value, description, typeValue);
    }

    /**
     * Matches ignoring case but not padding or leading zeros: "3" finds CONTEM, while "03" or " 3"
     * finds nothing and throws; a null value also throws, since equalsIgnoreCase(null) is false.
     */
    public static FormularioCondicionalCenarioEstadoSkwType of(String value) {
        for (final FormularioCondicionalCenarioEstadoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static FormularioCondicionalCenarioEstadoSkwType of(FormularioCondicionalCenarioEstadoType type) {
        for (final FormularioCondicionalCenarioEstadoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

}
