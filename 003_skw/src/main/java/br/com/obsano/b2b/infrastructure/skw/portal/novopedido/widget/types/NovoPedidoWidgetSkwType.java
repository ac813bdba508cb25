/*
 * Maps short stored codes for new-order widgets to domain NovoPedidoWidgetType values, each entry
 * also carrying a display description. A static registry is built once at class load. Two lookups
 * scan it linearly, one by code and one by domain type, and both throw when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.widget.types;

import br.com.obsano.b2b.domain.portal.novopedido.widget.types.NovoPedidoWidgetType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoWidgetSkwType extends OptionList<NovoPedidoWidgetType> {

    /**
     * Filled by the static block below. Each of the six entries has a distinct code and a distinct
     * type, so either lookup finds at most one match.
     */
    private static final Set<NovoPedidoWidgetSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoWidgetSkwType("PE", "Pedidos", NovoPedidoWidgetType.PEDIDO));
        OPTIONS.add(new NovoPedidoWidgetSkwType("PR", "Produtos", NovoPedidoWidgetType.PRODUTO));
        OPTIONS.add(new NovoPedidoWidgetSkwType("DP", "Produtos (Detalhe)", NovoPedidoWidgetType.DETALHE_PRODUTO));
        OPTIONS.add(new NovoPedidoWidgetSkwType("BN", "Banner", NovoPedidoWidgetType.BANNER));
        OPTIONS.add(new NovoPedidoWidgetSkwType("MB", "Mini banner", NovoPedidoWidgetType.MINI_BANNER));
        OPTIONS.add(new NovoPedidoWidgetSkwType("CD", "Cards informativos", NovoPedidoWidgetType.CARD));
    }

    public NovoPedidoWidgetSkwType(String value, String description, NovoPedidoWidgetType type) {
        super(value, description, type);
    }

    /**
     * The code match ignores case, so "bn" and "BN" both return the Banner entry. A null or
     * unknown code matches nothing and ends in the RuntimeException.
     */
    public static NovoPedidoWidgetSkwType of(String value) {
        for (NovoPedidoWidgetSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo n\u00e3o identificado.");
    }

    /**
     * Compares with equals against each entry's domain type, so a type absent from the registry,
     * or null, reaches the RuntimeException.
     */
    public static NovoPedidoWidgetSkwType of(NovoPedidoWidgetType type) {
        for (NovoPedidoWidgetSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo n\u00e3o identificado.");
    }

}
