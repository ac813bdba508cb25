/*
 * Carries login input to the login use case: the portal ID, usuario and senha, plus parceiro and
 * contato, which go to the gateway lookup unchanged. Instances with values come from the with
 * factory.
 */
package br.com.obsano.b2b.application.usuario.retrieve.login;

import br.com.obsano.b2b.domain.portal.PortalID;

public class UsuarioLoginCommand {

    private PortalID portalID;
    private String usuario;
    private String senha;

    // SA
    private String parceiro;
    private String contato;

    /**
     * The no-argument constructor leaves every field null, and this class has no setters.
     */
    public UsuarioLoginCommand() { }

    private UsuarioLoginCommand(PortalID portalID, String usuario, String senha, String parceiro, String contato) {
        this.portalID = portalID;
        this.usuario = usuario;
        this.senha = senha;
        this.parceiro = parceiro;
        this.contato = contato;
    }

    public static UsuarioLoginCommand with(final PortalID portalID, final String usuario, final String senha, final String parceiro, final String contato) {
        return new UsuarioLoginCommand(portalID, usuario, senha, parceiro, contato);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public String getUsuario() {
        return usuario;
    }

    public String getSenha() {
        return senha;
    }

    public String getParceiro() {
        return parceiro;
    }

    public String getContato() {
        return contato;
    }
}
