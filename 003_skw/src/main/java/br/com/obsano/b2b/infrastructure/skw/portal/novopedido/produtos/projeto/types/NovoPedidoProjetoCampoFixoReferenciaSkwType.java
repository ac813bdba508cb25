/*
 * Maps each of the four domain reference types to a three-letter stored code and a description,
 * and resolves in either direction by scanning one fixed static set.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.projeto.types;

import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.types.NovoPedidoProjetoCampoFixoReferenciaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProjetoCampoFixoReferenciaSkwType extends OptionList<NovoPedidoProjetoCampoFixoReferenciaType> {
    /**
     * Filled once in the static initializer and not changed afterwards; HashSet iteration order is
     * unspecified, which does not matter because each code and each type appears exactly once.
     */
    private static final Set<NovoPedidoProjetoCampoFixoReferenciaSkwType> OPTIONS;

    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add(new NovoPedidoProjetoCampoFixoReferenciaSkwType("QTD", "Quantidade", NovoPedidoProjetoCampoFixoReferenciaType.QUANTIDADE));
        OPTIONS.add(new NovoPedidoProjetoCampoFixoReferenciaSkwType("ALT", "Altura", NovoPedidoProjetoCampoFixoReferenciaType.ALTURA));
        OPTIONS.add(new NovoPedidoProjetoCampoFixoReferenciaSkwType("LGR", "Largura", NovoPedidoProjetoCampoFixoReferenciaType.LARGURA));
        OPTIONS.add(new NovoPedidoProjetoCampoFixoReferenciaSkwType("CMP", "Comprimento", NovoPedidoProjetoCampoFixoReferenciaType.COMPRIMENTO));
    }

    public NovoPedidoProjetoCampoFixoReferenciaSkwType(String value, String description, NovoPedidoProjetoCampoFixoReferenciaType type) {
       super(value, description, type);
    }

    /**
     * Matches the stored code ignoring case, so "alt" and "ALT" both give the Altura option; a
     * null or unknown code matches nothing and reaches the exception below instead of returning
     * null.
     */
    public static NovoPedidoProjetoCampoFixoReferenciaSkwType of(String value) {
        for (NovoPedidoProjetoCampoFixoReferenciaSkwType optionValue : OPTIONS)
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares each option's type with equals; a type not among the four registered ones throws
     * rather than returning null.
     */
    public static NovoPedidoProjetoCampoFixoReferenciaSkwType of(NovoPedidoProjetoCampoFixoReferenciaType type) {
        for (NovoPedidoProjetoCampoFixoReferenciaSkwType optionValue : OPTIONS)
            if (optionValue.getType().equals(type))
                return optionValue;

        throw new RuntimeException("Tipo não identificado.");
    }
}
