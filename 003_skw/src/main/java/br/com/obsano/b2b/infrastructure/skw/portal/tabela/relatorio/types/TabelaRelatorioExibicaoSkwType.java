/*
 * Maps between single-letter persisted codes and the domain enum TabelaRelatorioExibicaoType
 * through a fixed static set of two options, with one lookup method for each direction. Each of()
 * scans the set linearly and throws a RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.relatorio.types;

import br.com.obsano.b2b.domain.portal.tabela.relatorio.types.TabelaRelatorioExibicaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class TabelaRelatorioExibicaoSkwType extends OptionList<TabelaRelatorioExibicaoType> {

    /**
     * Filled once by the static block below. The HashSet's iteration order is unspecified, but the
     * codes and types are distinct, so each lookup has at most one match.
     */
    private static final Set<TabelaRelatorioExibicaoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new TabelaRelatorioExibicaoSkwType("R", "Registros", TabelaRelatorioExibicaoType.REGISTROS));
        OPTIONS.add(new TabelaRelatorioExibicaoSkwType("T", "Topo da tabela", TabelaRelatorioExibicaoType.TOPO));
    }

    public TabelaRelatorioExibicaoSkwType(String value, String description, TabelaRelatorioExibicaoType type) {
        super(value, description, type);
    }

    public static TabelaRelatorioExibicaoSkwType of(String value) {
        for (TabelaRelatorioExibicaoSkwType optionValue : OPTIONS) {
            // The match ignores case, so "t" finds the "T"/TOPO option; a null value never matches
            // and ends in the exception.
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static TabelaRelatorioExibicaoSkwType of(TabelaRelatorioExibicaoType type) {
        for (TabelaRelatorioExibicaoSkwType optionValue : OPTIONS) {
            // Matches exactly by equals; a type not among the two added entries falls through to
            // the exception.
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
