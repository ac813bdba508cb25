/*
 * Supplies the DDL that creates the ZDBUPC table for UsuarioContatoSkwEntity, with one SQL
 * resource per database. The @Script annotation registers it as a TABLE script marked
 * SE_NAO_EXISTIR for both Oracle and SQL Server. oracle() and msSql() differ only in the leading
 * folder of the resource path, so each dialect reads its own copy of ZDBUPC.sql.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.contato.UsuarioContatoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBUPC",
        table = UsuarioContatoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioContatoCreateTableScript extends SkwScript {

    /**
     * Static factory that returns a new instance on every call; no instance is cached or shared.
     */
    public static SkwScript get() {
        return new UsuarioContatoCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioContatoCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBUPC.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioContatoCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBUPC.sql");
    }

}
