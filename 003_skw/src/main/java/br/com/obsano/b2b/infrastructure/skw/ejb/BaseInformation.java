/*
 * Holds the environment and session details attached to every portal response: license, contract
 * partner, system version, database kind and version, installed extension metadata and the
 * logged-in user. BaseInformationBuilder fills it through the static with factories.
 * AuthenticationInfo.from condenses the current PortalAuthenticacao into strings. Extensao is
 * either read from an installed-extensions XML element or filled with fixed defaults.
 * ProviderHelper serializes instances with Gson, so the field names here become the JSON keys that
 * clients read, and renaming a field changes the reply.
 */
package br.com.obsano.b2b.infrastructure.skw.ejb;

import br.com.obsano.b2b.infrastructure.skw.authentication.PortalAuthenticacao;
import br.com.obsano.b2b.infrastructure.skw.utils.EnvironmentUtils;

import com.sankhya.util.StringUtils;
import com.sankhya.util.XMLUtils;

import java.sql.Timestamp;

import org.jdom.Element;

@SuppressWarnings("unused")
public class BaseInformation
{
    /**
     * The fields are set only through the private constructor, or left null by the public one;
     * there are no setters, so a built instance keeps its values.
     */
    private String licenca;
    private String parceiroContrato;
    private String versaoSistema;
    private BancoInfo banco;
    private Extensao extensao;
    /**
     * Null when nobody is authenticated, because AuthenticationInfo.from returns null in that
     * case, and the default Gson then leaves the key out of the JSON.
     */
    private AuthenticationInfo usuarioLogado;

    /**
     * Leaves every field null; the builder path uses with instead.
     */
    public BaseInformation()
    {
    }

