/*
 * Serves the partner "my orders" screen from portal and sales-header data. getConfiguracao loads
 * the portal entity and turns its stored table identifiers into TabelaID values scoped to the
 * portal, producing one configuration object. getResumo reads a single header by note number. It
 * pairs the header's total with the summary values that NovoPedidoResumoHelper extracts for the
 * requested configuration.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.parceiro.meuspedidos;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.MeusPedidosGateway;
import br.com.obsano.b2b.domain.portal.parceiro.meuspedidos.ParceiroMeusPedidosConfiguracao;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.helper.NovoPedidoResumoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.math.BigDecimal;
import java.util.Set;

public class MeusPedidosObsanoGateway implements MeusPedidosGateway {

    private final PortalObsanoRepository portalRepository;
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;

    public MeusPedidosObsanoGateway(final PortalObsanoRepository portalRepository,
                                   final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository) {
        this.portalRepository = portalRepository;
        this.cabecalhoNotaObsanoRepository = cabecalhoNotaObsanoRepository;
    }

    @Override
    public ParceiroMeusPedidosConfiguracao getConfiguracao(final PortalID portalID) {
        portalRepository.postLoad(true);
        PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        // The portal must exist, because the result is dereferenced without a null check.
        PortalSkwEntity portalEntity = portalRepository.findById(portalSkwID);

        // The arguments are positional, so their order must match with(...): detail, main table,
        // quote, items, invoice, attachment flag. Each optional table id becomes null when its
        // stored field is null. The main table is dereferenced directly, so it is required. The
        // attachment flag is false when it is unset.
        return ParceiroMeusPedidosConfiguracao.with(
                portalID,
                ComponenteType.TABELA,
                portalEntity.getParceiroMeusPedidosTabelaDetalheID() != null
                        ? TabelaID.from(portalID, portalEntity.getParceiroMeusPedidosTabelaDetalheID().toString())
                        : null,
                portalEntity.getParceiroMeusPedidosTabela().toIdentifier(),
                portalEntity.getParceiroMeusPedidosOrcamentoTabelaID() != null
                        ? TabelaID.from(portalID, portalEntity.getParceiroMeusPedidosOrcamentoTabelaID().toString())
                        : null,
                portalEntity.getParceiroMeusPedidosItensTabelaID() != null
                        ? TabelaID.from(portalID, portalEntity.getParceiroMeusPedidosItensTabelaID().toString())
                        : null,
                portalEntity.getParceiroMeusPedidosFaturaTabelaID() != null
                        ? TabelaID.from(portalID, portalEntity.getParceiroMeusPedidosFaturaTabelaID().toString())
                        : null,
                portalEntity.getParceiroMeusPedidosHabilitaAnexo() != null && portalEntity.getParceiroMeusPedidosHabilitaAnexo().asBoolean()
        );
    }

    @Override
    public NovoPedidoResumoDetalhe getResumo(final TabelaRegistroIndice indice, final Set<NovoPedidoResumo> configuracao) {
        // Going through the string form accepts both numeric and textual index values, so "123"
        // becomes 123. A non-numeric value throws NumberFormatException.
        BigDecimal numeroPedido = new BigDecimal(String.valueOf(indice.getValor()));
        // setScale(0) drops a zero fraction, so 123.0 becomes "NUNOTA = 123". A fractional value
        // such as 123.5 would need rounding, so it throws ArithmeticException.
        DynamicVO pedidoVO = cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + numeroPedido.setScale(0));
        Set<NovoPedidoResumoValor> valores = NovoPedidoResumoHelper.buildOnlyNumeros(pedidoVO, configuracao);

        return NovoPedidoResumoDetalhe.with(pedidoVO.asBigDecimalOrZero("VLRNOTA"), valores);
    }
}
