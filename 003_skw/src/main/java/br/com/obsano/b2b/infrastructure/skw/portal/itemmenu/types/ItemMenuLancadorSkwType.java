/*
 * Maps the short codes stored for a menu launcher item to the domain ItemMenuLancadorType values
 * and back. A static block fills a shared set of options once, when the class loads. The two of
 * methods scan that set linearly: one matches on the stored code and the other on the domain type.
 * Each returns the first match it finds and throws RuntimeException when nothing matches, so
 * callers may pass only codes or types registered in the static block.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.itemmenu.types;

import br.com.obsano.b2b.domain.portal.itemmenu.types.ItemMenuLancadorType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class ItemMenuLancadorSkwType extends OptionList<ItemMenuLancadorType> {

    /**
     * Registry read by both lookups. It is filled only by the static block, and nothing in this
     * class changes it after class loading.
     */
    private static final Set<ItemMenuLancadorSkwType> OPTIONS = new HashSet<>();

    public ItemMenuLancadorSkwType(String value, String description, ItemMenuLancadorType type) {
        super(value, description, type);
    }

    /**
     * The match ignores case, so "p_ini" resolves to the same entry as "P_INI". A null argument
     * matches nothing, because equalsIgnoreCase returns false for null, and ends in the exception.
     */
    public static ItemMenuLancadorSkwType of(String value) {
        for (ItemMenuLancadorSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Compares with equals on the domain type. Each domain type is registered once below, so a
     * registered type maps to a single code; for example, VENDEDOR_PEDIDOS gives V_PED.
     */
    public static ItemMenuLancadorSkwType of(ItemMenuLancadorType type) {
        for (ItemMenuLancadorSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    static {
        // Codes with the P_ prefix pair with PARCEIRO_ domain values. A domain value added later
        // needs its own line here, or both lookups throw for it.
        OPTIONS.add(new ItemMenuLancadorSkwType("P_INI", "Início (Parceiro)", ItemMenuLancadorType.PARCEIRO_INICIO));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_PST", "Pasta (Parceiro)", ItemMenuLancadorType.PARCEIRO_PASTA));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_FIN", "Financeiro (Parceiro)", ItemMenuLancadorType.PARCEIRO_FINANCEIRO));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_MPD", "Meus pedidos (Parceiro)", ItemMenuLancadorType.PARCEIRO_MEUS_PEDIDOS));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_OS", "Ordem de serviço (Parceiro)", ItemMenuLancadorType.PARCEIRO_ORDEM_SERVICO));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_CTA", "Controle de acessos (Parceiro)", ItemMenuLancadorType.PARCEIRO_CONTROLE_ACESSOS));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_TAB", "Tabela (Parceiro)", ItemMenuLancadorType.PARCEIRO_TABELA));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_FORM", "Formulário (Parceiro)", ItemMenuLancadorType.PARCEIRO_FORMULARIO));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_FAQ", "Faq (Parceiro)", ItemMenuLancadorType.PARCEIRO_FAQ));
        OPTIONS.add(new ItemMenuLancadorSkwType("P_CAM", "Campanha (Parceiro)", ItemMenuLancadorType.PARCEIRO_CAMPANHA));

        // V_ codes pair with VENDEDOR_ domain values. Partners have entries such as P_OS, P_CTA
        // and P_MPD with no seller counterpart, while sellers have V_CAC and V_PED.
        OPTIONS.add(new ItemMenuLancadorSkwType("V_INI", "Início (Vendedor)", ItemMenuLancadorType.VENDEDOR_INICIO));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_PST", "Pasta (Vendedor)", ItemMenuLancadorType.VENDEDOR_PASTA));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_CAC", "Carteira de clientes (Vendedor)", ItemMenuLancadorType.VENDEDOR_CARTEIRA_CLIENTES));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_PED", "Pedidos (Vendedor)", ItemMenuLancadorType.VENDEDOR_PEDIDOS));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_TAB", "Tabela (Vendedor)", ItemMenuLancadorType.VENDEDOR_TABELA));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_FORM", "Formulário (Vendedor)", ItemMenuLancadorType.VENDEDOR_FORMULARIO));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_FAQ", "Faq (Vendedor)", ItemMenuLancadorType.VENDEDOR_FAQ));
        OPTIONS.add(new ItemMenuLancadorSkwType("V_CAM", "Campanha (Vendedor)", ItemMenuLancadorType.VENDEDOR_CAMPANHA));
    }
}
