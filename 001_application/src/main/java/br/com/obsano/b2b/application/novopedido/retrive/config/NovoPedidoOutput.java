/*
 * Builds the read model returned for a NovoPedido configuration: title, pre-order type and form,
 * product table, layout and default view, discount, stock, cart and favourites flags,
 * alternative-image settings and several nested collections. from is the usual entry point: it
 * copies scalar values straight from the domain object, turns each nested set into output objects
 * through the matching fromSet, and builds a NovoPedidoCheckoutOutput from the same NovoPedido.
 * The public constructor lets other code assemble an output directly. Every field is read through
 * a getter, and only campoFixosProjeto also has a setter.
 */
package br.com.obsano.b2b.application.novopedido.retrive.config;

import br.com.obsano.b2b.domain.portal.novopedido.NovoPedido;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoPrePedidoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoImagemAlternativaType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoVisualizacaoType;

import java.util.Set;

public class NovoPedidoOutput {

    /**
     * Plain string, unwrapped from the domain ID object in from.
     */
    private String id;

    private String titulo;

    private NovoPedidoPrePedidoType prePedidoType;

    private String formularioPrePedidoID;

    private String tabelaProdutoID;

    /**
     * Each layout flag is copied on its own from the domain. The default mode below is stored as
     * given, with no check that it matches an enabled layout.
     */
    private boolean habilitaVizualizacaoUmaColuna;
    private boolean habilitaVizualizacaoQuatroColunas;
    private boolean habilitaVizualizacaoCincoColunas;
    private boolean habilitaVizualizacaoLista;
    private NovoPedidoVisualizacaoType modoVisualizacaoPadrao;

    /**
     * Percentage and fixed-value discount are two independent flags, filled from
     * isHabilitaDescontoPercentual and isHabilitaDescontoValor.
     */
    private boolean habilitaDecontoPercentual;
    private boolean habilitaDecontoValor;

    private boolean exibeEstoque;

    private boolean validaEstoque;

    /**
     * Filled from the domain's isHabilitaSalvarCarrinho.
     */
    private boolean salvarCarrinho;

    /**
     * When the output is built by from, this set is never null, because fromSet answers a null
     * domain set with an empty one. The same holds for the project and flexible-field sets.
     */
    private Set<NovoPedidoProdutoCampoFixoOutput> camposFixosProdutos;

    private Set<NovoPedidoProjetoCampoFixoOutput> campoFixosProjeto;

    /**
     * Nested view built from the same NovoPedido. Its discount flag is always false, whatever the
     * two discount flags here say.
     */
    private NovoPedidoCheckoutOutput checkout;

    private String tabelaImagensAlternativas;

    private NovoPedidoProdutoImagemAlternativaType tipoImagemAlternativa;

    private Set<NovoPedidoProdutoCampoFlexivelOutput> camposFlexiveisProduto;

    private boolean habilitaFavoritos;

    /**
     * Positional constructor with 22 arguments, many of them adjacent booleans, so a swapped pair
     * still compiles; keep the order in step with from. camposFixos lands in camposFixosProdutos
     * and imagemAlternativaType in tipoImagemAlternativa. checkout comes before campoFixosProjeto
     * here, although the fields are declared the other way round.
     */
    public NovoPedidoOutput(final String id,
                            final String titulo,
                            final NovoPedidoPrePedidoType prePedidoType,
                            final String formularioPrePedidoID,
                            final String tabelaProdutoID,
                            final boolean habilitaVizualizacaoUmaColuna,
                            final boolean habilitaVizualizacaoQuatroColunas,
                            final boolean habilitaVizualizacaoCincoColunas,
                            final boolean habilitaVizualizacaoLista,
                            final NovoPedidoVisualizacaoType modoVisualizacaoPadrao,
                            final boolean habilitaDecontoPercentual,
                            final boolean habilitaDecontoValor,
                            final boolean exibeEstoque,
                            final boolean validaEstoque,
                            final boolean salvarCarrinho,
                            final Set<NovoPedidoProdutoCampoFixoOutput> camposFixos,
                            final NovoPedidoCheckoutOutput checkout,
                            final Set<NovoPedidoProjetoCampoFixoOutput> campoFixosProjeto,
                            final String tabelaImagensAlternativas,
                            final NovoPedidoProdutoImagemAlternativaType imagemAlternativaType,
                            final Set<NovoPedidoProdutoCampoFlexivelOutput> camposFlexiveisProduto,
                            final boolean habilitaFavoritos) {
        this.id = id;
        this.titulo = titulo;
        this.prePedidoType = prePedidoType;
        this.formularioPrePedidoID = formularioPrePedidoID;
        this.tabelaProdutoID = tabelaProdutoID;
        this.habilitaVizualizacaoUmaColuna = habilitaVizualizacaoUmaColuna;
        this.habilitaVizualizacaoQuatroColunas = habilitaVizualizacaoQuatroColunas;
        this.habilitaVizualizacaoCincoColunas = habilitaVizualizacaoCincoColunas;
        this.habilitaVizualizacaoLista = habilitaVizualizacaoLista;
        this.modoVisualizacaoPadrao = modoVisualizacaoPadrao;
        this.habilitaDecontoPercentual = habilitaDecontoPercentual;
        this.habilitaDecontoValor = habilitaDecontoValor;
        this.exibeEstoque = exibeEstoque;
        this.validaEstoque = validaEstoque;
        this.salvarCarrinho = salvarCarrinho;
        this.camposFixosProdutos = camposFixos;
        this.checkout = checkout;
        this.campoFixosProjeto = campoFixosProjeto;
        this.tabelaImagensAlternativas = tabelaImagensAlternativas;
        this.tipoImagemAlternativa = imagemAlternativaType;
        this.camposFlexiveisProduto = camposFlexiveisProduto;
        this.habilitaFavoritos = habilitaFavoritos;
    }

