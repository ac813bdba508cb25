/*
 * Paged use case contract: it takes a GetVitrineProdutosCommand with page and size and returns a
 * TabelaDadosVitrineProdutosOutput.
 */
package br.com.obsano.b2b.application.vitrine.publico.retrive.produto.list;

import br.com.obsano.b2b.application.PageUseCase;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.GetVitrineProdutosCommand;
import br.com.obsano.b2b.application.vitrine.publico.retrive.produto.TabelaDadosVitrineProdutosOutput;

public abstract class GetVitrineProdutosUseCase
        extends PageUseCase<GetVitrineProdutosCommand, TabelaDadosVitrineProdutosOutput> {
}
