/*
 * Maps single-letter variable-role codes stored in the SKW layer to domain TabelaVariavelType
 * values and back. A static table is filled once when the class initializes. Both of() lookups
 * scan it linearly and throw a RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.variavel.types;

import br.com.obsano.b2b.domain.portal.tabela.variavel.types.TabelaVariavelType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaVariavelSkwType extends OptionList<TabelaVariavelType> {

    /**
     * Each code and each domain type should appear only once here, because the set's iteration
     * order is unspecified and a duplicate would make the entry of() returns unpredictable.
     */
    private static final Set<TabelaVariavelSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaVariavelSkwType("A", "Argumento", TabelaVariavelType.ARGUMENTO));
        OPTIONS.add(new TabelaVariavelSkwType("F", "Filtro", TabelaVariavelType.FILTRO));
        OPTIONS.add(new TabelaVariavelSkwType("C", "Contexto", TabelaVariavelType.CONTEXTO));
        OPTIONS.add(new TabelaVariavelSkwType("B", "Busca", TabelaVariavelType.BUSCA));
        OPTIONS.add(new TabelaVariavelSkwType("L", "Busca Like", TabelaVariavelType.BUSCA_LIKE));
    }

    public TabelaVariavelSkwType(String value, String description, TabelaVariavelType type) {
        super(value, description, type);
    }

    public static TabelaVariavelSkwType of(String value) {
        for (TabelaVariavelSkwType optionValue : OPTIONS) {
            // Matching ignores case, so "b" resolves to BUSCA; a null value never matches and ends
            // in the exception.
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static TabelaVariavelSkwType of(TabelaVariavelType type) {
        for (TabelaVariavelSkwType optionValue : OPTIONS) {
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
