/*
 * Declares the table script ZDBBAN, whose name matches the table of BannerSkwEntity, enabled for
 * Oracle and SQL Server under SE_NAO_EXISTIR, with each dialect's create statement loaded from a
 * resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.banner.BannerSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBBAN",
        table = BannerSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class BannerCreateTableScript extends SkwScript {

    public static SkwScript get() {
        return new BannerCreateTableScript();
    }

    @Override
    public String oracle() {
        // Unlike the column scripts, the resource sits under a table folder:
        // oracle/table/ZDBBAN.sql.
        return loadSQLFromResource(BannerCreateTableScript.class, "oracle"+ File.separator+"table"+ File.separator+"ZDBBAN.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(BannerCreateTableScript.class, "mssql"+ File.separator+"table"+ File.separator+"ZDBBAN.sql");
    }

}
