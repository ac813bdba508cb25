/*
 * Maps the short codes stored for a negotiation type's fixed fields to domain reference types,
 * each with a readable label, and looks them up in either direction. A static set of five options
 * is filled once when the class loads. Both `of` methods search that set and throw a
 * RuntimeException when nothing matches. For example, `of("pmi")` returns the PMI option, because
 * codes are compared ignoring case, and `of(PEDIDO_MINIMO)` returns that same option.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.tiponegociacao.campofixo.types;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.types.NovoPedidoTipoNegociacaoCampoFixoReferenciaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType extends OptionList<NovoPedidoTipoNegociacaoCampoFixoReferenciaType> {
    /**
     * Only registry that both lookups search, so a new code or type takes effect only once it is
     * added in the static block below. HashSet iteration order is unspecified, so if two options
     * shared a code or a type, which one a lookup returns would be arbitrary.
     */
    private static final Set<NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(
                "CHV",
                "Chave",
                NovoPedidoTipoNegociacaoCampoFixoReferenciaType.CHAVE
        ));
        OPTIONS.add(new NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(
                "DSC",
                "Descrição",
                NovoPedidoTipoNegociacaoCampoFixoReferenciaType.DESCRICAO
        ));
        OPTIONS.add(new NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(
                "PMI",
                "Valor mínimo pedido",
                NovoPedidoTipoNegociacaoCampoFixoReferenciaType.PEDIDO_MINIMO
        ));
        OPTIONS.add(new NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(
                "PMA",
                "Valor máximo pedido",
                NovoPedidoTipoNegociacaoCampoFixoReferenciaType.PEDIDO_MAXIMO
        ));
        OPTIONS.add(new NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(
                "DES",
                "Percentual desconto",
                NovoPedidoTipoNegociacaoCampoFixoReferenciaType.DESCONTO
        ));
    }

    public NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType(String value, String description, NovoPedidoTipoNegociacaoCampoFixoReferenciaType type) {
        super(value, description, type);
    }

    public static NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType of(String value) {
        for (NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType optionValue : OPTIONS) {
            // equalsIgnoreCase returns false for a null argument, so `of((String) null)` matches
            // nothing and ends in the exception below.
            if (optionValue.getValue().equalsIgnoreCase(value))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

    public static NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType of(NovoPedidoTipoNegociacaoCampoFixoReferenciaType type) {
        for (NovoPedidoTipoNegociacaoCampoFixoReferenciaSkwType optionValue : OPTIONS) {
            // Matches with equals on the domain type, so the argument must be one of the five
            // types registered above or the lookup throws.
            if (optionValue.getType().equals(type))
                return optionValue;
        }

        throw new RuntimeException("Tipo não identificado.");
    }

}
