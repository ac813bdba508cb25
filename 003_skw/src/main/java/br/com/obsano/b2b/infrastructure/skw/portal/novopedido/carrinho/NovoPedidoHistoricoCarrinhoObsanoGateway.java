/*
 * Persists new-order cart history: it turns a cart aggregate into one header row plus one row per
 * item, and turns header rows back into aggregates. saveCarrinho creates a new cart under a random
 * key, and updateCarrinho later merges changes into the stored copy. updateCarrinho either closes
 * the cart or rewrites the header and upserts its items. concluirCarrinho stamps a document number
 * and marks the cart concluded. Header rows go through the header repository and item rows through
 * the item repository. Both lookups call postLoad(true) on the header repository before querying,
 * and that repository's postLoad override is what attaches item rows to a loaded header.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoID;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusType;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.NovoPedidoHistoricoCarrinhoGateway;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.NovoPedidoHistoricoCarrinhoItem;
import br.com.obsano.b2b.domain.portal.novopedido.historicocarrinho.item.types.NovoPedidoHistoricoCarrinhoItemType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.type.NovoPedidoHistoricoCarrinhoItemSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

public class NovoPedidoHistoricoCarrinhoObsanoGateway implements NovoPedidoHistoricoCarrinhoGateway {

    private final NovoPedidoHistoricoCarrinhoObsanoRepository novoPedidoHistoricoCarrinhoObsanoRepository;
    private final NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository;

    public NovoPedidoHistoricoCarrinhoObsanoGateway(NovoPedidoHistoricoCarrinhoObsanoRepository novoPedidoHistoricoCarrinhoObsanoRepository, NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository) {
        this.novoPedidoHistoricoCarrinhoObsanoRepository = novoPedidoHistoricoCarrinhoObsanoRepository;
        this.novoPedidoHistoricoCarrinhoItemObsanoRepository = novoPedidoHistoricoCarrinhoItemObsanoRepository;
    }

    @Override
    public String saveCarrinho(final NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho) {
        // The portal and order ids arrive as strings and are converted to BigDecimal. The item
        // keys built below need these numeric parts.
        final BigDecimal codPortal = BigDecimalUtils.buildByString(novoPedidoHistoricoCarrinho.getNovoPedidoID().getPortalID().getValue());
        final BigDecimal codNovoPedido = BigDecimalUtils.buildByString(novoPedidoHistoricoCarrinho.getNovoPedidoID().getId());

        final PerfilSkwType perfil = PerfilSkwType.of(novoPedidoHistoricoCarrinho.getNovoPedidoID().getPerfil());
        // Every call mints a fresh UUID string as the cart key. The method does not look for an
        // existing pending cart first, so two calls for the same order create two carts.
        final String codCarrinho = UUID.randomUUID().toString();

        // The header is written first and the items reuse the same codCarrinho. The repository's
        // save ignores the aggregate's status: it always stores STATUS 'EA' and takes CODUSU from
        // the logged-in portal user.
        final NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = NovoPedidoHistoricoCarrinhoSkwEntity.from(novoPedidoHistoricoCarrinho, codCarrinho);
        novoPedidoHistoricoCarrinhoObsanoRepository.save(novoPedidoHistoricoCarrinhoSkwEntity);

        // A null item list saves the header alone, and an empty list has the same result.
        if(novoPedidoHistoricoCarrinho.getItens() != null){
            for (final NovoPedidoHistoricoCarrinhoItem item : novoPedidoHistoricoCarrinho.getItens()){
                // Each item key carries the cart's four header parts, with null passed as its
                // fifth part.
                final NovoPedidoHistoricoCarrinhoItemSkwID novoPedidoHistoricoCarrinhoItemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID.with(codPortal, codNovoPedido, perfil, codCarrinho, null);
                // Every item is stamped with the current time and the INCLUIR item type. The
                // product code is converted from string to BigDecimal.
                final NovoPedidoHistoricoCarrinhoItemSkwEntity entity = NovoPedidoHistoricoCarrinhoItemSkwEntity.with(novoPedidoHistoricoCarrinhoItemSkwID,
                    BigDecimalUtils.buildByString(item.getCodProd()),item.getPreco(), item.getUnidade(), item.getQuantidade(), item.getControle(),
                    item.getPercentualDesconto(),item.getValorDesconto(), item.getTotal(), TimeUtils.getNow(), NovoPedidoHistoricoCarrinhoItemSkwType.of(NovoPedidoHistoricoCarrinhoItemType.INCLUIR));
                novoPedidoHistoricoCarrinhoItemObsanoRepository.save(entity);
            }
        }

        // The generated key is the only handle the caller gets for later findById or
        // updateCarrinho calls.
        return codCarrinho;
    }

    @Override
    public NovoPedidoHistoricoCarrinho findById(final String id) {
        novoPedidoHistoricoCarrinhoObsanoRepository.postLoad(true);
        try {
            // The lookup matches on CODNHC alone with no STATUS filter, so concluded or excluded
            // carts are returned too.
            final List<NovoPedidoHistoricoCarrinhoSkwEntity> listNovoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findByCriteria("CODNHC = ? ", new Object[]{id});
            // Both no match and more than one match return null. The caller cannot tell these two
            // cases apart from the result.
            if (listNovoPedidoHistoricoCarrinhoSkwEntity == null || listNovoPedidoHistoricoCarrinhoSkwEntity.isEmpty()) {
                return null;
            }
            if (listNovoPedidoHistoricoCarrinhoSkwEntity.size() > 1) {
                return null;
            }
            final NovoPedidoHistoricoCarrinho historicoCarrinho = listNovoPedidoHistoricoCarrinhoSkwEntity.get(0).toAggregate();

            if(historicoCarrinho.getPrePedidoFormularioRegistroID() != null){
            }

            return historicoCarrinho;

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Não foi possível encontrar o carrinho com id: " + id);
        }
    }

    @Override
    public NovoPedidoHistoricoCarrinho findCarrinhosPendentes(NovoPedidoID novoPedidoID) {
        novoPedidoHistoricoCarrinhoObsanoRepository.postLoad(true);
        try {
            // A pending cart means STATUS 'EA' for this portal, order and profile, owned by the
            // current portal user. This method therefore needs an authenticated portal context.
            final String whr = " CODCGP = ? AND CODNPD = ? AND PERFIL = ? AND CODUSU = ? AND STATUS = 'EA' ";
            // The order of these values must match the four placeholders in whr.
            final Object[] values = new Object[]{
                novoPedidoID.getPortalID().getValue(),
                novoPedidoID.getId(),
                PerfilSkwType.of(novoPedidoID.getPerfil()).getValue(),
                PortalAuthenticacao.getCurrent().getUsuarioID().getCodUsuario()};
            final List<NovoPedidoHistoricoCarrinhoSkwEntity> listNovoPedidoHistoricoCarrinhoSkwEntity = novoPedidoHistoricoCarrinhoObsanoRepository.findByCriteria(whr, values);
            if (listNovoPedidoHistoricoCarrinhoSkwEntity == null || listNovoPedidoHistoricoCarrinhoSkwEntity.isEmpty()) {
                return null;
            }
            // Two or more open carts for the same user and order also yield null, just like
            // finding none.
            if (listNovoPedidoHistoricoCarrinhoSkwEntity.size() > 1) {
                return null;
            }
            return listNovoPedidoHistoricoCarrinhoSkwEntity.get(0).toAggregate();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Não foi possível encontrar carrinhos pendentes.");
        }
    }

    @Override
    public void updateCarrinho(final NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinhoSaved, final NovoPedidoHistoricoCarrinho novoPedidoHistoricoCarrinho, boolean closeCart) {
        // novoPedidoHistoricoCarrinhoSaved is modified in place. It becomes the merged state that
        // gets written.
        try {
            boolean alterouFormaPagamento = false;
            // Each of the three ids is copied from the incoming aggregate only when that id is
            // non-null and differs from the stored one. A null incoming id never clears a stored
            // value.
            if(novoPedidoHistoricoCarrinho.getPrePedidoFormularioRegistroID() != null
                && (novoPedidoHistoricoCarrinhoSaved.getPrePedidoFormularioRegistroID() == null || !novoPedidoHistoricoCarrinhoSaved.getPrePedidoFormularioRegistroID().equals(novoPedidoHistoricoCarrinho.getPrePedidoFormularioRegistroID()))){
                novoPedidoHistoricoCarrinhoSaved.setPrePedidoFormularioRegistroID(novoPedidoHistoricoCarrinho.getPrePedidoFormularioRegistroID());
            }
            if(novoPedidoHistoricoCarrinho.getCheckoutFormularioRegistroID() != null
                && (novoPedidoHistoricoCarrinhoSaved.getCheckoutFormularioRegistroID() == null || !novoPedidoHistoricoCarrinhoSaved.getCheckoutFormularioRegistroID().equals(novoPedidoHistoricoCarrinho.getCheckoutFormularioRegistroID()))){
                novoPedidoHistoricoCarrinhoSaved.setCheckoutFormularioRegistroID(novoPedidoHistoricoCarrinho.getCheckoutFormularioRegistroID());
            }

            // A changed payment method is recorded in the header, and the flag it sets makes the
            // item sync below be skipped.
            if(novoPedidoHistoricoCarrinho.getFormaPagamentoID() != null
                && (novoPedidoHistoricoCarrinhoSaved.getFormaPagamentoID() == null || !novoPedidoHistoricoCarrinhoSaved.getFormaPagamentoID().equals(novoPedidoHistoricoCarrinho.getFormaPagamentoID()))){
                alterouFormaPagamento = true;
                novoPedidoHistoricoCarrinhoSaved.setFormaPagamentoID(novoPedidoHistoricoCarrinho.getFormaPagamentoID());
            }

            // The key parts come from the stored aggregate's id, so the incoming aggregate's id is
            // never used for writing.
            BigDecimal codPortal = BigDecimalUtils.buildByString(novoPedidoHistoricoCarrinhoSaved.getId().getNovoPedidoID().getPortalID().getValue());
            BigDecimal codNovoPedido = BigDecimalUtils.buildByString(novoPedidoHistoricoCarrinhoSaved.getId().getNovoPedidoID().getId());
            PerfilSkwType perfil = PerfilSkwType.of(novoPedidoHistoricoCarrinhoSaved.getId().getNovoPedidoID().getPerfil());
            String codCarrinho = novoPedidoHistoricoCarrinhoSaved.getId().getCodHistoricoCarrinho();

            final NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity = NovoPedidoHistoricoCarrinhoSkwEntity.from(novoPedidoHistoricoCarrinhoSaved, codCarrinho);

            // Closing writes only DHCONCLUSAO and STATUS EXCLUIDO, with no status check. Merged
            // form or payment ids and all items are not written on this path.
            if (closeCart) {
                novoPedidoHistoricoCarrinhoSkwEntity
                    .setDtConclusao()
                    .setNovoPedidoHistoricoCarrinhoStatusSkwType(NovoPedidoHistoricoCarrinhoStatusType.EXCLUIDO);
                novoPedidoHistoricoCarrinhoObsanoRepository.closeCart(novoPedidoHistoricoCarrinhoSkwEntity);
            }else{
                // The repository's update throws unless the row is still 'EA'. The catch below
                // turns that error into the generic update failure.
                novoPedidoHistoricoCarrinhoObsanoRepository.update(novoPedidoHistoricoCarrinhoSkwEntity);

                // Items are synced only when the payment method is unchanged and both item lists
                // are non-null. Items missing from the incoming list are left untouched, not
                // deleted.
                if(!alterouFormaPagamento && novoPedidoHistoricoCarrinhoSaved.getItens() != null && novoPedidoHistoricoCarrinho.getItens() != null ){
                    for (final NovoPedidoHistoricoCarrinhoItem item : novoPedidoHistoricoCarrinho.getItens()){
                            NovoPedidoHistoricoCarrinhoItemSkwID novoPedidoHistoricoCarrinhoItemSkwID = NovoPedidoHistoricoCarrinhoItemSkwID
                                .with(codPortal, codNovoPedido, perfil, codCarrinho, null);
                            final NovoPedidoHistoricoCarrinhoItemSkwEntity itemSkwEntity =
                                NovoPedidoHistoricoCarrinhoItemSkwEntity.with(novoPedidoHistoricoCarrinhoItemSkwID,
                                    BigDecimalUtils.buildByString(item.getCodProd()), item.getPreco(), item.getUnidade(), item.getQuantidade(),
                                    item.getControle(), item.getPercentualDesconto(), item.getValorDesconto(), item.getTotal(), TimeUtils.getNow(), NovoPedidoHistoricoCarrinhoItemSkwType.of(NovoPedidoHistoricoCarrinhoItemType.INCLUIR));

                            // a blank controle matches rows whose CONTROLE is null
                            String controle = item.getControle();
                            if(controle != null && controle.trim().isEmpty()) controle = " ";
                            // An existing item row is located by cart key, product, unit and controle.
                            String whr = " CODCGP = ? AND CODNPD = ? AND PERFIL = ? AND CODNHC = ? AND CODPROD = ? AND UNIDADE = ? AND NULLVALUE(this.CONTROLE,' ') = ? ";
                            // These values must follow the placeholder order in whr. The product
                            // code is taken from the entity, so it is already a BigDecimal.
                            Object[] values = new Object[]{codPortal, codNovoPedido, perfil.getValue(), codCarrinho, itemSkwEntity.getCodProduto(), item.getUnidade(), controle};

                            List<NovoPedidoHistoricoCarrinhoItemSkwEntity> itensSkwEntity = novoPedidoHistoricoCarrinhoItemObsanoRepository.findByCriteria(whr, values);

                            // When a row matches, the first match's id is copied onto the new
                            // entity so that update overwrites that row in place. Any further
                            // matches stay as they are. With no match, a new item row is inserted.
                            if(itensSkwEntity.size() > 0){
                                NovoPedidoHistoricoCarrinhoItemSkwID idItem = itensSkwEntity.get(0).getId();
                                itemSkwEntity.setId(idItem);
                                novoPedidoHistoricoCarrinhoItemObsanoRepository.update(itemSkwEntity);
                            }else {
                                novoPedidoHistoricoCarrinhoItemObsanoRepository.save(itemSkwEntity);
                            }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Não foi possível atualizar o carrinho.");
        }
    }

    @Override
    public void concluirCarrinho(String idCarrinho, BigDecimal nuNota) {
        // Unlike the finders, this method does not call postLoad(true) before querying. It matches
        // on CODNHC alone and takes the first row if several come back.
        final List<NovoPedidoHistoricoCarrinhoSkwEntity> listEntity;
        try {
            listEntity = this.novoPedidoHistoricoCarrinhoObsanoRepository.findByCriteria("CODNHC = ? ", new Object[]{idCarrinho});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Não foi possível encontrar o carrinho com id: " + idCarrinho);
        }
        NovoPedidoHistoricoCarrinhoSkwEntity entity = (listEntity == null || listEntity.isEmpty()) ? null : listEntity.get(0);
        if (entity == null) {
            throw new RuntimeException("Não foi possível encontrar o carrinho com id: " + idCarrinho);
        }
        // The cart gets the document number, status CONCLUIDO and the conclusion date. The
        // repository's update only writes while STATUS is still 'EA', so a cart that is already
        // concluded or excluded makes it throw "Carrinho não está disponível para atualização!".
        // That exception is not wrapped here.
        entity
            .setNuNota(nuNota)
            .setNovoPedidoHistoricoCarrinhoStatusSkwType(NovoPedidoHistoricoCarrinhoStatusType.CONCLUIDO)
            .setDtConclusao();
        this.novoPedidoHistoricoCarrinhoObsanoRepository.update(entity);
    }
}
