/*
 * Maps the SKW menu orientation letters H and V to PortalOrientacaoMenuType and back. The static
 * block fills OPTIONS before either of() can run. Both methods return the first entry that matches
 * and otherwise throw a RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.PortalOrientacaoMenuType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class PortalOrientacaoMenuSkwType extends OptionList<PortalOrientacaoMenuType>  {

    private static final Set<PortalOrientacaoMenuSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new PortalOrientacaoMenuSkwType("H", "Horizontal", PortalOrientacaoMenuType.HORIZONTAL));
        OPTIONS.add(new PortalOrientacaoMenuSkwType("V", "Vertical", PortalOrientacaoMenuType.VERTICAL));
    }

    public PortalOrientacaoMenuSkwType(String value, String description, PortalOrientacaoMenuType type) {
        super(value, description, type);
    }

    public static PortalOrientacaoMenuSkwType of(String value) {
        for ( PortalOrientacaoMenuSkwType optionValue : OPTIONS ) {
            // Matching ignores case, so "h" returns HORIZONTAL; null and any other letter throw.
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static PortalOrientacaoMenuSkwType of(PortalOrientacaoMenuType type) {
        for ( PortalOrientacaoMenuSkwType optionValue : OPTIONS ) {
            // Each orientation appears once, so at most one entry can match; a null type matches
            // none.
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
