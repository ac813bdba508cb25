/*
 * Persistence listener for portal user records that enforces per-portal e-mail rules and hashes
 * passwords before insert and update. On insert it also e-mails the new user their access data.
 * beforeInsert saves the password as typed in a JapeSession property before hashing it, and
 * afterInsert reads that property to fill the e-mail template and then removes it. This hand-off
 * only works when both callbacks run in the same session, in that order. Records whose SA_ORIGEM
 * is "S" skip both the stored password and the e-mail.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.event.ModifingFields;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.obsano.b2b.infrastructure.skw.helper.TemplateHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.fila.FilaObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.utils.CryptUtils;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.thymeleaf.context.Context;

public class ZdnUsuarioListener extends PersistenceEventAdapter {
    private static final long serialVersionUID = 1L;

    /**
     * Session property key; only the exact string "true" marks the insert as a record copy, which
     * clears the first-access date.
     */
    private static final String DEEP_COPY = "is.copying.record";

    private PortalUsuarioCodeRepository repository;

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {
        DynamicVO vo = (DynamicVO) event.getVo();

        validateEmail(vo);

        // This must run before the hashing below, because afterInsert needs the original password
        // for the e-mail.
        if (!"S".equals(vo.asString("SA_ORIGEM"))) {
            JapeSession.putProperty("b2b_senha_discriptografada", vo.asString("SENHA"));
        }

        // When the default-script import flag is set, the creation timestamp and hashing are both
        // skipped, so imported values are stored as given.
        if (!JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {
            vo.setProperty("DTCRIUSU", new Timestamp(System.currentTimeMillis()));

            // Values starting with the bcrypt prefixes $2a$ or $2b$ are treated as already hashed
            // and kept, so they are not hashed twice.
            if (!vo.asString("SENHA").startsWith("$2a$") && !vo.asString("SENHA").startsWith("$2b$")) {
                vo.setProperty("SENHA", CryptUtils.crypt(vo.asString("SENHA")));
            }
        }

        if ("true".equals((String) JapeSession.getProperty(DEEP_COPY))) {
            vo.setProperty("DTPRIACESSO", null);
        }
    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {
        DynamicVO newVo = (DynamicVO) event.getVo();
        ModifingFields modifingFields = event.getModifingFields();

        validateEmail(newVo);

        // Hashing only happens when SENHA is among the modified fields, so an update to other
        // columns leaves the stored hash alone. Unlike insert, there is no prefix check here.
        if (modifingFields.isModifing("SENHA") && !JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {
            newVo.setProperty("SENHA", CryptUtils.crypt(newVo.asString("SENHA")));
        }

    }

    @Override
    public void afterInsert(PersistenceEvent event) throws Exception {
        DynamicVO usuarioVO = (DynamicVO) event.getVo();

        // Same condition as in beforeInsert, so the session property is read and removed only for
        // the records that set it.
        if (!"S".equals(usuarioVO.asString("SA_ORIGEM"))) {
            DynamicVO portalVO = findPortal(usuarioVO.asBigDecimal("CODCGP"));
            String urlPortal = portalVO != null ? portalVO.asString("URLPORTAL") : null;

            // If the portal is not found, findPortal returns null and no e-mail is queued, but the
            // stored password is still removed below.
            if (validateUrlPortal(urlPortal)) {
                String template = TemplateHelper.buildTemplate("b2b_email_dados_de_acesso", buildDadosTemplateEmail(usuarioVO, portalVO));
                // The subject is the fixed text followed by the portal name, and the portal's own
                // CODSMTP picks the sender configuration.
                FilaObsanoRepository.with("Seu acesso ao portal - " + portalVO.asString("NOME"), usuarioVO.asString("EMAIL"), template, portalVO.asBigDecimal("CODSMTP")).sendEmailWithoutTX();
            }

            JapeSession.removeProperty("b2b_senha_discriptografada");
        }
    }

    private static boolean validateUrlPortal(String urlPortal) {
        return urlPortal != null;
    }

    private Context buildDadosTemplateEmail(final DynamicVO usuario, final DynamicVO portal) {
        final Context context = new Context();

        context.setVariable("b2b_nome_empresa", portal.asString("NOME"));
        context.setVariable("b2b_nome_usuario", usuario.asString("NOME"));
        // Adds a leading "#" when it is missing, e.g. "FF0000" becomes "#FF0000", while "#FF0000"
        // stays as it is.
        context.setVariable("b2b_cor", portal.asString("COR").contains("#") ? portal.asString("COR") : "#".concat(portal.asString("COR")));
        context.setVariable("b2b_email_acesso", usuario.asString("EMAIL"));
        context.setVariable("b2b_senha_acesso", JapeSession.getProperty("b2b_senha_discriptografada"));
        context.setVariable("b2b_url_portal", portal.asString("URLPORTAL").contains("://") ? portal.asString("URLPORTAL") : "https://".concat(portal.asString("URLPORTAL")));
        context.setVariable("logo_cliente", ImagemHelper.buildImagemLogo(portal.asString("URLPORTAL")));

        return context;
    }

    /**
     * Opens its own JapeSession handle, which is closed in finally. A missing row or any exception
     * both give null.
     */
    public DynamicVO findPortal(BigDecimal portalId) {
        JapeSession.SessionHandle hnd = null;

        try {
            hnd = JapeSession.open();
            JapeWrapper portalDAO = JapeFactory.dao("ZdnPortal");
            DynamicVO portalVO = portalDAO.findOne("CODCGP = ?", portalId);
            return portalVO;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            JapeSession.close(hnd);
        }
    }

    /**
     * Looks up other users of the same portal whose e-mail matches case-insensitively, excluding
     * the record itself by CODUSU. A missing CODCGP or CODUSU is read as zero, and an empty e-mail
     * skips the check.
     */
    private void validateEmail(DynamicVO vo) throws Exception {
        BigDecimal codPortal = vo.asBigDecimalOrZero("CODCGP");
        BigDecimal codUsuario = vo.asBigDecimalOrZero("CODUSU");
        String email = StringUtils.getNullAsEmpty(vo.asString("EMAIL"));
        String perfil = StringUtils.getNullAsEmpty(vo.asString("PERFIL"));

        if (!email.isEmpty()) {
            JapeWrapper dao = JapeFactory.dao("ZdnUsuario2");

            Collection<DynamicVO> listVo = dao.find("CODCGP = ? AND upperText(EMAIL) = ? AND CODUSU <> ?", codPortal, email.toUpperCase(), codUsuario);

            // A "P" profile may share an e-mail only with a "V" user, and other profiles only with
            // a "P" user, and never while both records are active. Example: saving an active "P"
            // when an active "V" has the same e-mail throws, but it is allowed if either one is
            // inactive. A "P" matching another "P" always throws.
            for (DynamicVO userVO : listVo) {
                if ("P".equals(perfil)) {
                    if ("V".equals(userVO.asString("PERFIL"))) {
                        if ("S".equals(userVO.asString("ATIVO")) && "S".equals(vo.asString("ATIVO"))) {
                            throw new RuntimeException("Não foi possível salvar informações! Já existe um vendedor ativo vinculado a este e-mail.");
                        }
                    } else {
                        throw new RuntimeException("Não foi possível salvar informações! Já existe outro usuário vinculado a este e-mail.");
                    }
                } else {
                    if ("P".equals(userVO.asString("PERFIL"))) {
                        if ("S".equals(userVO.asString("ATIVO")) && "S".equals(vo.asString("ATIVO"))) {
                            throw new RuntimeException("Não foi possível salvar informações! Já existe um usuário ativo vinculado a este e-mail.");
                        }
                    } else {
                        throw new RuntimeException("Não foi possível salvar informações! Já existe outro vendedor vinculado a este e-mail.");
                    }
                }
            }
        }
    }
}
