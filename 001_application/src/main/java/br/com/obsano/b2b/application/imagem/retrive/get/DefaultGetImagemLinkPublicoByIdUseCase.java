/*
 * Looks up an image link by passing the command's portal id and origin type to
 * ImagemGateway.getImagemLinkPublico. The String that comes back is wrapped in
 * ImagemLinkPublicoOutput without being checked.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.domain.portal.imagem.ImagemGateway;

public class DefaultGetImagemLinkPublicoByIdUseCase extends GetImagemLinkPublicoByIdUseCase {

    private final ImagemGateway gateway;

    public DefaultGetImagemLinkPublicoByIdUseCase(ImagemGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ImagemLinkPublicoOutput execute(GetImagemLinkPublicoCommand command) {
        String imagem = gateway.getImagemLinkPublico(command.getPortalID(), command.getImagemType());
        return ImagemLinkPublicoOutput.from(imagem);
    }

}
