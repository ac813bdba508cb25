/*
 * Records a placed order as history. The header comes from the save response and the current user,
 * contact and seller ids. Items are reread from the stored note lines with the same note number
 * rather than taken from the cart. salvar and salvarRefazer save the header first, then pass the
 * id the repository returns to salvarItens. salvarArgumentos and getArgumentos write and read
 * key/value arguments for a note number. All four injected repositories are shared by every
 * method.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.historico;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.argumento.PedidoArgumento;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItem;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItemID;
import br.com.obsano.b2b.domain.portal.pedido.historico.HistoricoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoCarrinho;
import br.com.obsano.b2b.domain.portal.pedido.salvar.SalvarPedidoResponse;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.sankhya.parceiro.contato.ContatoID;
import br.com.obsano.b2b.domain.sankhya.vendedor.VendedorID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.PedidoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.argumentos.PedidoArgumentoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido.item.PedidoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.nota.item.ItemNotaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.CollectionUtils;
import com.sankhya.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class HistoricoPedidoObsanoGateway implements HistoricoPedidoGateway {

    private final PedidoObsanoRepository pedidoObsanoRepository;
    private final ItemNotaObsanoRepository itemNotaObsanoRepository;
    private final PedidoItemObsanoRepository pedidoItemObsanoRepository;
    private final PedidoArgumentoObsanoRepository pedidoArgumentoObsanoRepository;

    public HistoricoPedidoObsanoGateway(PedidoObsanoRepository pedidoObsanoRepository, ItemNotaObsanoRepository itemNotaObsanoRepository, PedidoItemObsanoRepository pedidoItemObsanoRepository, PedidoArgumentoObsanoRepository pedidoArgumentoObsanoRepository) {
        this.pedidoObsanoRepository = pedidoObsanoRepository;
        this.itemNotaObsanoRepository = itemNotaObsanoRepository;
        this.pedidoItemObsanoRepository = pedidoItemObsanoRepository;
        this.pedidoArgumentoObsanoRepository = pedidoArgumentoObsanoRepository;
    }

    /**
     * The entry date is the current time. The contact supplies both the partner id and the contact
     * id, and a missing contact or seller leaves those fields null. Any exception, including a
     * null currentUserID, is printed and turned into a null return, so callers must check for
     * null.
     */
    public Pedido salvar(NovoPedido configuracao, SalvarPedidoResponse pedido, PortalUsuarioID currentUserID, ContatoID currentContatoID, VendedorID currentVendedorID) {
        try{
            final PedidoID pedidoID = PedidoID.with(configuracao.getId(), pedido.getId());

            final Pedido historico = Pedido.with(
                    pedidoID,
                    currentUserID.getId(),
                    currentContatoID != null ? currentContatoID.getParceiroID().getId() : null,
                    currentContatoID != null ? currentContatoID.getId() : null,
                    currentVendedorID != null ? currentVendedorID.getId() : null,
                    TimeUtils.getNow(),
                    pedido.getEnderecoDescricao(),
                    pedido.getTipoNegocicaoDescricao(),
                    pedido.getParceiroID(),
                    pedido.getTotal(),
                    pedido.getEnderecoID(),
                    pedido.getTipoNegociacaoID());

            // Items are linked through the id the repository returns for the saved header, not
            // through the locally built pedidoID.
            final PedidoSkwID historicoID = pedidoObsanoRepository.save(PedidoSkwEntity.from(historico));

            // The returned Pedido is the in-memory header with its items attached, not a reload of
            // the stored header.
            List<PedidoItem> pedidoItems = salvarItens(historicoID.toIdentifier(), pedido.getItems());

            historico.setItems(pedidoItems);

            return historico;
        } catch(Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Follows the same steps as salvar but also records idPedidoOrigem on the header. Here
     * exceptions propagate to the caller instead of becoming a null return.
     */
    public Pedido salvarRefazer(NovoPedido configuracao, SalvarPedidoResponse pedido, PortalUsuarioID currentUserID, ContatoID currentContatoID, VendedorID currentVendedorID, String idPedidoOrigem){
        final PedidoID pedidoID = PedidoID.with(configuracao.getId(), pedido.getId());

        final Pedido historico = Pedido.with(
                pedidoID,
                currentUserID.getId(),
                currentContatoID != null ? currentContatoID.getParceiroID().getId() : null,
                currentContatoID != null ? currentContatoID.getId() : null,
                currentVendedorID != null ? currentVendedorID.getId() : null,
                TimeUtils.getNow(),
                pedido.getEnderecoDescricao(),
                pedido.getTipoNegocicaoDescricao(),
                pedido.getParceiroID(),
                pedido.getTotal(),
                pedido.getEnderecoID(),
                pedido.getTipoNegociacaoID(),
                idPedidoOrigem);

        final PedidoSkwID historicoID = pedidoObsanoRepository.save(PedidoSkwEntity.from(historico));

        List<PedidoItem> pedidoItems = salvarItens(historicoID.toIdentifier(), pedido.getItems());

        historico.setItems(pedidoItems);

        return historico;
    }

    /**
     * Lines are found by matching NUNOTA to id.getId(), built into entities, saved in one
     * repository call and returned as aggregates in the same order. A note with no lines yields an
     * empty list.
     */
    public List<PedidoItem> salvarItens(PedidoID id, Set<ProdutoCarrinho> items) {
        List<PedidoItem> pedidoItems = new ArrayList<>();

        List<DynamicVO> itemsPedido = itemNotaObsanoRepository.findItemsAsDynamicVO("NUNOTA = " + id.getId());

        List<PedidoItemSkwEntity> itemSkwEntities = buildItemsPedidoRealizado(id, itemsPedido);

        pedidoItemObsanoRepository.save(itemSkwEntities);

        itemSkwEntities.stream().forEach(item -> pedidoItems.add(item.toAggregate()));

        return pedidoItems;
    }

    public void salvarArgumentos(PedidoID historicoID, Set<TabelaArgumentoContexto> argumentos) {
        // A null set does nothing. Otherwise each argument is saved with its own repository call.
        if (argumentos == null) return;

        argumentos.forEach(argumento -> {
            // The key combines the portal id, the new-order configuration id, the profile, the
            // note number and the argument key. The string ids are converted to BigDecimal for the
            // stored key.
            final PedidoArgumentoSkwID id = PedidoArgumentoSkwID.with(
                    BigDecimalUtils.buildByString(historicoID.getNovoPedidoID().getPortalID().getValue()),
                    BigDecimalUtils.buildByString(historicoID.getNovoPedidoID().getId()),
                    PerfilSkwType.of(historicoID.getNovoPedidoID().getPerfil()),
                    BigDecimalUtils.buildByString(historicoID.getId()),
                    argumento.getChave());

            // The value is stored as its toString text, so a null value throws a
            // NullPointerException here.
            PedidoArgumentoSkwEntity entity = PedidoArgumentoSkwEntity.with(id, argumento.getValor().toString());

            pedidoArgumentoObsanoRepository.save(entity);
        });
    }

    @Override
    public Set<PedidoArgumento> getArgumentos(PedidoID pedidoID) {
        final Set<PedidoArgumento> argumentos = new HashSet<>();

        // Matched by note number alone, with the id passed as a bound parameter rather than
        // concatenated into the criteria.
        final List<PedidoArgumentoSkwEntity> argumentoSkwEntities = pedidoArgumentoObsanoRepository.findByCriteria(
                "NUNOTA = ? ",
                new Object[] { pedidoID.getId() });

        argumentoSkwEntities.forEach(pedidoArgumentoSkwEntity -> argumentos.add(pedidoArgumentoSkwEntity.toAggregate()));

        return argumentos;
    }

    private List<PedidoItemSkwEntity> buildItemsPedidoRealizado(final PedidoID id, final List<DynamicVO> itemsPedido) {
        final List<PedidoItemSkwEntity> itensSkw = new ArrayList<>();

        // A null or empty line list skips the loop and returns an empty list.
        if (CollectionUtils.isNotEmpty(itemsPedido))
            for (DynamicVO itemVO : itemsPedido) {
                // Each item id pairs the note id with the fixed item key "0".
                final PedidoItemSkwID itemSkwID = PedidoItemSkwID.from(PedidoItemID.with(id, "0"));

                // The product and volume descriptions come from each line's related Produto and
                // Volume records. Unit value, quantity and total are copied as stored.
                PedidoItemSkwEntity itemSkw = PedidoItemSkwEntity.with(itemSkwID,
                        itemVO.asBigDecimal("CODPROD"),
                        itemVO.asDymamicVO("Produto").asString("DESCRPROD"),
                        itemVO.asBigDecimal("VLRUNIT"),
                        itemVO.asDymamicVO("Volume").asString("DESCRVOL"),
                        itemVO.asBigDecimal("QTDNEG"),
                        itemVO.asBigDecimal("VLRTOT"));

                itensSkw.add(itemSkw);
            }

        return itensSkw;
    }

}
