/*
 * Translates the stored pre-order codes to the domain enum and back, using three options built
 * when the class loads. Both lookups walk the set and throw a RuntimeException on a miss.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoPrePedidoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoPrePedidoSkwType extends OptionList<NovoPedidoPrePedidoType> {
    /**
     * Iteration order is not fixed, which works only because codes and domain types are each
     * unique here.
     */
    private static final Set<NovoPedidoPrePedidoSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoPrePedidoSkwType("FR", "Formulário",  NovoPedidoPrePedidoType.FORMULARIO));
        OPTIONS.add(new NovoPedidoPrePedidoSkwType("FO", "Filtro obrigatório",  NovoPedidoPrePedidoType.FILTRO_OBRIGATORIO));
        // The code "SF" stands for NENHUM, so its letters do not spell the domain name.
        OPTIONS.add(new NovoPedidoPrePedidoSkwType("SF", "Nenhum", NovoPedidoPrePedidoType.NENHUM));
    }

    public NovoPedidoPrePedidoSkwType(String value, String description, NovoPedidoPrePedidoType type) {
        super(value, description, type);
    }

    /**
     * Case-insensitive, so "fo" resolves to FILTRO_OBRIGATORIO; null or an unknown code throws.
     */
    public static NovoPedidoPrePedidoSkwType of(String value) {
        for (NovoPedidoPrePedidoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches on the domain constant with equals; a type with no option throws the same message as
     * an unknown code.
     */
    public static NovoPedidoPrePedidoSkwType of(NovoPedidoPrePedidoType type) {
        for (NovoPedidoPrePedidoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
