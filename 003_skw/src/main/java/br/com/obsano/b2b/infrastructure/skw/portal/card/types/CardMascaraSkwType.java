/*
 * Maps the one-letter mask codes stored in the database to CardMascaraType values and back. The
 * six code/description/type triples are built once in a static set. Both lookups scan that set and
 * throw when they find no match.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.card.types;

import br.com.obsano.b2b.domain.portal.card.types.CardMascaraType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class CardMascaraSkwType extends OptionList<CardMascaraType> {

    /**
     * This holds six entries, and their codes C, F, P, D, H and L are distinct even when case is
     * ignored. That keeps HashSet iteration order from affecting which entry a lookup returns.
     */
    private static final Set<CardMascaraSkwType> OPTIONS;

    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add(new CardMascaraSkwType("C", "Moeda", CardMascaraType.MOEDA));
        OPTIONS.add(new CardMascaraSkwType("F", "CPF/CNPJ", CardMascaraType.CPF_CNPJ));
        OPTIONS.add(new CardMascaraSkwType("P", "Telefone", CardMascaraType.TELEFONE));
        OPTIONS.add(new CardMascaraSkwType("D", "Data", CardMascaraType.DATA));
        OPTIONS.add(new CardMascaraSkwType("H", "Data e hora", CardMascaraType.DATA_HORA));
        OPTIONS.add(new CardMascaraSkwType("L", "Link", CardMascaraType.LINK));
    }

    public CardMascaraSkwType(String value, String description, CardMascaraType type) {
        super(value, description, type);
    }

    /**
     * The match ignores case, so "c" returns the Moeda option. A null or unknown code matches
     * nothing and raises a RuntimeException.
     */
    public static CardMascaraSkwType of(String value) {
        for (CardMascaraSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)){
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares each option's getType() with equals. A type missing from OPTIONS, including null,
     * falls through to the RuntimeException.
     */
    public static CardMascaraSkwType of(CardMascaraType type) {
        for (CardMascaraSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
