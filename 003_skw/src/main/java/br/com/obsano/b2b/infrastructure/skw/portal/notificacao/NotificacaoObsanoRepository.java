package br.com.obsano.b2b.infrastructure.skw.portal.notificacao;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.jape.wrapper.fluid.FluidCreateVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.notificacao.Notificacao;
import br.com.obsano.b2b.domain.portal.notificacao.NotificacaoCriada;
import br.com.obsano.b2b.domain.portal.notificacao.TotalNotificacoes;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.portal.types.IconeSkwType;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;
import br.com.obsano.b2b.infrastructure.skw.utils.ResourceUtil;

import com.sankhya.util.JdbcUtils;

import io.codetec.persistence.CodeRepository;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class NotificacaoObsanoRepository extends CodeRepository<NotificacaoSkwEntity, NotificacaoSkwID> {

  /**
   * Loads the latest notifications for the user's portal, profile and user code. Any failure is
   * printed and swallowed, so the caller gets the rows read so far, possibly an empty list, and
   * never an exception.
   */
  public List<NotificacaoSkwEntity> buscaUltimas(PortalUsuarioID usuarioID) {
    List<NotificacaoSkwEntity> notificacoesSkwEntity = new ArrayList<>();
    JdbcWrapper jdbc = null;
    NativeSql sql = null;
    try {
      EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
      jdbc = dwfEntityFacade.getJdbcWrapper();
      InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/notificacao/NotificacaoCodeRepository_queBuscaUltimasNotificacoes.sql");
      sql = new NativeSql(jdbc);
      sql.appendSql(IOUtils.toString(scriptIS));
      sql.replaceSQLComment("CODCGP", usuarioID.getPortalID().getValue());
      // Only the profile value is wrapped in single quotes because it fills a text placeholder.
      // The portal and user codes are inserted as they are.
      sql.replaceSQLComment("PERFIL", "'" + PerfilSkwType.of(usuarioID.getPerfil()).getValue() + "'");
      sql.replaceSQLComment("CODUSU", usuarioID.getId());
      ResultSet rs = sql.executeQuery();
      while (rs.next()) {
        notificacoesSkwEntity.add(new NotificacaoSkwEntity(rs));
      }
      JdbcUtils.closeResultSet(rs);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Released in finally so the statement and session are freed even when loading the script or
      // running the query throws.
      NativeSql.releaseResources(sql);
      JdbcWrapper.closeSession(jdbc);
    }
    return notificacoesSkwEntity;
  }

  public TotalNotificacoes findAll(PortalUsuarioID usuarioID, int page, int size) {
    List<Notificacao> notificacoes = new ArrayList<>();
    JdbcWrapper jdbc = null;
    NativeSql sql = null;
    int total = 0;
    boolean isFirst = true;
    try {
      EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
      jdbc = dwfEntityFacade.getJdbcWrapper();
      InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/notificacao/NotificacaoCodeRepository_queBuscaTodasNotificacoes.sql");
      sql = new NativeSql(jdbc);
      sql.appendSql(IOUtils.toString(scriptIS));
      sql.replaceSQLComment("CODCGP", usuarioID.getPortalID().getValue());
      sql.replaceSQLComment("PERFIL", "'" + PerfilSkwType.of(usuarioID.getPerfil()).getValue() + "'");
      sql.replaceSQLComment("CODUSU", usuarioID.getId());
      // Row offset from a zero-based page number. For example, page 2 with size 20 skips 40 rows,
      // and page 0 skips none.
      sql.replaceSQLComment("PAGINA", String.valueOf(page == 0 ? 0 : (page * size)));
      sql.replaceSQLComment("TAMANHO", String.valueOf(size));
      ResultSet rs = sql.executeQuery();
      while (rs.next()) {
        // TOTAL is taken from the first row only. With no rows, or on failure, it stays 0.
        if (isFirst) {
          total = rs.getBigDecimal("TOTAL").intValue();
          isFirst = false;
        }
        notificacoes.add(new NotificacaoSkwEntity(rs).toAggregate());
      }
      JdbcUtils.closeResultSet(rs);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NativeSql.releaseResources(sql);
      JdbcWrapper.closeSession(jdbc);
    }
    // After a failure this still returns whatever was read, with total possibly 0.
    TotalNotificacoes totalNotificacoes = TotalNotificacoes.with(notificacoes, total);
    return totalNotificacoes;
  }

  /**
   * Returns ZERO when the query yields no row or fails. A NULL TOTAL comes back as null.
   */
  public BigDecimal buscaQuantidadeNaoLidas(PortalUsuarioID usuarioID) {
    BigDecimal quantidade = BigDecimal.ZERO;
    JdbcWrapper jdbc = null;
    NativeSql sql = null;
    try {
      EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
      jdbc = dwfEntityFacade.getJdbcWrapper();
      InputStream scriptIS = ResourceUtil.getRequiredResourceAsStream("code/queries/portal/notificacao/NotificacaoCodeRepository_queBuscaQuantidadeNotificacoesNaoLidas.sql");
      sql = new NativeSql(jdbc);
      sql.appendSql(IOUtils.toString(scriptIS));
      sql.replaceSQLComment("CODCGP", usuarioID.getPortalID().getValue());
      sql.replaceSQLComment("PERFIL", "'" + PerfilSkwType.of(usuarioID.getPerfil()).getValue() + "'");
      sql.replaceSQLComment("CODUSU", usuarioID.getId());
      ResultSet rs = sql.executeQuery();
      if (rs.next()) {
        quantidade = rs.getBigDecimal("TOTAL");
      }
      JdbcUtils.closeResultSet(rs);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NativeSql.releaseResources(sql);
      JdbcWrapper.closeSession(jdbc);
    }
    return quantidade;
  }

  /**
   * Inserts a ZdnNotificacao row and returns it as an aggregate built from the saved VO. The
   * portal ID string is converted to the numeric CODCGP. Failures are printed and rethrown
   * unchecked.
   */
  public Notificacao save(NotificacaoCriada notificacaoCriada) {
    JapeSession.SessionHandle hnd = null;
    BigDecimal codCgp = BigDecimalUtils.buildByString(notificacaoCriada.getPortalID().getValue());
    try {
      hnd = JapeSession.open();
      JapeWrapper notificacaoDAO = JapeFactory.dao("ZdnNotificacao");
      DynamicVO notificacaoVO = notificacaoDAO.create()
        .set("CODCGP", codCgp)
        .set("PERFIL", PerfilSkwType.of(notificacaoCriada.getPerfil()).getValue())
        .set("CODGUS", notificacaoCriada.getCodGus())
        .set("DESCRICAO", notificacaoCriada.getDescricao().toCharArray())
        .set("TITULO", notificacaoCriada.getTitulo())
        .set("ICONE", notificacaoCriada.getIcone() != null ? IconeSkwType.of(notificacaoCriada.getIcone()).getValue() : null)
        .save();
      return new NotificacaoSkwEntity(notificacaoVO).toAggregate();
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    } finally {
      JapeSession.close(hnd);
    }
  }

}
