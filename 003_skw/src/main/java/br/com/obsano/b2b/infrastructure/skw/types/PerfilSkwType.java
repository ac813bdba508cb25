package br.com.obsano.b2b.infrastructure.skw.types;

import br.com.obsano.b2b.domain.types.PerfilType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

/**
 * Maps the stored codes "P" and "V" to PerfilType values PARCEIRO and VENDEDOR and back, using a
 * fixed set of two options filled in the static block. Both lookups scan the set and throw a
 * RuntimeException when nothing matches.
 */
public class PerfilSkwType extends OptionList<PerfilType> {

    private static final Set<PerfilSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new PerfilSkwType("P", "Parceiro", PerfilType.PARCEIRO));
        OPTIONS.add(new PerfilSkwType("V", "Vendedor", PerfilType.VENDEDOR));
    }


    public PerfilSkwType(String value, String description, PerfilType type) {
        super(value, description, type);
    }

    /**
     * The comparison ignores case, so "v" also returns the VENDEDOR option; null or any other code
     * throws.
     */
    public static PerfilSkwType of(String value) {
        for (PerfilSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }
    
    public static PerfilSkwType of(PerfilType type) {
        for (PerfilSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
