/*
 * Keeps notification recipients in line with the user group chosen on a notification. After an
 * insert or update, when CODGUS is set and no recipient row exists yet for the notification's
 * CODCGP, CODNTF and PERFIL, every ZdnUsuario with the same CODCGP, PERFIL and CODGUS is saved as
 * a recipient marked unread and not sent. Before an update, changing CODGUS is refused once
 * recipients exist. The existence check, the user lookup and each recipient save each open and
 * close their own session.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.util.FinderWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.modelcore.MGEModelException;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import com.sankhya.util.TimeUtils;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Listener para a entidade de notificacoes
 */
public class ZdnNotificacaoListener extends PersistenceEventAdapter {

    private static final String CODGUS = "CODGUS";
    private static final String CODUSU = "CODUSU";
    private static final String CODCGP = "CODCGP";
    private static final String PERFIL = "PERFIL";
    private static final String CODNTF = "CODNTF";
    
    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        DynamicVO notificacaoVO = (DynamicVO) event.getVo();
        ModifingFields modifingFields = event.getModifingFields();
        
        BigDecimal codGus = notificacaoVO.asBigDecimal(CODGUS);

        // Verifica se o usuario esta tentando alterar o GUS da notificacao
        if (codGus != null && modifingFields.isModifing(CODGUS)) {
            // Clearing CODGUS to null is not checked here; only a change to a non-null group is
            // rejected, and only when recipients are already present.
            if(existeDestinatarios(notificacaoVO)) {
                throw new RuntimeException("Não é possível alterar o grupo de usuários!");
            }
        }
    }

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        DynamicVO notificacaoVO = (DynamicVO) event.getVo();
        BigDecimal codGus = notificacaoVO.asBigDecimal(CODGUS);
        Collection<DynamicVO> usuariosVO = new ArrayList<>();

        // Se um grupo de usuarios for selecionado, e ainda nao existirem destinatarios para esta notificacao
        if (codGus != null && !existeDestinatarios(notificacaoVO)) {
            // The existence check guards against duplicates, so recipients are created once: an
            // update that sets CODGUS on a notification that already has recipients adds nobody.
            usuariosVO = buscaUsuariosDoGrupoDeUsuarios(notificacaoVO);

            // Todos os usuarios do grupo de usuario sao criados como destinatarios
            for (DynamicVO usuario : usuariosVO) {
                // Each user gets its own session and insert; a failure is rethrown through
                // MGEModelException and stops the loop.
                salvarDestinatarioNotificacao(notificacaoVO, usuario.asBigDecimal(CODUSU));
            }

        }
    }

    @Override
    public void afterUpdate(PersistenceEvent event) throws Exception {
        // Same logic as afterInsert, so a notification saved without a group and given one later
        // gets its recipients on that update.
        DynamicVO notificacaoVO = (DynamicVO) event.getVo();
        BigDecimal codGus = notificacaoVO.asBigDecimal(CODGUS);
        Collection<DynamicVO> usuariosVO = new ArrayList<>();

        // Se um grupo de usuarios for selecionado, e ainda nao existirem destinatarios para esta notificacao
        if (codGus != null && !existeDestinatarios(notificacaoVO)) {
            usuariosVO = buscaUsuariosDoGrupoDeUsuarios(notificacaoVO);

            // Todos os usuarios do grupo de usuario sao criados como destinatarios
            for (DynamicVO usuario : usuariosVO) {
                salvarDestinatarioNotificacao(notificacaoVO, usuario.asBigDecimal(CODUSU));
            }

        }
    }

    /**
     * Busca todos os usuarios com o CODCGP, CODGUS e PERFIL selecionados na notificacao
     * 
     * @return Colecao dos usuarios que possuem o CODCGP, CODGUS e PERFIL selecionados
     */
    private Collection<DynamicVO> buscaUsuariosDoGrupoDeUsuarios(DynamicVO notificacaoVO) throws MGEModelException {

        JapeSession.SessionHandle hnd = null;
        Collection<DynamicVO> usuariosVO = new ArrayList<>();

        try {
            // The session opened here is closed in the finally block even when the finder fails.
            hnd = JapeSession.open();

            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            
            FinderWrapper finder = new FinderWrapper("ZdnUsuario",
                                                     "CODCGP = ? AND PERFIL = ? AND CODGUS = ?",
                                                     new Object[] { notificacaoVO.asBigDecimal(CODCGP),
                                                                    notificacaoVO.asString(PERFIL),
                                                                    notificacaoVO.asBigDecimal(CODGUS) });

            finder.setMaxResults(-1);
            usuariosVO = dwfFacade.findByDynamicFinderAsVO(finder);

        
        } catch (Exception e) {
            // Failures are handed to MGEModelException.throwMe, matching the method's declared
            // throws clause.
            MGEModelException.throwMe(e);
        } finally {
            JapeSession.close(hnd);
        }

        return usuariosVO;
    }

    /**
     * Cria o registro em ZdnNotificacaoDestinatario
     */
    private void salvarDestinatarioNotificacao(DynamicVO notificacaoVO, BigDecimal codUsu) throws Exception {

        JapeSession.SessionHandle hnd = null;
        
        try {
            hnd = JapeSession.open();
            
            JapeWrapper notificacaoDestinatarioDAO = JapeFactory.dao("ZdnNotificacaoDestinatario");
            
            // The key fields copy the notification's CODCGP, CODNTF and PERFIL, the same three
            // columns existeDestinatarios filters on, so later checks find these rows.
            notificacaoDestinatarioDAO.create()
                    .set(CODCGP, notificacaoVO.asBigDecimal(CODCGP))
                    .set(CODNTF, notificacaoVO.asBigDecimal(CODNTF))
                    .set(PERFIL, notificacaoVO.asString(PERFIL))
                    .set(CODUSU, codUsu)
                    .set("DTCRIACAO", TimeUtils.getNow())
                    .set("VISUALIZADA", "N")
                    .set("DISPARADA", "N")
                    .save();
        

        } catch (Exception e) {
            MGEModelException.throwMe(e);
        } finally {
            JapeSession.close(hnd);
        }

    }

    /**
     * Verifica se ja existem destinatarios para a notificacao atual
     * 
     * @return Um boolean indicando se existe ou nao destinatario para a notificacao
     */
    private boolean existeDestinatarios(DynamicVO notificacaoVO) {

        // Returns true when at least one ZDBNTD row matches the notification's CODCGP, CODNTF and
        // PERFIL. Any exception is printed and the method falls through to false, which lets the
        // after-event hooks go on to create recipients.
        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();
            sql = new NativeSql(jdbc);
            sql.appendSql("SELECT * FROM ZDBNTD WHERE CODCGP = :CODCGP AND CODNTF = :CODNTF AND PERFIL = :PERFIL");
            sql.setNamedParameter(CODCGP, notificacaoVO.asBigDecimal(CODCGP));
            sql.setNamedParameter(CODNTF, notificacaoVO.asBigDecimal(CODNTF));
            sql.setNamedParameter(PERFIL, notificacaoVO.asString(PERFIL));
            ResultSet rs = sql.executeQuery();

            if (!rs.next()) {
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releases the statement and closes the session on whichever path the method leaves
            // by.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

        // Reached only after an exception has been caught above.
        return false;

    }

}
