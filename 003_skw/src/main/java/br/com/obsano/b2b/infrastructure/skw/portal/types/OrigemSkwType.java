/*
 * Translates two-letter SKW origin codes, such as FP for the pre-order form or VF for a fixed
 * value, into OrigemType values and back. The static block loads all eight pairs into OPTIONS
 * before first use. The two of() methods scan that set linearly and throw a RuntimeException on a
 * miss.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.types;

import br.com.obsano.b2b.domain.portal.types.OrigemType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class OrigemSkwType extends OptionList<OrigemType> {

    /**
     * Codes and domain types must stay unique, because the HashSet's iteration order is
     * unspecified and duplicates would make the lookup result arbitrary.
     */
    private static final Set<OrigemSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new OrigemSkwType("FP", "Formulário Pré-Pedido", OrigemType.FORMULARIO_PRE_PEDIDO));
        OPTIONS.add(new OrigemSkwType("FC", "Formulário Checkout", OrigemType.FORMULARIO_CHECKOUT));
        OPTIONS.add(new OrigemSkwType("CT", "Contexto", OrigemType.CONTEXTO));
        OPTIONS.add(new OrigemSkwType("VF", "Valor Fixo", OrigemType.VALOR_FIXO));
        OPTIONS.add(new OrigemSkwType("FA", "Formulário Parâmetro", OrigemType.FORMULARIO_PARAMETRO));
        OPTIONS.add(new OrigemSkwType("TI", "Tabela (ID)", OrigemType.TABELA_ID));
        OPTIONS.add(new OrigemSkwType("FR", "Fórmula", OrigemType.FORMULA));
        OPTIONS.add(new OrigemSkwType("TN", "Forma de Pagamento", OrigemType.FORMA_PAGAMENTO));
    }

    public OrigemSkwType(String value, String description, OrigemType type) {
        super(value, description, type);
    }

    public static OrigemSkwType of(String value) {
        for (OrigemSkwType optionValue : OPTIONS) {
            // Comparison ignores case, so "tn" resolves to FORMA_PAGAMENTO; null and unknown codes
            // throw.
            if ( optionValue.getValue().equalsIgnoreCase(value) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    public static OrigemSkwType of(OrigemType type) {
        for (OrigemSkwType optionValue : OPTIONS) {
            if ( optionValue.getType().equals(type) )
                return optionValue;
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
