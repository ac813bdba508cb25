/*
 * Maps the SKW sort-order codes A, C and M to OrdenacaoType and back. Lookups scan the static
 * OPTIONS set, which is filled at class initialization, and throw a RuntimeException when no entry
 * matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.OrdenacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class OrdenacaoSkwType extends OptionList<OrdenacaoType> {

    private static final Set<OrdenacaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add( new OrdenacaoSkwType("A", "Alfabética", OrdenacaoType.ALFABETICO) );
        OPTIONS.add( new OrdenacaoSkwType("C", "Código", OrdenacaoType.CODIGO) );
        OPTIONS.add( new OrdenacaoSkwType("M", "Manual", OrdenacaoType.MANUAL) );
    }

    public OrdenacaoSkwType(String value, String description, OrdenacaoType type) {
        super(value, description, type);
    }

    public static OrdenacaoSkwType of(String value) {
        for (OrdenacaoSkwType optionValue : OPTIONS) {
            // Case is ignored, so "m" yields MANUAL; null or any other letter throws.
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado");
    }

    public static OrdenacaoSkwType of(OrdenacaoType type) {
        for (OrdenacaoSkwType optionValue : OPTIONS) {
            // Each domain type appears once, so the first match is the only match; null finds none
            // and throws.
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado");
    }
}
