/*
 * Persists and reloads portal shopping carts as a header row plus an append-only log of item
 * entries, and turns the stored history into a priced cart. salvarEvento is the main entry point:
 * it routes each cart event to one mutator, then reloads the user's open cart and rebuilds it
 * through BuildCarrinhoHelper. Header changes go through the cart repository, and item additions
 * and removals go through the item repository as new rows. Changing the payment method also
 * reprices the stored item rows with native SQL. The current portal user comes from
 * PortalAuthenticacao, so the calls need an authenticated request context.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.carrinho;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.formulario.FormularioGateway;
import br.com.obsano.b2b.domain.portal.formulario.registro.campo.FormularioRegistroCampoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusType;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoID;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.types.NovoPedidoHistoricoCarrinhoItemType;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoCompras;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormaPagamentoEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasFormularioEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasGateway;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.CarrinhoComprasItemEvento;
import br.com.obsano.b2b.domain.portal.pedido.carrinho.types.CarrinhoComprasNovoEnvento;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeGateway;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistroGateway;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.formulario.registro.FormularioRegistroSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.NovoPedidoHistoricoCarrinhoObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.type.NovoPedidoHistoricoCarrinhoItemSkwType;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.carrinho.helper.BuildCarrinhoHelper;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.JdbcUtils;
import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Implements the domain cart gateway on top of two repositories: one for the cart header and one
 * for its item history. The other five gateways are used only to build BuildCarrinhoHelper.
 */
public class CarrinhoComprasObsanoGateway implements CarrinhoComprasGateway {

    /**
     * Repository for the cart header rows, which hold the status, the forms, the payment id and
     * the order number.
     */
    private final NovoPedidoHistoricoCarrinhoObsanoRepository novoPedidoHistoricoCarrinhoObsanoRepository;
    /**
     * Repository for item history rows. Rows are only ever added here, as INCLUIR or EXCLUIR
     * entries, and never deleted. Only atualizarPrecoItem rewrites their prices.
     */
    private final NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository;
    /**
     * Gateways 53–57 are not called directly in this class. Each is handed to every new
     * BuildCarrinhoHelper.
     */
    private final TabelaRegistroGateway tabelaRegistroGateway;
    private final ProdutoGateway produtoGateway;
    private final ProdutoUnidadeGateway produtoUnidadeGateway;
    private final FormularioGateway formularioGateway;
    private final FormularioRegistroCampoGateway formularioRegistroCampoGateway;

    /**
     * All collaborators are injected, and none are created here. The class keeps no mutable state
     * of its own, so the only shared state is in the database.
     */
    public CarrinhoComprasObsanoGateway(NovoPedidoHistoricoCarrinhoObsanoRepository novoPedidoHistoricoCarrinhoObsanoRepository,
                                       NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository,
                                       TabelaRegistroGateway tabelaRegistroGateway, ProdutoGateway produtoGateway,
                                       ProdutoUnidadeGateway produtoUnidadeGateway, FormularioGateway formularioGateway,
                                       FormularioRegistroCampoGateway formularioRegistroCampoGateway) {
        this.novoPedidoHistoricoCarrinhoObsanoRepository = novoPedidoHistoricoCarrinhoObsanoRepository;
        this.novoPedidoHistoricoCarrinhoItemObsanoRepository = novoPedidoHistoricoCarrinhoItemObsanoRepository;
        this.tabelaRegistroGateway = tabelaRegistroGateway;
        this.produtoGateway = produtoGateway;
        this.produtoUnidadeGateway = produtoUnidadeGateway;
        this.formularioGateway = formularioGateway;
        this.formularioRegistroCampoGateway = formularioRegistroCampoGateway;
    }

