/*
 * Maps the one-letter ordering codes stored in the database, "C" and "P", to the domain
 * TabelaOrdenacaoType values CAMPO and PERSONALIZADO, each with a description. The two static of
 * methods search a fixed set filled once in a static block, converting either from the stored code
 * or from the domain type, and throw when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.ordenacao.types;

import br.com.obsano.b2b.domain.portal.tabela.ordenacao.types.TabelaOrdenacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaOrdenacaoSkwType extends OptionList<TabelaOrdenacaoType> {
    /**
     * Holds the only instances of() can return; objects made through the public constructor
     * elsewhere are never added here.
     */
    private static final Set<TabelaOrdenacaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaOrdenacaoSkwType("C", "Campo", TabelaOrdenacaoType.CAMPO));
        OPTIONS.add(new TabelaOrdenacaoSkwType("P", "Personalizado", TabelaOrdenacaoType.PERSONALIZADO));
    }

    public TabelaOrdenacaoSkwType(String value, String description, TabelaOrdenacaoType type) {
        super(value, description, type);
    }

    /**
     * The match ignores case, so "p" returns the PERSONALIZADO option; a null or unknown code
     * matches nothing and ends in a RuntimeException.
     */
    public static TabelaOrdenacaoSkwType of(final String value) {
        for (final TabelaOrdenacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares with equals on the stored domain type, so a null type also falls through to the
     * exception.
     */
    public static TabelaOrdenacaoSkwType of(final TabelaOrdenacaoType type) {
        for (final TabelaOrdenacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
