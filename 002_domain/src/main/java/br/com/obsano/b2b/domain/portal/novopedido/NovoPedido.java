/*
 * Holds one new-order configuration as an aggregate root identified by NovoPedidoID. Its enum,
 * String and boolean settings enter only through the private constructor. That constructor is
 * reached solely via newNovoPedido, which passes a null id, or via with, which passes a given id.
 * The Set-valued children are not constructor arguments: they stay null until a caller assigns
 * them through their setters, so building a full configuration means creating the instance first
 * and then attaching each collection. Apart from preferenciasUsuario, the scalar fields have
 * getters but no setters, so changing one means building a new instance.
 */
package br.com.obsano.b2b.domain.portal.novopedido;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.endereco.campofixo.NovoPedidoEnderecoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.preferenciasusuario.NovoPedidoPreferenciasUsuario;
import br.com.obsano.b2b.domain.portal.novopedido.checkout.tiponegociacao.campofixo.NovoPedidoTipoNegociacaoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.pagamentoonline.NovoPedidoPagamentoOnline;
import br.com.obsano.b2b.domain.portal.novopedido.persistencia.NovoPedidoCampoPersistencia;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campofixo.NovoPedidoProdutoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.produto.campoflexivel.NovoPedidoProdutoCampoFlex;
import br.com.obsano.b2b.domain.portal.novopedido.produto.preco.dinamico.NovoPedidoProdutoPrecoDinamicoParametro;
import br.com.obsano.b2b.domain.portal.novopedido.projeto.campofixo.NovoPedidoProjetoCampoFixo;
import br.com.obsano.b2b.domain.portal.novopedido.resumo.NovoPedidoResumo;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoApresentacaoDescontoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoPrePedidoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoEstoqueType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoImagemAlternativaType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoLocalType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoProdutoPrecificacaoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoType;
import br.com.obsano.b2b.domain.portal.novopedido.types.NovoPedidoVisualizacaoType;
import br.com.obsano.b2b.domain.portal.pedido.produtos.unidades.ProdutoUnidadeCampoFixo;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Set;

/**
 * The id type parameter is NovoPedidoID, and the id is handed to AggregateRoot in the constructor;
 * this class keeps no id field of its own.
 */
public class NovoPedido extends AggregateRoot<NovoPedidoID> {

    /**
     * Each scalar field from here down is written once by the constructor and read through a
     * getter; none of them except preferenciasUsuario has a setter.
     */
    private String titulo;

    private boolean confirmarPedido;

    private NovoPedidoType tipo;

    private NovoPedidoPrePedidoType prePedidoType;

    private String formularioPrePedidoID;

    private String tabelaProdutoID;

    /**
     * The three column flags and the list flag are stored independently, exactly as given. Nothing
     * in this class ties them to each other or to modoVisualizacaoPadraoType, so any combination,
     * including all false, is accepted.
     */
    private boolean habilitaVizualizacaoUmaColuna;
    private boolean habilitaVizualizacaoQuatroColunas;
    private boolean habilitaVizualizacaoCincoColunas;
    private boolean habilitaSalvarCarrinho;
    /**
     * The name is spelled habilitaDecontoPromocional here, in both factory parameters and in the
     * getter isHabilitaDecontoPromocional, so searches and callers must use this exact spelling.
     */
    private boolean habilitaDecontoPromocional;

    private boolean habilitaVizualizacaoLista;
    private NovoPedidoVisualizacaoType modoVisualizacaoPadraoType;

    private NovoPedidoProdutoPrecificacaoType precificacaoType;

    /**
     * The percentage and value discount flags are independent booleans; both may be true at once,
     * as nothing here compares them.
     */
    private boolean habilitaDescontoPercentual;
    private boolean habilitaDescontoValor;

    /**
     * Filled from newNovoPedido's controlaEstoque parameter, or from with's estoqueType parameter.
     */
    private NovoPedidoProdutoEstoqueType estoqueType;

    private boolean exibeEstoque;

    private boolean validaEstoque;

    /**
     * These three are filled from newNovoPedido's tabelaUnidade, campoChaveUnidade and
     * campoDescricaoUnidadeVinculo; with uses the field names directly.
     */
    private String tabelaUnidadeID;
    private String codCampoChaveUnidade;
    private String codCampoDescricaoUnidade;

    private String codModulo;

    /**
     * Filled from newNovoPedido's nomeClasse parameter.
     */
    private String classe;

