/*
 * Translates stored one-letter presentation codes to TabelaCampoApresentacaoType values and back.
 * A static set, filled once when the class loads, holds three pairings. of(String) scans it by
 * code, of(type) scans it by domain value, and both throw RuntimeException when no entry matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.types;

import br.com.obsano.b2b.domain.portal.tabela.campo.types.TabelaCampoApresentacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaCampoApresentacaoSkwType extends OptionList<TabelaCampoApresentacaoType> {

    private static final Set<TabelaCampoApresentacaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaCampoApresentacaoSkwType("V", "Padrão", TabelaCampoApresentacaoType.PADRAO));
        OPTIONS.add(new TabelaCampoApresentacaoSkwType("D", "Descrição", TabelaCampoApresentacaoType.DESCRICAO));
        OPTIONS.add(new TabelaCampoApresentacaoSkwType("A", "Ambos", TabelaCampoApresentacaoType.AMBOS));
    }

    public TabelaCampoApresentacaoSkwType(String value, String description, TabelaCampoApresentacaoType type) {
        super(value, description, type);
    }

    /**
     * Case is ignored, so "a" finds the AMBOS entry. A null or unknown code such as "X" matches
     * nothing and ends in the exception.
     */
    public static TabelaCampoApresentacaoSkwType of(String value) {
        for (TabelaCampoApresentacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Each domain value occurs in exactly one entry, so the set's unordered iteration cannot
     * change which entry comes back.
     */
    public static TabelaCampoApresentacaoSkwType of(TabelaCampoApresentacaoType type) {
        for (TabelaCampoApresentacaoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
