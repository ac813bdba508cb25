/*
 * Supplies the Oracle and SQL Server text of the column script registered as ZDBCAR-LOCALEXIBICAO
 * for the table mapped by CarrosselSkwEntity, reading each from a resource file under a
 * per-database folder. The annotation carries the registration data and get() creates an instance;
 * each dialect method only builds a path and loads it.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBCAR-LOCALEXIBICAO",
        table = CarrosselSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_EXISTIR,
        isOracle = true, isMsSQL = true
)
public class CarrosselColumnDropLocalExibicaoScript extends SkwScript {

    /**
     * Must equal the annotation's name, because it is also the base name of both resource files.
     */
    protected static final String SCRIPT_NAME = "ZDBCAR-LOCALEXIBICAO";

    public static SkwScript get() {
        return new CarrosselColumnDropLocalExibicaoScript();
    }

    @Override
    public String oracle() {
        // The path joins the dialect folder, "column" and the script name with the platform
        // separator, so where that separator is "/" this reads
        // oracle/column/ZDBCAR-LOCALEXIBICAO.sql.
        return loadSQLFromResource(
                CarrosselColumnDropLocalExibicaoScript.class,
                new StringBuilder()
                        .append("oracle")
                        .append(File.separator)
                        .append("column")
                        .append(File.separator)
                        .append(SCRIPT_NAME)
                        .append(".sql")
                        .toString());
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(
                CarrosselColumnDropLocalExibicaoScript.class,
                new StringBuilder()
                        .append("mssql")
                        .append(File.separator)
                        .append("column")
                        .append(File.separator)
                        .append(SCRIPT_NAME)
                        .append(".sql")
                        .toString());
    }
}
