/*
 * Reads and writes cart header rows of the ZdnCarrinho entity through Jape. Each write method
 * opens its own JapeSession and closes it in finally. Inserts always start a cart as 'EA' and
 * owned by the current portal user. Full updates apply only while the row is still 'EA', whereas
 * closeCart writes the end date and status with no check. The postLoad override fills a header's
 * item list through the item repository.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.jape.wrapper.fluid.FluidCreateVO;
import br.com.sankhya.jape.wrapper.fluid.impl.FluidCreateVOImpl;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusType;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.item.NovoPedidoHistoricoCarrinhoItemObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.carrinho.type.NovoPedidoHistoricoCarrinhoStatusSkwType;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;
import java.util.List;

public class NovoPedidoHistoricoCarrinhoObsanoRepository extends CodeRepository<NovoPedidoHistoricoCarrinhoSkwEntity, NovoPedidoHistoricoCarrinhoSkwID> {

    /**
     * This repository is used only by postLoad to fetch item rows for a loaded header.
     */
    private NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository;

    public NovoPedidoHistoricoCarrinhoObsanoRepository(NovoPedidoHistoricoCarrinhoItemObsanoRepository novoPedidoHistoricoCarrinhoItemObsanoRepository) {
        this.novoPedidoHistoricoCarrinhoItemObsanoRepository = novoPedidoHistoricoCarrinhoItemObsanoRepository;
    }

    @Override
    public NovoPedidoHistoricoCarrinhoSkwID save(NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            FluidCreateVO fluidCreateVO = (new FluidCreateVOImpl("ZdnCarrinho"));
            // CODCGP, CODNPD, PERFIL and CODNHC form the key. update and closeCart pass the same
            // four values, in this order, to prepareToUpdateByPK.
            fluidCreateVO.set("CODCGP", novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodPortal());
            fluidCreateVO.set("CODNPD", novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodNovoPedido());
            fluidCreateVO.set("PERFIL", novoPedidoHistoricoCarrinhoSkwEntity.getId().getPerfil().getValue());
            fluidCreateVO.set("CODNHC", novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodCarrinho());

            // The form and record columns are written in pairs, gated only on the form id. A null
            // record id is still written when its form id is present.
            if(novoPedidoHistoricoCarrinhoSkwEntity.getFormularioPrePedidoID() != null){
                fluidCreateVO.set("CODFRMPP", novoPedidoHistoricoCarrinhoSkwEntity.getFormularioPrePedidoID());
                fluidCreateVO.set("CODRFRPP", novoPedidoHistoricoCarrinhoSkwEntity.getRegitroformularioPrePedidoID());
            }

            if(novoPedidoHistoricoCarrinhoSkwEntity.getFormularioCheckoutID() != null){
                fluidCreateVO.set("CODFRMCK", novoPedidoHistoricoCarrinhoSkwEntity.getFormularioCheckoutID());
                fluidCreateVO.set("CODRFRCK", novoPedidoHistoricoCarrinhoSkwEntity.getRegitroformularioCheckoutID());
            }
            // CODTIPNEG is set even when null, whereas the form columns above are skipped when
            // absent.
            fluidCreateVO.set("CODTIPNEG", novoPedidoHistoricoCarrinhoSkwEntity.getTipoNegocicaoID());

            // The owner comes from the current portal session, not from the entity.
            // findCarrinhosPendentes filters on this same CODUSU.
            PortalAuthenticacao auth = PortalAuthenticacao.getCurrent();
            BigDecimal codusu = auth.getUsuarioID().getCodUsuario();
            fluidCreateVO.set("CODUSU", codusu);
            // Every new row starts as 'EA', whatever status the entity carries.
            fluidCreateVO.set("STATUS", NovoPedidoHistoricoCarrinhoStatusSkwType.of(NovoPedidoHistoricoCarrinhoStatusType.EM_ANDAMENTO).getValue() );

            fluidCreateVO.save();
            // The returned id is rebuilt from the entity's own key. Nothing generated by the
            // insert is used.
            return NovoPedidoHistoricoCarrinhoSkwID.from(novoPedidoHistoricoCarrinhoSkwEntity.getId().toIdentifier());
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    public NovoPedidoHistoricoCarrinhoSkwID update(NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper dao = JapeFactory.dao("ZdnCarrinho");

            BigDecimal codPortal = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodPortal();
            BigDecimal codNovoPedido = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodNovoPedido();
            String perfil = novoPedidoHistoricoCarrinhoSkwEntity.getId().getPerfil().getValue();
            String codHistoricoCarrinho = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodCarrinho();

            Object[] pk = new Object[] { codPortal, codNovoPedido, perfil, codHistoricoCarrinho};
            // The guard checks the full key plus STATUS = 'EA', so concluded or excluded carts are
            // never rewritten. When the guard passes, every listed column is overwritten, and a
            // null entity field clears that column.
            if(dao.find("CODCGP = ? AND CODNPD = ? AND PERFIL = ? AND CODNHC = ? AND STATUS = 'EA'",pk).size() > 0) {
                dao.prepareToUpdateByPK(pk)
                    .set("CODFRMPP", novoPedidoHistoricoCarrinhoSkwEntity.getFormularioPrePedidoID())
                    .set("CODRFRPP", novoPedidoHistoricoCarrinhoSkwEntity.getRegitroformularioPrePedidoID())
                    .set("CODFRMCK", novoPedidoHistoricoCarrinhoSkwEntity.getFormularioCheckoutID())
                    .set("CODRFRCK", novoPedidoHistoricoCarrinhoSkwEntity.getRegitroformularioCheckoutID())
                    .set("CODTIPNEG", novoPedidoHistoricoCarrinhoSkwEntity.getTipoNegocicaoID())
                    .set("DHCONCLUSAO", novoPedidoHistoricoCarrinhoSkwEntity.getDtConclusao())
                    .set("NUNOTA", novoPedidoHistoricoCarrinhoSkwEntity.getNuNota())
                    .set("STATUS", novoPedidoHistoricoCarrinhoSkwEntity.getNovoPedidoHistoricoCarrinhoStatusSkwType().getValue())
                    .update();
                return NovoPedidoHistoricoCarrinhoSkwID.from(novoPedidoHistoricoCarrinhoSkwEntity.getId().toIdentifier());
            }
        }catch(Exception e){
            e.printStackTrace();
        } finally {
            JapeSession.close(hnd);
        }
        throw new RuntimeException("Carrinho não está disponível para atualização!");
    }

    /**
     * Sets only DHCONCLUSAO and STATUS by primary key, with no STATUS check. Errors are printed
     * and rethrown as RuntimeException, so the caller can tell failure from success.
     */
    public void closeCart(NovoPedidoHistoricoCarrinhoSkwEntity novoPedidoHistoricoCarrinhoSkwEntity) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper dao = JapeFactory.dao("ZdnCarrinho");
            // This uses the same key extraction as update, but the write touches only the two
            // columns set below.
            BigDecimal codPortal = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodPortal();
            BigDecimal codNovoPedido = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodNovoPedido();
            String perfil = novoPedidoHistoricoCarrinhoSkwEntity.getId().getPerfil().getValue();
            String codHistoricoCarrinho = novoPedidoHistoricoCarrinhoSkwEntity.getId().getCodCarrinho();
            dao.prepareToUpdateByPK(new Object[] { codPortal, codNovoPedido, perfil, codHistoricoCarrinho})
                .set("DHCONCLUSAO", novoPedidoHistoricoCarrinhoSkwEntity.getDtConclusao())
                .set("STATUS", novoPedidoHistoricoCarrinhoSkwEntity.getNovoPedidoHistoricoCarrinhoStatusSkwType().getValue())
                .update();
        }catch(Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            JapeSession.close(hnd);
        }
    }

    @Override
    protected void postLoad(NovoPedidoHistoricoCarrinhoSkwEntity skwEntity) {
        NovoPedidoHistoricoCarrinhoSkwID id = skwEntity.getId();
        List<NovoPedidoHistoricoCarrinhoItemSkwEntity> itensCarrinho = this.novoPedidoHistoricoCarrinhoItemObsanoRepository.findAllByCarrinhoID(id);
        skwEntity.setItensCarrinho(itensCarrinho);
    }
}
