/*
 * Translates the 19 form-field kinds between two-letter stored codes and domain
 * FormularioCampoType values, and attaches to each the FormularioCampoTipoEnum that says how its
 * value is stored. A set filled once at class load holds every option; of looks one up by code or
 * by domain type, and getTipoPersistencia then tells the caller the storage kind. Lookups are
 * linear scans and throw a RuntimeException when nothing matches.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.types;

import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.campo.helper.FormularioCampoTipoEnum;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class FormularioCampoSkwType extends OptionList<FormularioCampoType> {

    /**
     * Declared above the static block because the block adds to it; iteration order is
     * unspecified, harmless because codes and domain types are each unique.
     */
    private static final Set<FormularioCampoSkwType> OPTIONS = new HashSet<>();
    /**
     * Set only by the constructor; several field kinds share one storage kind, so it cannot be
     * used to recover the field kind.
     */
    private FormularioCampoTipoEnum tipoPersistencia;

    static {
        OPTIONS.add(new FormularioCampoSkwType("AN", "Anexo", FormularioCampoType.ANEXO, FormularioCampoTipoEnum.BLOB));
        OPTIONS.add(new FormularioCampoSkwType("DT", "Data", FormularioCampoType.DATA, FormularioCampoTipoEnum.DATE));
        OPTIONS.add(new FormularioCampoSkwType("DH", "Data e hora", FormularioCampoType.DATA_HORA, FormularioCampoTipoEnum.DATE_TIME));
        OPTIONS.add(new FormularioCampoSkwType("DE", "Descrição", FormularioCampoType.DESCRICAO, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("HH", "Hora", FormularioCampoType.HORA, FormularioCampoTipoEnum.HOUR));
        OPTIONS.add(new FormularioCampoSkwType("IM", "Imagem", FormularioCampoType.IMAGEM, FormularioCampoTipoEnum.BLOB));
        OPTIONS.add(new FormularioCampoSkwType("ID", "Intervalo de data", FormularioCampoType.INTERVALO_DATA, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("MS", "Menu suspenso", FormularioCampoType.MENU_SUSPENSO, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("ND", "Número decimal", FormularioCampoType.NUMERO_DECIMAL, FormularioCampoTipoEnum.DECIMAL));
        OPTIONS.add(new FormularioCampoSkwType("NI", "Número inteiro", FormularioCampoType.NUMERO_INTEIRO, FormularioCampoTipoEnum.INTEGER));
        OPTIONS.add(new FormularioCampoSkwType("PQ", "Pesquisa", FormularioCampoType.PESQUISA, FormularioCampoTipoEnum.INTEGER));
        OPTIONS.add(new FormularioCampoSkwType("SU", "Seleção de única opção", FormularioCampoType.SELECAO_UNICA, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("SM", "Seleção múltipla", FormularioCampoType.SELECAO_MULTIPLA, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("TC", "Texto curto", FormularioCampoType.TEXTO_CURTO, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("TL", "Texto longo", FormularioCampoType.TEXTO_LONGO, FormularioCampoTipoEnum.CLOB));
        OPTIONS.add(new FormularioCampoSkwType("SF", "Sub-formulário", FormularioCampoType.SUB_FORMULARIO, FormularioCampoTipoEnum.INTEGER));
        OPTIONS.add(new FormularioCampoSkwType("SW", "Sim / Não", FormularioCampoType.SIM_NAO, FormularioCampoTipoEnum.TEXT));
        OPTIONS.add(new FormularioCampoSkwType("CT", "Contador", FormularioCampoType.CONTADOR, FormularioCampoTipoEnum.DECIMAL));
        OPTIONS.add(new FormularioCampoSkwType("EN", "Endereço", FormularioCampoType.ENDERECO, FormularioCampoTipoEnum.TEXT));
    }

    /**
     * Private, so only the entries built in the static block exist and of can always return a
     * fully populated option.
     */
    private FormularioCampoSkwType(final String value, final String name, final FormularioCampoType type, final FormularioCampoTipoEnum tipoPersistencia) {
        super(value, name, type);
        this.tipoPersistencia = tipoPersistencia;
    }

    public FormularioCampoTipoEnum getTipoPersistencia() {
        return tipoPersistencia;
    }

    /**
     * Case-insensitive exact match: "tl" returns Texto longo, whose getTipoPersistencia is CLOB;
     * null, " TL" or an unlisted code throw.
     */
    public static FormularioCampoSkwType of(final String value) {
        for (final FormularioCampoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares each option's getType() with equals; for FormularioCampoType.PESQUISA it returns
     * the PQ option, whose storage kind is INTEGER.
     */
    public static FormularioCampoSkwType of(final FormularioCampoType type) {
        for (final FormularioCampoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
