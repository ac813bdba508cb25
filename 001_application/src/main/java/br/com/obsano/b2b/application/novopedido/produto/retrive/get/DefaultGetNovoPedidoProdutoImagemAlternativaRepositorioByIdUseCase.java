/*
 * Fetches an alternative product image by file name through the gateway and returns it
 * Base64-encoded inside an image output.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.application.imagem.retrive.get.ImagemOutput;
import br.com.obsano.b2b.domain.portal.imagem.Imagem;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;

import com.google.api.client.util.Base64;

public class DefaultGetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase extends GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase {

    private final NovoPedidoGateway gateway;

    public DefaultGetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase(NovoPedidoGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public ImagemOutput execute(GetNovoPedidoProdutoImagemAlternativaRepositorioCommand command) {

        byte[] imagem = gateway.getImagemAlternativa(command.getNomeArquivo());
        // A missing image still produces an output object that wraps null, instead of the use case
        // itself returning null.
        if (imagem == null){
            return ImagemOutput.from(null);
        }
        // Encodes the raw bytes as a Base64 string so the image can travel as text; for example,
        // the bytes 0x4D 0x61 0x6E become "TWFu".
        String response = Base64.encodeBase64String(imagem);
        return ImagemOutput.from(Imagem.with(response));
    }
}
