/*
 * Supplies the foreign-key SQL named FK_ZDBUSU_TGFVEN for the PortalUsuarioSkwEntity table.
 * oracle() and msSql() each call LoadSql, which builds one path per dialect folder.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = "FK_ZDBUSU_TGFVEN",
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true, isMsSQL = true)
public class UsuarioForeignKeyVendedorScript extends SkwScript {
    public static SkwScript get() {
        return new UsuarioForeignKeyVendedorScript();
    }

    public String oracle() {
        return LoadSql("oracle");
    }

    public String msSql() {
        return LoadSql("mssql");
    }

    /**
     * type is the leading folder, so "mssql" gives mssql/foreignkey/FK_ZDBUSU_TGFVEN.sql when the
     * separator is "/". The file name repeats the annotation literal.
     */
    private String LoadSql(String type) {
        return loadSQLFromResource(UsuarioForeignKeyVendedorScript.class, type + File.separator + "foreignkey" + File.separator + "FK_ZDBUSU_TGFVEN.sql");
    }
}
