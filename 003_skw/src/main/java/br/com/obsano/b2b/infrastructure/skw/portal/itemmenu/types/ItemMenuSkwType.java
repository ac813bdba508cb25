/*
 * Translates the one-letter item menu kind stored in the table into ItemMenuType and back, using a
 * set filled once by the static block. Each of the two lookups scans that set, returns the first
 * match and throws RuntimeException when none is found.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.types;

import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ItemMenuSkwType extends OptionList<ItemMenuType> {
    private static final Set<ItemMenuSkwType> OPTIONS = new HashSet<>();

    public ItemMenuSkwType(String value, String description, ItemMenuType type) {
        super(value, description, type);
    }

    public static ItemMenuSkwType of(String value) {
        for (ItemMenuSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static ItemMenuSkwType of(ItemMenuType type) {
        for (ItemMenuSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    static {
        // Two kinds exist: P for a folder and L for a launcher. of("l") still resolves to
        // LANCADOR, because code matching ignores case.
        OPTIONS.add(new ItemMenuSkwType("P", "Pasta", ItemMenuType.PASTA));
        OPTIONS.add(new ItemMenuSkwType("L", "Lançador", ItemMenuType.LANCADOR));
    }
}
