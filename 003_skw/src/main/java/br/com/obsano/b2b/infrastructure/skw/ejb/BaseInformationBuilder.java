/*
 * Assembles the BaseInformation attached to each portal response from several sources: the
 * caller's license, contract-partner data from SASComm, the system version property, the database
 * type and version, the installed extension found by VersaoExtensaoHelper, and the current portal
 * user. The database type and version are looked up once and cached in static fields shared by all
 * instances.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.dao.JdbcWrapper;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.wrapper.JapeFactory;
import br.com.sankhya.jape.wrapper.JapeWrapper;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.sankhya.modelcore.util.SystemProperties;
import br.com.sankhya.sascomm.SASComm;
import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;

import com.sankhya.util.StringUtils;

import java.math.BigDecimal;

public class BaseInformationBuilder
{
    private static String versaoBanco;
    private static String tipoBanco;

    /**
     * Fills the static caches eagerly, so the first build does not pay for the database lookups.
     */
    public BaseInformationBuilder()
    {
        getVersaoBanco();
        getTipoBanco();
    }

    public BaseInformation build(String licenca)
    {
        BaseInformation.BancoInfo banco = buildBancoInfo();

        return BaseInformation.with(licenca, getParceiroContrato(), SystemProperties.asString("versao"), banco,
 VersaoExtensaoHelper.getVersao(), BaseInformation.AuthenticationInfo.from(PortalAuthenticacao.getCurrent()));
    }

    private BaseInformation.BancoInfo buildBancoInfo()
    {
        return BaseInformation.BancoInfo.with(getVersaoBanco(), getTipoBanco());
    }

    private String getParceiroContrato()
    {
        // Returns null when the SASComm link is down or has no pattern info; otherwise returns the
        // client id, with null turned into an empty string.
        if(SASComm.isConnectionOK() && SASComm.getPatternInfo() != null)
        {
            return StringUtils.getNullAsEmpty(SASComm.getPatternInfo().getClientId());
        }

        return null;
    }

    /**
     * Caches only non-null results; if getVersaoDB returns null, the lookup runs again on the next
     * call.
     */
    private String getVersaoBanco()
    {
        if(versaoBanco == null)
        {
            versaoBanco = getVersaoDB();
        }

        return versaoBanco;
    }

    private String getTipoBanco()
    {
        if(tipoBanco == null)
        {
            tipoBanco = getTipoDB();
        }

        return tipoBanco;
    }

    private String getTipoDB()
    {
        return isOracleDb() ? "ORCL" : "MSSQL";
    }

    /**
     * A dialect of 0 counts as Oracle; if reading the dialect throws, the default true stands and
     * the type becomes "ORCL".
     */
    private boolean isOracleDb()
    {
        boolean isOracleDb = true;

        try
        {
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            int dialectDB = dwfFacade.getDSDescriptor().getDialect();
            isOracleDb = (0 == dialectDB);
        }
        catch (Exception exception)
        {
        }

        return isOracleDb;
    }

    /**
     * Reads the INTEIRO column of the VERSAOATUALDB system parameter and returns its decimal text,
     * or null when that column is null; any exception yields "0" from BigDecimal.ZERO.
     */
    private String getVersaoDB()
    {
        BigDecimal userDbVersao = BigDecimal.ZERO;
        JdbcWrapper jdbc = null;

        try
        {
            EntityFacade dwfFacade = EntityFacadeFactory.getDWFFacade();
            jdbc = dwfFacade.getJdbcWrapper();
            jdbc.openSession();

            JapeWrapper parametroSistemaDAO = JapeFactory.dao("ParametroSistema");
            DynamicVO parametroSistema = parametroSistemaDAO.findOne("CHAVE = 'VERSAOATUALDB'");

            return (parametroSistema.asBigDecimal("INTEIRO") != null ? String.valueOf(parametroSistema.asBigDecimal("INTEIRO")) : null);
        }
        catch (Exception exception)
        {
        }
        finally
        {
            // Runs on both the return path and the exception path, so the session opened above is
            // released either way.
            JdbcWrapper.closeSession(jdbc);
        }

        return String.valueOf(userDbVersao);
    }
}
