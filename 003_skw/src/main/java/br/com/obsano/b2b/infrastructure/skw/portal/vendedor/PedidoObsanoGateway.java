/*
 * Serves the seller order screen in two ways. It builds the screen's table configuration from the
 * portal record, and it summarises one order from its note header. getConfiguracao follows the
 * same load-then-map pattern as the portfolio gateway. getResumo turns a table row index into an
 * order number and fetches that header as a DynamicVO by NUNOTA. It then hands the header to the
 * summary helper.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vendedor;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoDetalhe;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumoValor;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.PedidoGateway;
import br.com.obsano.b2b.domain.portal.vendedor.pedido.VendedorPedidoTabelasConfiguracao;
import br.com.obsano.b2b.domain.types.ComponenteType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.resumo.helper.NovoPedidoResumoHelper;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.CabecalhoNotaObsanoRepository;

import java.math.BigDecimal;
import java.util.Set;

public class PedidoObsanoGateway implements PedidoGateway {

    private final PortalObsanoRepository portalRepository;
    private final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository;

    public PedidoObsanoGateway(final PortalObsanoRepository portalRepository,
            final CabecalhoNotaObsanoRepository cabecalhoNotaObsanoRepository) {
        this.portalRepository = portalRepository;
        this.cabecalhoNotaObsanoRepository = cabecalhoNotaObsanoRepository;
    }

    @Override
    public VendedorPedidoTabelasConfiguracao getConfiguracao(final PortalID portalID) {
        this.portalRepository.postLoad(true);
        final PortalSkwID portalSkwID = PortalSkwID.from(portalID);
        final PortalSkwEntity portalEntity = portalRepository.findById(portalSkwID);
        // The main orders table is dereferenced without a null check, so the portal must have one
        // configured. The other table ids become TabelaID values or null. Attachments are enabled
        // only when the flag exists and reads true.
        return VendedorPedidoTabelasConfiguracao.with(portalID, ComponenteType.TABELA,
                portalEntity.getVendedorPedidosTabelaDetalheID() != null ?
                        TabelaID.from(portalID, portalEntity.getVendedorPedidosTabelaDetalheID().toString()) : null,
                portalEntity.getVendedorPedidosTabela().toIdentifier(),
                portalEntity.getVendedorPedidosOrcamentoTabelaID() != null ?
                        TabelaID.from(portalID, portalEntity.getVendedorPedidosOrcamentoTabelaID().toString()) : null,
                portalEntity.getVendedorPedidosItensTabelaID() != null ?
                        TabelaID.from(portalID, portalEntity.getVendedorPedidosItensTabelaID().toString()) : null,
                portalEntity.getVendedorPedidosFaturaTabelaID() != null ?
                        TabelaID.from(portalID, portalEntity.getVendedorPedidosFaturaTabelaID().toString()) : null,
                portalEntity.getVendedorPedidosHabilitaAnexo() != null &&
                        portalEntity.getVendedorPedidosHabilitaAnexo().asBoolean());
    }

    @Override
    public NovoPedidoResumoDetalhe getResumo(final TabelaRegistroIndice indice, final Set<NovoPedidoResumo> configuracao) {
        // The index value is parsed through its string form, so 1234 or "1234" both work. Text
        // that is not numeric throws NumberFormatException.
        final BigDecimal numeroPedido = new BigDecimal(String.valueOf(indice.getValor()));
        // setScale(0) without a rounding mode keeps 1234.0 as 1234 but throws ArithmeticException
        // for 1234.5. The result is embedded in the filter text, giving "NUNOTA = 1234".
        final DynamicVO pedidoVO = this.cabecalhoNotaObsanoRepository.findByIdAsDynamicVO("NUNOTA = " + numeroPedido.setScale(0));
        final Set<NovoPedidoResumoValor> valores = NovoPedidoResumoHelper.buildOnlyNumeros(pedidoVO, configuracao);
        // The note's VLRNOTA column becomes the summary total. The helper supplies the configured
        // values next to it.
        return NovoPedidoResumoDetalhe.with(pedidoVO.asBigDecimalOrZero("VLRNOTA"), valores);
    }

}
