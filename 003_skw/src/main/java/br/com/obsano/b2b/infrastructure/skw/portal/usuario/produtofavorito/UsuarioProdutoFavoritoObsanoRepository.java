/*
 * Writes favourite-product rows through the Jape DAO of the ZdnUsuarioProdutoFavorito instance.
 * Each call opens its own JapeSession at the start and closes it in finally. Both methods report
 * their outcome only as a user-facing message: exceptions are printed and turned into an error
 * string, not thrown.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito;

import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;

public class UsuarioProdutoFavoritoObsanoRepository extends CodeRepository<UsuarioProdutoFavoritoSkwEntity, UsuarioProdutoFavoritoSkwID> {

    public String adicionar(BigDecimal codCgp, BigDecimal codUsu, String perfil, BigDecimal codProd) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper produtoFavoritoDAO = JapeFactory.dao("ZdnUsuarioProdutoFavorito");
            // CODUPF is not set here because the entity declares it as the automatic sequence
            // field of ZDBUPF.
            produtoFavoritoDAO.create()
                    .set("CODCGP", codCgp)
                    .set("CODUSU", codUsu)
                    .set("PERFIL", perfil)
                    .set("CODPROD", codProd)
                    .save();
            return "Produto adicionado aos favoritos com sucesso!";
        } catch (Exception e) {
            e.printStackTrace();
            return "Ocorreu um erro ao adicionar o produto aos favoritos!";
        } finally {
            // Runs on success and on failure alike, so the session opened above is released
            // whichever message is returned.
            JapeSession.close(hnd);
        }
    }

    public String remover(BigDecimal codCgp, BigDecimal codUsu, String perfil, BigDecimal codRegistro) {
        JapeSession.SessionHandle hnd = null;
        try {
            hnd = JapeSession.open();
            JapeWrapper produtoFavoritoDAO = JapeFactory.dao("ZdnUsuarioProdutoFavorito");
            // The key values go in the PkField order of UsuarioProdutoFavoritoSkwID: CODCGP,
            // CODUSU, PERFIL, CODUPF.
            produtoFavoritoDAO.delete(codCgp, codUsu, perfil, codRegistro);
            return "Produto removido dos favoritos com sucesso!";
        } catch (Exception e) {
            e.printStackTrace();
            return "Ocorreu um erro ao remover o produto aos favoritos!";
        } finally {
            JapeSession.close(hnd);
        }
    }

}
