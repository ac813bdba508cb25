/*
 * Supplies the Oracle and MS SQL text for a COLUMN script on the table mapped by
 * PortalUsuarioSkwEntity, run in execution mode SE_NAO_EXISTIR. Both dialect methods pass this
 * class itself to loadSQLFromResource. The path is the dialect folder, "column" and SCRIPT_NAME
 * with ".sql" appended.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioColumnRecebeNotificacaoScript.SCRIPT_NAME,
        table = PortalUsuarioSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioColumnRecebeNotificacaoScript extends SkwScript {

    /**
     * One constant feeds the annotation and both resource paths, so they cannot disagree.
     */
    protected static final String SCRIPT_NAME = "ZDBUSU-RECEBENOTIFICACAO";

    public static SkwScript get() {
        return new UsuarioColumnRecebeNotificacaoScript();
    }

    @Override
    public String oracle() {
        return loadSQLFromResource(UsuarioColumnRecebeNotificacaoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        // Yields "mssql/column/ZDBUSU-RECEBENOTIFICACAO.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioColumnRecebeNotificacaoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
