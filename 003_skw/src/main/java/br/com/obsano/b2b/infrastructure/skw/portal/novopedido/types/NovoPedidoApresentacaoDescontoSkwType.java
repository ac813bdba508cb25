/*
 * Maps the one-letter codes stored for discount presentation to the domain enum and back. Two
 * options are built once when the class loads, and both of() lookups scan them in turn, throwing a
 * RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoApresentacaoDescontoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoApresentacaoDescontoSkwType extends OptionList<NovoPedidoApresentacaoDescontoType> {

    /**
     * HashSet iteration order is unspecified, so lookups depend on each code and each domain type
     * appearing only once.
     */
    private static final Set<NovoPedidoApresentacaoDescontoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoApresentacaoDescontoSkwType("I", "Incluir", NovoPedidoApresentacaoDescontoType.INCLUIR));
        OPTIONS.add(new NovoPedidoApresentacaoDescontoSkwType("D", "Destacar", NovoPedidoApresentacaoDescontoType.DESTACAR));
    }

    /**
     * Case is ignored, so "d" returns the Destacar option. A null value never matches, so it ends
     * in the exception.
     */
    public static NovoPedidoApresentacaoDescontoSkwType of(String value) {
        for (NovoPedidoApresentacaoDescontoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Throws the same generic exception when no option carries the given domain type, so callers
     * cannot tell which lookup failed.
     */
    public static NovoPedidoApresentacaoDescontoSkwType of(NovoPedidoApresentacaoDescontoType type) {
        for (NovoPedidoApresentacaoDescontoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public NovoPedidoApresentacaoDescontoSkwType(String value, String description, NovoPedidoApresentacaoDescontoType type) {
        super(value, description, type);
    }

}
