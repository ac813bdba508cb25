/*
 * Declares the foreign key script FK_ZDBBAN_ZDBCGP for the banner table, enabled for Oracle and
 * SQL Server under SE_NAO_EXISTIR. Both dialect methods route through loadSql, which differs only
 * in the leading folder name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.banner.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.banner.BannerSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBBAN_ZDBCGP",
        table = BannerSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class BannerForeignKeyPortalScript extends SkwScript {

    public static SkwScript get() {
        return new BannerForeignKeyPortalScript();
    }

    @Override
    public String oracle() {
        return loadSql("oracle");
    }

    @Override
    public String msSql() {
        return loadSql("mssql");
    }

    /**
     * The type argument is used verbatim as the first folder, so "oracle" yields
     * oracle/foreignkey/FK_ZDBBAN_ZDBCGP.sql.
     */
    private String loadSql(final String type) {
        return loadSQLFromResource(
                BannerForeignKeyPortalScript.class,
                type + File.separator + "foreignkey" + File.separator + "FK_ZDBBAN_ZDBCGP.sql"
        );
    }
}
