/*
 * Abstract use case that takes an AdicionarRemoverProdutoFavoritoCommand and returns an
 * AdicionarRemoverProdutoFavoritoOutput.
 */
package br.com.obsano.b2b.application.usuario.retrieve.produtofavorito;

import br.com.obsano.b2b.application.UseCase;

public abstract class AdicionarRemoverProdutoFavoritoUseCase extends UseCase<AdicionarRemoverProdutoFavoritoCommand, AdicionarRemoverProdutoFavoritoOutput> {
}
