/*
 * Fetches the images of one carousel from the gateway and converts them to output objects. When
 * the gateway returns null, the result is an empty list instead, so the output's image list is
 * never null.
 */
package br.com.obsano.b2b.application.carrossel;

import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselImagemGateway;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;

import java.util.ArrayList;
import java.util.List;

public class DefaultGetImagensCarrosselUseCase extends GetImagensCarrosselUseCase {

    private final CarrosselImagemGateway gateway;

    public DefaultGetImagensCarrosselUseCase(CarrosselImagemGateway gateway) {
        this.gateway = gateway;
    }

    @Override
    public GetCarrosselImagensOutput execute(CarrosselID carrosselID) {
        List<CarrosselImagem> imagens = this.gateway.findByCarrosselId(carrosselID);

        // This check is needed because the list overload of CarrosselImagemOutput.from iterates
        // its argument.
        if(imagens != null){
            return GetCarrosselImagensOutput.from(CarrosselImagemOutput.from(imagens));
        } else{
            return GetCarrosselImagensOutput.from(new ArrayList<>());
        }
    }
}
