/*
 * Implements ImagemGateway. getImagem reads image bytes through ImagemHelper, scales them to the
 * requested height and width, and returns them Base64-encoded inside Imagem. The public link path
 * handles only the LOGO origin: it loads the portal entity through the repository and encodes
 * either the image downloaded from its URL or its stored file.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.imagem;

import br.com.obsano.b2b.domain.portal.PortalID;
import br.com.obsano.b2b.domain.portal.imagem.Imagem;
import br.com.obsano.b2b.domain.portal.imagem.ImagemGateway;
import br.com.obsano.b2b.domain.portal.imagem.ImagemIndice;
import br.com.obsano.b2b.domain.portal.imagem.types.OrigemImagemType;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwEntity;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalSkwID;
import br.com.obsano.b2b.infrastructure.skw.portal.PortalObsanoRepository;
import br.com.obsano.b2b.infrastructure.skw.portal.imagem.helper.ImagemHelper;

import com.google.api.client.util.Base64;

import java.util.Set;

public class ImagemObsanoGateway implements ImagemGateway {

    private final PortalObsanoRepository portalRepository;


    public ImagemObsanoGateway(PortalObsanoRepository portalRepository) {
        this.portalRepository = portalRepository;
    }

    @Override
    public Imagem getImagem(
            Set<ImagemIndice> indices,
            String instancia,
            String campo,
            int altura,
            int largura
    ) {
        // Every failure, including a missing image or a scaling error, is printed and turned into
        // an empty Imagem rather than propagated.
        try {
            byte[] imagem = ImagemHelper.getBytes(indices, instancia, campo);

            if (imagem == null) {
                return Imagem.with(null);
            }

            // Scaling runs only after the null check above, so ImagemHelper never receives missing
            // bytes.
            byte[] imagemRedimensionada = ImagemHelper.scaleImage(imagem, altura, largura);

            return Imagem.with(Base64.encodeBase64String(imagemRedimensionada));
        } catch (Exception e) {
            e.printStackTrace();
            return Imagem.with(null);
        }
    }

    @Override
    public String getImagemLinkPublico(
            PortalID portalID,
            OrigemImagemType type
    ) {
        String imagem = null;

        // Any origin other than LOGO, including null, returns null.
        if (OrigemImagemType.LOGO.equals(type)) {
            imagem = getImagemLinkPublicoLogo(portalID);
        }

        return imagem;
    }

    private String getImagemLinkPublicoLogo(PortalID portalID) {
        PortalSkwEntity portalSkw = this.portalRepository.findById(PortalSkwID.from(portalID));

        // When the brand image type is URL, the bytes are downloaded from getUrlMarca. Otherwise
        // the stored getArquivoMarca bytes are encoded.
        if (ImagemType.URL.equals(portalSkw.getTipoImagemMarca().getType())) {
            return Base64.encodeBase64String(ImagemHelper.baixarImagem(portalSkw.getUrlMarca()));
        }

        return Base64.encodeBase64String(portalSkw.getArquivoMarca());
    }

}
