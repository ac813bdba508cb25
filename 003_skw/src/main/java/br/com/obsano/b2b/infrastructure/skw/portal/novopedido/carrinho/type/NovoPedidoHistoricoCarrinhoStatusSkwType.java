/*
 * Translates between the two-letter cart-history status codes stored in the database ("EA", "EX"
 * and "CO") and the domain status values. A static set is filled once at class load with one
 * option per code. The first of method looks an option up by its stored code, and the second looks
 * it up by its domain value. Both scan the whole set and throw a RuntimeException when nothing
 * matches, so callers never receive null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.type;

import br.com.obsano.b2b.domain.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoHistoricoCarrinhoStatusSkwType extends OptionList<NovoPedidoHistoricoCarrinhoStatusType> {

    private static final Set<NovoPedidoHistoricoCarrinhoStatusSkwType> OPTIONS = new HashSet<>();

    static {
        // Each entry pairs a stored code, a display text and a domain value. Adding a status means
        // adding one line here, or both lookups will reject it.
        OPTIONS.add(new NovoPedidoHistoricoCarrinhoStatusSkwType("EA", "Em aberto", NovoPedidoHistoricoCarrinhoStatusType.EM_ANDAMENTO));
        OPTIONS.add(new NovoPedidoHistoricoCarrinhoStatusSkwType("EX", "Excluído", NovoPedidoHistoricoCarrinhoStatusType.EXCLUIDO));
        OPTIONS.add(new NovoPedidoHistoricoCarrinhoStatusSkwType("CO", "Concluido", NovoPedidoHistoricoCarrinhoStatusType.CONCLUIDO));
    }

    public NovoPedidoHistoricoCarrinhoStatusSkwType(String value, String description, NovoPedidoHistoricoCarrinhoStatusType type) {
        super(value, description, type);
    }

    /**
     * The match ignores case, so "co" and "CO" both give the Concluido option. A null value
     * matches nothing, because equalsIgnoreCase(null) is false, and it ends in the exception
     * below.
     */
    public static NovoPedidoHistoricoCarrinhoStatusSkwType of(String value) {

        for (NovoPedidoHistoricoCarrinhoStatusSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * This is the reverse lookup used when writing. EXCLUIDO yields the "EX" option, and a domain
     * value with no entry here throws.
     */
    public static NovoPedidoHistoricoCarrinhoStatusSkwType of(NovoPedidoHistoricoCarrinhoStatusType type) {

        for (NovoPedidoHistoricoCarrinhoStatusSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
