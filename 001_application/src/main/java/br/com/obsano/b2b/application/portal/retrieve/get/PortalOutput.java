/*
 * Read-only view of a portal's name and WhatsApp settings, created only through from(Portal). The
 * WhatsApp message and phone are kept only when the portal's WhatsApp checkbox is SIM; otherwise
 * both stay null.
 */
package br.com.obsano.b2b.application.portal.retrieve.get;

import br.com.obsano.b2b.domain.portal.Portal;
import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.types.CheckboxType;

public class PortalOutput {

    private PortalID id;
    private String nome;
    private boolean enableWhatsapp;
    private String msgWhatsapp;
    private String foneWhatsapp;

    private PortalOutput(
            final PortalID id,
                    final String nome,
                    final boolean enableWhatsapp,
                    final String msgWhatsapp,
                    final String foneWhatsapp) {
        this.id = id;
        this.nome = nome;
        this.enableWhatsapp = enableWhatsapp;
        this.msgWhatsapp = msgWhatsapp;
        // The phone is trimmed of surrounding whitespace, and a null phone stays null instead of
        // failing on trim.
        this.foneWhatsapp = foneWhatsapp != null ? foneWhatsapp.trim() : null;
    }

    /**
     * The checkbox is evaluated three times. When it is not SIM or is null, enableWhatsapp is
     * false and both message and phone are passed as null, so callers see no contact data unless
     * the option is on.
     */
    public static PortalOutput from(final Portal portal) {
        return new PortalOutput(
                portal.getId(), portal.getNome(), isEnableCheckboxType(portal.getEnableWhatsapp()),
                isEnableCheckboxType(portal.getEnableWhatsapp()) ? portal.getMsgWhatsapp() : null,
                isEnableCheckboxType(portal.getEnableWhatsapp()) ? portal.getFoneWhatsapp() : null);
    }

    public PortalID getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public boolean isEnableWhatsapp() {
        return enableWhatsapp;
    }

    public String getMsgWhatsapp() {
        return msgWhatsapp;
    }

    public String getFoneWhatsapp() {
        return foneWhatsapp;
    }

    /**
     * Null counts as disabled. Otherwise the result is true only when the value equals SIM,
     * compared through the enum's compareTo.
     */
    private static boolean isEnableCheckboxType(CheckboxType checkboxType) {

        if(checkboxType == null){
            return false;
        }else{
            return (checkboxType.compareTo(CheckboxType.SIM) == 0);
        }
    }
}
