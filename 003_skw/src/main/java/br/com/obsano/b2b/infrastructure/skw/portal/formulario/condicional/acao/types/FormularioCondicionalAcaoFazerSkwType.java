/*
 * Maps the twelve stored codes "1" to "12" to the domain's form-conditional action types, each
 * with a Portuguese description. All options go into one static set when the class loads. The two
 * `of` methods look up an option in that set, one by stored code and one by domain type, and throw
 * when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.acao.types;

import br.com.obsano.b2b.domain.portal.formulario.condicional.acao.types.FormularioCondicionalAcaoFazerType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCondicionalAcaoFazerSkwType extends OptionList<FormularioCondicionalAcaoFazerType> {

  /**
   * Filled once by the static block and only read afterwards. Codes and domain types are both
   * distinct across entries, so which match the lookups find does not depend on the set's
   * iteration order.
   */
  private static final Set<FormularioCondicionalAcaoFazerSkwType> OPTIONS = new HashSet<>();

  static {
    // The first argument is the stored code, the second the label and the third the domain
    // constant it converts to.
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("1", "Exibir campo",
        FormularioCondicionalAcaoFazerType.EXIBIR_CAMPO));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("2", "Ocultar campo",
        FormularioCondicionalAcaoFazerType.OCULTAR_CAMPO));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("3", "Copiar valor",
        FormularioCondicionalAcaoFazerType.COPIAR_VALOR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("4", "Calcular valor",
        FormularioCondicionalAcaoFazerType.CALCULAR_VALOR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("5", "Exigir",
        FormularioCondicionalAcaoFazerType.EXIGIR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("6", "Não exigir",
        FormularioCondicionalAcaoFazerType.NAO_EXIGIR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("7", "Ativar",
        FormularioCondicionalAcaoFazerType.ATIVAR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("8", "Desativar",
        FormularioCondicionalAcaoFazerType.DESATIVAR));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("9", "Definir máscara",
        FormularioCondicionalAcaoFazerType.DEFINIR_MASCARA));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("10", "Pular página",
        FormularioCondicionalAcaoFazerType.PULAR_PAGINA));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("11", "Ocultar página",
        FormularioCondicionalAcaoFazerType.OCULTAR_PAGINA));
    OPTIONS.add(new FormularioCondicionalAcaoFazerSkwType("12", "Alterar título",
        FormularioCondicionalAcaoFazerType.ALTERAR_TITULO));
  }

  /**
   * Public, so callers can create options outside OPTIONS, but the `of` lookups never return such
   * instances.
   */
  public FormularioCondicionalAcaoFazerSkwType(final String value, final String description,
      final FormularioCondicionalAcaoFazerType typeValue) {
    super(value, description, typeValue);
  }

  /**
   * Reads a stored code back into an option by scanning every entry, comparing getValue() without
   * regard to case.
   */
  public static FormularioCondicionalAcaoFazerSkwType of(final String value) {
    for (final FormularioCondicionalAcaoFazerSkwType optionValue : OPTIONS) {
      // A null argument makes equalsIgnoreCase return false for every entry, so a null code ends
      // in the exception below.
      if (optionValue.getValue().equalsIgnoreCase(value)) {
        return optionValue;
      }
    }
    // Reached for any unknown code, for example "13", and for null.
    throw new RuntimeException("Tipo não identificado.");
  }

  /**
   * Does the reverse conversion, from domain type to option, for example OCULTAR_CAMPO gives the
   * option with code "2".
   */
  public static FormularioCondicionalAcaoFazerSkwType of(final FormularioCondicionalAcaoFazerType type) {
    for (final FormularioCondicionalAcaoFazerSkwType optionValue : OPTIONS) {
      // getType() is the receiver here, so a null argument simply matches nothing and ends in the
      // exception.
      if (optionValue.getType().equals(type)) {
        return optionValue;
      }
    }
    throw new RuntimeException("Tipo não identificado.");
  }
}
