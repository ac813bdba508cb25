package br.com.obsano.b2b.domain.portal.imagem;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;

import java.util.Set;

public interface ImagemGateway {
    /**
     * Looks up an image by index fields, path and file name, sized to largura by altura.
     */
    Imagem getImagem(final Set<ImagemIndice> indices, final String caminho, final String nomeArquivo,
                     final int largura, final int altura);
    String getImagemLinkPublico(final PortalID portalID, final OrigemImagemType origemImagemType);

}
