/*
 * Converts between the SKW letter codes for the user, partner, contact and seller contexts and
 * ContextoType. Both lookups search the static OPTIONS set. Only the domain-type lookup tolerates
 * null, returning null instead of throwing.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.ContextoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ContextoSkwType extends OptionList<ContextoType> {

    private static final Set<ContextoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new ContextoSkwType("U", "Usuário", ContextoType.USUARIO));
        OPTIONS.add(new ContextoSkwType("P", "Parceiro", ContextoType.PARCEIRO));
        OPTIONS.add(new ContextoSkwType("C", "Contato", ContextoType.CONTATO));
        OPTIONS.add(new ContextoSkwType("V", "Vendedor", ContextoType.VENDEDOR));
    }

    public ContextoSkwType(String value, String description, ContextoType type) {
        super(value, description, type);
    }

    public static ContextoSkwType of(String value) {
        for (ContextoSkwType typeValue : OPTIONS) {
            // Matching ignores case, so "p" and "P" both give PARCEIRO; null or unknown codes
            // reach the RuntimeException.
            if (typeValue.getValue().equalsIgnoreCase(value)) {
                return typeValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static ContextoSkwType of(ContextoType type) {
        // Null passes straight through, so an absent context maps to an absent SKW value instead
        // of failing.
        if ( type == null)
            return null;

        for (ContextoSkwType typeValue : OPTIONS) {
            if (typeValue.getType().equals(type)) {
                return typeValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
