/*
 * Supplies the SQL that creates the ZDBNTD table behind NotificacaoDestinatarioSkwEntity, with one
 * version for Oracle and one for SQL Server. The @Script annotation registers it as a TABLE script
 * for that entity with execution mode SE_NAO_EXISTIR on both databases. Each vendor method reads
 * its SQL from a class-relative resource, never from inline text.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.notificacao.destinatario.NotificacaoDestinatarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = NotificacaoDestinatarioCreateTableScript.SCRIPT_NAME,
        table = NotificacaoDestinatarioSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class NotificacaoDestinatarioCreateTableScript extends SkwScript {

    /**
     * Serves as both the annotation's script name and the resource file's base name, so renaming
     * it also moves the resource path, e.g. oracle/table/ZDBNTD.sql.
     */
    protected static final String SCRIPT_NAME = "ZDBNTD";

    /**
     * Returns a new instance on every call; the class holds no state.
     */
    public static SkwScript get() {
        return new NotificacaoDestinatarioCreateTableScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(NotificacaoDestinatarioCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(NotificacaoDestinatarioCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql");
    }
}
