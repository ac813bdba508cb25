/*
 * Option list that maps the stored codes "1", "2" and "3" to the domain GrauType values and back.
 * Lookups scan a fixed static set filled once at class load.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.categoria.types;

import br.com.obsano.b2b.domain.portal.categoria.types.GrauType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class GrauSkwType extends OptionList<GrauType> {

  /**
   * Holds exactly three options; both lookups iterate it linearly.
   */
  private static final Set<GrauSkwType> OPTIONS = new HashSet<>();

  static {
    OPTIONS.add(new GrauSkwType("1", "Grau 1", GrauType.GRAU_1));
    OPTIONS.add(new GrauSkwType("2", "Grau 2", GrauType.GRAU_2));
    OPTIONS.add(new GrauSkwType("3", "Grau 3", GrauType.GRAU_3));
  }

  public GrauSkwType(String value, String description, GrauType type) {
    super(value, description, type);
  }

  /**
   * Matches the code ignoring case, so "2" yields the GRAU_2 option.
   */
  public static GrauSkwType of(String value) {
    for (GrauSkwType optionValue : OPTIONS) {
      if (optionValue.getValue().equalsIgnoreCase(value)) {
        return optionValue;
      }
    }

    // Any code outside the three defined ones ends here.
    throw new RuntimeException("Tipo não identificado");
  }

  /**
   * Reverse lookup from the domain grade to its stored option, e.g. GRAU_3 gives code "3".
   */
  public static GrauSkwType of(GrauType type) {
    for (GrauSkwType optionValue : OPTIONS) {
      if (optionValue.getType().equals(type)) {
        return optionValue;
      }
    }

    throw new RuntimeException("Tipo não identificado");
  }
}
