/*
 * Loads products as ProdutoSkwEntity and answers product lookups that bypass the entity mapping.
 * The favourite check runs native SQL against ZDBUPF for a portal user. findByIdAsDynamicVO
 * returns a raw Jape record. The postLoad override enriches each loaded entity in two steps: kit
 * flags and components come only when a kit configuration is set, and alternative units are always
 * loaded, using the two injected repositories.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.produto;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.core.JapeSession;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.application.utils.BigDecimalUtils;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes.ProdutoComponenteKitRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.componentes.ProdutoComponenteKitSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoCodeRepository;
import br.com.obsano.b2b.infrastructure.skw.sankhya.produto.volumealternativo.VolumeAlternativoSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

import io.codetec.persistence.CodeRepository;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.List;

public class ProdutoObsanoRepository extends CodeRepository<ProdutoSkwEntity, ProdutoSkwID> {

    /**
     * Supplies the alternative units attached to every loaded product in postLoad.
     */
    private final VolumeAlternativoCodeRepository produtoVolumeAlternativoCodeRepository;
    /**
     * Supplies the kit component rows, queried only for products that have a kit configuration.
     */
    private final ProdutoComponenteKitRepository produtoComponenteKitRepository;

    public ProdutoObsanoRepository(final VolumeAlternativoCodeRepository produtoVolumeAlternativoCodeRepository, final ProdutoComponenteKitRepository produtoComponenteKitRepository) {
        this.produtoVolumeAlternativoCodeRepository = produtoVolumeAlternativoCodeRepository;
        this.produtoComponenteKitRepository = produtoComponenteKitRepository;
    }

    /**
     * Verifica se o produto e favorito do usuario autenticado no portal.
     */
    @Deprecated
    public boolean isProdutoFavorito(final BigDecimal codProd) {

        // Takes the user from the current portal authentication; the overload below takes the user
        // as an argument and runs the same query.
        PortalAuthenticacao portalAuthenticacao = PortalAuthenticacao.getCurrent();

        PortalUsuarioID usuarioID = portalAuthenticacao.getUsuarioID().toIdentifier();

        // The portal id, user id and profile, together with codProd, make up the four filters of
        // the query.
        BigDecimal codCgp = BigDecimalUtils.buildByString(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtils.buildByString(usuarioID.getId());
        String perfil = PerfilSkwType.of(usuarioID.getPerfil()).getValue();

        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();

            sql = new NativeSql(jdbc);
            sql.appendSql(
                "SELECT * " +
                "FROM ZDBUPF " +
                "WHERE CODCGP = " + codCgp + " " +
                "AND CODUSU = " + codUsu + " " +
                "AND PERFIL = '" + perfil + "' " +
                "AND CODPROD = " + codProd
            );

            ResultSet rs = sql.executeQuery();

            // One matching row is enough to count as a favourite; the row contents are never read.
            if (!rs.next()) {
                return false;
            }

            return true;

        } catch (Exception e) {
            // Every exception, including a failure to open the connection, is printed and reported
            // as false, so a caller cannot tell an error from "not a favourite".
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including the early returns, so the statement and the JDBC
            // session are released whether or not a row was found.
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

    }

    /**
     * Same lookup as the deprecated version, but for an explicit user, so it does not depend on a
     * current portal authentication.
     */
    public boolean isProdutoFavorito(
        final BigDecimal codProd,
        final PortalUsuarioID usuarioID
    ) {

        BigDecimal codCgp = BigDecimalUtils.buildByString(usuarioID.getPortalID().getValue());
        BigDecimal codUsu = BigDecimalUtils.buildByString(usuarioID.getId());
        String perfil = PerfilSkwType.of(usuarioID.getPerfil()).getValue();

        JdbcWrapper jdbc = null;
        NativeSql sql = null;

        try {

            EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfEntityFacade.getJdbcWrapper();

            sql = new NativeSql(jdbc);
            sql.appendSql(
                    "SELECT * " +
                            "FROM ZDBUPF " +
                            "WHERE CODCGP = " + codCgp + " " +
                            "AND CODUSU = " + codUsu + " " +
                            "AND PERFIL = '" + perfil + "' " +
                            "AND CODPROD = " + codProd
            );

            ResultSet rs = sql.executeQuery();

            if (!rs.next()) {
                return false;
            }

            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            NativeSql.releaseResources(sql);
            JdbcWrapper.closeSession(jdbc);
        }

    }

    /**
     * criteria is handed straight to the "Produto" DAO's findOne. A failure prints the stack trace
     * and returns null, and null can also mean that no product matched.
     */
    public DynamicVO findByIdAsDynamicVO(final String criteria) {

        JapeSession.SessionHandle hnd = null;

        try {
            // A Jape session is opened before JapeFactory.dao is used and closed in finally, even
            // when findOne throws.
            hnd = JapeSession.open();
            JapeWrapper produtoDAO = JapeFactory.dao("Produto");
            return produtoDAO.findOne(criteria);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            JapeSession.close(hnd);
        }

    }

    /**
     * Overrides the base postLoad hook so each loaded entity gets its non-column data.
     */
    @Override
    protected void postLoad(ProdutoSkwEntity skwEntity) {

        // Products without CODCONFKIT skip the kit lookups and keep both flags false and
        // componenteKit null.
        if (skwEntity.getConfiguracaoKit() != null) {

            try {

                EntityFacade dwfEntityFacade = EntityFacadeFactory.getDWFFacade();

                DynamicVO confKitIndependente = (DynamicVO) dwfEntityFacade.findEntityByPrimaryKeyAsVO(
                    "ConfiguracaoKit",
                    new Object[]{ skwEntity.getConfiguracaoKit() }
                );

                // Only the exact value "S" sets a flag, so "N", null or lowercase "s" give false;
                // if the configuration record is missing, the call on null throws and is wrapped
                // below.
                skwEntity.setSomaPrecoComponentes("S".equals(confKitIndependente.asString("SOMAPRECOCOMPKIT")));
                skwEntity.setUtilizaPrecoAbaComponentes("S".equals(confKitIndependente.asString("UTILPRECOABACOMP")));

                // Components are matched only by the product's CODPROD, not by the configuration
                // code.
                List<ProdutoComponenteKitSkwEntity> componenteKitSkwEntities = produtoComponenteKitRepository.findByCriteria(
                    "CODPROD = ?",
                    new Object[]{ skwEntity.getId().getCodProd() }
                );
                skwEntity.setComponenteKit(componenteKitSkwEntities);

            } catch (Exception e) {
                // Any failure while loading the kit aborts the load, wrapped with the product
                // code. The flags may already be set if the failure happened in the component
                // query.
                throw new IllegalStateException("Falha ao carregar configuracao do kit do produto " + skwEntity.getId().getCodProd(), e);
            }

        }

        // Runs for every product, kit or not, so unidadeAlternativas is set after each load, to
        // whatever list the repository returns.
        List<VolumeAlternativoSkwEntity> unidadesAlternativas = produtoVolumeAlternativoCodeRepository.findByCriteria("CODPROD = ?", new Object[] { skwEntity.getId().getCodProd() });
        skwEntity.setUnidadeAlternativas(unidadesAlternativas);
    }
}
