/*
 * A product chosen on the new-order screen. It holds its id, unit, quantity, percentage and value
 * discounts, the table record it came from, a control string and project values. Exposed through
 * getters only.
 */
package br.com.obsano.b2b.infrastructure.skw.portal.novopedido.models;

import br.com.obsano.b2b.application.utils.CustomSet;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.math.BigDecimal;

public class GetNovoPedidoProdutoSelecaoRequest {
    private String id;
    private String unidade;
    private BigDecimal quantidade;
    /**
     * The percentage discount. Here it is named valorPercentual, while the cart item calls the
     * same kind of value percentualDesconto, so mapping between the two classes must pair them by
     * hand.
     */
    private BigDecimal valorPercentual;
    /**
     * Carried beside the percentage, and nothing in this class decides which of the two discounts
     * applies.
     */
    private BigDecimal valorDesconto;
    private TabelaRegistro registro;
    private String controle;
    private CustomSet<NovoPedidoProdutoProjetoValor> valoresProjeto;

    public String getId() {
        return this.id;
    }

    public String getUnidade() {
        return this.unidade;
    }

    public BigDecimal getQuantidade() {
        return this.quantidade;
    }

    public BigDecimal getValorPercentual() {
        return this.valorPercentual;
    }

    public BigDecimal getValorDesconto() {
        return this.valorDesconto;
    }

    public TabelaRegistro getRegistro() {
        return this.registro;
    }

    public String getControle() {
        return controle;
    }

    public CustomSet<NovoPedidoProdutoProjetoValor> getValoresProjeto() {
        return valoresProjeto;
    }
}
