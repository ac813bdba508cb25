/*
 * Maps the single-letter codes of a cart item history entry to
 * NovoPedidoHistoricoCarrinhoItemType: "I" maps to INCLUIR and "E" to EXCLUIR, each with a
 * description. A static set, filled once at class load, holds both options. The two of() lookups
 * scan it linearly, one by code and one by domain type, and throw when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.type;

import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.types.NovoPedidoHistoricoCarrinhoItemType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoHistoricoCarrinhoItemSkwType extends OptionList<NovoPedidoHistoricoCarrinhoItemType> {
	/**
	 * The two entries have distinct codes and types, so the unordered iteration of HashSet cannot
	 * change which option a lookup returns.
	 */
	private static final Set<NovoPedidoHistoricoCarrinhoItemSkwType> OPTIONS = new HashSet<>();

	static {
		OPTIONS.add(new NovoPedidoHistoricoCarrinhoItemSkwType("I", "Incluir", NovoPedidoHistoricoCarrinhoItemType.INCLUIR));
		OPTIONS.add(new NovoPedidoHistoricoCarrinhoItemSkwType("E", "Excluir", NovoPedidoHistoricoCarrinhoItemType.EXCLUIR));
	}

	public NovoPedidoHistoricoCarrinhoItemSkwType(String value, String description, NovoPedidoHistoricoCarrinhoItemType type) {
		super(value, description, type);
	}

	public static NovoPedidoHistoricoCarrinhoItemSkwType of(String value) {
		for (final NovoPedidoHistoricoCarrinhoItemSkwType optionValue : OPTIONS) {
			// The match ignores case, so "e" and "E" both give EXCLUIR. A null value matches
			// nothing and ends in the exception below.
			if (optionValue.getValue().equalsIgnoreCase(value)) {
				return optionValue;
			}
		}
		// An unknown code such as "X" raises an unchecked RuntimeException instead of returning
		// null. Callers therefore get either a listed option or an exception.
		throw new RuntimeException("Tipo não identificado.");
	}

	public static NovoPedidoHistoricoCarrinhoItemSkwType of(NovoPedidoHistoricoCarrinhoItemType type) {
		for (final NovoPedidoHistoricoCarrinhoItemSkwType optionValue : OPTIONS) {
			// This matches on the domain type, so passing INCLUIR yields the option whose value is
			// "I".
			if (optionValue.getType().equals(type)) {
				return optionValue;
			}
		}
		throw new RuntimeException("Tipo não identificado.");
	}
}
