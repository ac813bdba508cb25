/*
 * Declares the two operations a novo pedido type offers, each taking the domain context, the
 * loaded entity and the note header repository, and returning a set of NovoPedidoGerado.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.util.Set;

public interface NovoPedidoTipo {
    /**
     * calcular and salvar share one signature, and the repository comes with each call rather than
     * being held by the implementation.
     */
    Set<NovoPedidoGerado> calcular(
            NovoPedidoContexto context,
            NovoPedidoSkwEntity novoPedidoSkwEntity,
            CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository
    );

    Set<NovoPedidoGerado> salvar(
            NovoPedidoContexto context,
            NovoPedidoSkwEntity novoPedidoSkwEntity,
            CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository
    );
}