    /**
     * Filled from newNovoPedido's campoVinculoCheckout; the envioAutomaticoCheckout field below
     * comes from that factory's envioAutomatico parameter.
     */
    private String formularioCheckoutID;

    private boolean envioAutomaticoCheckout;

    /**
     * Filled from newNovoPedido's campoVinculoEnderecos and campoVinculoTipoNegociacao
     * respectively.
     */
    private String tabelaEnderecoID;
    private String tabelaTipoNegociacaoID;

    /**
     * localType and localID come from newNovoPedido's localCarregamento and localCarregamentoID
     * parameters.
     */
    private NovoPedidoProdutoLocalType localType;
    private String localID;

    private NovoPedidoApresentacaoDescontoType apresentacaoDescontoType;
    /**
     * Marked deprecated, yet it is still a parameter of the constructor and of both factories and
     * is still returned by its getter. Dropping it shifts every later positional argument, so all
     * three signatures and every caller must change together.
     */
    @Deprecated
    private String codCampoTipoSeletorUnidade;

    private String formularioSeletorID;

    private boolean apresentaEnderecoParceiro;
    private boolean apresentaRetirarNoLocal;

    private String tabelaImagensAlternativas;
    private NovoPedidoProdutoImagemAlternativaType imagemAlternativaType;

    /**
     * The Set fields from here down are never set by the constructor, so each starts as null
     * rather than empty. Callers must null-check the getters or assign every collection after
     * creating the instance.
     */
    private Set<NovoPedidoProdutoCampoFixo> produtoCamposFixos;
    private Set<NovoPedidoProdutoCampoFlex> produtoCamposFlexiveis;

    private Set<NovoPedidoEnderecoCampoFixo> enderecoCamposFixos;

    private Set<NovoPedidoCampoPersistencia> camposPersistencia;

    private Set<NovoPedidoProjetoCampoFixo> projetoCampoFixos;

    private Set<NovoPedidoResumo> resumo;

    private Set<NovoPedidoTipoNegociacaoCampoFixo> tipoNegociacaoCamposFixos;

    private Set<NovoPedidoProdutoPrecoDinamicoParametro> precoDinamicoParametros;

    /**
     * The only non-collection field with a setter: the constructor sets it first, and
     * setPreferenciasUsuario can replace it later.
     */
    private NovoPedidoPreferenciasUsuario preferenciasUsuario;

    private String procedure;

    /**
     * These two are the last constructor and factory parameters. Being adjacent booleans, a call
     * site that swaps them still compiles.
     */
    private boolean habilitaFavoritos;

    private boolean enviaEmailPedido;

    /**
     * Uses a type from the pedido package rather than novopedido. Like the other Sets, it is null
     * until setProdutoUnidadeCampoFixos runs.
     */
    private Set<ProdutoUnidadeCampoFixo> produtoUnidadeCampoFixos;

    private Set<NovoPedidoPagamentoOnline> pagamentosOnline;

