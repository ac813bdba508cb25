/*
 * Bundles what a password-recovery message needs: recipient name and email, portal name, colour
 * and logo, a security code, the recovery link, the SMTP account code and the PortalID. It is
 * built only through with, which passes all nine values straight to the private constructor, and
 * it is read through getters.
 */
package br.com.obsano.b2b.domain.portal.usuario;

import br.com.obsano.b2b.domain.ValueObject;
import br.com.obsano.b2b.domain.portal.PortalID;

import java.math.BigDecimal;

public class UsuarioRequiredPassword extends ValueObject {

    /**
     * Fields have package access, so other classes in this package can read or overwrite them
     * directly, bypassing the factory.
     */
    String nomeUsuario;
    String nomePortal;
    String codSeguranca;
    String corPrimaria;
    String linkRecuperacaoSenha;
    String urlLogo;
    String email;
    /**
     * The subject is not a constructor argument: every instance starts with this fixed text, and
     * only direct field access from this package can change it.
     */
    String assunto = "Esqueci minha senha";
    BigDecimal codContaSmtp;
    PortalID portalID;

    private UsuarioRequiredPassword(final String nomeUsuario,
                                    final String nomePortal,
                                    final String codSeguranca,
                                    final String corPrimaria,
                                    final String linkRecuperacaoSenha,
                                    final String urlLogo,
                                    final String email,
                                    final BigDecimal codContaSmtp,
                                    final PortalID portalID) {
        this.nomeUsuario = nomeUsuario;
        this.nomePortal = nomePortal;
        this.codSeguranca = codSeguranca;
        this.corPrimaria = corPrimaria;
        this.linkRecuperacaoSenha = linkRecuperacaoSenha;
        this.urlLogo = urlLogo;
        this.email = email;
        this.codContaSmtp = codContaSmtp;
        this.portalID = portalID;
    }

    /**
     * Nine parameters, seven of them consecutive Strings, are matched by position; swapping, say,
     * email and urlLogo still compiles and silently exchanges the two values.
     */
    public static UsuarioRequiredPassword with(
            final String nomeUsuario,
            final String nomePortal,
            final String codSeguranca,
            final String corPrimaria,
            final String linkRecuperacaoSenha,
            final String urlLogo,
            final String email,
            final BigDecimal codContaSmtp,
            final PortalID portalID) {
        return new UsuarioRequiredPassword(nomeUsuario, nomePortal, codSeguranca, corPrimaria,
                linkRecuperacaoSenha, urlLogo, email, codContaSmtp, portalID);
    }

    public String getNomeUsuario() {
        return nomeUsuario;
    }

    public String getNomePortal() {
        return nomePortal;
    }

    public String getCodSeguranca() {
        return codSeguranca;
    }

    public String getCorPrimaria() {
        return corPrimaria;
    }

    public String getLinkRecuperacaoSenha() {
        return linkRecuperacaoSenha;
    }

    public String getUrlLogo() {
        return urlLogo;
    }

    public String getEmail() {
        return email;
    }

    public String getAssunto() {
        return assunto;
    }

    public BigDecimal getCodContaSmtp() {
        return codContaSmtp;
    }

    public PortalID getPortalID() {
        return portalID;
    }
}
