package br.com.obsano.b2b.domain.portal.imagem;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;

import java.util.Set;

public interface ImagemGateway {
    /**
     * Looks up an image by index fields, instancia and campo, sized to altura by largura.
     */
    Imagem getImagem(final Set<ImagemIndice> indices, final String instancia, final String campo,
                     final int altura, final int largura);
    String getImagemLinkPublico(final PortalID portalID, final OrigemImagemType origemImagemType);

}