    /**
     * Copies each argument into the matching field and does nothing else: no null checks, no
     * defaults and no validation run here. Many neighbouring parameters share a type (String or
     * boolean), so the compiler cannot catch two swapped arguments; this parameter order must
     * match both factories exactly.
     */
    private NovoPedido(final NovoPedidoID novoPedidoID, final String titulo, final boolean confirmarPedido, final NovoPedidoType tipo, final NovoPedidoPrePedidoType prePedidoType, final String formularioPrePedidoID, final String tabelaProdutoID, final boolean habilitaVizualizacaoUmaColuna, final boolean habilitaVizualizacaoQuatroColunas, final boolean habilitaVizualizacaoCincoColunas, final boolean habilitaSalvarCarrinho, final boolean habilitaDecontoPromocional, final boolean habilitaVizualizacaoLista, final NovoPedidoVisualizacaoType modoVisualizacaoPadraoType, final NovoPedidoProdutoPrecificacaoType precificacaoType, final boolean habilitaDescontoPercentual, final boolean habilitaDescontoValor, final NovoPedidoProdutoEstoqueType estoqueType, final boolean exibeEstoque, final boolean validaEstoque, final String tabelaUnidadeID, final String codCampoChaveUnidade, final String codCampoDescricaoUnidade, final String codModulo, final String classe, final String formularioCheckoutID, final boolean envioAutomaticoCheckout, final String tabelaEnderecoID, final String tabelaTipoNegociacaoID, final NovoPedidoProdutoLocalType localType, final String localID, final NovoPedidoApresentacaoDescontoType apresentacaoDescontoType, final String codCampoTipoSeletorUnidade, final String formularioSeletorID, final boolean apresentaEnderecoParceiro, final boolean apresentaRetirarNoLocal, final String tabelaImagensAlternativas, final NovoPedidoProdutoImagemAlternativaType imagemAlternativaType, final NovoPedidoPreferenciasUsuario preferenciasUsuario, final String procedure, final boolean habilitaFavoritos, final boolean enviaEmailPedido) {
        // The id goes to AggregateRoot first, since Java requires the super call before any field
        // assignment; when the call comes from newNovoPedido, this value is null.
        super(novoPedidoID);

        this.titulo = titulo;
        this.confirmarPedido = confirmarPedido;
        this.tipo = tipo;
        this.prePedidoType = prePedidoType;
        this.formularioPrePedidoID = formularioPrePedidoID;
        this.tabelaProdutoID = tabelaProdutoID;
        this.habilitaVizualizacaoUmaColuna = habilitaVizualizacaoUmaColuna;
        this.habilitaVizualizacaoQuatroColunas = habilitaVizualizacaoQuatroColunas;
        this.habilitaVizualizacaoCincoColunas = habilitaVizualizacaoCincoColunas;
        this.habilitaSalvarCarrinho = habilitaSalvarCarrinho;
        this.habilitaDecontoPromocional = habilitaDecontoPromocional;
        this.precificacaoType = precificacaoType;
        this.habilitaDescontoPercentual = habilitaDescontoPercentual;
        this.habilitaDescontoValor = habilitaDescontoValor;
        this.estoqueType = estoqueType;
        this.exibeEstoque = exibeEstoque;
        this.validaEstoque = validaEstoque;
        this.tabelaUnidadeID = tabelaUnidadeID;
        this.codCampoChaveUnidade = codCampoChaveUnidade;
        this.codCampoDescricaoUnidade = codCampoDescricaoUnidade;
        this.codModulo = codModulo;
        this.classe = classe;
        this.formularioCheckoutID = formularioCheckoutID;
        this.envioAutomaticoCheckout = envioAutomaticoCheckout;
        this.tabelaEnderecoID = tabelaEnderecoID;
        this.tabelaTipoNegociacaoID = tabelaTipoNegociacaoID;
        this.localType = localType;
        this.localID = localID;
        this.apresentacaoDescontoType = apresentacaoDescontoType;
        this.codCampoTipoSeletorUnidade = codCampoTipoSeletorUnidade;
        this.formularioSeletorID = formularioSeletorID;
        this.apresentaEnderecoParceiro = apresentaEnderecoParceiro;
        this.apresentaRetirarNoLocal = apresentaRetirarNoLocal;
        // Assigned later than its parameter position; the order of these assignments has no
        // effect, because each one writes a distinct field from a distinct argument.
        this.habilitaVizualizacaoLista = habilitaVizualizacaoLista;
        this.modoVisualizacaoPadraoType = modoVisualizacaoPadraoType;
        this.tabelaImagensAlternativas = tabelaImagensAlternativas;
        this.imagemAlternativaType = imagemAlternativaType;
        this.preferenciasUsuario = preferenciasUsuario;
        this.procedure = procedure;
        this.habilitaFavoritos = habilitaFavoritos;
        this.enviaEmailPedido = enviaEmailPedido;
    }

