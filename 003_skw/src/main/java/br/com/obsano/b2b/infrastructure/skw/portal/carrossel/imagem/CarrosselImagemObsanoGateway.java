/*
 * Loads a carousel's active images from the repository and turns each stored row into a domain
 * image. The domain identifier is first converted to the stored portal and carousel codes. Those
 * codes are joined into a filter string that also requires ATIVO = 'S'.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.carrossel.imagem;

import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselImagemGateway;
import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;
import br.com.obsano.b2b.infrastructure.skw.portal.carrossel.CarrosselSkwID;

import com.sankhya.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class CarrosselImagemObsanoGateway implements CarrosselImagemGateway {

    private final CarrosselImagemObsanoRepository carrosselImagemRepository;

    public CarrosselImagemObsanoGateway(final CarrosselImagemObsanoRepository carrosselImagemRepository) {
        this.carrosselImagemRepository = carrosselImagemRepository;
    }

    @Override
    public List<CarrosselImagem> findByCarrosselId(CarrosselID carrosselID) {
        List<CarrosselImagem> imagens = new ArrayList<>();

        CarrosselSkwID carrosselSkwID = CarrosselSkwID.with(carrosselID);

        // Example: portal 1 and carousel 7 give the filter CODCGP = 1 AND CODCAR = 7 AND ATIVO =
        // 'S'.
        List<CarrosselImagemSkwEntity> listImagens = this.carrosselImagemRepository.findByCriteria("CODCGP = "
              + carrosselSkwID.getCodPortal() + " AND CODCAR = "
              + carrosselSkwID.getCodCarrossel() + " AND ATIVO = 'S'");
        // When nothing matches, callers get an empty list rather than null.
        if (CollectionUtils.isNotEmpty(listImagens)) {
            for (CarrosselImagemSkwEntity imagemSkw : listImagens) {
               // Each row builds its own identifiers and chooses its own image source in
               // toAggregate.
               imagens.add(imagemSkw.toAggregate());
            }
        }

        return imagens;
    }

}
