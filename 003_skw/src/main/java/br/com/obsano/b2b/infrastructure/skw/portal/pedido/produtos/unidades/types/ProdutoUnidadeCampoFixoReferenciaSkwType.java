/*
 * Registry of the four storable reference codes MIN, MAX, INC and SLT, each paired with a
 * description and its domain ProdutoUnidadeCampoFixoReferenciaType. Two static lookups search the
 * shared option set, one by stored code and one by domain type, and both throw RuntimeException
 * when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.types;

import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.types.ProdutoUnidadeCampoFixoReferenciaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ProdutoUnidadeCampoFixoReferenciaSkwType extends OptionList<ProdutoUnidadeCampoFixoReferenciaType> {
    /**
     * Filled once in the static initializer and only read afterward; iteration order does not
     * matter because each code and each type appears only once.
     */
    private static final Set<ProdutoUnidadeCampoFixoReferenciaSkwType> OPTIONS;

    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add(new ProdutoUnidadeCampoFixoReferenciaSkwType("MIN", "Quantidade mínima", ProdutoUnidadeCampoFixoReferenciaType.QTD_MINIMA));
        OPTIONS.add(new ProdutoUnidadeCampoFixoReferenciaSkwType("MAX", "Quantidade máxima", ProdutoUnidadeCampoFixoReferenciaType.QTD_MAXIMA));
        OPTIONS.add(new ProdutoUnidadeCampoFixoReferenciaSkwType("INC", "Incremento", ProdutoUnidadeCampoFixoReferenciaType.INCREMENTO));
        OPTIONS.add(new ProdutoUnidadeCampoFixoReferenciaSkwType("SLT", "Tipo seletor", ProdutoUnidadeCampoFixoReferenciaType.SELETOR));
    }

    public ProdutoUnidadeCampoFixoReferenciaSkwType(final String value, final String description, ProdutoUnidadeCampoFixoReferenciaType type) {
        super(value, description, type);
    }

    public static ProdutoUnidadeCampoFixoReferenciaSkwType of(final String value) {
        for (ProdutoUnidadeCampoFixoReferenciaSkwType optionValue : OPTIONS) {
            // Matching ignores case, so "min" finds MIN; a null value matches nothing and ends in
            // the exception below.
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Used when writing a key, where the domain type picks its stored code, for example INCREMENTO
     * gives INC.
     */
    public static ProdutoUnidadeCampoFixoReferenciaSkwType of(final ProdutoUnidadeCampoFixoReferenciaType type) {
        for (ProdutoUnidadeCampoFixoReferenciaSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }
}
