/*
 * Repository for online-payment rows whose postLoad override fetches the installment rows that
 * share the payment's full four-part key. It gets them from the parcela repository and attaches
 * them to the payment entity.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline;

import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcela;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pagamentoonline.parcela.NovoPedidoPagamentoOnlineParcelaSkwEntity;

import io.codetec.persistence.CodeRepository;
import io.codetec.persistence.SkwEntitySet;

import java.math.BigDecimal;
import java.util.List;

public class NovoPedidoPagamentoOnlineObsanoRepository
        extends CodeRepository<NovoPedidoPagamentoOnlineSkwEntity, NovoPedidoPagamentoOnlineSkwID> {
    private final NovoPedidoPagamentoOnlineParcelaObsanoRepository parcelaObsanoRepository;

    public NovoPedidoPagamentoOnlineObsanoRepository(NovoPedidoPagamentoOnlineParcelaObsanoRepository parcelaObsanoRepository) {
        this.parcelaObsanoRepository = parcelaObsanoRepository;
    }

    @Override
    protected void postLoad(NovoPedidoPagamentoOnlineSkwEntity skwEntity) {
        NovoPedidoPagamentoOnlineSkwID pagamentoOnlineSkwID = skwEntity.getId();
        BigDecimal codPortal = skwEntity.getId().getCodPortal();
        BigDecimal codNovoPedido = skwEntity.getId().getCodNovoPedido();
        String perfil = skwEntity.getId().getPerfil().getValue();
        BigDecimal codPagamento = skwEntity.getId().getCodPagamentoOnline();

        // Matches all four key columns of the payment, so only installments of this exact payment
        // are returned; the object array below binds portal, order, profile value and payment code
        // in that same order.
        String criteria = "CODCGP = ? AND CODNPD = ? AND PERFIL = ? AND CODPGO = ? ";

        List<NovoPedidoPagamentoOnlineParcelaSkwEntity> parcelasSkw = parcelaObsanoRepository.findByCriteria(
                criteria, new Object[]{codPortal, codNovoPedido, perfil, codPagamento}
        );

        SkwEntitySet<NovoPedidoPagamentoOnlineParcelaSkwEntity, NovoPedidoPagamentoOnlineParcela> parcelasEntitySet = SkwEntitySet.from(
                parcelasSkw
        );
        // Attaching the set here is what gives the entity's toAggregate the installments it
        // converts.
        skwEntity.setParcelas(parcelasEntitySet);
    }
}
