/*
 * Supplies the procedure parameters and cart form data for a new order. Each method returns what
 * the NovoPedidoContexto already holds and builds fresh values only when it holds none. Parameters
 * are built through ParametrosPrecoDinamicoHelper only for SQL- or procedure-driven pricing or
 * stock. Form data always comes from FormularioPedidoHelper when the context has none.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.pedido.helper;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.carrinho.formulario.FormularioDadosCarrinho;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoEstoqueType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoPrecificacaoType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.preco.dinamico.ParametroProcedure;
import br.com.obsano.b2b.infrastructure.skw.portal.novopedido.centralvendas.b2b.FormularioPedidoHelper;
import br.com.obsano.b2b.infrastructure.skw.portal.pedido.produtos.precificacao.dinamico.ParametrosPrecoDinamicoHelper;

import java.util.HashSet;
import java.util.Set;

public class InicializarDados {

    public static Set<ParametroProcedure> inicializarParametrosProcedure(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        // A null set and an empty set both count as absent, so an empty cached set is rebuilt
        // rather than returned.
        if (novoPedidoContexto.getParametrosProcedure() != null && !novoPedidoContexto.getParametrosProcedure().isEmpty()) {
            return novoPedidoContexto.getParametrosProcedure();
        }

        if (existsParametrizacaoProcedure(configuracao)) {
            ParametrosPrecoDinamicoHelper parametrosPrecoDinamicoHelper = new ParametrosPrecoDinamicoHelper(configuracao, novoPedidoContexto);
            return parametrosPrecoDinamicoHelper.getParametros();
        }

        // Without procedure-based pricing or stock, a new empty set is returned, never null.
        return new HashSet<>();
    }

    public static FormularioDadosCarrinho inicializarDadosPersistencia(NovoPedido configuracao, NovoPedidoContexto novoPedidoContexto) {
        // Unlike the parameters, any non-null form object in the context is reused, even one
        // holding no data.
        if (novoPedidoContexto.getDadosFormulario() != null)
            return novoPedidoContexto.getDadosFormulario();

        FormularioPedidoHelper formularioPedidoHelper = new FormularioPedidoHelper(configuracao, novoPedidoContexto);
        return formularioPedidoHelper.get();
    }

    private static boolean existsParametrizacaoProcedure(NovoPedido configuracao) {
        // True when the pricing type is PRECO_DINAMICO or PERSONALOZADO_SQL, or when the stock
        // type is PERSONALIZADO_SQL.
        return NovoPedidoProdutoPrecificacaoType.PRECO_DINAMICO.equals(configuracao.getPrecificacaoType()) || NovoPedidoProdutoPrecificacaoType.PERSONALOZADO_SQL.equals(configuracao.getPrecificacaoType())
                || NovoPedidoProdutoEstoqueType.PERSONALIZADO_SQL.equals(configuracao.getEstoqueType());
    }

}