    private BaseInformation(String licenca, String parceiroContratoID, String versaoSistema, BancoInfo banco,
                            Extensao extensao, AuthenticationInfo usuarioLogado)
    {
        this.licenca = licenca;
        this.parceiroContrato = parceiroContratoID;
        this.versaoSistema = versaoSistema;
        this.banco = banco;
        this.extensao = extensao;
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Factory used by BaseInformationBuilder.build; the second argument ends up in
     * parceiroContrato.
     */
    public static BaseInformation with(String licenca, String parceiroContratoID, String versaoSistema, BancoInfo banco,
                                       Extensao extensao, AuthenticationInfo usuarioLogado)
    {
        return new BaseInformation(licenca, parceiroContratoID, versaoSistema, banco, extensao, usuarioLogado);
    }

    /**
     * Database description; the builder passes "ORCL" or "MSSQL" as tipo and the number read from
     * the system parameters as versao.
     */
    public static class BancoInfo
    {
        private String versao;
        private String tipo;

        private BancoInfo(String versao, String tipo)
        {
            this.versao = versao;
            this.tipo = tipo;
        }

        public static BancoInfo with(String versao, String tipo)
        {
            return new BancoInfo(versao, tipo);
        }

        public String getVersao()
        {
            return versao;
        }

        public String getTipo()
        {
            return tipo;
        }
    }

    /**
     * Flattened view of the logged-in portal user, with each identifier kept as its decimal text
     * so it serializes as a string.
     */
    public static class AuthenticationInfo
    {
        private String usuario;
        private String parceiro;
        private String contato;
        private String vendedor;
        private String grupo;
        private String perfil;
        private String email;

        /**
         * Takes email first, unlike the field order, so arguments must follow this parameter
         * order; from passes getEmail() in that first slot.
         */
        private AuthenticationInfo(String email, String usuario, String parceiro, String contato, String vendedor,
                                   String grupo, String perfil)
        {
            this.usuario = usuario;
            this.parceiro = parceiro;
            this.contato = contato;
            this.vendedor = vendedor;
            this.grupo = grupo;
            this.perfil = perfil;
            this.email = email;
        }

        public static AuthenticationInfo from(PortalAuthenticacao portalAuthentication)
        {
            // A missing or unauthenticated session yields null instead of an object with empty
            // fields.
            if (portalAuthentication != null && portalAuthentication.isAuthenticated())
            {
                // A missing ID object gives null for that field rather than a string, so Gson
                // omits the key.
                String usuario = portalAuthentication.getUsuarioID() == null ? null : String.valueOf(portalAuthentication.getUsuarioID().getCodUsuario());
                String parceiro = portalAuthentication.getParceiroID() == null ? null : String.valueOf(portalAuthentication.getParceiroID().getCodParceiro());
                // The contact also checks its inner code, since the contact object can exist
                // without one; both cases map to null.
                String contato = portalAuthentication.getContatoID() == null || portalAuthentication.getContatoID().getCodContato() == null ? null : String.valueOf(portalAuthentication.getContatoID().getCodContato());
                String vendedor = portalAuthentication.getVendedorID() == null ? null : String.valueOf(portalAuthentication.getVendedorID().getCodVendedor());
                String grupo = portalAuthentication.getGrupoUsuarioID() == null ? null : String.valueOf(portalAuthentication.getGrupoUsuarioID().getCodGrupoUsuario());
                // The profile type's toString value is what clients see.
                String perfil = portalAuthentication.getPerfil() == null ? null : portalAuthentication.getPerfil().getType().toString();

                return new AuthenticationInfo(portalAuthentication.getEmail(), usuario, parceiro, contato, vendedor, grupo, perfil);
            }

            return null;
        }

        public String getEmail()
        {
            return email;
        }

        public String getUsuario()
        {
            return usuario;
        }

        public String getParceiro()
        {
            return parceiro;
        }

        public String getContato()
        {
            return contato;
        }

        public String getVendedor()
        {
            return vendedor;
        }

        public String getGrupo()
        {
            return grupo;
        }

        public String getPerfil()
        {
            return perfil;
        }
    }

    public static class Extensao
    {
        private String id;
        private String descricao;
        private String versao;
        private Timestamp dataHoraInstalacao;
        private Timestamp dataHoraBuild;

        /**
         * Fallback used when no installed-extensions entry is available: fixed id and description,
         * the version reported by the environment, and no timestamps.
         */
        public Extensao()
        {
            this.setId("obsano-b2b");
            this.setDescricao("obsano b2b");
            String versao = EnvironmentUtils.getVersion();
            // When getEmptyAsNull yields null, the version becomes "0", so this constructor never
            // stores a null version.
            versao = com.sankhya.util.StringUtils.getEmptyAsNull(versao) == null ? "0" : versao;
            this.setVersao(versao);
        }

        /**
         * Reads id, description and version from child elements, the install time from an
         * attribute and the build time from a child element, matching the XML that
         * VersaoExtensaoHelper parses.
         */
        public Extensao(Element extensaoElement)
        {
            this.setId(XMLUtils.getContentChildAsString(extensaoElement, "ID"));
            this.setDescricao(XMLUtils.getContentChildAsString(extensaoElement, "description"));
            this.setVersao(XMLUtils.getContentChildAsString(extensaoElement, "version"));
            this.setDataHoraInstalacao(XMLUtils.getAttributeAsTimestamp(extensaoElement, "install-datetime"));
            this.setDataHoraBuild(XMLUtils.getContentChildAsTimeStamp(extensaoElement, "build-timestamp"));
        }

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getDescricao()
        {
            return descricao;
        }

        public void setDescricao(String descricao)
        {
            this.descricao = descricao;
        }

        public String getVersao()
        {
            return versao;
        }

        public void setVersao(String versao)
        {
            this.versao = versao;
        }

        public Timestamp getDataHoraInstalacao()
        {
            return dataHoraInstalacao;
        }

        public void setDataHoraInstalacao(Timestamp dataHoraInstalacao)
        {
            this.dataHoraInstalacao = dataHoraInstalacao;
        }

        public Timestamp getDataHoraBuild()
        {
            return dataHoraBuild;
        }

        public void setDataHoraBuild(Timestamp dataHoraBuild)
        {
            this.dataHoraBuild = dataHoraBuild;
        }
    }

    public String getLicenca()
    {
        return licenca;
    }

    public String getParceiroContrato()
    {
        return parceiroContrato;
    }

    public String getVersaoSistema()
    {
        return versaoSistema;
    }

    public BancoInfo getBanco()
    {
        return banco;
    }

    public Extensao getExtensao()
    {
        return extensao;
    }

    public AuthenticationInfo getUsuarioLogado()
    {
        return usuarioLogado;
    }
}
