/*
 * Supplies the SQL for the FK_ZDBGUP_ZDBGUS foreign key on the access-permission table, for both
 * Oracle and SQL Server. The annotation registers it as a foreign-key script for the entity, run
 * under SE_NAO_EXISTIR. Both dialect methods delegate to one loader that differs only by folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.acessopermissao.GrupoUsuarioAcessoPermissaoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "FK_ZDBGUP_ZDBGUS",
        table = GrupoUsuarioAcessoPermissaoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class GrupoUsuarioAcessoPermissaoForeignKeyGrupoUsuarioScript
        extends SkwScript {

    public static SkwScript get() {
        return new GrupoUsuarioAcessoPermissaoForeignKeyGrupoUsuarioScript();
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
     * Builds <type>/foreignkey/FK_ZDBGUP_ZDBGUS.sql relative to this class. The file name repeats
     * the annotation's name literally, so renaming one means renaming the other.
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(
                GrupoUsuarioAcessoPermissaoForeignKeyGrupoUsuarioScript.class,
                type + File.separator + "foreignkey" + File.separator + "FK_ZDBGUP_ZDBGUS.sql");
    }
}
