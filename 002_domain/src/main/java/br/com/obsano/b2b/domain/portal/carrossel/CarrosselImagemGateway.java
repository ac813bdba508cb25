/*
 * Port for loading every CarrosselImagem that belongs to a given carousel.
 */
package br.com.obsano.b2b.domain.portal.carrossel;

import br.com.obsano.b2b.domain.portal.carrossel.imagem.CarrosselImagem;

import java.util.List;

public interface CarrosselImagemGateway {

    List<CarrosselImagem> findByCarrosselId(final CarrosselID carrosselID);

}
