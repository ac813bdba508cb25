/*
 * Writes recipient rows of the ZdnNotificacaoDestinatario instance through Jape. save inserts a
 * row with both flags at N, and saveDisparada and saveLeitura later switch one flag to S and stamp
 * its time. Each method opens its own session and closes it in finally, so the methods share no
 * state. Updates address a row by its full key in the order portal, notification, profile, user,
 * which is the same order as the key class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.jape.wrapper.fluid.FluidCreateVO;
import br.com.sankhya.jape.wrapper.fluid.FluidUpdateVO;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.destinatario.NotificacaoDestinatarioID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import com.sankhya.util.TimeUtils;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;

public class NotificacaoDestinatarioObsanoRepository extends CodeRepository<NotificacaoDestinatarioSkwEntity, NotificacaoDestinatarioSkwID> {

  /**
   * Marks one recipient row as dispatched and stamps the current time, inside a transaction.
   * Failures are printed and rethrown unchecked.
   */
  public void saveDisparada(Notificacao notificacao) {
    JapeSession.SessionHandle hnd = null;
    NotificacaoDestinatarioID destinatarioID = notificacao.getDestinatario().getId();
    final BigDecimal codCgp = BigDecimalUtils.buildByString(destinatarioID.getPortalID().getValue());
    final BigDecimal codNtf = BigDecimalUtils.buildByString(destinatarioID.getId());
    // The PERFIL column holds one letter, so only the first character of the profile's text form
    // is kept. A profile whose text starts with V is written as "V", matching the P and V options
    // declared on the key field.
    final String perfil = String.valueOf(destinatarioID.getPerfil().toString().charAt(0));
    final BigDecimal codUsu = BigDecimalUtils.buildByString(destinatarioID.getCodUsu());
    try {
      hnd = JapeSession.open();
      // Only this method wraps its work in execWithTX; the other two update or insert on the bare
      // session.
      hnd.execWithTX(()-> {
        JapeWrapper notificacaoDAO = JapeFactory.dao("ZdnNotificacaoDestinatario");
        notificacaoDAO
          .prepareToUpdateByPK(codCgp, codNtf, perfil, codUsu)
          .set("DISPARADA", "S")
          .set("DTDISPARO", TimeUtils.getNow())
          .update();
      });
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } finally {
      JapeSession.close(hnd);
    }
  }

  /**
   * Sets VISUALIZADA to S and DTLEITURA to now for the row with these four raw key values, given
   * in key order. Unlike saveDisparada, any exception is printed and swallowed, so the caller gets
   * no signal of failure.
   */
  public void saveLeitura(BigDecimal codCgp, BigDecimal codNtf, String perfil, BigDecimal codUsu) {
    JapeSession.SessionHandle hnd = null;
    try {
      hnd = JapeSession.open();
      JapeWrapper notificacaoDAO = JapeFactory.dao("ZdnNotificacaoDestinatario");
      notificacaoDAO
        .prepareToUpdateByPK(codCgp, codNtf, perfil, codUsu)
        .set("VISUALIZADA", "S")
        .set("DTLEITURA", TimeUtils.getNow())
        .update();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      JapeSession.close(hnd);
    }
  }

  /**
   * Stamps DTCRIACAO and starts both flags at N so the update methods can switch them later.
   * Errors are printed and not rethrown.
   */
  public void save(NotificacaoDestinatarioID notificacaoDestinatarioID) {
    JapeSession.SessionHandle hnd = null;
    BigDecimal codCgp = BigDecimalUtils.buildByString(notificacaoDestinatarioID.getPortalID().getValue());
    BigDecimal codNtf = BigDecimalUtils.buildByString(notificacaoDestinatarioID.getId());
    BigDecimal codUsu = BigDecimalUtils.buildByString(notificacaoDestinatarioID.getCodUsu());
    try {
      hnd = JapeSession.open();
      JapeWrapper notificacaoDestinatarioDAO = JapeFactory.dao("ZdnNotificacaoDestinatario");
      // Here the profile letter comes from PerfilSkwType.of(...).getValue(), not from the first
      // character of the profile's text as in saveDisparada.
      notificacaoDestinatarioDAO.create()
        .set("CODCGP", codCgp)
        .set("CODNTF", codNtf)
        .set("PERFIL", PerfilSkwType.of(notificacaoDestinatarioID.getPerfil()).getValue())
        .set("CODUSU", codUsu)
        .set("DTCRIACAO", TimeUtils.getNow())
        .set("DISPARADA", "N")
        .set("VISUALIZADA", "N")
        .save();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      JapeSession.close(hnd);
    }
  }

}
