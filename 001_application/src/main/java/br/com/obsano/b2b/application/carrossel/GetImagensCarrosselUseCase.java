/*
 * Abstract use case that takes a carousel id and returns that carousel's images.
 */
package br.com.obsano.b2b.application.carrossel;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.domain.portal.carrossel.CarrosselID;

public abstract class GetImagensCarrosselUseCase extends UseCase<CarrosselID, GetCarrosselImagensOutput> {
}
