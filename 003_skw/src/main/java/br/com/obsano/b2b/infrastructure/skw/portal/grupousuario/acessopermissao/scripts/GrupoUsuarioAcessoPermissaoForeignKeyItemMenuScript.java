/*
 * Supplies the SQL for the FK_ZDBGUP_ZDBITM foreign key, from ZDBGUP toward the menu item table,
 * on Oracle and SQL Server. It follows the same loader pattern as the user-group foreign key
 * script. Here one constant provides both the annotation name and the resource file name.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = GrupoUsuarioAcessoPermissaoForeignKeyItemMenuScript.SCRIPT_NAME,
        table = GrupoUsuarioAcessoPermissaoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class GrupoUsuarioAcessoPermissaoForeignKeyItemMenuScript
        extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBGUP_ZDBITM";

    public static SkwScript get() {
        return new GrupoUsuarioAcessoPermissaoForeignKeyItemMenuScript();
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
     * For type "mssql" this resolves mssql/foreignkey/FK_ZDBGUP_ZDBITM.sql relative to this class.
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(
                GrupoUsuarioAcessoPermissaoForeignKeyItemMenuScript.class,
                type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }
}
