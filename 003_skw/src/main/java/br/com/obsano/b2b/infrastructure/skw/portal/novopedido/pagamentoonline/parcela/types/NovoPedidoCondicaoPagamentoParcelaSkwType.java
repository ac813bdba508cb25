/*
 * Option list that maps the stored parcel text "1" to "12" to the domain parcel constants. The
 * static block fills OPTIONS once, when the class is first initialised. The two of(...) lookups
 * then scan that set, one matching on stored text and the other on the domain type. Each value and
 * each type is registered exactly once, so the result does not depend on the HashSet's iteration
 * order.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.types;

import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.types.NovoPedidoCondicaoPagamentoParcelaType;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoCondicaoPagamentoParcelaSkwType extends OptionList<NovoPedidoCondicaoPagamentoParcelaType> {

    /**
     * This shared set is the only source the lookups search. A value not added in the static block
     * can never be resolved.
     */
    private final static Set<NovoPedidoCondicaoPagamentoParcelaSkwType> OPTIONS = new HashSet<>();

    static {
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("1", "1", NovoPedidoCondicaoPagamentoParcelaType.UM));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("2", "2", NovoPedidoCondicaoPagamentoParcelaType.DOIS));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("3", "3", NovoPedidoCondicaoPagamentoParcelaType.TRES));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("4", "4", NovoPedidoCondicaoPagamentoParcelaType.QUATRO));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("5", "5", NovoPedidoCondicaoPagamentoParcelaType.CINCO));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("6", "6", NovoPedidoCondicaoPagamentoParcelaType.SEIS));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("7", "7", NovoPedidoCondicaoPagamentoParcelaType.SETE));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("8", "8", NovoPedidoCondicaoPagamentoParcelaType.OITO));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("9", "9", NovoPedidoCondicaoPagamentoParcelaType.NOVE));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("10", "10", NovoPedidoCondicaoPagamentoParcelaType.DEZ));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("11", "11", NovoPedidoCondicaoPagamentoParcelaType.ONZE));
        OPTIONS.add(new NovoPedidoCondicaoPagamentoParcelaSkwType("12", "12", NovoPedidoCondicaoPagamentoParcelaType.DOZE));
    }

    /**
     * Public, so instances can also be made outside OPTIONS, but of(...) only ever returns the
     * registered ones.
     */
    public NovoPedidoCondicaoPagamentoParcelaSkwType(
            final String value,
            final String description,
            final NovoPedidoCondicaoPagamentoParcelaType type
    ) {
        super(value, description, type);
    }

    /**
     * Compares case-insensitively against each registered value. A null argument matches nothing,
     * because equalsIgnoreCase(null) is false, and so does padded text such as " 3". Both cases
     * reach the RuntimeException.
     */
    public static NovoPedidoCondicaoPagamentoParcelaSkwType of(final String value) {
        for(NovoPedidoCondicaoPagamentoParcelaSkwType optionValue : OPTIONS) {
            if(optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Matches the domain constant with equals. A null type therefore matches nothing and ends in
     * the same RuntimeException, for example when a domain parcel ID carries no parcel.
     */
    public static NovoPedidoCondicaoPagamentoParcelaSkwType of(final NovoPedidoCondicaoPagamentoParcelaType type) {
        for(NovoPedidoCondicaoPagamentoParcelaSkwType optionValue : OPTIONS) {
            if(optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }
}
