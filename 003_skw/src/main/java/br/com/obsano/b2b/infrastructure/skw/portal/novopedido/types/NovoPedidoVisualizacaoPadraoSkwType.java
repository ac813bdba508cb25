/*
 * Maps the stored layout codes 1C, 4C, 5C and TB to NovoPedidoVisualizacaoType values for the
 * default new-order view. Lookups go by stored code, ignoring case, or by domain type, and an
 * unmatched input throws a RuntimeException rather than returning null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoVisualizacaoType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoVisualizacaoPadraoSkwType extends OptionList<NovoPedidoVisualizacaoType> {

    private static final Set<NovoPedidoVisualizacaoPadraoSkwType> OPTIONS;
    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add(new NovoPedidoVisualizacaoPadraoSkwType(
                "1C", "1 coluna", NovoPedidoVisualizacaoType.UMA_COLUNA));
        OPTIONS.add(new NovoPedidoVisualizacaoPadraoSkwType(
                "4C", "4 colunas", NovoPedidoVisualizacaoType.QUATRO_COLUNAS));
        OPTIONS.add(new NovoPedidoVisualizacaoPadraoSkwType(
                "5C", "5 colunas", NovoPedidoVisualizacaoType.CINCO_COLUNAS));
        OPTIONS.add(new NovoPedidoVisualizacaoPadraoSkwType(
                "TB", "Tabela", NovoPedidoVisualizacaoType.TABELA));
    }

    public NovoPedidoVisualizacaoPadraoSkwType(String value, String description, NovoPedidoVisualizacaoType type) {
        super(value, description, type);
    }

    /**
     * Compares ignoring case, so "tb" returns the TABELA entry. A null or unknown code matches no
     * entry and throws.
     */
    public static NovoPedidoVisualizacaoPadraoSkwType of(String value) {
        for (NovoPedidoVisualizacaoPadraoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Goes from the domain value back to the stored code; a type with no entry in OPTIONS throws.
     */
    public static NovoPedidoVisualizacaoPadraoSkwType of(NovoPedidoVisualizacaoType type) {
        for (NovoPedidoVisualizacaoPadraoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