    /**
     * A null novoPedido throws NullPointerException at the first getter. So does a NovoPedido
     * whose getId returns null, since getId().getId() unwraps it.
     */
    public static NovoPedidoOutput from(final NovoPedido novoPedido) {
        // Values follow the constructor order one by one. For example, the thirteenth argument,
        // isExibeEstoque, fills exibeEstoque, and moving it one slot would put it into
        // validaEstoque without a compile error.
        return new NovoPedidoOutput(novoPedido.getId().getId(),
                novoPedido.getTitulo(),
                novoPedido.getPrePedidoType(),
                novoPedido.getFormularioPrePedidoID(),
                novoPedido.getTabelaProdutoID(),
                novoPedido.isHabilitaVizualizacaoUmaColuna(),
                novoPedido.isHabilitaVizualizacaoQuatroColunas(),
                novoPedido.isHabilitaVizualizacaoCincoColunas(),
                novoPedido.isHabilitaVizualizacaoLista(),
                novoPedido.getModoVisualizacaoPadraoType(),
                novoPedido.isHabilitaDescontoPercentual(),
                novoPedido.isHabilitaDescontoValor(),
                novoPedido.isExibeEstoque(),
                novoPedido.isValidaEstoque(),
                novoPedido.isHabilitaSalvarCarrinho(),
                NovoPedidoProdutoCampoFixoOutput.fromSet(novoPedido.getProdutoCamposFixos()),
                NovoPedidoCheckoutOutput.from(novoPedido),
                NovoPedidoProjetoCampoFixoOutput.fromSet(novoPedido.getProjetoCampoFixos()),
                novoPedido.getTabelaImagensAlternativas(),
                novoPedido.getImagemAlternativaType(),
                NovoPedidoProdutoCampoFlexivelOutput.fromSet(novoPedido.getProdutoCamposFlexiveis()),
                novoPedido.isHabilitaFavoritos());
    }

    public String getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public NovoPedidoPrePedidoType getPrePedidoType() {
        return prePedidoType;
    }

    public String getFormularioPrePedidoID() {
        return formularioPrePedidoID;
    }

    public String getTabelaProdutoID() {
        return tabelaProdutoID;
    }

    public boolean isHabilitaVizualizacaoUmaColuna() {
        return habilitaVizualizacaoUmaColuna;
    }

    public boolean isHabilitaVizualizacaoQuatroColunas() {
        return habilitaVizualizacaoQuatroColunas;
    }

    public boolean isHabilitaVizualizacaoCincoColunas() {
        return habilitaVizualizacaoCincoColunas;
    }

    public boolean isHabilitaDecontoPercentual() {
        return habilitaDecontoPercentual;
    }

    public boolean isHabilitaDecontoValor() {
        return habilitaDecontoValor;
    }

    public boolean isExibeEstoque() {
        return exibeEstoque;
    }

    public boolean isValidaEstoque() {
        return validaEstoque;
    }

    /**
     * Returns the stored set itself, so a caller that changes it changes this output too. The
     * other set getters behave the same way.
     */
    public Set<NovoPedidoProdutoCampoFixoOutput> getCamposFixosProdutos() {
        return camposFixosProdutos;
    }

    public NovoPedidoCheckoutOutput getCheckout() {
        return checkout;
    }

    public Set<NovoPedidoProjetoCampoFixoOutput> getCampoFixosProjeto() {
        return campoFixosProjeto;
    }

    /**
     * Replaces the project fixed-field set after construction, so the value can differ from what
     * from produced. A null argument makes getCampoFixosProjeto return null instead of an empty
     * set.
     */
    public void setCampoFixosProjeto(Set<NovoPedidoProjetoCampoFixoOutput> campoFixosProjeto) {
        this.campoFixosProjeto = campoFixosProjeto;
    }

    public boolean isHabilitaVizualizacaoLista() {
        return habilitaVizualizacaoLista;
    }

    public NovoPedidoVisualizacaoType getModoVisualizacaoPadrao() {
        return modoVisualizacaoPadrao;
    }

    public String getTabelaImagensAlternativas() {
        return tabelaImagensAlternativas;
    }

    public NovoPedidoProdutoImagemAlternativaType getTipoImagemAlternativa() {
        return tipoImagemAlternativa;
    }

    public Set<NovoPedidoProdutoCampoFlexivelOutput> getCamposFlexiveisProduto() {
        return camposFlexiveisProduto;
    }

    public boolean isHabilitaFavoritos() {
        return habilitaFavoritos;
    }

    public boolean isSalvarCarrinho() {
        return salvarCarrinho;
    }
}
