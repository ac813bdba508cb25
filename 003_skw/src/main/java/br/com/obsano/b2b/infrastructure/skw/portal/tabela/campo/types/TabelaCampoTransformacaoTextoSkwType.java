/*
 * Translates stored two-letter text-transformation codes to TabelaCampoTransformacaoTextoType
 * values and back. The three pairings are built into a static set at class load. of(String)
 * matches the code ignoring case, of(type) matches the domain value, and both throw
 * RuntimeException rather than return null when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types;

import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoTransformacaoTextoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaCampoTransformacaoTextoSkwType extends OptionList<TabelaCampoTransformacaoTextoType> {

    private static final Set<TabelaCampoTransformacaoTextoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaCampoTransformacaoTextoSkwType("CA", "Caixa alta", TabelaCampoTransformacaoTextoType.CAIXA_ALTA));
        OPTIONS.add(new TabelaCampoTransformacaoTextoSkwType("CB", "Caixa baixa", TabelaCampoTransformacaoTextoType.CAIXA_BAIXA));
        OPTIONS.add(new TabelaCampoTransformacaoTextoSkwType("VA", "Valor alternado", TabelaCampoTransformacaoTextoType.ALTERNADO));
    }

    public TabelaCampoTransformacaoTextoSkwType(String value, String description, TabelaCampoTransformacaoTextoType type) {
        super(value, description, type);
    }

    /**
     * The whole code must match, so "ca" finds CAIXA_ALTA, while a single letter such as "C" or a
     * null finds nothing and throws.
     */
    public static TabelaCampoTransformacaoTextoSkwType of(String value) {
        for (TabelaCampoTransformacaoTextoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Each domain value is paired with one code, so ALTERNADO always returns the "VA" entry.
     */
    public static TabelaCampoTransformacaoTextoSkwType of(TabelaCampoTransformacaoTextoType type) {
        for (TabelaCampoTransformacaoTextoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
