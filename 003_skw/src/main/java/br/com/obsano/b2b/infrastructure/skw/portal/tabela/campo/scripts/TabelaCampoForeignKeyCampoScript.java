/*
 * Supplies a foreign-key script on the table of TabelaCampoSkwEntity. oracle() and msSql() both
 * delegate to LoadSql, which puts the dialect folder in front of foreignkey/FK_ZDBCTB_TDDCAM.sql
 * and returns the loaded text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.tabela.campo.TabelaCampoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = TabelaCampoForeignKeyCampoScript.SCRIPT_NAME,
        table = TabelaCampoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class TabelaCampoForeignKeyCampoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBCTB_TDDCAM";

    public static SkwScript get() {
        return new TabelaCampoForeignKeyCampoScript();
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
     * type becomes the first path segment as given. The two callers pass "oracle" and "mssql", so
     * the resource folders must carry exactly those names.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(TabelaCampoForeignKeyCampoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
