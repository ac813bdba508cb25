package br.com.obsano.b2b.infrastructure.skw.types;

import br.com.obsano.b2b.domain.types.TipoPessoaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps the stored codes "F" and "J" to TipoPessoaType values FISICA and JURIDICA and back, using a
 * fixed set of two options filled in the static block. Both lookups scan the set and throw a
 * RuntimeException when nothing matches.
 */
public class TipoPessoaSkwType extends OptionList<TipoPessoaType> {

    private static final Set<TipoPessoaSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TipoPessoaSkwType("F", "Física", TipoPessoaType.FISICA));
        OPTIONS.add(new TipoPessoaSkwType("J", "Jurídica", TipoPessoaType.JURIDICA));
    }

    public TipoPessoaSkwType(String value, String description, TipoPessoaType type) {
        super(value, description, type);
    }

    /**
     * The comparison ignores case, so "j" also returns the JURIDICA option; null or an unknown
     * code throws.
     */
    public static TipoPessoaSkwType of(String value) {
        for (TipoPessoaSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * A null type or one without an option reaches the exception.
     */
    public static TipoPessoaSkwType of(TipoPessoaType type) {
        for (TipoPessoaSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
