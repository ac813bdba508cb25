/*
 * Maps the one-letter codes stored in the database, "I" and "Q", to DatabaseTipoType values
 * through a fixed option set built once in the static block. The two of() lookups scan that set,
 * by code or by type, and throw when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.database.types;

import br.com.obsano.b2b.domain.database.types.DatabaseTipoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class DatabaseTipoSkwType extends OptionList<DatabaseTipoType> {

    /**
     * DefaultScriptExporter reads this field by reflection under the name OPTIONS to resolve
     * option-list keys, so renaming it breaks that export.
     */
    private static final Set<DatabaseTipoSkwType> OPTIONS = new HashSet<>();

    static {

        OPTIONS.add(new DatabaseTipoSkwType("I", "Instância", DatabaseTipoType.INSTANCIA));
        OPTIONS.add(new DatabaseTipoSkwType("Q", "Query", DatabaseTipoType.QUERY));

    }

    public DatabaseTipoSkwType(String value, String description, DatabaseTipoType type) {
        super(value, description, type);
    }

    public static DatabaseTipoSkwType of(String value) {
        for (DatabaseTipoSkwType optionValue : DatabaseTipoSkwType.OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    public static DatabaseTipoSkwType of(DatabaseTipoType type) {
        for (DatabaseTipoSkwType optionValue : DatabaseTipoSkwType.OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
