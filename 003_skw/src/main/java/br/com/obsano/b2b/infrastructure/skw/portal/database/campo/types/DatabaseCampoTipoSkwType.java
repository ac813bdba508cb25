/*
 * Maps the one-letter codes stored for a field type to the domain DatabaseCampoTipoType values and
 * to display descriptions. A fixed set of eight options is filled once in the static block. Both
 * of() lookups scan that set linearly, one by stored code and one by domain type, and throw when
 * nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.campo.types;

import br.com.obsano.b2b.domain.portal.database.campo.types.DatabaseCampoTipoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class DatabaseCampoTipoSkwType extends OptionList<DatabaseCampoTipoType> {

    /**
     * Each code and each domain type appears only once, so the match a scan finds does not depend
     * on the set's iteration order.
     */
    private static final Set<DatabaseCampoTipoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new DatabaseCampoTipoSkwType("C", "Texto Longo", DatabaseCampoTipoType.TEXTO_LONGO));
        OPTIONS.add(new DatabaseCampoTipoSkwType("D", "Data", DatabaseCampoTipoType.DATA));
        OPTIONS.add(new DatabaseCampoTipoSkwType("F", "Número Decimal", DatabaseCampoTipoType.NUMERO_DECIMAL));
        OPTIONS.add(new DatabaseCampoTipoSkwType("H", "Data e Hora", DatabaseCampoTipoType.DATA_HORA));
        OPTIONS.add(new DatabaseCampoTipoSkwType("I", "Número Inteiro", DatabaseCampoTipoType.NUMERO_INTEIRO));
        OPTIONS.add(new DatabaseCampoTipoSkwType("S", "Texto Curto", DatabaseCampoTipoType.TEXTO_CURTO));
        OPTIONS.add(new DatabaseCampoTipoSkwType("T", "Hora", DatabaseCampoTipoType.HORA));
        OPTIONS.add(new DatabaseCampoTipoSkwType("B", "Binario", DatabaseCampoTipoType.BINARIO));
    }

    public DatabaseCampoTipoSkwType(String value, String description, DatabaseCampoTipoType type) {
        super(value, description, type);
    }

    /**
     * Matching ignores case, so "c" returns the TEXTO_LONGO option. A null or unknown code matches
     * nothing and ends in the RuntimeException.
     */
    public static DatabaseCampoTipoSkwType of(String value) {
        for (DatabaseCampoTipoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static DatabaseCampoTipoSkwType of(DatabaseCampoTipoType type) {
        for (DatabaseCampoTipoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado: " + type.name());
    }
}
