/*
 * Maps stored one-letter field-type codes to TabelaCampoType values and to the platform FieldType.
 * The FieldType comes from FieldType.getType called with the same letter. The eight entries are
 * built once in the static block. of(String) finds an entry by code ignoring case, of(type) finds
 * one by domain type, and both throw RuntimeException on no match. getFieldType hands back the
 * FieldType that each entry resolved at class load.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types;

import br.com.sankhya.modelcore.util.FieldType;
import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaCampoSkwType extends OptionList<TabelaCampoType> {

    private static final Set<TabelaCampoSkwType> OPTIONS = new HashSet<>();

    /**
     * Set only through the constructor. In the static block it always comes from the entry's own
     * letter, so the "I" entry carries FieldType.getType("I").
     */
    private FieldType fieldType;

    static {
        OPTIONS.add(new TabelaCampoSkwType("B", "Blob", TabelaCampoType.BLOB, FieldType.getType("B")));
        OPTIONS.add(new TabelaCampoSkwType("C", "Clob", TabelaCampoType.CLOB, FieldType.getType("C")));
        OPTIONS.add(new TabelaCampoSkwType("I", "Integer", TabelaCampoType.INTEGER, FieldType.getType("I")));
        OPTIONS.add(new TabelaCampoSkwType("F", "Float", TabelaCampoType.FLOAT, FieldType.getType("F")));
        OPTIONS.add(new TabelaCampoSkwType("S", "String", TabelaCampoType.STRING, FieldType.getType("S")));
        OPTIONS.add(new TabelaCampoSkwType("D", "Timestamp", TabelaCampoType.TIMESTAMP, FieldType.getType("D")));
        OPTIONS.add(new TabelaCampoSkwType("T", "Timestamp", TabelaCampoType.NUMBER, FieldType.getType("T")));
        OPTIONS.add(new TabelaCampoSkwType("H", "Timestamp", TabelaCampoType.TIMESTAMP, FieldType.getType("H")));
    }

    public TabelaCampoSkwType(String value, String description, TabelaCampoType type, FieldType fieldType) {
        super(value, description, type);
        this.fieldType = fieldType;
    }

    /**
     * Linear scan over the set that ignores case, so "s" finds the STRING entry. A null or
     * unlisted letter throws instead of returning null.
     */
    public static TabelaCampoSkwType of(String value) {
        for (TabelaCampoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Returns the first entry, in the set's iteration order, whose domain type equals the
     * argument. If nothing matches, it throws.
     */
    public static TabelaCampoSkwType of(TabelaCampoType type) {
        for (TabelaCampoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public FieldType getFieldType() {
        return this.fieldType;
    }
}
