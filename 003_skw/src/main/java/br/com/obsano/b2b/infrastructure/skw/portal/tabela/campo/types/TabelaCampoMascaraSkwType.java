/*
 * Translates stored one-letter mask codes to TabelaCampoMascaraType values and back. The six
 * pairings sit in a static set filled at class load. of(String) does a linear scan that ignores
 * case, and of(type) scans by domain value with equals. Both end in RuntimeException when no entry
 * matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types;

import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoMascaraType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaCampoMascaraSkwType extends OptionList<TabelaCampoMascaraType> {

    /**
     * Each code and each domain type appears once, so lookups give the same entry whatever order
     * the HashSet iterates in.
     */
    private static final Set<TabelaCampoMascaraSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaCampoMascaraSkwType("C", "Moeda", TabelaCampoMascaraType.MOEDA));
        OPTIONS.add(new TabelaCampoMascaraSkwType("F", "CPF/CNPJ", TabelaCampoMascaraType.CPF_CNPJ));
        OPTIONS.add(new TabelaCampoMascaraSkwType("P", "Telefone", TabelaCampoMascaraType.TELEFONE));
        OPTIONS.add(new TabelaCampoMascaraSkwType("D", "Data", TabelaCampoMascaraType.DATA));
        OPTIONS.add(new TabelaCampoMascaraSkwType("H", "Data e hora", TabelaCampoMascaraType.DATA_HORA));
        OPTIONS.add(new TabelaCampoMascaraSkwType("L", "Link", TabelaCampoMascaraType.LINK));
    }

    public TabelaCampoMascaraSkwType(String value, String description, TabelaCampoMascaraType type) {
        super(value, description, type);
    }

    /**
     * Because case is ignored, "h" finds the DATA_HORA entry. A null or unlisted code finds
     * nothing, because equalsIgnoreCase returns false for null, and the call throws.
     */
    public static TabelaCampoMascaraSkwType of(String value) {
        for (TabelaCampoMascaraSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * For example, CPF_CNPJ returns the entry whose code is "F". A type absent from the set
     * throws.
     */
    public static TabelaCampoMascaraSkwType of(TabelaCampoMascaraType type) {
        for (TabelaCampoMascaraSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
