/*
 * Fixes the UseCase types for image lookup: a GetImagemCommand yields an ImagemOutput.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetImagemByIdUseCase extends UseCase<GetImagemCommand, ImagemOutput> {
}
