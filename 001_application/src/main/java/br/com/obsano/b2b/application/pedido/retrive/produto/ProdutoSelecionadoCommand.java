/*
 * Holds what the caller chose for one product: id, unit, control value, quantity, discount as a
 * percent and as an amount, a table record and project values. DefaultGetProdutoByContextoUseCase
 * copies each field onto a ProdutoContexto before asking the product gateway for the product. Only
 * valoresProjeto has a setter, so it is the one field that can be replaced after with builds the
 * object.
 */
package br.com.obsano.b2b.application.pedido.retrive.produto;

import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;

import java.math.BigDecimal;
import java.util.Set;

public class ProdutoSelecionadoCommand {

    private String id;
    /**
     * Applied as the selected unit through setUnidadeSelecionadaID; the unit passed to
     * ProdutoContexto.with is the catalog default instead.
     */
    private String unidade;
    private String controle;
    private BigDecimal quantidade;
    /**
     * Both discount forms are stored side by side, and nothing here checks that they agree or
     * rejects null; each is passed on as given.
     */
    private BigDecimal percentualDesconto;
    private BigDecimal valorDesconto;
    private TabelaRegistro registro;
    /**
     * The set is kept as the reference given, not copied, so changes made to it elsewhere show
     * through getValoresProjeto.
     */
    private Set<NovoPedidoProdutoProjetoValor> valoresProjeto;

    private ProdutoSelecionadoCommand(String id,
                                      String unidade,
                                      String controle,
                                      BigDecimal quantidade,
                                      BigDecimal percentualDesconto,
                                      BigDecimal valorDesconto,
                                      TabelaRegistro registro,
                                      Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {

        this.id = id;
        this.unidade = unidade;
        this.controle = controle;
        this.quantidade = quantidade;
        this.percentualDesconto = percentualDesconto;
        this.valorDesconto = valorDesconto;
        this.registro = registro;
        this.valoresProjeto = valoresProjeto;
    }

    public static ProdutoSelecionadoCommand with(String id,
                                                            String unidade,
                                                            String controle,
                                                            BigDecimal quantidade,
                                                            BigDecimal percentualDesconto,
                                                            BigDecimal valorDesconto,
                                                            TabelaRegistro registro,
                                                            Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {

        return new ProdutoSelecionadoCommand(id, unidade, controle, quantidade, percentualDesconto, valorDesconto, registro, valoresProjeto);
    }

    /**
     * Replaces the reference only; the previous set is not cleared or merged.
     */
    public void setValoresProjeto(Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        this.valoresProjeto = valoresProjeto;
    }

    public String getId() {
        return id;
    }

    public String getUnidade() {
        return unidade;
    }

    public String getControle() {
        return controle;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPercentualDesconto() {
        return percentualDesconto;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public TabelaRegistro getRegistro() {
        return registro;
    }

    public Set<NovoPedidoProdutoProjetoValor> getValoresProjeto() {
        return valoresProjeto;
    }

}
