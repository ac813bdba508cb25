/*
 * Maps between the one-letter codes stored in the database and the domain enum
 * `NovoPedidoProdutoPrecoDinamicoParametroType`. A static set holds one option per supported type,
 * each pairing a code, a display description and a domain value. The two `of` overloads search
 * that set linearly, one by stored code and one by domain value. Both throw a `RuntimeException`
 * when nothing matches, so callers get an exception rather than null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.produtos.preco.dinamico.types;

import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.types.NovoPedidoProdutoPrecoDinamicoParametroType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoProdutoPrecoDinamicoParametroSkwType extends OptionList<NovoPedidoProdutoPrecoDinamicoParametroType> {

  /* variaveis */
  private static final Set<NovoPedidoProdutoPrecoDinamicoParametroSkwType> OPTIONS = new HashSet<>();

  static {

    // Four options: `S`, `I`, `F` and `D`, mapped to `TEXTO`, `NUM_INT`, `NUM_DEC` and `DATA`.
    OPTIONS.add(new NovoPedidoProdutoPrecoDinamicoParametroSkwType("S", "Texto", NovoPedidoProdutoPrecoDinamicoParametroType.TEXTO));

    OPTIONS.add(new NovoPedidoProdutoPrecoDinamicoParametroSkwType("I", "Inteiro", NovoPedidoProdutoPrecoDinamicoParametroType.NUM_INT));

    OPTIONS.add(new NovoPedidoProdutoPrecoDinamicoParametroSkwType("F", "Decimal", NovoPedidoProdutoPrecoDinamicoParametroType.NUM_DEC));

    OPTIONS.add(new NovoPedidoProdutoPrecoDinamicoParametroSkwType("D", "Data", NovoPedidoProdutoPrecoDinamicoParametroType.DATA));
  }

  /* construtor */
  public NovoPedidoProdutoPrecoDinamicoParametroSkwType(final String value, final String description, final NovoPedidoProdutoPrecoDinamicoParametroType type) {
    super(value, description, type);
  }

  /* metodos */
  public static NovoPedidoProdutoPrecoDinamicoParametroSkwType of(final String value) {

    // Case-insensitive match on the stored code, so `of("f")` and `of("F")` both return the
    // `Decimal` option.
    for (final NovoPedidoProdutoPrecoDinamicoParametroSkwType optionValue : OPTIONS) {
      if (optionValue.getValue().equalsIgnoreCase(value)) {
        return optionValue;
      }
    }
    // Reached for any unknown code, including null, since `equalsIgnoreCase(null)` returns false.
    throw new RuntimeException("Tipo nÃ£o identificado.");
  }

  /* metodos */
  public static NovoPedidoProdutoPrecoDinamicoParametroSkwType of(final NovoPedidoProdutoPrecoDinamicoParametroType type) {

    // Reverse lookup used when writing: for example, `NUM_INT` yields the option whose value is
    // `I`.
    for (final NovoPedidoProdutoPrecoDinamicoParametroSkwType optionValue : OPTIONS) {
      if (optionValue.getType().equals(type)) {
        return optionValue;
      }
    }
    throw new RuntimeException("Tipo nÃ£o identificado.");
  }
}
