/*
 * Guards portal rows before insert and update. Enabling access requests requires a user group, and
 * enabling new-client requests requires both a group and a form. Every insert also gets a fresh
 * random SEGREDO value of 64 hexadecimal characters. A session property set by a default-script
 * import changes both hooks. On insert it keeps DEFAULTSCRIPTKEY, which is otherwise cleared. On
 * update it skips the validations and restores SEGREDO.
 */
package br.com.obsano.b2b.infrastructure.skw.configuration.dwfdata.listeners;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.event.PersistenceEventAdapter;
import br.com.sankhya.jape.vo.DynamicVO;

import java.security.SecureRandom;

public class ZdnPortalListener extends PersistenceEventAdapter {

    @Override
    public void beforeInsert(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();

        // Without the import flag in the session (false by default), any DEFAULTSCRIPTKEY supplied
        // by the caller is dropped.
        if (!JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {
            vo.setProperty("DEFAULTSCRIPTKEY", null);
        }

        if ("S".equals(vo.asString("SA_HABILITA")) && vo.asBigDecimal("SA_CODGUS") == null) {
            throw new RuntimeException("O Grupo de usuários é obrigatório quando a solicitação de acesso está ativa!");
        }

        if ("S".equals(vo.asString("SA_NC_HABILITA"))) {

            if (vo.asBigDecimal("SA_NC_CODGUS") == null) {
                throw new RuntimeException("O Grupo de usuários é obrigatório quando a solicitação de acesso para novos clientes está ativa!");
            }

            if (vo.asBigDecimal("SA_NC_CODFNC") == null) {
                throw new RuntimeException("O formulário de novo cliente é obrigatório quando a solicitação de acesso para novos clientes está ativa!");
            }
        }

        // Runs after all validations, so a rejected row never draws random bytes; any SEGREDO
        // supplied on insert is overwritten.
        final SecureRandom random = new SecureRandom();
        // 32 bytes become 64 characters after hex encoding.
        final byte[] keyBytes = new byte[32];
        random.nextBytes(keyBytes);

        final String hexKey = bytesToHex(keyBytes);

        vo.setProperty("SEGREDO", hexKey);

    }

    @Override
    public void beforeUpdate(PersistenceEvent event) throws Exception {

        DynamicVO vo = (DynamicVO) event.getVo();

        if (!JapeSession.getPropertyAsBoolean("br.com.obsano.b2b.infrastructure.skw.defaultscript.DefaultScriptImporter.INSERT_BY_DEFAULT_SCRIPT", false)) {

            if ("S".equals(vo.asString("SA_HABILITA")) && vo.asBigDecimal("SA_CODGUS") == null) {
                throw new RuntimeException("O Grupo de usuários é obrigatório quando a solicitação de acesso está ativa!");
            }

                if ("S".equals(vo.asString("SA_NC_HABILITA"))) {

                if (vo.asBigDecimal("SA_NC_CODGUS") == null) {
                    throw new RuntimeException("O Grupo de usuários é obrigatório quando a solicitação de acesso para novos clientes está ativa!");
                }
                if (vo.asBigDecimal("SA_NC_CODFNC") == null) {
                    throw new RuntimeException("O formulário de novo cliente é obrigatório quando a solicitação de acesso para novos clientes está ativa!");
                }
            }

            // Changing either group field resets SA_PERFIL to "P".
            if (event.getModifingFields().isModifing("SA_CODGUS") || event.getModifingFields().isModifing("SA_NC_CODGUS")) {
                vo.setProperty("SA_PERFIL", "P");
            }

        } else {
            // During an import a changed SEGREDO is put back to its stored value, so the import
            // cannot replace the value generated on insert.
            if (event.getModifingFields().isModifing("SEGREDO")) {
                vo.setProperty("SEGREDO", event.getModifingFields().getOldValue("SEGREDO"));
            }
        }
    }

    /**
     * Each byte yields two upper-case digits, high nibble first.
     */
    private String bytesToHex(byte[] bytes) {
        final char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255. For example, byte -81 becomes
            // 175, so v >>> 4 is 10 ('A') and v & 0x0F is 15 ('F'). Without the mask, shifting a
            // negative int would index far outside the table.
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_ARRAY[v >>> 4];
            hexChars[i * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
