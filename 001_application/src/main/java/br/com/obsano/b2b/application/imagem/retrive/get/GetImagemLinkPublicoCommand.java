/*
 * Pairs a PortalID with an OrigemImagemType to select an image link. It is built only through
 * with, and neither value is checked for null.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;

public class GetImagemLinkPublicoCommand {

    private PortalID portalID;
    private OrigemImagemType imagemType;

    private GetImagemLinkPublicoCommand(final PortalID portalID, final OrigemImagemType imagemType) {
        this.portalID = portalID;
        this.imagemType = imagemType;
    }

    /**
     * The argument recuperarImagemPor is stored in the imagemType field and read back through
     * getImagemType.
     */
    public static GetImagemLinkPublicoCommand with(final PortalID portalID, final OrigemImagemType recuperarImagemPor) {
        return new GetImagemLinkPublicoCommand(portalID, recuperarImagemPor);
    }

    public PortalID getPortalID() {
        return portalID;
    }

    public OrigemImagemType getImagemType() {
        return imagemType;
    }

}
