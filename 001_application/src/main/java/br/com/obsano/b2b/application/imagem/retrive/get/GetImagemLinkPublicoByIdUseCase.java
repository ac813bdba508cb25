/*
 * Fixes the UseCase types for the public image link: a GetImagemLinkPublicoCommand yields an
 * ImagemLinkPublicoOutput.
 */
package br.com.obsano.b2b.application.imagem.retrive.get;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetImagemLinkPublicoByIdUseCase extends UseCase<GetImagemLinkPublicoCommand, ImagemLinkPublicoOutput> {
}
