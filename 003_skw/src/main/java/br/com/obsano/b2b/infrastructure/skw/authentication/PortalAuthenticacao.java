/*
 * Holds the identity of the portal user behind the current request, bound per thread.
 * PortalAuthenticationToken.fromToken rebuilds it from a signed JWT through withVendedor or
 * withContato. A caller binds it with makeCurrent, and code later in the same thread reads it
 * through getCurrent until unregistry clears it. Whether the user is authenticated depends on that
 * binding plus token flags in the Sankhya ServiceContext.
 */
package br.com.obsano.b2b.infrastructure.skw.authentication;

import br.com.sankhya.ws.ServiceContext;
import br.com.obsano.b2b.domain.types.PerfilType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.grupousuario.GrupoUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.usuario.PortalUsuarioSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.ParceiroSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro.contato.ContatoSkwID;
import br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor.VendedorSkwID;
import br.com.obsano.b2b.infrastructure.skw.types.PerfilSkwType;

public class PortalAuthenticacao {
    /**
     * Per-thread slot holding the bound instance; the static and instance makeCurrent both write
     * it, and unregistry clears it.
     */
    private static ThreadLocal current = new ThreadLocal();

    private String email;
    private PortalSkwID portalID;
    private PortalUsuarioSkwID usuarioID;
    private GrupoUsuarioSkwID grupoUsuarioID;
    private VendedorSkwID vendedorID;
    private PerfilSkwType perfil;
    private ParceiroSkwID parceiroID;
    private ContatoSkwID contatoID;
    private PortalLicense license;

    public PortalAuthenticacao() {
        
    }

    /**
     * Reads the license bound to the calling thread, so PortalLicense.with must have run on that
     * thread first. Only the PARCEIRO profile keeps contatoID and derives parceiroID from the
     * contact's partner code; for other profiles both stay null. For PARCEIRO, contatoID must be
     * non-null.
     */
    private PortalAuthenticacao(String email, PortalSkwID portalID, PortalUsuarioSkwID usuarioID, GrupoUsuarioSkwID grupoUsuarioID, VendedorSkwID vendedorID, ContatoSkwID contatoID) {
        license = PortalLicense.getCurrent();
        this.portalID = portalID;
        this.usuarioID = usuarioID;
        this.grupoUsuarioID = grupoUsuarioID;
        this.perfil = usuarioID.getPerfil();
        this.vendedorID = vendedorID;
        if (PerfilType.PARCEIRO.equals(perfil.getType())) {
            this.contatoID = contatoID;
            this.parceiroID = ParceiroSkwID.with(this.contatoID.getCodParceiro());
        }
        this.email = email;
    }
        

    public static PortalAuthenticacao fromToken(String token) {
        return PortalAuthenticationToken.fromToken(token);
    }

    protected static PortalAuthenticacao withVendedor(String email, PortalSkwID portalID, PortalUsuarioSkwID usuarioID, GrupoUsuarioSkwID grupoUsusarioID, VendedorSkwID vendedorID) {
        return new PortalAuthenticacao(email, portalID, usuarioID, grupoUsusarioID, vendedorID, null);
    }

    protected static PortalAuthenticacao withContato(String email, PortalSkwID portalID, PortalUsuarioSkwID usuarioID, GrupoUsuarioSkwID grupoUsusarioID, ContatoSkwID contatoID) {
        return new PortalAuthenticacao(email, portalID, usuarioID, grupoUsusarioID, null, contatoID);
    }

    public static PortalAuthenticacao getCurrent() {
        PortalAuthenticacao result = (PortalAuthenticacao)current.get();
        if (result == null) {
            // With nothing bound, an empty instance with every field null is returned instead of
            // null, so callers should ask isAuthenticated rather than null-check.
            return new PortalAuthenticacao();
        }
        return result;
    }

    public boolean isAuthenticated() {
        // Checks the thread's binding, not this instance, so it answers for whatever instance is
        // current.
        if ((current != null) && (current.get() != null)) {
            ServiceContext ctx = ServiceContext.getCurrent();
            // Without a ServiceContext the binding alone is enough. With one, both flags must be
            // present, hasToken must be true and the expired flag false; for example, a missing
            // "zdn-token-expired" attribute gives false.
            if (ctx != null) {
                Boolean hasToken = (Boolean) ctx.getAttribute("zdn-has-token");
                Boolean isTokenExpired = (Boolean) ctx.getAttribute("zdn-token-expired");
                if (hasToken != null && isTokenExpired != null) {
                    if (!hasToken || isTokenExpired) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void makeCurrent(PortalAuthenticacao portalAuthenticacao) {
        current.set(portalAuthenticacao);
    }

    public void makeCurrent() {
        current.set(this);
    }

    public static void unregistry() {
        current.set(null);
    }

    public PortalSkwID getPortalID() {
        return portalID;
    }

    public PortalUsuarioSkwID getUsuarioID() {
        return usuarioID;
    }

    public PerfilSkwType getPerfil() {
        return perfil;
    }

    public VendedorSkwID getVendedorID() {
        return vendedorID;
    }

    public ParceiroSkwID getParceiroID() {
        return parceiroID;
    }

    public ContatoSkwID getContatoID() {
        return contatoID;
    }

    public PortalLicense getLicense() {
        return license;
    }

    public String getEmail() {
        return email;
    }

    public GrupoUsuarioSkwID getGrupoUsuarioID() {
        return grupoUsuarioID;
    }
}
