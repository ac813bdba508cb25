/*
 * Supplies the SQL for a FOREIGN_KEY script on the table mapped by
 * UsuarioProdutoFavoritoSkwEntity, for both flagged dialects. oracle() and msSql() differ only in
 * the folder name they hand to the private LoadSql helper. That helper puts the path together and
 * calls loadSQLFromResource.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = UsuarioProdutosFavoritosForeignKeyProdutoScript.SCRIPT_NAME,
        table = UsuarioProdutoFavoritoSkwEntity.class,
        type = Script.ScriptType.FOREIGN_KEY,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioProdutosFavoritosForeignKeyProdutoScript extends SkwScript {

    protected static final String SCRIPT_NAME = "FK_ZDBUPF_TGFPRO";

    public static SkwScript get() {
        return new UsuarioProdutosFavoritosForeignKeyProdutoScript();
    }

    @Override
    public String oracle() {
        return this.LoadSql("oracle");
    }

    @Override
    public String msSql() {
        return this.LoadSql("mssql");
    }

    /**
     * Puts the argument, unchanged, as the first path segment; for "mssql" with "/" separators the
     * result is "mssql/foreignkey/FK_ZDBUPF_TGFPRO.sql".
     */
    private String LoadSql(final String type) {
        return loadSQLFromResource(UsuarioProdutosFavoritosForeignKeyProdutoScript.class, type + File.separator + "foreignkey" + File.separator + SCRIPT_NAME + ".sql");
    }

}
