/*
 * Builds the full detail of one product for an order context. It loads the order configuration by
 * the context id, reads the product's catalog entry, and assembles a ProdutoContexto from both
 * plus the caller's selection. It then hands that context to the product gateway and maps the
 * result to ProdutoOutput.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto.get;

import br.com.obsano.b2b.application.pedido.retrive.produto.GetProdutoCommand;
import br.com.obsano.b2b.application.pedido.retrive.produto.outputs.ProdutoOutput;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoGateway;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoContexto;
import br.com.obsano.b2b.domain.portal.pedido.produtos.ProdutoGateway;

public class DefaultGetProdutoByContextoUseCase extends GetProdutoByContextoUseCase {

    private final NovoPedidoGateway novoPedidoGateway;
    private final ProdutoGateway produtoGateway;

    public DefaultGetProdutoByContextoUseCase(NovoPedidoGateway novoPedidoGateway, ProdutoGateway produtoGateway) {
        this.novoPedidoGateway = novoPedidoGateway;
        this.produtoGateway = produtoGateway;
    }

    @Override
    public ProdutoOutput execute(GetProdutoCommand command) {
        final var configuracao = this.novoPedidoGateway.findByID(command.getContexto().getId());

        final var novoPedidoContexto = command.getContexto();

        // Must be read before ProdutoContexto is built, because its default unit is the unit
        // argument of with.
        final var cadastro = this.produtoGateway.getCadastro(command.getProdutoContexto().getId());

        final var produtoContexto = ProdutoContexto.with(
                configuracao,
                command.getProdutoContexto().getId(),
                cadastro.getUnidadePadrao(),
                command.getProdutoContexto().getControle(),
                command.getProdutoContexto().getQuantidade(),
                cadastro,
                command.getCurrentUserID()
        );
        // The caller's unit is kept apart from the default unit passed above, so both reach the
        // gateway.
        produtoContexto.setUnidadeSelecionadaID(command.getProdutoContexto().getUnidade());
        produtoContexto.setRegistro(command.getProdutoContexto().getRegistro());
        produtoContexto.setPercentualDesconto(command.getProdutoContexto().getPercentualDesconto());
        produtoContexto.setValorDesconto(command.getProdutoContexto().getValorDesconto());
        produtoContexto.setNovoPedidoContexto(novoPedidoContexto);
        produtoContexto.setValoresProjeto(command.getProdutoContexto().getValoresProjeto());
        // Only the table's arguments are copied; the TabelaContexto itself is not passed to the
        // gateway.
        produtoContexto.setArgumentos(command.getTabelaContexto().getArgumentos());

        final var produto = this.produtoGateway.getProduto(produtoContexto);

        return ProdutoOutput.from(produto);
    }

}
