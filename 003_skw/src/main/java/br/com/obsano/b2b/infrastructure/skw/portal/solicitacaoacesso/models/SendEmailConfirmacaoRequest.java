/*
 * Holds one email string, readable only, set without a setter.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.solicitacaoacesso.models;

public class SendEmailConfirmacaoRequest {

    private String email;

    public String getEmail() {
        return email;
    }

}
