/*
 * Holds portal and usuario strings, exposed only through getters, so something reflective must
 * fill them.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models;

public class SaveConfirmacaoEmailRequest {

    private String portal;
    private String usuario;

    public String getPortal() {
        return portal;
    }

    public String getUsuario() {
        return usuario;
    }

}
