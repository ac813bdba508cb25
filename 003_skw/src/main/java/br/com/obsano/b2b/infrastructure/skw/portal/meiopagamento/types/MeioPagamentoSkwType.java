/*
 * Maps the stored code CIELO to the domain MeioPagamentoType.CIELO, the only option defined.
 * Lookups by code ignore case, and lookups by domain value use equals. Either lookup throws
 * RuntimeException when nothing matches, so a new domain constant needs its own entry in the
 * static block.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.meiopagamento.types;

import br.com.obsano.b2b.domain.portal.meiopagamento.types.MeioPagamentoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class MeioPagamentoSkwType extends OptionList<MeioPagamentoType> {

    private static final Set<MeioPagamentoSkwType> OPTIONS = new HashSet<>();

    static {
        // This is the only registered option, so of() throws for any other code or type.
        OPTIONS.add(new MeioPagamentoSkwType("CIELO", "Cielo", MeioPagamentoType.CIELO));
    }

    public MeioPagamentoSkwType(String value, String description, MeioPagamentoType type) {
        super(value, description, type);
    }

    public static MeioPagamentoSkwType of(final String value) {
        for (final MeioPagamentoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static MeioPagamentoSkwType of(final MeioPagamentoType value) {
        for (final MeioPagamentoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(value))
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }


}