    /**
     * Builds an instance with no id by passing null as the first constructor argument. Several
     * parameters are named differently from the fields they fill: precificacao fills
     * precificacaoType, controlaEstoque fills estoqueType and campoVinculoCheckout fills
     * formularioCheckoutID. Match arguments by position, not by name.
     */
    public static NovoPedido newNovoPedido(final String titulo, final boolean confirmarPedido, final NovoPedidoType tipo, final NovoPedidoPrePedidoType prePedidoType, final String formularioPrePedidoID, final String tabelaProdutoID, final boolean habilitaVizualizacaoUmaColuna, final boolean habilitaVizualizacaoQuatroColunas, final boolean habilitaVizualizacaoCincoColunas, final boolean habilitaSalvarCarrinho, final boolean habilitaDecontoPromocional, final boolean habilitaVizualizacaoLista, final NovoPedidoVisualizacaoType modoVisualizacaoPadraoType, final NovoPedidoProdutoPrecificacaoType precificacao, final boolean habilitaDescontoPercentual, final boolean habilitaDescontoValor, final NovoPedidoProdutoEstoqueType controlaEstoque, final boolean exibeEstoque, final boolean validaEstoque, final String tabelaUnidade, final String campoChaveUnidade, final String campoDescricaoUnidadeVinculo, final String codModulo, final String nomeClasse, final String campoVinculoCheckout, final boolean envioAutomatico, final String campoVinculoEnderecos, final String campoVinculoTipoNegociacao, final NovoPedidoProdutoLocalType localCarregamento, final String localCarregamentoID, final NovoPedidoApresentacaoDescontoType apresentacaoDescontoType, final String codCampoTipoSeletorUnidade, final String formularioSeletorID, final boolean apresentaEnderecoParceiro, final boolean apresentaRetirarNoLocal, final String tabelaImagensAlternativas, final NovoPedidoProdutoImagemAlternativaType imagemAlternativaType, final NovoPedidoPreferenciasUsuario preferenciasUsuario, final String procedure, final boolean habilitaFavoritos, final boolean enviaEmailPedido) {
        // Every argument shifts one slot to the right because null takes the first slot. For
        // example, newNovoPedido's 17th argument, controlaEstoque, becomes the constructor's 18th,
        // estoqueType.
        return new NovoPedido(null, titulo, confirmarPedido, tipo, prePedidoType, formularioPrePedidoID, tabelaProdutoID, habilitaVizualizacaoUmaColuna, habilitaVizualizacaoQuatroColunas, habilitaVizualizacaoCincoColunas, habilitaSalvarCarrinho, habilitaDecontoPromocional, habilitaVizualizacaoLista, modoVisualizacaoPadraoType, precificacao, habilitaDescontoPercentual, habilitaDescontoValor, controlaEstoque, exibeEstoque, validaEstoque, tabelaUnidade, campoChaveUnidade, campoDescricaoUnidadeVinculo, codModulo, nomeClasse, campoVinculoCheckout, envioAutomatico, campoVinculoEnderecos, campoVinculoTipoNegociacao, localCarregamento, localCarregamentoID, apresentacaoDescontoType, codCampoTipoSeletorUnidade, formularioSeletorID, apresentaEnderecoParceiro, apresentaRetirarNoLocal, tabelaImagensAlternativas, imagemAlternativaType, preferenciasUsuario, procedure, habilitaFavoritos, enviaEmailPedido);
    }

    /**
     * Builds an instance around an existing NovoPedidoID. Its parameters mirror the constructor
     * one to one, names included, so it suits cases where every value, the id among them, is
     * already known. The collections still have to be set afterwards.
     */
    public static NovoPedido with(final NovoPedidoID novoPedidoId, final String titulo, final boolean confirmarPedido, final NovoPedidoType tipo, final NovoPedidoPrePedidoType prePedidoType, final String formularioPrePedidoID, final String tabelaProdutoID, final boolean habilitaVizualizacaoUmaColuna, final boolean habilitaVizualizacaoQuatroColunas, final boolean habilitaVizualizacaoCincoColunas, final boolean habilitaSalvarCarrinho, final boolean habilitaDecontoPromocional, final boolean habilitaVizualizacaoLista, final NovoPedidoVisualizacaoType modoVisualizacaoPadraoType, final NovoPedidoProdutoPrecificacaoType precificacaoType, final boolean habilitaDescontoPercentual, final boolean habilitaDescontoValor, final NovoPedidoProdutoEstoqueType estoqueType, final boolean exibeEstoque, final boolean validaEstoque, final String tabelaUnidadeID, final String codCampoChaveUnidade, final String codCampoDescricaoUnidade, final String codModulo, final String classe, final String formularioCheckoutID, final boolean envioAutomaticoCheckout, final String tabelaEnderecoID, final String tabelaTipoNegociacaoID, final NovoPedidoProdutoLocalType localType, final String localID, final NovoPedidoApresentacaoDescontoType apresentacaoDescontoType, final String codCampoTipoSeletorUnidade, final String formularioSeletorID, final boolean apresentaEnderecoParceiro, final boolean apresentaRetirarNoLocal, final String tabelaImagensAlternativas, final NovoPedidoProdutoImagemAlternativaType imagemAlternativaType, final NovoPedidoPreferenciasUsuario preferenciasUsuario, final String procedure, final boolean habilitaFavoritos, final boolean enviaEmailPedido) {
        // Forwards every argument unchanged and in the same order, so the field mapping here is
        // one to one.
        return new NovoPedido(novoPedidoId, titulo, confirmarPedido, tipo, prePedidoType, formularioPrePedidoID, tabelaProdutoID, habilitaVizualizacaoUmaColuna, habilitaVizualizacaoQuatroColunas, habilitaVizualizacaoCincoColunas, habilitaSalvarCarrinho, habilitaDecontoPromocional, habilitaVizualizacaoLista, modoVisualizacaoPadraoType, precificacaoType, habilitaDescontoPercentual, habilitaDescontoValor, estoqueType, exibeEstoque, validaEstoque, tabelaUnidadeID, codCampoChaveUnidade, codCampoDescricaoUnidade, codModulo, classe, formularioCheckoutID, envioAutomaticoCheckout, tabelaEnderecoID, tabelaTipoNegociacaoID, localType, localID, apresentacaoDescontoType, codCampoTipoSeletorUnidade, formularioSeletorID, apresentaEnderecoParceiro, apresentaRetirarNoLocal, tabelaImagensAlternativas, imagemAlternativaType, preferenciasUsuario, procedure, habilitaFavoritos, enviaEmailPedido);
    }

