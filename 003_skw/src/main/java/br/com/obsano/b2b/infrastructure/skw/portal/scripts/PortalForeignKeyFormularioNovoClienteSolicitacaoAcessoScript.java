/*
 * Declares the foreign-key script "FK_ZDBCGP_ZDBFRM" on the PortalSkwEntity table. Both dialect
 * overrides delegate to LoadSql, which builds "<dialect>/foreignkey/FK_ZDBCGP_ZDBFRM.sql" and
 * loads it relative to this class.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

/**
 * The script name here and the file stem in LoadSql are separate literals and must be kept
 * identical.
 */
@Script(
        name = "FK_ZDBCGP_ZDBFRM",
        table = PortalSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class PortalForeignKeyFormularioNovoClienteSolicitacaoAcessoScript extends SkwScript {
    /**
     * Each call returns a fresh script object.
     */
    public static SkwScript get() {
        return new PortalForeignKeyFormularioNovoClienteSolicitacaoAcessoScript();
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
     * The type argument becomes the leading folder, so it must match a resource directory name:
     * only "oracle" and "mssql" are passed. For example, "mssql" gives
     * "mssql/foreignkey/FK_ZDBCGP_ZDBFRM.sql" where the separator is "/".
     */
    private String LoadSql(String type) {
        return this.loadSQLFromResource(PortalForeignKeyFormularioNovoClienteSolicitacaoAcessoScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBCGP_ZDBFRM.sql");
    }
}
