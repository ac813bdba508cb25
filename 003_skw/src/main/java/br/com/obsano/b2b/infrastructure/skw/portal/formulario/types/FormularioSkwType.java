/*
 * Translates between the two-letter codes stored for a form's type and the domain FormularioType
 * values. Ten options are built once in the static block, and the two of methods scan that set
 * linearly, one matching by code and one by domain type. Each code and each domain type appears in
 * exactly one option, so the unordered iteration of the HashSet never changes which option is
 * returned.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.types;

import br.com.obsano.b2b.domain.portal.formulario.types.FormularioType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioSkwType extends OptionList<FormularioType> {

    /**
     * Filled only by the static initializer; adding a type means adding one line there with a new
     * code and a new FormularioType.
     */
    private static final Set<FormularioSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioSkwType("FR", "Formulário padrão", FormularioType.PADRAO));
        OPTIONS.add(new FormularioSkwType("FP", "Formulário público", FormularioType.PUBLICO));
        OPTIONS.add(new FormularioSkwType("PP", "Formulário de pré-pedido", FormularioType.PRE_PEDIDO));
        OPTIONS.add(new FormularioSkwType("FO", "Filtro obrigatório", FormularioType.FILTRO_OBRIGATORIO));
        OPTIONS.add(new FormularioSkwType("CK", "Checkout", FormularioType.CHECKOUT));
        OPTIONS.add(new FormularioSkwType("FT", "Filtro de tabela", FormularioType.FILTRO_TABELA));
        OPTIONS.add(new FormularioSkwType("CP", "Calculadora de produto", FormularioType.CALCULADORA_PRODUTO));
        OPTIONS.add(new FormularioSkwType("SA", "Solicitação de acesso", FormularioType.SOLICITACAO_ACESSO));
        OPTIONS.add(new FormularioSkwType("PA", "Parâmetro de ação/dashboard", FormularioType.PARAMETROS));
        OPTIONS.add(new FormularioSkwType("SF", "Sub-formulário", FormularioType.SUB_FORMULARIO));
    }

    public FormularioSkwType(String value, String description, FormularioType typeValue) {
        super(value, description, typeValue);
    }

    /**
     * Matches the code case-insensitively, so "pp" and "PP" both give the pre-order option; a null
     * or unknown code matches nothing and throws RuntimeException.
     */
    public static FormularioSkwType of(final String value) {
        for (final var optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches by equals on the domain type; a type with no option, or null, falls through to the
     * same RuntimeException.
     */
    public static FormularioSkwType of(final FormularioType type) {
        for (final var optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
