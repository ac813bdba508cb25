/*
 * Declares a COLUMN script for the VitrineSkwEntity table, run in SE_NAO_EXISTIR mode on Oracle
 * and MS SQL. Each dialect method loads its SQL from a class-relative resource under oracle/column
 * or mssql/column.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.vitrine.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.vitrine.VitrineSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(name = VitrineColumnPerfilScript.SCRIPT_NAME
        , table = VitrineSkwEntity.class
        , type = Script.ScriptType.COLUMN
        , execution = Script.ScriptExecutionType.SE_NAO_EXISTIR
        , isOracle = true
        , isMsSQL = true
)
public class VitrineColumnPerfilScript extends SkwScript {

        /**
         * Used as the script name and as the resource base name, so the files must be named
         * ZDBVIT-PERFIL.sql in both column folders.
         */
        protected static final String SCRIPT_NAME = "ZDBVIT-PERFIL";

        public static SkwScript get () {
            return new VitrineColumnPerfilScript();
        }

    @Override
    public String oracle () {
        return loadSQLFromResource(VitrineColumnPerfilScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(VitrineColumnPerfilScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }
}
