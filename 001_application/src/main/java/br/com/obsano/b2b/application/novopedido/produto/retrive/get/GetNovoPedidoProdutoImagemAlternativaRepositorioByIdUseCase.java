/*
 * Fixes the use-case types for the alternative image lookup: a file-name command goes in and an
 * image output comes out.
 */
package br.com.obsano.b2b.application.novopedido.produto.retrive.get;

import br.com.obsano.b2b.application.UseCase;
import br.com.obsano.b2b.application.imagem.retrive.get.ImagemOutput;

public abstract class GetNovoPedidoProdutoImagemAlternativaRepositorioByIdUseCase extends UseCase<GetNovoPedidoProdutoImagemAlternativaRepositorioCommand, ImagemOutput> {
}
