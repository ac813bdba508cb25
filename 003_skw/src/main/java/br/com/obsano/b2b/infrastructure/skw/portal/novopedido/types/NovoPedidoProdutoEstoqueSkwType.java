/*
 * Converts between the stored stock-validation codes and the domain enum. Six options are
 * registered once at class load, and either of() overload finds one by linear scan or throws a
 * RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoEstoqueType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoEstoqueSkwType extends OptionList<NovoPedidoProdutoEstoqueType> {
    /**
     * Lookups iterate this set in no particular order, so each code and each domain type must stay
     * unique for them to return a single answer.
     */
    private static final Set<NovoPedidoProdutoEstoqueSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("NV", "Não valida", NovoPedidoProdutoEstoqueType.NAO_VALIDA));
        // "PERS" and "SQL" are separate codes for the two personalized variants, module and SQL,
        // and map to different domain constants.
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("PERS", "Personalizado (módulo java)", NovoPedidoProdutoEstoqueType.PERSONALIZADO));
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("LOC", "Local", NovoPedidoProdutoEstoqueType.LOCAL));
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("EMP", "Empresa", NovoPedidoProdutoEstoqueType.EMPRESA));
        // The combined option uses "EPL", not a joining of "LOC" and "EMP", so its code cannot be
        // built from the other two.
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("EPL", "Local/Empresa", NovoPedidoProdutoEstoqueType.LOCAL_EMPRESA));
        OPTIONS.add(new NovoPedidoProdutoEstoqueSkwType("SQL", "Personalizado (sql)", NovoPedidoProdutoEstoqueType.PERSONALIZADO_SQL));
    }

    public NovoPedidoProdutoEstoqueSkwType(String value, String description, NovoPedidoProdutoEstoqueType type) {
        super(value, description, type);
    }

    /**
     * Comparison ignores case, so "pers" and "PERS" both return PERSONALIZADO. A null or unlisted
     * code throws.
     */
    public static NovoPedidoProdutoEstoqueSkwType of(String value) {
        for (NovoPedidoProdutoEstoqueSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Finds the option whose domain constant equals the argument; an unmatched type raises the
     * same exception as an unknown code.
     */
    public static NovoPedidoProdutoEstoqueSkwType of(NovoPedidoProdutoEstoqueType type) {
        for (NovoPedidoProdutoEstoqueSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
