/*
 * Registers the foreign key FK_ZDBCAM_ZDBGUS on the table mapped by CampanhaSkwEntity, as Oracle
 * and SQL Server SQL read from resource files. Both dialect methods go through loadSql, changing
 * only the first path folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.campanha.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.campanha.CampanhaSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBCAM_ZDBGUS",
        table = CampanhaSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class CampanhaForeignKeyGrupoUsuariosScript extends SkwScript {

    public static SkwScript get() {
        return new CampanhaForeignKeyGrupoUsuariosScript();
    }

    @Override
    public String oracle() {
        return this.loadSql("oracle");
    }

    @Override
    public String msSql() {
        return this.loadSql("mssql");
    }

    private String loadSql(final String type) {
        // The constraint name is written out both here and in the annotation, so both must change
        // together; loadSql("mssql") gives mssql/foreignkey/FK_ZDBCAM_ZDBGUS.sql with '/' as
        // separator.
        return loadSQLFromResource(CampanhaForeignKeyGrupoUsuariosScript.class,
                type + File.separator + "foreignkey" + File.separator + "FK_ZDBCAM_ZDBGUS.sql");
    }

}
