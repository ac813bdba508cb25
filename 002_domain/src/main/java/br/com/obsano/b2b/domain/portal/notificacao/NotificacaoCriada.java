/*
 * Carries the data needed to create notifications: target portal and profile, message content,
 * codGus and the recipient user ids. Two factories fill it. One takes portal and profile directly;
 * the other derives both from a PortalUsuarioID. Apart from the recipient list, which
 * setDestinatarios can swap, fields keep their construction values.
 */
package br.com.obsano.b2b.domain.portal.notificacao;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;
import br.com.obsano.b2b.domain.types.PerfilType;

import java.math.BigDecimal;
import java.util.List;

public class NotificacaoCriada {
    private PortalID portalID;
    private PerfilType perfil;
    private String titulo;
    private String descricao;
    private IconeType icone;
    private BigDecimal codGus;
    /**
     * Stored by reference without a copy, so later changes the caller makes to the list show up
     * through getDestinatarios.
     */
    private List<PortalUsuarioID> destinatarios;

    private NotificacaoCriada(PortalID portalID, PerfilType perfil, String titulo, String descricao, IconeType icone, BigDecimal codGus, List<PortalUsuarioID> destinatarios) {
        this.portalID = portalID;
        this.perfil = perfil;
        this.titulo = titulo;
        this.descricao = descricao;
        this.icone = icone;
        this.codGus = codGus;
        this.destinatarios = destinatarios;
    }

    /**
     * Reads portal and profile from usuarioID, so a null usuarioID fails here with
     * NullPointerException. For an id whose getPortalID returns P and getPerfil returns X, this
     * yields the same field values as the overload below called with P and X.
     */
    public static NotificacaoCriada with(PortalUsuarioID usuarioID, String titulo, String descricao, IconeType icone, BigDecimal codGus, List<PortalUsuarioID> destinatarios) {
        return new NotificacaoCriada(usuarioID.getPortalID(), usuarioID.getPerfil(), titulo, descricao, icone, codGus, destinatarios);
    }
    /**
     * Takes portal and profile explicitly; neither is null-checked.
     */
    public static NotificacaoCriada with(PortalID portalID, PerfilType perfil, String titulo, String descricao, IconeType icone, BigDecimal codGus, List<PortalUsuarioID> destinatarios) {
        return new NotificacaoCriada(portalID, perfil, titulo, descricao, icone, codGus, destinatarios);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public PerfilType getPerfil() {
        return perfil;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public IconeType getIcone() {
        return icone;
    }

    public BigDecimal getCodGus() {
        return codGus;
    }

    public List<PortalUsuarioID> getDestinatarios() {
        return destinatarios;
    }

    public void setDestinatarios(List<PortalUsuarioID> destinatarios) {
        this.destinatarios = destinatarios;
    }
}
