/*
 * Maps the short codes stored in the database to payment-type options and back to the domain
 * NovoPedidoPagamentoOnlineType. The two options are built once in the static block and searched
 * linearly by the two of() lookups.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.types;

import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.types.NovoPedidoPagamentoOnlineType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoPagamentoOnlineSkwType extends OptionList<NovoPedidoPagamentoOnlineType> {

    private final static Set<NovoPedidoPagamentoOnlineSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoPagamentoOnlineSkwType("CC", "Cartão de crédito", NovoPedidoPagamentoOnlineType.CARTAO_CREDITO));
        OPTIONS.add(new NovoPedidoPagamentoOnlineSkwType("PX", "PIX", NovoPedidoPagamentoOnlineType.PIX));
    }

    public NovoPedidoPagamentoOnlineSkwType(String value, String label, NovoPedidoPagamentoOnlineType type) {
        super(value, label, type);
    }

    /**
     * Matches the code ignoring case, so "px" finds the PIX option. A null or unknown code matches
     * nothing and ends in a RuntimeException.
     */
    public static NovoPedidoPagamentoOnlineSkwType of(String value) {
        for (NovoPedidoPagamentoOnlineSkwType optionValue : OPTIONS)
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Reverse lookup by domain type. Because each option's type sits on the left of equals, a null
     * argument just fails to match and throws.
     */
    public static NovoPedidoPagamentoOnlineSkwType of(NovoPedidoPagamentoOnlineType type) {
        for (NovoPedidoPagamentoOnlineSkwType optionValue : OPTIONS)
            if (optionValue.getType().equals(type))
                return optionValue;
        throw new RuntimeException("Tipo não identificado.");
    }
}
