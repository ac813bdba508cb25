/*
 * Describes one product line for a price and stock request. The from factory fixes the product id,
 * unit, quantity, percentage and absolute discount, and table record; project values and location
 * can be set afterwards. Nothing is validated, so null quantities or discounts pass through
 * unchanged to whatever reads them.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import lombok.Getter;
import lombok.Setter;

import java.math.BigDecimal;
import java.util.Set;

@Getter
public class NovoPedidoProdutoContexto {
    private String id;
    private String unidade;
    private BigDecimal quantidade;
    private BigDecimal percentualDesconto;
    private BigDecimal valorDesconto;
    private TabelaRegistro registro;

    @Setter private Set<NovoPedidoProdutoProjetoValor> valoresProjeto;
    /**
     * Location stored as a BigDecimal and left null until it is set.
     */
    @Setter private BigDecimal local;

    private NovoPedidoProdutoContexto(String id, String unidade, BigDecimal quantidade, BigDecimal percentualDesconto, BigDecimal valorDesconto, TabelaRegistro registro) {
        this.id = id;
        this.unidade = unidade;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.registro = registro;
    }

    public static NovoPedidoProdutoContexto from(String id, String unidade, BigDecimal quantidade, BigDecimal percentualDesconto, BigDecimal valorDesconto, TabelaRegistro registro) {
        return new NovoPedidoProdutoContexto(id, unidade, quantidade, percentualDesconto, valorDesconto, registro);
    }
}
