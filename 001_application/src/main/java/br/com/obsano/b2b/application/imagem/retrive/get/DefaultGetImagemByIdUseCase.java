/*
 * Fetches an image by unpacking the command into ImagemGateway.getImagem in the order indices,
 * instancia, campo, altura, largura. The result is converted with ImagemOutput.from, so a null
 * image from the gateway becomes an output with a null imagem instead of an exception.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.domain.portal.imagem.Imagem;
import br.com.obsano.b2b.domain.portal.imagem.ImagemGateway;

public class DefaultGetImagemByIdUseCase extends GetImagemByIdUseCase {

    private final ImagemGateway gateway;

    public DefaultGetImagemByIdUseCase(ImagemGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ImagemOutput execute(GetImagemCommand command) {
        Imagem imagem = gateway.getImagem(command.getIndices(),
                command.getInstancia(),
                command.getCampo(),
                command.getAltura(),
                command.getLargura());
        return ImagemOutput.from(imagem);
    }

}
