/*
 * Carries the mutable state a product lookup works from. The order configuration, product id,
 * selected unit id, control, quantity, registration data and current user are given to with;
 * discounts, table record, unit set, selected unit object, cart item, order context, project
 * values, arguments, table code and kit are set afterwards. The duplicate methods derive a new
 * context by copying part of this state, and ProdutoGateway methods take a context as their input.
 * Because most fields start null, the relevant setters have to run before the context reaches code
 * that reads those fields.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.NovoPedidoContexto;
import br.com.obsano.b2b.domain.portal.novopedido.produto.projeto.NovoPedidoProdutoProjetoValor;
import br.com.obsano.b2b.domain.portal.produto.ProdutoCadastro;
import br.com.obsano.b2b.domain.portal.tabela.contexto.TabelaArgumentoContexto;
import br.com.obsano.b2b.domain.portal.tabela.registros.TabelaRegistro;
import br.com.obsano.b2b.domain.portal.usuario.PortalUsuarioID;

import java.math.BigDecimal;
import java.util.Set;

public class ProdutoContexto {

    private String id;
    private String controle;
    /**
     * Id of the chosen unit, kept apart from unidadeSelecionada, which holds the unit object; the
     * two are set independently, and nothing in this class keeps them in step.
     */
    private String unidadeSelecionadaID;
    /**
     * Fixed at creation with no setter; a different quantity is only possible by building a new
     * context through the second duplicate overload.
     */
    private BigDecimal quantidade;
    private BigDecimal percentualDesconto;
    private BigDecimal valorDesconto;
    private TabelaRegistro registro;
    private NovoPedido configuracao;
    /**
     * Not copied by either duplicate method, so a derived context has no cart item until
     * setItemCarrinho is called on it.
     */
    private ProdutoCarrinho itemCarrinho;
    private Set<ProdutoUnidade> unidades;
    private ProdutoUnidade unidadeSelecionada;
    private ProdutoCadastro cadastro;
    private NovoPedidoContexto novoPedidoContexto;
    private Set<NovoPedidoProdutoProjetoValor> valoresProjeto;
    private PortalUsuarioID currentUserID;
    private Set<TabelaArgumentoContexto> argumentos;
    /**
     * Set only through setCodTab and not carried over by either duplicate method.
     */
    private BigDecimal codTab;
    /**
     * Set only through setKit and dropped by both duplicate methods, so a duplicated context
     * starts with no kit.
     */
    private ProdutoKit kit;

    /**
     * Takes only the seven fields known at creation; every other field begins null.
     */
    private ProdutoContexto(
            final NovoPedido configuracao,
            final String id,
            final String unidadeSelecionadaID,
            final String controle,
            final BigDecimal quantidade,
            final ProdutoCadastro cadastro,
            final PortalUsuarioID currentUserID
    ) {
        this.configuracao = configuracao;
        this.id = id;
        this.controle = controle;
        this.quantidade = quantidade;
        this.cadastro = cadastro;
        this.unidadeSelecionadaID = unidadeSelecionadaID;
        this.currentUserID = currentUserID;
    }

    public static ProdutoContexto with(
            final NovoPedido configuracao,
            final String id,
            final String unidadeSelecionadaID,
            final String controle,
            final BigDecimal quantidade,
            final ProdutoCadastro cadastro,
            final PortalUsuarioID currentUserID
    ) {
        return new ProdutoContexto(
                configuracao,
                id,
                unidadeSelecionadaID,
                controle,
                quantidade,
                cadastro,
                currentUserID
        );
    }

    /**
     * Copies the constructor fields plus the order context, record, unit set, both discounts and
     * the selected unit into a new context. Cart item, project values, arguments, table code and
     * kit are not copied and stay null in the copy. Objects and collections are shared by
     * reference, so changing the unit set through one context is visible through the other.
     */
    public ProdutoContexto duplicate() {
        final ProdutoContexto produtoContexto = new ProdutoContexto(
                this.configuracao,
                this.id,
                this.unidadeSelecionadaID,
                this.controle,
                this.quantidade,
                this.cadastro,
                this.currentUserID
        );
        produtoContexto.setNovoPedidoContexto(this.novoPedidoContexto);
        produtoContexto.setRegistro(this.registro);
        produtoContexto.setUnidades(this.unidades);
        produtoContexto.setPercentualDesconto(this.percentualDesconto);
        produtoContexto.setValorDesconto(this.valorDesconto);
        produtoContexto.setUnidadeSelecionadaID(this.unidadeSelecionadaID);
        produtoContexto.setUnidadeSelecionada(this.unidadeSelecionada);
        return produtoContexto;
    }

    /**
     * Builds a context for another product under the same order and user. Id, quantity, unit id,
     * control and registration come from the arguments, while configuration, user, order context,
     * record, unit set, discounts and selected unit object come from this one. For example,
     * duplicating with id B and unit id X still copies this context's unidadeSelecionada object,
     * so the unit id and the unit object can name different units until setUnidadeSelecionada is
     * called on the copy. The same fields as in the other overload are left null.
     */
    public ProdutoContexto duplicate(
            String id,
            BigDecimal quantidade,
            String unidadeSelecionadaID,
            String controle,
            final ProdutoCadastro cadastro
    ) {
        final ProdutoContexto produtoContexto = new ProdutoContexto(
                this.configuracao,
                id,
                unidadeSelecionadaID,
                controle,
                quantidade,
                cadastro,
                this.currentUserID
        );
        produtoContexto.setNovoPedidoContexto(this.novoPedidoContexto);
        produtoContexto.setRegistro(this.registro);
        produtoContexto.setUnidades(this.unidades);
        produtoContexto.setPercentualDesconto(this.percentualDesconto);
        produtoContexto.setValorDesconto(this.valorDesconto);
        produtoContexto.setUnidadeSelecionadaID(unidadeSelecionadaID);
        produtoContexto.setUnidadeSelecionada(this.unidadeSelecionada);
        return produtoContexto;
    }

    public String getId() {
        return id;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public BigDecimal getPercentualDesconto() {
        return percentualDesconto;
    }

    public void setPercentualDesconto(final BigDecimal percentualDesconto) {
        this.percentualDesconto = percentualDesconto;
    }

    public BigDecimal getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(final BigDecimal valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public TabelaRegistro getRegistro() {
        return registro;
    }

    public void setRegistro(final TabelaRegistro registro) {
        this.registro = registro;
    }

    public NovoPedido getConfiguracao() {
        return configuracao;
    }

    public void setConfiguracao(final NovoPedido configuracao) {
        this.configuracao = configuracao;
    }

    public ProdutoCarrinho getItemCarrinho() {
        return itemCarrinho;
    }

    public void setItemCarrinho(final ProdutoCarrinho itemCarrinho) {
        this.itemCarrinho = itemCarrinho;
    }

    public Set<ProdutoUnidade> getUnidades() {
        return unidades;
    }

    public void setUnidades(final Set<ProdutoUnidade> unidades) {
        this.unidades = unidades;
    }

    public ProdutoCadastro getCadastro() {
        return cadastro;
    }

    public String getUnidadeSelecionadaID() {
        return unidadeSelecionadaID;
    }

    public void setUnidadeSelecionadaID(final String unidadeSelecionadaID) {
        this.unidadeSelecionadaID = unidadeSelecionadaID;
    }

    public String getControle() {
        return controle;
    }

    public ProdutoUnidade getUnidadeSelecionada() {
        return unidadeSelecionada;
    }

    public void setUnidadeSelecionada(final ProdutoUnidade unidadeSelecionada) {
        this.unidadeSelecionada = unidadeSelecionada;
    }

    public void setNovoPedidoContexto(final NovoPedidoContexto novoPedidoContexto) {
        this.novoPedidoContexto = novoPedidoContexto;
    }

    public NovoPedidoContexto getNovoPedidoContexto() {
        return novoPedidoContexto;
    }

    /**
     * The only way to change the control after creation, since there is no setControle.
     */
    public void alterarControle(final String novoControle) {
        this.controle = novoControle;
    }

    public Set<NovoPedidoProdutoProjetoValor> getValoresProjeto() {
        return valoresProjeto;
    }

    public void setValoresProjeto(final Set<NovoPedidoProdutoProjetoValor> valoresProjeto) {
        this.valoresProjeto = valoresProjeto;
    }

    public PortalUsuarioID getCurrentUserID() {
        return currentUserID;
    }

    public Set<TabelaArgumentoContexto> getArgumentos() {
        return argumentos;
    }

    public void setArgumentos(Set<TabelaArgumentoContexto> argumentos) {
        this.argumentos = argumentos;
    }

    public BigDecimal getCodTab() {
        return codTab;
    }

    public void setCodTab(BigDecimal codTab) {
        this.codTab = codTab;
    }

    public ProdutoKit getKit() {
        return kit;
    }

    public void setKit(final ProdutoKit kit) {
        this.kit = kit;
    }
}
