/*
 * Maps the three-letter stored codes for a conditional's kind to FormularioCondicionalType values
 * and back. A static block fills a set of five options once when the class loads. of(String) and
 * of(FormularioCondicionalType) each scan that set and return the first match or throw a
 * RuntimeException, never returning null.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.condicional.types;

import br.com.obsano.b2b.domain.portal.formulario.condicional.types.FormularioCondicionalType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCondicionalSkwType extends OptionList<FormularioCondicionalType> {

    /**
     * Each code and each domain value occurs once, so the unspecified HashSet order never changes
     * which option a lookup returns.
     */
    private static final Set<FormularioCondicionalSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new FormularioCondicionalSkwType("EOC", "Exibir/Ocultar Campo", FormularioCondicionalType.EXIBIR_OCULTAR_CAMPO));
        OPTIONS.add(new FormularioCondicionalSkwType("ACC", "Atualizar/Calcular Campo", FormularioCondicionalType.ATUALIZAR_CALCULAR_CAMPO));
        OPTIONS.add(new FormularioCondicionalSkwType("AOB", "Ativar/Tornar campo obrigatório", FormularioCondicionalType.ATIVAR_TORNAR_CAMPO_OBRIGATORIO));
        OPTIONS.add(new FormularioCondicionalSkwType("POP", "Pular para/Ocultar uma página", FormularioCondicionalType.PULAR_PARA_OCULTAR_PAGINA));
        OPTIONS.add(new FormularioCondicionalSkwType("APA", "Alterar página de agradecimento", FormularioCondicionalType.ALTERAR_PAGINA_AGRADECIMENTO));
    }

    public FormularioCondicionalSkwType(String value, String description, FormularioCondicionalType typeValue) {
        super(value, description, typeValue);
    }

    /**
     * Comparison ignores case, so "eoc" returns the EXIBIR_OCULTAR_CAMPO option, while "EOC " with
     * a trailing space throws.
     */
    public static FormularioCondicionalSkwType of(String value) {
        for (final FormularioCondicionalSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static FormularioCondicionalSkwType of(FormularioCondicionalType type) {
        for (final FormularioCondicionalSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

}
