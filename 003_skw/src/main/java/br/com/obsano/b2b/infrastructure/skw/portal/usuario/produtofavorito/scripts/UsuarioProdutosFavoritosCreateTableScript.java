/*
 * Supplies the Oracle and MS SQL text that creates the table mapped by
 * UsuarioProdutoFavoritoSkwEntity, marked as a TABLE script. No constant holds the name. "ZDBUPF"
 * is written in the annotation and in both resource paths, so all three copies must be changed
 * together.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.scripts;

import br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito.UsuarioProdutoFavoritoSkwEntity;

import io.codetec.persistence.SkwScript;
import io.codetec.persistence.annotation.Script;

import java.io.File;

@Script(
        name = "ZDBUPF",
        table = UsuarioProdutoFavoritoSkwEntity.class,
        type = Script.ScriptType.TABLE,
        execution = Script.ScriptExecutionType.SE_NAO_EXISTIR,
        isOracle = true,
        isMsSQL = true
)
public class UsuarioProdutosFavoritosCreateTableScript extends SkwScript {

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static SkwScript get() {
        return new UsuarioProdutosFavoritosCreateTableScript();
    }

    @Override
    public String oracle() {
        // Gives "oracle/table/ZDBUPF.sql" when the separator is "/".
        return loadSQLFromResource(UsuarioProdutosFavoritosCreateTableScript.class, "oracle" + File.separator + "table" + File.separator + "ZDBUPF.sql");
    }

    @Override
    public String msSql() {
        return loadSQLFromResource(UsuarioProdutosFavoritosCreateTableScript.class, "mssql" + File.separator + "table" + File.separator + "ZDBUPF.sql");
    }

}
