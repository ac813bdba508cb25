/*
 * Maps the stored new-order codes PAD, PERS and VIT to the domain NovoPedidoType values and sends
 * calcular and salvar to the matching calculator. Lookups go by stored code, ignoring case, or by
 * domain type, and both throw a RuntimeException when no entry matches. Only PADRAO reaches
 * NovoPedidoPadrao; PERSONALIZADO and VITRINE both reach NovoPedidoPersonalizado.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.types;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoType;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoTipo;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoPadrao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.NovoPedidoPersonalizado;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import io.codetec.persistence.type.OptionList;

import java.util.HashSet;
import java.util.Set;

public class NovoPedidoSkwType extends OptionList<NovoPedidoType> implements NovoPedidoTipo {

    /**
     * Filled once in the static block. HashSet iteration order is undefined, so the lookups below
     * depend on each code and each domain type appearing in exactly one entry.
     */
    private static final Set<NovoPedidoSkwType> OPTIONS;
    static {
        OPTIONS = new HashSet<>();
        OPTIONS.add(new NovoPedidoSkwType("PAD", "Padrão", NovoPedidoType.PADRAO));
        OPTIONS.add(new NovoPedidoSkwType("PERS", "Personalizado", NovoPedidoType.PERSONALIZADO));
        OPTIONS.add(new NovoPedidoSkwType("VIT", "Vitrine", NovoPedidoType.VITRINE));
    }

    public NovoPedidoSkwType(String value, String description, NovoPedidoType type) {
        super(value, description, type);
    }

    /**
     * Matches the stored code ignoring case, so "pers" returns the PERSONALIZADO entry. A null
     * argument makes equalsIgnoreCase return false for every entry and ends in the exception.
     */
    public static NovoPedidoSkwType of(String value) {
        for (NovoPedidoSkwType optionValue : OPTIONS) {
            if (optionValue.getValue().equalsIgnoreCase(value)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    /**
     * Reverse of the code lookup: any type without an entry throws instead of returning null.
     */
    public static NovoPedidoSkwType of(NovoPedidoType type) {
        for (NovoPedidoSkwType optionValue : OPTIONS) {
            if (optionValue.getType().equals(type)) {
                return optionValue;
            }
        }
        throw new RuntimeException("Tipo não identificado.");
    }

    @Override
    public Set<NovoPedidoGerado> calcular(
            NovoPedidoContexto novoPedidoContexto,
            NovoPedidoSkwEntity configuracao,
            CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository
    ) {
        // Only PADRAO is singled out, so VITRINE is calculated exactly like PERSONALIZADO.
        if (getType().equals(NovoPedidoType.PADRAO)) {
            return NovoPedidoPadrao.calcular(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);
        }

        return NovoPedidoPersonalizado.calcular(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);
    }

    @Override
    public Set<NovoPedidoGerado> salvar(
            NovoPedidoContexto novoPedidoContexto,
            NovoPedidoSkwEntity configuracao,
            CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository
    ) {
        // Must branch the same way as calcular, so that a saved order follows the rules used to
        // calculate it.
        if (getType().equals(NovoPedidoType.PADRAO)) {
            return NovoPedidoPadrao.salvar(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);
        }

        return NovoPedidoPersonalizado.salvar(novoPedidoContexto, configuracao, cabecalhoNotaObsanoRepository);
    }

}
