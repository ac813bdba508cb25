/*
 * Supplies the SQL that adds a column to the table mapped by UsuarioProdutoFavoritoSkwEntity, in
 * an Oracle form and an MS SQL form. The @Script annotation carries the metadata, and get() hands
 * out an instance. Each dialect method builds a resource path from a dialect folder, the "column"
 * folder and SCRIPT_NAME, then delegates to loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioProdutosFavoritosColumnCodProdutoScript.SCRIPT_NAME,
        table = UsuarioProdutoFavoritoSkwEntity.class,
        type = Script.ScriptType.COLUMN,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioProdutosFavoritosColumnCodProdutoScript extends SkwScript {

    /**
     * The annotation name and the resource file name both come from this value, so changing it
     * renames both.
     */
    protected static final String SCRIPT_NAME = "ZDBUPF-CODPROD";

    public static SkwScript get() {
        return new UsuarioProdutosFavoritosColumnCodProdutoScript();
    }

    @Override
    public String oracle() {
        // With "/" as File.separator this builds "oracle/column/ZDBUPF-CODPROD.sql"; on Windows
        // the separators are backslashes.
        return loadSQLFromResource(UsuarioProdutosFavoritosColumnCodProdutoScript.class, "oracle" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioProdutosFavoritosColumnCodProdutoScript.class, "mssql" + File.separator + "column" + File.separator + SCRIPT_NAME + ".sql");
    }

}
