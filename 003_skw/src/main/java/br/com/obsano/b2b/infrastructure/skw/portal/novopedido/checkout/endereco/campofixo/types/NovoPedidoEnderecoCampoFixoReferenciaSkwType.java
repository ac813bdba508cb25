/*
 * Maps address fixed-field codes to the domain reference types and back. A static set built once
 * at class load holds seven options, each pairing a short code and a label with one
 * `NovoPedidoEnderecoCampoFixoReferenciaType` constant. The two `of` lookups scan that set
 * linearly and throw when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.checkout.endereco.campofixo.types;

import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.types.NovoPedidoEnderecoCampoFixoReferenciaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoEnderecoCampoFixoReferenciaSkwType
    extends OptionList<NovoPedidoEnderecoCampoFixoReferenciaType> {

  /**
   * Each code and each domain type occurs once here, so lookups don't depend on the set's
   * unspecified iteration order.
   */
  private static final Set<NovoPedidoEnderecoCampoFixoReferenciaSkwType> OPTIONS = new HashSet<>();

  static {
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "UF", "Estado", NovoPedidoEnderecoCampoFixoReferenciaType.ESTADO));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "CID", "Cidade", NovoPedidoEnderecoCampoFixoReferenciaType.CIDADE));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "BAI", "Bairro", NovoPedidoEnderecoCampoFixoReferenciaType.BAIRRO));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "LOG", "Lagradouro", NovoPedidoEnderecoCampoFixoReferenciaType.LOGRADOURO));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "NUM", "Número", NovoPedidoEnderecoCampoFixoReferenciaType.NUMERO));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "CPL", "Complemento", NovoPedidoEnderecoCampoFixoReferenciaType.COMPLEMENTO));
    OPTIONS.add(new NovoPedidoEnderecoCampoFixoReferenciaSkwType(
        "CEP", "CEP", NovoPedidoEnderecoCampoFixoReferenciaType.CEP));
  }

  public NovoPedidoEnderecoCampoFixoReferenciaSkwType(
      String value, String description, NovoPedidoEnderecoCampoFixoReferenciaType type) {
    super(value, description, type);
  }

  /**
   * Matching ignores case, so "cep" and "CEP" both resolve. A null or unknown code matches nothing
   * and ends in the exception, never in a null return.
   */
  public static NovoPedidoEnderecoCampoFixoReferenciaSkwType of(String value) {
    for (NovoPedidoEnderecoCampoFixoReferenciaSkwType optionValue : OPTIONS) {
      if (optionValue.getValue().equalsIgnoreCase(value)) return optionValue;
    }

    throw new RuntimeException("Tipo não identificado.");
  }

  /**
   * Domain-to-code lookup, for example `CIDADE` gives the option with code "CID". A type with no
   * option here throws.
   */
  public static NovoPedidoEnderecoCampoFixoReferenciaSkwType of(
      NovoPedidoEnderecoCampoFixoReferenciaType type) {
    for (NovoPedidoEnderecoCampoFixoReferenciaSkwType optionValue : OPTIONS) {
      if (optionValue.getType().equals(type)) return optionValue;
    }

    throw new RuntimeException("Tipo não identificado.");
  }
}
