/*
 * Declares through @Script a FOREIGN_KEY script named FK_ZDBNPD_ZDBCTB for NovoPedidoSkwEntity,
 * marked for both dialects; both dialect methods delegate to one private helper that builds a
 * foreignkey-folder path and passes it to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.NovoPedidoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * Marked SE_EXISTIR, whereas the ZDBFRM, TSIMOD and ZDBCGP key scripts in this package use
 * SE_NAO_EXISTIR.
 */
@Script(name = "FK_ZDBNPD_ZDBCTB", table = NovoPedidoSkwEntity.class, type = Script.ScriptType.FOREIGN_KEY, execution = Script.ScriptExecutionType.SE_EXISTIR, isOracle = true, isMsSQL = true)
public class NovoPedidoForeignKeyCampoScript extends SkwScript {
    /**
     * Names the resource file; the annotation repeats the literal, so a rename must touch both.
     */
    protected static final String SCRIPT_NAME = "FK_ZDBNPD_ZDBCTB";

    public static SkwScript get() {
        return new NovoPedidoForeignKeyCampoScript();
    }

    @Override
    public String oracle() {
        return LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * Only the dialect folder varies between callers; "oracle" gives
     * oracle/foreignkey/FK_ZDBNPD_ZDBCTB.sql with a "/" separator.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(NovoPedidoForeignKeyCampoScript.class,
                                   type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
