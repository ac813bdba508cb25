/*
 * Links the SKW portal access codes P, V and A to PortalAcessoType, where A stands for both
 * partner and seller access. Both lookups scan the static OPTIONS set, which is filled at class
 * initialization, and throw a RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.PortalAcessoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class PortalAcessoSkwType extends OptionList<PortalAcessoType>  {

    private static final Set<PortalAcessoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new PortalAcessoSkwType("P", "Parceiro", PortalAcessoType.PARCEIRO));
        OPTIONS.add(new PortalAcessoSkwType("V", "Vendedor", PortalAcessoType.VENDEDOR));
        OPTIONS.add(new PortalAcessoSkwType("A", "Ambos", PortalAcessoType.AMBOS));
    }

    public PortalAcessoSkwType(String value, String description, PortalAcessoType type) {
        super(value, description, type);
    }

    public static PortalAcessoSkwType of(String value) {
        for ( PortalAcessoSkwType optionValue : OPTIONS ) {
            // Matching ignores case, so "v" gives VENDEDOR; null never matches and throws.
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static PortalAcessoSkwType of(PortalAcessoType type) {
        for (PortalAcessoSkwType optionValue : OPTIONS) {
            // A null type, or any type absent from OPTIONS, ends in the exception.
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
