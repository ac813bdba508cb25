/*
 * Maps the stored one-letter codes "I" and "Q" to DatabaseTipoType values and back, using a fixed
 * set that the static block fills once. Both lookups scan that set in turn and throw a
 * RuntimeException when no option matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.database.types;

import br.com.obsano.b2b.domain.portal.database.types.DatabaseTipoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class DatabaseTipoSkwType extends OptionList<DatabaseTipoType> {

  public DatabaseTipoSkwType(final String value, final String description, final DatabaseTipoType type) {
    super(value, description, type);
  }

  /**
   * Declared before the static block, so the set already exists when the block adds the two
   * options.
   */
  private static final Set<DatabaseTipoSkwType> OPTIONS = new HashSet<>();

  static {
    OPTIONS.add(new DatabaseTipoSkwType("I", "Instância", DatabaseTipoType.INSTANCIA));
    OPTIONS.add(new DatabaseTipoSkwType("Q", "Query", DatabaseTipoType.QUERY));
  }

  /**
   * Matching ignores case, so "q" resolves to the QUERY option; a null value matches nothing and
   * ends in the RuntimeException.
   */
  public static DatabaseTipoSkwType of(final String value) {
    for (final DatabaseTipoSkwType optionValue : OPTIONS) {
      if (optionValue.getValue().equalsIgnoreCase(value)) {
        return optionValue;
      }
    }

    throw new RuntimeException("Tipo não identificado.");
  }

  /**
   * Compares each option's type with equals, so a null type matches no option and also throws.
   */
  public static DatabaseTipoSkwType of(final DatabaseTipoType type) {
    for (final DatabaseTipoSkwType optionValue : OPTIONS) {
      if (optionValue.getType().equals(type)) {
        return optionValue;
      }
    }

    throw new RuntimeException("Tipo não identificado.");
  }

}
