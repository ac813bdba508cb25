/*
 * Declares the column script ZDBBAN-ORDEM on BannerSkwEntity's table, enabled for Oracle and SQL
 * Server with SE_NAO_EXISTIR execution, and supplies each dialect's SQL from a resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.banner.BannerSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBBAN-ORDEM",
        table = BannerSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class BannerColumnOrdemScript extends SkwScript {

    /**
     * Returns a fresh instance per call; nothing is cached.
     */
    public static SkwScript get() {
        return new BannerColumnOrdemScript();
    }

    @Override
    public String oracle() {
        // Resource oracle/column/ZDBBAN-ORDEM.sql, resolved relative to this class by
        // loadSQLFromResource.
        return loadSQLFromResource(BannerColumnOrdemScript.class, "oracle"+ File.separator+"column"+ File.separator+"ZDBBAN-ORDEM.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(BannerColumnOrdemScript.class, "mssql"+ File.separator+"column"+ File.separator+"ZDBBAN-ORDEM.sql");
    }

}