    /**
     * Getters return the stored value directly; the scalar ones cannot change after construction,
     * because no setter exists for them.
     */
    public String getTitulo() {
        return titulo;
    }

    public NovoPedidoType getTipo() {
        return tipo;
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

    public boolean isHabilitaVizualizacaoCincoColunas() {
        return habilitaVizualizacaoCincoColunas;
    }

    public boolean isHabilitaVizualizacaoLista() {
        return habilitaVizualizacaoLista;
    }

    public boolean isHabilitaVizualizacaoQuatroColunas() {
        return habilitaVizualizacaoQuatroColunas;
    }

    public boolean isHabilitaDescontoPercentual() {
        return habilitaDescontoPercentual;
    }

    public boolean isHabilitaDescontoValor() {
        return habilitaDescontoValor;
    }

    public boolean isExibeEstoque() {
        return exibeEstoque;
    }

    public boolean isValidaEstoque() {
        return validaEstoque;
    }

    public String getTabelaUnidadeID() {
        return tabelaUnidadeID;
    }

    public NovoPedidoProdutoPrecificacaoType getPrecificacaoType() {
        return precificacaoType;
    }

    public NovoPedidoProdutoEstoqueType getEstoqueType() {
        return estoqueType;
    }

    public String getCodCampoChaveUnidade() {
        return codCampoChaveUnidade;
    }

    public String getCodCampoDescricaoUnidade() {
        return codCampoDescricaoUnidade;
    }

    public String getCodModulo() {
        return codModulo;
    }

    public String getClasse() {
        return classe;
    }

    public String getFormularioCheckoutID() {
        return formularioCheckoutID;
    }

    public boolean isEnvioAutomaticoCheckout() {
        return envioAutomaticoCheckout;
    }

    public String getTabelaEnderecoID() {
        return tabelaEnderecoID;
    }

    public String getTabelaTipoNegociacaoID() {
        return tabelaTipoNegociacaoID;
    }

    public NovoPedidoProdutoLocalType getLocalType() {
        return localType;
    }

    public String getLocalID() {
        return localID;
    }

    public NovoPedidoApresentacaoDescontoType getApresentacaoDescontoType() {
        return apresentacaoDescontoType;
    }

    /**
     * Returns the deprecated field, which both factories still fill.
     */
    public String getCodCampoTipoSeletorUnidade() {
        return codCampoTipoSeletorUnidade;
    }

    public String getFormularioSeletorID() {
        return formularioSeletorID;
    }

    public boolean isApresentaEnderecoParceiro() {
        return apresentaEnderecoParceiro;
    }

    public boolean isApresentaRetirarNoLocal() {
        return apresentaRetirarNoLocal;
    }

    /**
     * Returns the stored Set itself, or null if setProdutoCamposFixos was never called. Changes
     * made through the returned Set alter this instance's state.
     */
    public Set<NovoPedidoProdutoCampoFixo> getProdutoCamposFixos() {
        return produtoCamposFixos;
    }

    /**
     * Stores the caller's reference without copying, so later changes the caller makes to that Set
     * show through the getter. Passing null is accepted and leaves the collection null.
     */
    public void setProdutoCamposFixos(Set<NovoPedidoProdutoCampoFixo> produtoCamposFixos) {
        this.produtoCamposFixos = produtoCamposFixos;
    }

    public Set<NovoPedidoProdutoCampoFlex> getProdutoCamposFlexiveis() {
        return produtoCamposFlexiveis;
    }

    public void setProdutoCamposFlexiveis(Set<NovoPedidoProdutoCampoFlex> produtoCamposFlexiveis) {
        this.produtoCamposFlexiveis = produtoCamposFlexiveis;
    }

    public Set<NovoPedidoEnderecoCampoFixo> getEnderecoCamposFixos() {
        return enderecoCamposFixos;
    }

    public void setEnderecoCamposFixos(Set<NovoPedidoEnderecoCampoFixo> enderecoCamposFixos) {
        this.enderecoCamposFixos = enderecoCamposFixos;
    }

    public Set<NovoPedidoCampoPersistencia> getCamposPersistencia() {
        return camposPersistencia;
    }

    public void setCamposPersistencia(Set<NovoPedidoCampoPersistencia> camposPersistencia) {
        this.camposPersistencia = camposPersistencia;
    }

    public Set<NovoPedidoTipoNegociacaoCampoFixo> getTipoNegociacaoCamposFixos() {
        return tipoNegociacaoCamposFixos;
    }

    public void setTipoNegociacaoCamposFixos(Set<NovoPedidoTipoNegociacaoCampoFixo> tipoNegociacaoCamposFixos) {
        this.tipoNegociacaoCamposFixos = tipoNegociacaoCamposFixos;
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public Set<NovoPedidoProjetoCampoFixo> getProjetoCampoFixos() {
        return projetoCampoFixos;
    }

    public void setProjetoCampoFixos(Set<NovoPedidoProjetoCampoFixo> projetoCampoFixos) {
        this.projetoCampoFixos = projetoCampoFixos;
    }

    public Set<NovoPedidoResumo> getResumo() {
        return resumo;
    }

    /**
     * Stores the reference as given, like the other collection setters; getResumo returns null
     * until this runs.
     */
    public void setResumo(Set<NovoPedidoResumo> resumo) {
        this.resumo = resumo;
    }

    public NovoPedidoVisualizacaoType getModoVisualizacaoPadraoType() {
        return modoVisualizacaoPadraoType;
    }

    public String getTabelaImagensAlternativas() {
        return tabelaImagensAlternativas;
    }

    public NovoPedidoProdutoImagemAlternativaType getImagemAlternativaType() {
        return imagemAlternativaType;
    }

    public Set<NovoPedidoProdutoPrecoDinamicoParametro> getPrecoDinamicoParametros() {
        return precoDinamicoParametros;
    }

    public void setPrecoDinamicoParametros(Set<NovoPedidoProdutoPrecoDinamicoParametro> precoDinamicoParametros) {
        this.precoDinamicoParametros = precoDinamicoParametros;
    }

    public NovoPedidoPreferenciasUsuario getPreferenciasUsuario() {
        return preferenciasUsuario;
    }

    /**
     * Replaces the value the constructor set, storing the given reference as is.
     */
    public void setPreferenciasUsuario(NovoPedidoPreferenciasUsuario preferenciasUsuario) {
        this.preferenciasUsuario = preferenciasUsuario;
    }

    /**
     * No setter exists, so this value is fixed by the factory call that built the instance.
     */
    public String getProcedure() {
        return procedure;
    }

    public Set<ProdutoUnidadeCampoFixo> getProdutoUnidadeCampoFixos() {
        return produtoUnidadeCampoFixos;
    }

    public void setProdutoUnidadeCampoFixos(Set<ProdutoUnidadeCampoFixo> produtoUnidadeCampoFixos) {
        this.produtoUnidadeCampoFixos = produtoUnidadeCampoFixos;
    }

    /**
     * The getter keeps the field's spelling, so callers must use isHabilitaDecontoPromocional.
     */
    public boolean isHabilitaDecontoPromocional() {
        return habilitaDecontoPromocional;
    }

    /**
     * Comes from the second argument of both factories, placed right after titulo.
     */
    public boolean isConfirmarPedido() {
        return confirmarPedido;
    }

    public boolean isHabilitaFavoritos() {
        return habilitaFavoritos;
    }

    /**
     * Null until setPagamentosOnline is called, like every other Set here.
     */
    public Set<NovoPedidoPagamentoOnline> getPagamentosOnline() {
        return pagamentosOnline;
    }

    public void setPagamentosOnline(Set<NovoPedidoPagamentoOnline> pagamentosOnline) {
        this.pagamentosOnline = pagamentosOnline;
    }

    public boolean isHabilitaSalvarCarrinho() {
        return habilitaSalvarCarrinho;
    }

    /**
     * enviaEmailPedido is the last argument of both factories and of the constructor.
     */
    public boolean isEnviaEmailPedido() {
        return enviaEmailPedido;
    }

}
