/*
 * Supplies the table creation script for ZDBCFU, bound through the Script annotation to
 * ProdutoUnidadeCampoFixoSkwEntity, with separate SQL loaded from resources for Oracle and SQL
 * Server. SCRIPT_NAME matches the entity's table name and also names the resource file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = ProdutoUnidadeCampoFixoCreateTableScript.SCRIPT_NAME,
        table = ProdutoUnidadeCampoFixoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true)
public class ProdutoUnidadeCampoFixoCreateTableScript extends SkwScript {
    protected static final String SCRIPT_NAME = "ZDBCFU";

    public static SkwScript get() {
        return new ProdutoUnidadeCampoFixoCreateTableScript();
    }

    @Override
    public String oracle() {
        // Passes this class together with a path such as oracle/table/ZDBCFU.sql when
        // File.separator is "/"; msSql builds the same path under a leading mssql folder instead.
        return this.loadSQLFromResource(
                ProdutoUnidadeCampoFixoCreateTableScript.class,
                "oracle" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }

    @Override
    public String msSql() {
        return this.loadSQLFromResource(
                ProdutoUnidadeCampoFixoCreateTableScript.class,
                "mssql" + File.separator + "table" + File.separator + SCRIPT_NAME + ".sql"
        );
    }
}