    @Override
    public NovoPedidoHistoricoCarrinho findCarrinho(NovoPedidoID novoPedidoID, PortalUsuarioID currentUser) {
        // Finds the single open cart for this new-order config and user. It matches portal code,
        // new-order id, profile code and user id, and only rows whose STATUS is 'EA'.
        try {
            String whr = " CODCGP = ? AND CODNPD = ? AND PERFIL = ? AND CODUSU = ? AND STATUS = 'EA' ";
            // The values follow the placeholder order in whr: CODCGP, CODNPD, PERFIL, CODUSU. The
            // profile goes through PerfilSkwType to get its stored code, and the user id is
            // converted to BigDecimal.
            Object[] values = {
                    novoPedidoID.getPortalID().getValue(),
                    novoPedidoID.getId(),
                    PerfilSkwType.of(novoPedidoID.getPerfil()).getValue(),
                    BigDecimalUtils.buildByString(currentUser.getId())
            };
            NovoPedidoHistoricoCarrinhoSkwEntity historicoCarrinhoSkw = novoPedidoHistoricoCarrinhoObsanoRepository.findOne(whr, values);
            // No matching row is a normal result and gives null, which salvarEvento and
            // limparCarrinho both check for.
            if (historicoCarrinhoSkw == null) return null;
            return historicoCarrinhoSkw.toAggregate();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Não foi possível encontrar carrinhos pendentes.");
        }
    }

    @Override
    public CarrinhoCompras buildCarrinho(NovoPedidoHistoricoCarrinho carrinho, NovoPedido configuracao) {
        // A new helper is built on every call and carries the history and configuration for that
        // single build.
        BuildCarrinhoHelper buildCarrinhoHelper = new BuildCarrinhoHelper(tabelaRegistroGateway, produtoGateway, produtoUnidadeGateway, formularioGateway, formularioRegistroCampoGateway, carrinho, configuracao);
        return buildCarrinhoHelper.build();
    }

    @Override
    public CarrinhoCompras salvarEvento(CarrinhoComprasEvento evento, NovoPedido configuracao) {
        // The user is read once so that the same id is used by NOVO and by the final reload.
        PortalUsuarioID currentUserID = PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier();
        // For NOVO the event id is ignored and replaced by the UUID that criarCarrinho generates.
        // All other cases act on the cart id sent in the event.
        String id = evento.getId();
        // Each case casts getAlteracao() to the payload type it expects. An event whose payload
        // does not match its type fails with ClassCastException before anything is written. A type
        // with no case falls through to the reload.
        switch (evento.getEvento()) {
            case NOVO:
                id = this.criarCarrinho(evento.getNovoPedidoID(), currentUserID, (CarrinhoComprasNovoEnvento) evento.getAlteracao());
                break;
            case ADICIONAR_ITEM:
                this.incluirItem(evento.getNovoPedidoID(), id, (CarrinhoComprasItemEvento) evento.getAlteracao());
                break;
            case REMOVER_ITEM:
                this.excluirItem(evento.getNovoPedidoID(), id, (CarrinhoComprasItemEvento) evento.getAlteracao());
                break;
            case ALTERAR_PRE_PEDIDO:
                this.alterarPrePedido(evento.getNovoPedidoID(), id, (CarrinhoComprasFormularioEvento) evento.getAlteracao());
                break;
            case ALTERAR_CHECKOUT:
                this.alterarCheckout(evento.getNovoPedidoID(), id, (CarrinhoComprasFormularioEvento) evento.getAlteracao());
                break;
            case DESCARTAR:
                this.descartarCarrinho(evento.getNovoPedidoID(), id);
                break;
            case FORMA_PAGAMENTO:
                // FORMA_PAGAMENTO passes the whole configuration instead of the event's
                // NovoPedidoID, because repricing also needs it to rebuild the cart.
                this.alterarFormaPagamento(configuracao, id, (CarrinhoComprasFormaPagamentoEvento) evento.getAlteracao());
                break;
            case LIMPAR:
                this.limparCarrinho(evento.getNovoPedidoID(), id);
                break;
        }

        // The reload uses configuracao.getId(), not evento.getNovoPedidoID(), so both are expected
        // to name the same new-order config.
        NovoPedidoHistoricoCarrinho historicoCarrinho = this.findCarrinho(configuracao.getId(), currentUserID);

        // Returns null when no 'EA' cart is left for this user and config after the event has been
        // applied.
        if (historicoCarrinho == null) return null;

        return this.buildCarrinho(historicoCarrinho, configuracao);
    }

