/*
 * Adapts the domain gateway for new-order online payments to the persistence repository. A domain
 * order id is turned into its persistence key, matching rows are fetched by criteria, and each row
 * is mapped to a domain aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnlineGateway;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwID;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class NovoPedidoPagamentoOnlineObsanoGateway implements NovoPedidoPagamentoOnlineGateway {
    private final NovoPedidoPagamentoOnlineObsanoRepository novoPedidoPagamentoOnlineRepository;

    public NovoPedidoPagamentoOnlineObsanoGateway(NovoPedidoPagamentoOnlineObsanoRepository novoPedidoPagamentoOnlineRepository) {
        this.novoPedidoPagamentoOnlineRepository = novoPedidoPagamentoOnlineRepository;
    }

    @Override
    public Set<NovoPedidoPagamentoOnline> findAllByNovoPedidoID(NovoPedidoID novoPedidoID) {
        NovoPedidoSkwID novoPedidoSkwID = NovoPedidoSkwID.from(novoPedidoID);

        // The three placeholders bind in array order, so the array must list portal code, order
        // code and profile value in the same order as CODCGP, CODNPD and PERFIL in the criteria.
        List<NovoPedidoPagamentoOnlineSkwEntity> pagamentosOnline = novoPedidoPagamentoOnlineRepository.findByCriteria(
                "CODCGP = ? AND CODNPD = ? AND PERFIL = ? ", new Object[]{
                        novoPedidoSkwID.getCodPortal(),
                        novoPedidoSkwID.getCodNovoPedido(),
                        novoPedidoSkwID.getPerfil().getValue()
                }
        );

        // When no rows match, the result is an empty set; aggregates that are equal to one another
        // collapse into one element.
        return pagamentosOnline.stream().map(NovoPedidoPagamentoOnlineSkwEntity::toAggregate).collect(Collectors.toSet());
    }
}
