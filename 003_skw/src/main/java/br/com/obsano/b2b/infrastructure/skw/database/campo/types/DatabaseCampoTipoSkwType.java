/*
 * Translates between the single-letter TIPO codes stored in ZDBZBC and the domain
 * DatabaseCampoTipoType. A static set holds the eight known options, each pairing a letter, a
 * label and a domain type. The two of() lookups scan that set in opposite directions: one searches
 * by letter, the other by domain type. Because each letter and each type appears once, the
 * unordered HashSet iteration cannot change which option is found.
 */
package br.com.obsano.b2b.infrastructure.skw.database.campo.types;

import br.com.obsano.b2b.domain.database.campo.types.DatabaseCampoTipoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class DatabaseCampoTipoSkwType extends OptionList<DatabaseCampoTipoType> {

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

    /**
     * An instance created directly through this constructor is not added to OPTIONS, so neither
     * of() lookup can return it.
     */
    public DatabaseCampoTipoSkwType(String value, String description, DatabaseCampoTipoType type) {
        super(value, description, type);
    }

    /**
     * The letter is compared ignoring case, so "i" finds the "I" option, which maps to
     * NUMERO_INTEIRO. An unknown letter, or a null, matches nothing and throws RuntimeException.
     */
    public static DatabaseCampoTipoSkwType of(final String value) {
        for (DatabaseCampoTipoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * A type with no option throws RuntimeException with the type name. A null type matches
     * nothing, and the message then throws NullPointerException on type.name().
     */
    public static DatabaseCampoTipoSkwType of(final DatabaseCampoTipoType type) {
        for (DatabaseCampoTipoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado: " + type.name());
    }
}
