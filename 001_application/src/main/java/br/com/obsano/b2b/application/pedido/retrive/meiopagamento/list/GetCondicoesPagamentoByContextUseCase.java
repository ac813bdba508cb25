/*
 * Abstract use case that types the payment-condition lookup: GetCondicoesPagamentoCommand in,
 * CondicoesPagamentoOutput out.
 */
package br.com.obsano.b2b.application.pedido.retrive.meiopagamento.list;

import br.com.obsano.b2b.application.UseCase;

public abstract class GetCondicoesPagamentoByContextUseCase extends UseCase<GetCondicoesPagamentoCommand, CondicoesPagamentoOutput> {
}
