/*
 * Represents a cart line for a product: with sets the id, description, quantity and selected unit,
 * while control, price, stock, local, message and the price-change flag start null and are filled
 * in through setters afterwards. alterarItem swaps id, description and unit together on an
 * existing line and leaves quantity, price, stock and the other set values untouched.
 */
package br.com.obsano.b2b.domain.portal.pedido.produtos;

public class ProdutoCarrinho {

    private String id;
    private String descricao;
    private String controle;
    private ProdutoQuantidade quantidade;
    private ProdutoPreco preco;
    private ProdutoEstoque estoque;
    private ProdutoUnidade produtoUnidade;
    private String local;
    private String mensagem;
    /**
     * A boxed Boolean, so it is null until setAlteracaoPreco runs; unboxing the result of
     * isAlteracaoPreco into a primitive boolean before then throws NullPointerException.
     */
    private Boolean alteracaoPreco;

    private ProdutoCarrinho(
            final String id,
            final String descricao,
            final ProdutoQuantidade quantidade,
            final ProdutoUnidade produtoUnidade
    ) {
        this.id = id;
        this.descricao = descricao;
        this.quantidade = quantidade;
        this.produtoUnidade = produtoUnidade;
    }

    public static ProdutoCarrinho with(
            final String id,
            final String descricao,
            final ProdutoQuantidade quantidade,
            final ProdutoUnidade produtoUnidade
    ) {
        return new ProdutoCarrinho(
                id, descricao, quantidade, produtoUnidade
        );
    }

    public String getId() {
        return id;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getControle() {
        return controle;
    }

    public void setControle(final String controle) {
        this.controle = controle;
    }

    public ProdutoQuantidade getQuantidade() {
        return quantidade;
    }

    public ProdutoPreco getPreco() {
        return preco;
    }

    public void setPreco(final ProdutoPreco preco) {
        this.preco = preco;
    }

    public ProdutoEstoque getEstoque() {
        return estoque;
    }

    public void setEstoque(final ProdutoEstoque estoque) {
        this.estoque = estoque;
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(final String local) {
        this.local = local;
    }

    public ProdutoUnidade getProdutoUnidade() {
        return produtoUnidade;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(final String mensagem) {
        this.mensagem = mensagem;
    }

    /**
     * Replaces the three identity fields in one call; the constructor and this method are the only
     * writers of id, descricao and produtoUnidade, which have no individual setters.
     */
    public void alterarItem(
            final String id,
            final String descricao,
            final ProdutoUnidade unidade
    ) {
        this.id = id;
        this.descricao = descricao;
        this.produtoUnidade = unidade;
    }

    public Boolean isAlteracaoPreco() {
        return alteracaoPreco;
    }

    public void setAlteracaoPreco(final Boolean alteracaoPreco) {
        this.alteracaoPreco = alteracaoPreco;
    }
}
