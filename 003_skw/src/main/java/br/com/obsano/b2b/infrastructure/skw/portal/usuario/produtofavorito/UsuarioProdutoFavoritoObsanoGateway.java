/*
 * Adapts the domain's favourite-product operations to the repository. It turns a PortalUsuarioID
 * into the CODCGP, CODUSU and PERFIL column values, then adds or removes through
 * UsuarioProdutoFavoritoObsanoRepository and passes its message back unchanged. Removal first
 * looks up the stored row, because the repository deletes by the full key, which includes CODUPF,
 * and callers never hold that value.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.usuario.produtofavorito;

import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.portal.usuario.produtofavorito.UsuarioProdutoFavoritoGateway;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import java.math.BigDecimal;

public class UsuarioProdutoFavoritoObsanoGateway implements UsuarioProdutoFavoritoGateway {

    private final UsuarioProdutoFavoritoObsanoRepository produtoFavoritoObsanoRepository;

    public UsuarioProdutoFavoritoObsanoGateway(UsuarioProdutoFavoritoObsanoRepository produtoFavoritoObsanoRepository) {
        this.produtoFavoritoObsanoRepository = produtoFavoritoObsanoRepository;
    }

    @Override
    public String adicionar(PortalUsuarioID usuarioID, BigDecimal codProd) {
        // The portal and user ids arrive as strings inside the domain ID and are parsed into the
        // numeric columns.
        BigDecimal codCgp = BigDecimalUtils.buildByString(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtils.buildByString(usuarioID.getId());
        // The domain profile is mapped through PerfilSkwType and passed on as the string form of
        // its value, the same form the lookup criteria quote.
        String perfil = String.valueOf(PerfilSkwType.of(usuarioID.getPerfil()).getValue());
        String message = produtoFavoritoObsanoRepository.adicionar(codCgp, codUsu, perfil, codProd);
        return message;
    }

    @Override
    public String remover(PortalUsuarioID usuarioID, BigDecimal codProd) {
        BigDecimal codCgp = BigDecimalUtils.buildByString(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtils.buildByString(usuarioID.getId());
        String perfil = String.valueOf(PerfilSkwType.of(usuarioID.getPerfil()).getValue());
        // Only the CODUPF of the row found is used; the other key parts reuse the values computed
        // above.
        UsuarioProdutoFavoritoSkwEntity produtoFavoritoSkw = buscaProdutoFavorito(codCgp, codUsu, perfil, codProd);
        String message = produtoFavoritoObsanoRepository.remover(codCgp, codUsu, perfil, produtoFavoritoSkw.getId().getCodRegProdFavorito());
        return message;
    }

    private UsuarioProdutoFavoritoSkwEntity buscaProdutoFavorito(BigDecimal codCgp, BigDecimal codUsu, String perfil, BigDecimal codProd) {
        // PERFIL is a text column and is quoted, while the numeric columns are not: codCgp 1,
        // codUsu 7 and codProd 100 give CODCGP = 1 AND CODUSU = 7  AND PERFIL = '...' AND CODPROD
        // = 100.
        String criteria = "CODCGP = " + codCgp + " AND CODUSU = " + codUsu + "  AND PERFIL = '" + perfil + "' AND CODPROD = " + codProd;
        return produtoFavoritoObsanoRepository.findOne(criteria);
    }
}
