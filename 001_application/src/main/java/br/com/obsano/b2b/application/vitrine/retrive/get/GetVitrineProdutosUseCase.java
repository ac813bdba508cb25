/*
 * Paged use case contract that maps a GetProdutosVitrineCommand to a
 * TabelaDadosVitrineProdutoOutput.
 */
package br.com.obsano.b2b.application.vitrine.retrive.get;

import br.com.obsano.b2b.application.PageUseCase;

public abstract class GetVitrineProdutosUseCase
        extends PageUseCase<GetProdutosVitrineCommand, TabelaDadosVitrineProdutoOutput> {
}