    @Override
    public String criarCarrinho(NovoPedidoID novoPedidoID, PortalUsuarioID usuarioID, CarrinhoComprasNovoEnvento novo) {
        // A random UUID string becomes the cart key (CODNHC) for the header and for every item
        // row.
        String id = UUID.randomUUID().toString();
        NovoPedidoHistoricoCarrinhoID novoPedidoHistoricoCarrinhoID = NovoPedidoHistoricoCarrinhoID
                .with(novoPedidoID.getPortalID(), novoPedidoID, id);
        // The new aggregate stores the optional pre-order form id and payment id, each null when
        // absent in the event. The checkout form starts null and the item list starts empty.
        NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho = NovoPedidoHistoricoCarrinho.with(novoPedidoHistoricoCarrinhoID, novoPedidoID,
                novo.getFormulario() != null ? novo.getFormulario().getId() : null,
                null,
                novo.getFormaPagamento() != null ? novo.getFormaPagamento().getId() : null,
                new ArrayList<>());

        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = NovoPedidoHistoricoCarrinhoSkwEntity
                .from(novoPedidoHistoricoCarrinho, id);


        // The header is saved before the first item so that the item row refers to an existing
        // cart.
        novoPedidoHistoricoCarrinhoObsanoRepository.save(novoPedidoHistoricoCarrinhoSkwEntity);


        // The item key holds portal, new-order id, profile and cart id. Its last component is left
        // null for every new row.
        NovoPedidoHistoricoCarrinhoItemSkwID itemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID
                .with(
                        BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()),
                        id, null
                );

        // A new cart always gets its first item from the event, so novo.getItem() must not be
        // null. It is stored as an INCLUIR entry with the current timestamp.
        NovoPedidoHistoricoCarrinhoItemSkwEntity itemSkwEntity = NovoPedidoHistoricoCarrinhoItemSkwEntity
                .with(
                        itemSkwID, BigDecimalUtils.buildByString(novo.getItem().getId()), novo.getItem().getPrecoUnitario(), novo.getItem().getUnidade(),
                        novo.getItem().getQuantidade(), novo.getItem().getControle(), novo.getItem().getValorPercentual(), novo.getItem().getValorDesconto(),
                        novo.getItem().getPrecoTotal(), TimeUtils.getNow(), NovoPedidoHistoricoCarrinhoItemSkwType.of(NovoPedidoHistoricoCarrinhoItemType.INCLUIR)
                );

        novoPedidoHistoricoCarrinhoItemObsanoRepository.save(itemSkwEntity);

