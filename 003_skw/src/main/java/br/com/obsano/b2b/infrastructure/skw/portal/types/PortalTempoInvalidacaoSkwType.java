/*
 * Maps SKW invalidation-time codes to PortalTempoInvalidacaoType and back. Each code is the day
 * count in its description times 24, for example 168 = 7 × 24 for one week and 720 = 30 × 24 for
 * thirty days. Lookups scan the static OPTIONS set and throw a RuntimeException on a miss.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.PortalTempoInvalidacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class PortalTempoInvalidacaoSkwType extends OptionList<PortalTempoInvalidacaoType>  {

    private static final Set<PortalTempoInvalidacaoSkwType> OPTIONS = new HashSet<>();

    static {
        // The codes are numeric strings, so the case-insensitive comparison works as exact text
        // matching: "24" matches, but "024" and " 24" do not.
        OPTIONS.add(new PortalTempoInvalidacaoSkwType("24","1 dia", PortalTempoInvalidacaoType.UM_DIA));
        OPTIONS.add(new PortalTempoInvalidacaoSkwType("48","2 dias", PortalTempoInvalidacaoType.DOIS_DIAS));
        OPTIONS.add(new PortalTempoInvalidacaoSkwType("168","1 semana", PortalTempoInvalidacaoType.UMA_SEMANA));
        OPTIONS.add(new PortalTempoInvalidacaoSkwType("360","15 dias", PortalTempoInvalidacaoType.QUINZE_DIAS));
        OPTIONS.add(new PortalTempoInvalidacaoSkwType("720","30 dias", PortalTempoInvalidacaoType.TRINTA_DIAS));
    }

    public PortalTempoInvalidacaoSkwType(String value, String description, PortalTempoInvalidacaoType type) {
        super(value, description, type);
    }

    public static PortalTempoInvalidacaoSkwType of(String value) {
        for ( PortalTempoInvalidacaoSkwType optionValue : OPTIONS ) {
            // A null code never matches and ends in the exception, as does any count not in the
            // table, such as "72".
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static PortalTempoInvalidacaoSkwType of(PortalTempoInvalidacaoType type) {
        for (PortalTempoInvalidacaoSkwType optionValue : OPTIONS) {
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
