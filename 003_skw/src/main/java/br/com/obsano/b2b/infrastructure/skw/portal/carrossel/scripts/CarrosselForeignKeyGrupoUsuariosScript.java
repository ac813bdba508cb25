/*
 * Supplies the foreign-key script FK_ZDBCAR_ZDBGUS for the table mapped by CarrosselSkwEntity;
 * both dialect methods pass their folder name to loadSql, which builds the resource path and loads
 * the text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBCAR_ZDBGUS",
        table = CarrosselSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class CarrosselForeignKeyGrupoUsuariosScript extends SkwScript {

    public static SkwScript get() {
        return new CarrosselForeignKeyGrupoUsuariosScript();
    }

    @Override
    public String oracle() {
        return this.loadSql("oracle");
    }

    public String msSql() {
        return this.loadSql("mssql");
    }

    /**
     * The file name is written out here rather than held in a constant; for "oracle" with a "/"
     * separator the path is oracle/foreignkey/FK_ZDBCAR_ZDBGUS.sql.
     */
    private String loadSql(String type){
        return loadSQLFromResource(
                CarrosselForeignKeyGrupoUsuariosScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBCAR_ZDBGUS.sql");
    }
}
