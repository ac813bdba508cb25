/*
 * Pairs stored codes with domain ItemMenuPermissaoType values, using a set filled once by the
 * static block. One lookup scans that set for a code, ignoring case. The other takes an option of
 * this class and returns the registered entry with the same domain type. Both throw
 * RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.types;

import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuPermissaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ItemMenuPermissaoSkwType extends OptionList<ItemMenuPermissaoType> {

    private static final Set<ItemMenuPermissaoSkwType> OPTIONS = new HashSet<>();

    public ItemMenuPermissaoSkwType(String value, String description, ItemMenuPermissaoType type) {
        super(value, description, type);
    }

    /**
     * Returns the first entry whose code equals the argument, ignoring case. No match, including a
     * null argument, throws RuntimeException.
     */
    public static ItemMenuPermissaoSkwType of(String value) {
        for (ItemMenuPermissaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Returns the first entry whose type equals the argument's type; otherwise throws RuntimeException.
     */
    public static ItemMenuPermissaoSkwType of(ItemMenuPermissaoSkwType type) {
        for (ItemMenuPermissaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type.getType())) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    static {
        // Only two permissions are registered, so any other ItemMenuPermissaoType makes the type
        // lookup throw.
        OPTIONS.add(new ItemMenuPermissaoSkwType("", "", ItemMenuPermissaoType.PARCEIRO_FIN_IMPRIMIRBOLETO));
        OPTIONS.add(new ItemMenuPermissaoSkwType("", "", ItemMenuPermissaoType.PARCEIRO_FIN_COPIARCODIGOBARRAS));
    }

}
