/*
 * Records a portal order once its note has been generated. The header row is assembled from the
 * logged-in session, the checkout and the note's DynamicVO, and then the note's items are read
 * back and copied as item rows. salvar(NovoPedidoID, ...) builds a Pedido and hands it to
 * salvar(Pedido), which converts the string IDs to BigDecimal for the repository. Only after that
 * are the items read by note number, so the header is always written before its items.
 * findByPedidoID reads a header back by note number, and salvarArgumentos stores one row per table
 * argument under the order's composite key.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.pedido;

import br.com.sankhya.jape.vo.DynamicVO;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGerado;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.NovoPedidoCarrinhoCheckout;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.NovoPedidoPedidoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.Pedido;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.PedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.pedido.item.PedidoItemID;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroIndice;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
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

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PedidoObsanoGateway implements NovoPedidoPedidoGateway {

    private final PedidoObsanoRepository pedidoObsanoRepository;
    private final ItemNotaObsanoRepository itemNotaObsanoRepository;
    private final PedidoItemObsanoRepository pedidoItemObsanoRepository;
    private final PedidoArgumentoObsanoRepository pedidoArgumentoObsanoRepository;

    public PedidoObsanoGateway(PedidoObsanoRepository pedidoObsanoRepository, ItemNotaObsanoRepository itemNotaObsanoRepository, PedidoItemObsanoRepository pedidoItemObsanoRepository, PedidoArgumentoObsanoRepository pedidoArgumentoObsanoRepository) {
        this.pedidoObsanoRepository = pedidoObsanoRepository;
        this.itemNotaObsanoRepository = itemNotaObsanoRepository;
        this.pedidoItemObsanoRepository = pedidoItemObsanoRepository;
        this.pedidoArgumentoObsanoRepository = pedidoArgumentoObsanoRepository;
    }

    /**
     * The note must already exist when this is called, because its partner, total and payment-type
     * description are read from its VO and its items are fetched by its number after the header is
     * saved.
     */
    public void salvar(NovoPedidoID novoPedidoID, NovoPedidoCarrinhoCheckout novoPedidoCarrinhoCheckout, NovoPedidoGerado novoPedidoGerado) {
        PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
        DynamicVO notaVO = novoPedidoGerado.getVo();

        Pedido pedidoLog = null;

        // The negotiation time is the moment of saving, not a date taken from the note.
        Timestamp dataNeg = TimeUtils.getNow();
        String codEndereco = novoPedidoCarrinhoCheckout.getEnderecoID();
        String endereco = novoPedidoCarrinhoCheckout.getEndereco();
        String codTipoPagamento = novoPedidoCarrinhoCheckout.getTipoNegociacaoID();
        // The payment code comes from the checkout but its description comes from the note's
        // TipoNegociacao relation, so that relation must be loaded in the VO.
        String tipoPagamento = notaVO.asDymamicVO("TipoNegociacao").asString("DESCRTIPVENDA");
        BigDecimal valorTotal = notaVO.asBigDecimal("VLRNOTA");

        // The note's partner is kept apart from the session partner: a note without CODPARC stores
        // null, otherwise a value such as 1042 becomes the string "1042".
        String parceiroNotaID = notaVO.asBigDecimal("CODPARC") != null ? String.valueOf(notaVO.asBigDecimal("CODPARC")) : null;

        // Partner users record their own partner and contact with no seller, while any other
        // profile records the session's seller and leaves partner and contact null. The user code
        // is stored in both branches.
        if (PerfilType.PARCEIRO.equals(novoPedidoID.getPerfil())) {
            pedidoLog = Pedido.with(

                    PedidoID.with(novoPedidoID, novoPedidoGerado.getId()),
                    auth.getUsuarioID().getCodUsuario().toString(),
                    auth.getContatoID().getCodParceiro().toString(),
                    auth.getContatoID() != null && auth.getContatoID().getCodContato() != null ? auth.getContatoID().getCodContato().toString() : null,
                    null,
                    dataNeg,
                    endereco,
                    tipoPagamento,
                    parceiroNotaID,
                    valorTotal,
                    codEndereco,
                    codTipoPagamento
            );
        } else {
            pedidoLog = Pedido.with(
                    PedidoID.with(novoPedidoID, novoPedidoGerado.getId()),
                    auth.getUsuarioID().getCodUsuario().toString(),
                    null,
                    null,
                    auth.getVendedorID().getCodVendedor().toString(),
                    dataNeg,
                    endereco,
                    tipoPagamento,
                    parceiroNotaID,
                    valorTotal,
                    codEndereco,
                    codTipoPagamento
            );
        }

        // The header goes first, then the items, which salvarItensPedido queries by the same note
        // number.
        salvar(pedidoLog);

        salvarItensPedido(pedidoLog);
    }

    /**
     * The user ID goes through new BigDecimal, so it must be a non-null numeric string or this
     * throws, while the other IDs go through BigDecimalUtils.buildByString.
     */
    public void salvar(Pedido pedido) {
        PedidoSkwEntity pedidoSkwEntity = PedidoSkwEntity.with(
                PedidoSkwID.from(pedido.getId()),
                new BigDecimal(pedido.getUsuarioID()),
                BigDecimalUtils.buildByString(pedido.getParceiroID()),
                BigDecimalUtils.buildByString(pedido.getContatoID()),
                BigDecimalUtils.buildByString(pedido.getVendedorID()),
                pedido.getDhEntrada(),
                pedido.getEnderecoEntrega(),
                pedido.getTipoPagamento(),
                BigDecimalUtils.buildByString(pedido.getParceiroNotaID()),
                pedido.getValorTotal(),
                BigDecimalUtils.buildByString(pedido.getCodEnderecoEntrega()),
                BigDecimalUtils.buildByString(pedido.getCodTipoPagamento())
        );

        // The repository prints failures and rethrows them, so a failed insert stops here before
        // the items are saved.
        pedidoObsanoRepository.save(pedidoSkwEntity);

    }

    /**
     * The index value becomes a whole note number, so "123" or "123.0" both give 123. A value with
     * a nonzero fraction makes setScale(0) throw ArithmeticException because no rounding mode is
     * given. The method returns null when no row matches.
     */
    public Pedido findByPedidoID(TabelaRegistroIndice id) {
        BigDecimal numeroPedido = BigDecimalUtils.buildByString(String.valueOf(id.getValor())).setScale(0);
        PedidoSkwEntity pedidoSkwEntity = this.pedidoObsanoRepository.findOne("NUNOTA = " + numeroPedido);
        return pedidoSkwEntity != null ? pedidoSkwEntity.toAggregate() : null;
    }

    /**
     * Each argument is saved in its own repository call, keyed by portal, new-order ID, profile,
     * order ID and the argument's key, so an empty set saves nothing. Values are stored as their
     * toString text.
     */
    public void salvarArgumentos(PedidoID historicoID, Set<TabelaArgumentoContexto> argumentos) {
        argumentos.forEach(argumento -> {
            PedidoArgumentoSkwID id = PedidoArgumentoSkwID.with(
                    BigDecimalUtils.buildByString(historicoID.getNovoPedidoID().getPortalID().getValue()),
                    BigDecimalUtils.buildByString(historicoID.getNovoPedidoID().getId()),
                    PerfilSkwType.of(historicoID.getNovoPedidoID().getPerfil()),
                    BigDecimalUtils.buildByString(historicoID.getId()),
                    argumento.getChave()
            );

            PedidoArgumentoSkwEntity entity = PedidoArgumentoSkwEntity.with(id, argumento.getValor().toString());

            this.pedidoArgumentoObsanoRepository.save(entity);
        });
    }

    private void salvarItensPedido(Pedido pedido) {

        // Items are read from the note's item table, filtered by the order's note number, and then
        // saved together in one call.
        List<DynamicVO> itemsPedido = itemNotaObsanoRepository.findItemsAsDynamicVO(
                "NUNOTA = " + pedido.getId().getId()
        );

        pedidoItemObsanoRepository.save(
                buildItemsPedidoRealizado(pedido, itemsPedido)
        );

    }

    /**
     * Copies product code, product description, unit price, volume description, quantity and total
     * from each note item. When the lookup returns no rows the result is an empty list. The
     * Produto and Volume relations must be present in each VO or the description lookups fail.
     */
    private List<PedidoItemSkwEntity> buildItemsPedidoRealizado(Pedido pedido, List<DynamicVO> itemsPedido) {
        List<PedidoItemSkwEntity> itensSkw = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(itemsPedido)) {
            for (DynamicVO itemVO : itemsPedido) {

                PedidoItemSkwID itemSkwID = PedidoItemSkwID.from(
                        PedidoItemID.with(
                                pedido.getId(),
                                "0"
                        )
                );


                PedidoItemSkwEntity itemSkw = PedidoItemSkwEntity.with(
                        itemSkwID,
                        itemVO.asBigDecimal("CODPROD"),
                        itemVO.asDymamicVO("Produto").asString("DESCRPROD"),
                        itemVO.asBigDecimal("VLRUNIT"),
                        itemVO.asDymamicVO("Volume").asString("DESCRVOL"),
                        itemVO.asBigDecimal("QTDNEG"),
                        itemVO.asBigDecimal("VLRTOT")
                );
                itensSkw.add(itemSkw);
            }
        }

        return itensSkw;
    }

}