        // The generated id is returned so that salvarEvento can use it for the rest of the call.
        return id;
    }

    @Override
    public void descartarCarrinho(NovoPedidoID novoPedidoID, String id) {
        // Builds the header key from portal, new-order id, profile and cart id, the same shape
        // used by every header mutator below.
        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID = NovoPedidoHistoricoCarrinhoSkwID.with(BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()), id);
        // The cart must exist. findById is used without a null check, so a wrong id fails when the
        // status setter runs.
        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findById(novoPedidoHistoricoCarrinhoSkwID);
        // The cart is soft-deleted: it is marked EXCLUIDO and given a conclusion date, and the row
        // and its item history stay in place.
        novoPedidoHistoricoCarrinhoSkwEntity.setNovoPedidoHistoricoCarrinhoStatusSkwType(NovoPedidoHistoricoCarrinhoStatusType.EXCLUIDO);
        novoPedidoHistoricoCarrinhoSkwEntity.setDtConclusao();
        novoPedidoHistoricoCarrinhoObsanoRepository.update(novoPedidoHistoricoCarrinhoSkwEntity);
    }

    @Override
    public void concluirCarrinho(NovoPedidoID novoPedidoID, String id, String pedidoID) {
        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID = NovoPedidoHistoricoCarrinhoSkwID.with(BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()), id);
        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findById(novoPedidoHistoricoCarrinhoSkwID);
        // Completing links the cart to the generated order through NUNOTA, parsed from pedidoID. A
        // non-numeric pedidoID fails in BigDecimalUtils before the header is saved.
        novoPedidoHistoricoCarrinhoSkwEntity.setNovoPedidoHistoricoCarrinhoStatusSkwType(NovoPedidoHistoricoCarrinhoStatusType.CONCLUIDO);
        novoPedidoHistoricoCarrinhoSkwEntity.setNuNota(BigDecimalUtils.buildByString(pedidoID));
        novoPedidoHistoricoCarrinhoSkwEntity.setDtConclusao();
        // This path persists with save, while the other header mutators use update.
        novoPedidoHistoricoCarrinhoObsanoRepository.save(novoPedidoHistoricoCarrinhoSkwEntity);
    }

    @Override
    public void incluirItem(NovoPedidoID novoPedidoID, String id, CarrinhoComprasItemEvento item) {
        // Every addition becomes a new history row, even when the same product is already in the
        // cart. The quantity in the cart comes from the rows, not from one mutable line.
        NovoPedidoHistoricoCarrinhoItemSkwID itemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID
                .with(
                        BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()),
                        id, null
                );

        // The prices, discount, unit and controle from the event are stored as sent, stamped with
        // the current time and type INCLUIR.
        NovoPedidoHistoricoCarrinhoItemSkwEntity itemSkwEntity = NovoPedidoHistoricoCarrinhoItemSkwEntity
                .with(itemSkwID, BigDecimalUtils.buildByString(item.getId()), item.getPrecoUnitario(), item.getUnidade(),
                        item.getQuantidade(), item.getControle(), item.getValorPercentual(), item.getValorDesconto(),
                        item.getPrecoTotal(), TimeUtils.getNow(), NovoPedidoHistoricoCarrinhoItemSkwType.of(NovoPedidoHistoricoCarrinhoItemType.INCLUIR)
                );

        novoPedidoHistoricoCarrinhoItemObsanoRepository.save(itemSkwEntity);
    }

    @Override
    public void excluirItem(NovoPedidoID novoPedidoID, String id, CarrinhoComprasItemEvento item) {
        // Uses the same key shape as incluirItem, so removals sit in the same history as
        // additions.
        NovoPedidoHistoricoCarrinhoItemSkwID itemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID
                .with(
                        BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()),
                        id, null
                );

        // The removal is recorded as a history entry with negative quantity
        NovoPedidoHistoricoCarrinhoItemSkwEntity itemSkwEntity = NovoPedidoHistoricoCarrinhoItemSkwEntity
                .with(itemSkwID, BigDecimalUtils.buildByString(item.getId()), item.getPrecoUnitario(), item.getUnidade(),
                        item.getQuantidade().negate(), item.getControle(), item.getValorPercentual(), item.getValorDesconto(),
                        item.getPrecoTotal(), TimeUtils.getNow(), NovoPedidoHistoricoCarrinhoItemSkwType.of(NovoPedidoHistoricoCarrinhoItemType.EXCLUIR)
                );

        // Appends an EXCLUIR row. No earlier INCLUIR row is changed or removed.
        novoPedidoHistoricoCarrinhoItemObsanoRepository.save(itemSkwEntity);
    }

    @Override
    public void alterarPrePedido(NovoPedidoID novoPedidoID, String id, CarrinhoComprasFormularioEvento formulario) {
        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID = NovoPedidoHistoricoCarrinhoSkwID.with(BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()), id);
        // The cart must exist, because findById is used without a null check.
        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findById(novoPedidoHistoricoCarrinhoSkwID);
        // The form event id is a compound id. FormularioRegistroSkwID.from splits it into the form
        // code and the record code, and these fill two separate header columns.
        FormularioRegistroSkwID formularioRegistroSkwID = FormularioRegistroSkwID.from(formulario.getId());
        novoPedidoHistoricoCarrinhoSkwEntity.setFormularioPrePedidoID(formularioRegistroSkwID.getCodFormulario());
        novoPedidoHistoricoCarrinhoSkwEntity.setRegitroformularioPrePedidoID(formularioRegistroSkwID.getCodRegistro());
        novoPedidoHistoricoCarrinhoObsanoRepository.update(novoPedidoHistoricoCarrinhoSkwEntity);
    }

    @Override
    public void alterarCheckout(NovoPedidoID novoPedidoID, String id, CarrinhoComprasFormularioEvento formulario) {
        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID = NovoPedidoHistoricoCarrinhoSkwID.with(BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()), BigDecimalUtils.buildByString(novoPedidoID.getId()), PerfilSkwType.of(novoPedidoID.getPerfil()), id);
        // Same steps as alterarPrePedido, but the result goes into the checkout form and record
        // columns. The pre-order columns are left as they are.
        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findById(novoPedidoHistoricoCarrinhoSkwID);
        FormularioRegistroSkwID formularioRegistroSkwID = FormularioRegistroSkwID.from(formulario.getId());
        novoPedidoHistoricoCarrinhoSkwEntity.setFormularioCheckoutID(formularioRegistroSkwID.getCodFormulario());
        novoPedidoHistoricoCarrinhoSkwEntity.setRegitroformularioCheckoutID(formularioRegistroSkwID.getCodRegistro());
        novoPedidoHistoricoCarrinhoObsanoRepository.update(novoPedidoHistoricoCarrinhoSkwEntity);
    }

    @Override
    public void alterarFormaPagamento(NovoPedido configuracao, String id, CarrinhoComprasFormaPagamentoEvento formaPagamento) {
        // The key comes from configuracao.getId() because this method receives the configuration,
        // not a NovoPedidoID.
        NovoPedidoHistoricoCarrinhoSkwID novoPedidoHistoricoCarrinhoSkwID = NovoPedidoHistoricoCarrinhoSkwID
                .with(BigDecimalUtils.buildByString(configuracao.getId().getPortalID().getValue()), BigDecimalUtils.buildByString(configuracao.getId().getId()), PerfilSkwType.of(configuracao.getId().getPerfil()), id);
        NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findById(novoPedidoHistoricoCarrinhoSkwID);
        // The payment id is parsed to BigDecimal, so a non-numeric id fails before the update.
        novoPedidoHistoricoCarrinhoSkwEntity.setTipoNegocicaoID(BigDecimalUtils.buildByString(formaPagamento.getId()));
        // The header must be updated before the reload, so that the rebuilt cart is priced with
        // the new payment id.
        novoPedidoHistoricoCarrinhoObsanoRepository.update(novoPedidoHistoricoCarrinhoSkwEntity);

        // Reprices the cart items according to the new payment method
        NovoPedidoHistoricoCarrinho historicoCarrinho = this.findCarrinho(configuracao.getId(), PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier());
        CarrinhoCompras carrinho = this.buildCarrinho(historicoCarrinho, configuracao);

        // Each rebuilt item writes its discounted unit price back to every matching history row
        // through atualizarPrecoItem. A failure on one item is printed and the loop goes on to the
        // next.
        carrinho.getItems().stream().forEach(item -> this.atualizarPrecoItem(configuracao.getId(), id, BigDecimalUtils.buildByString(item.getId()), item.getControle(), item.getProdutoUnidade().getId(), item.getPreco().getPrecoUnitarioDesconto()));
    }


    @Override
    public void limparCarrinho(NovoPedidoID novoPedidoID, String id) {
        // Clearing leaves existing rows untouched. It works from the loaded open cart for the
        // current user, and does nothing when there is none.
        NovoPedidoHistoricoCarrinho historicoCarrinho = this.findCarrinho(novoPedidoID, PortalAuthenticacao.getCurrent().getUsuarioID().toIdentifier());
        if (historicoCarrinho == null) return;
        // For each item in the loaded history, an EXCLUIR entry is written through excluirItem
        // with that item's quantity, prices and controle, so the quantity stored is negated.
        historicoCarrinho.getItens().stream().forEach(item -> {
            CarrinhoComprasItemEvento evento = CarrinhoComprasItemEvento.with(item.getCodProd(),
                    item.getUnidade(),
                    item.getQuantidade(),
                    item.getPercentualDesconto(),
                    item.getValorDesconto(),
                    item.getControle(),
                    item.getPreco(),
                    item.getTotal());
            // The rows are written under the id passed in, not the id of the cart just loaded.
            this.excluirItem(novoPedidoID, id, evento);
        });
    }

    /**
     * Rewrites the unit price and recomputes the total on every ZDBNHI row for one product, unit
     * and controle in one cart. Errors are printed and swallowed, so the caller is never told that
     * an update failed.
     */
    private void atualizarPrecoItem(NovoPedidoID novoPedidoID, String id, BigDecimal codProd, String controle, String unidade, BigDecimal valorUnitario) {
        JdbcWrapper jdbc = null;
        NativeSql sql = null;
        ResultSet rset = null;
        JapeSession.SessionHandle hnd = null;
        try {
            // The Jape session is opened before the facade and JDBC session are taken from it. The
            // finally block closes them in the reverse order.
            hnd = JapeSession.open();
            EntityFacade entity = EntityFacadeFactory.getDWFFacade();
            jdbc = entity.getJdbcWrapper();
            jdbc.openSession();
            sql = new NativeSql(jdbc);
            // VLRTOT is recomputed in the database from each row's own quantity. At VLRUNIT 10, an
            // INCLUIR row with quantity 3 gets 30, and an EXCLUIR row with quantity -3 gets -30.
            String updateStr = " UPDATE " +
                    "  ZDBNHI " +
                    "SET " +
                    "  VLRUNIT = :VLRUNIT , " +
                    "  VLRTOT = (:VLRUNIT * QUANTIDADE) ";

            // The match includes both INCLUIR and EXCLUIR rows. Under SQL equality, a null unit or
            // controle matches no rows, so nothing is updated.
            String whereStr = " WHERE " +
                    "  CODCGP = :CODCGP " +
                    "AND CODNPD = :CODNPD " +
                    "AND CODNHC = :CODNHC " +
                    "AND PERFIL = :PERFIL " +
                    "AND CODPROD = :CODPROD " +
                    "AND UNIDADE = :UNIDADE " +
                    "AND CONTROLE = :CONTROLE";

            sql.appendSql(updateStr + whereStr);
            sql.setNamedParameter("VLRUNIT", valorUnitario);
            sql.setNamedParameter("CODCGP", BigDecimalUtils.buildByString(novoPedidoID.getPortalID().getValue()));
            sql.setNamedParameter("CODNPD", BigDecimalUtils.buildByString(novoPedidoID.getId()));
            // CODNHC is bound as the cart id string. All other key columns use the same
            // conversions as the repository keys above.
            sql.setNamedParameter("CODNHC", id);
            sql.setNamedParameter("PERFIL", PerfilSkwType.of(novoPedidoID.getPerfil()).getValue());
            sql.setNamedParameter("CODPROD", codProd);
            sql.setNamedParameter("CONTROLE", controle);
            sql.setNamedParameter("UNIDADE", unidade);
            // The row count returned by executeUpdate is ignored, so if no row matches, the call
            // still ends without error.
            sql.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cleanup steps run on every exit path, including when opening the session failed
            // and some handles are still null.
            JdbcUtils.closeResultSet(rset);
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
            JapeSession.close(hnd);
        }
    }
}
