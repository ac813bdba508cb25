/*
 * Describes one form field as an aggregate, covering its type, titles, layout, validation limits,
 * options, image, dependency links and six search-related values. The static with factory stores
 * almost every argument unchanged; only the six BigDecimal values imagemPesq and campoPesq1 to
 * campoPesq5 are turned into strings. After creation, the instance with method is the only
 * mutator, and it replaces just the five campoPesq values. Sets and the image array are kept and
 * handed back as the same references the caller supplied.
 */
package br.com.obsano.b2b.domain.portal.formulario.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependencia;
import br.com.obsano.b2b.domain.portal.formulario.campo.opcao.FormularioCampoOpcao;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoModoEdicaoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoOpcaoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoType;
import br.com.obsano.b2b.domain.portal.formulario.campo.types.FormularioCampoValidacaoType;
import br.com.obsano.b2b.domain.portal.tabela.TabelaID;
import br.com.obsano.b2b.domain.types.ImagemType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;
import java.util.Set;

/**
 * Its identity is a FormularioCampoID, which is the owning form's identifier plus a field id
 * string.
 */
public class FormularioCampo extends AggregateRoot<FormularioCampoID> {

    private FormularioCampoType tipo;
    private String titulo;
    private boolean ativo;
    /**
     * A plain int; this class stores it but never sorts or renumbers fields by it.
     */
    private int ordem;
    private String subTitulo;
    private boolean requerido;
    /**
     * Kept as a plain String, like subFormularioID, so no Identifier type or null check applies.
     */
    private String paginaID;
    private String valorPadrao;
    /**
     * Primitive ints with no range check: they can never be null, and zero or negative values are
     * stored as passed.
     */
    private int largura;
    private int altura;
    private String dicaConteudo;
    private String textoAjuda;
    private String subFormularioID;
    /**
     * Independent flags; nothing stops a field from being required and also read-only or hidden.
     */
    private boolean somenteLeitura;
    private boolean ocultar;
    private FormularioCampoValidacaoType validacao;
    private boolean comprimir;
    private boolean moverNovaLinha;
    /**
     * Both limits are kept as text; this class neither parses nor compares them.
     */
    private String limiteMinimo;
    private String limiteMaximo;
    /**
     * Integer rather than int, so it can be null; unboxing a null value to int throws
     * NullPointerException.
     */
    private Integer qtdCasasDecimais;
    private double incremento;
    private String mascara;
    private FormularioCampoModoEdicaoType modoEdicao;
    private String validacaoConteudo;
    private boolean multiplaSelecao;
    private ImagemType tipoImagem;
    /**
     * The array reference is stored as passed and getImagem returns it unchanged, so a caller
     * writing into the array changes this field.
     */
    private byte[] imagem;
    private String urlImagem;
    private String linkRedirecionamento;
    private FormularioCampoOpcaoType tipoOpcoes;
    /**
     * The options set is stored as passed; tipoOpcoes beside it is a separate value that this
     * class never checks against the set's contents.
     */
    private Set<FormularioCampoOpcao> opcoes;
    /**
     * A typed identifier, unlike paginaID and subFormularioID; it may be null, since nothing here
     * checks it.
     */
    private TabelaID tabelaID;
    private String campoChave;
    private String campoDescricao;
    /**
     * dependeDe and dependenteEm are two independent sets of the same type; nothing here keeps
     * them consistent with each other, and either may be null.
     */
    private Set<FormularioCampoDependencia> dependeDe;
    private Set<FormularioCampoDependencia> dependenteEm;
    /**
     * Held as Strings even though the factory receives BigDecimal. The factory converts them with
     * BigDecimal.toString, and the instance with can later overwrite campoPesq1 to campoPesq5 but
     * never imagemPesq.
     */
    private String imagemPesq;
    private String campoPesq1;
    private String campoPesq2;
    private String campoPesq3;
    private String campoPesq4;
    private String campoPesq5;

    /**
     * Private and assignment-only: each parameter goes into the field of the same name, with no
     * validation, defaults or copying.
     */
    private FormularioCampo(FormularioCampoID id, FormularioCampoType tipo, String titulo, boolean ativo,
                            int ordem, String subTitulo, boolean requerido, String paginaID,
                            String valorPadrao, int largura, int altura, String dicaConteudo,
                            String textoAjuda, String subFormularioID, boolean somenteLeitura,
                            boolean ocultar, FormularioCampoValidacaoType validacao, String limiteMinimo,
                            String limiteMaximo, Integer qtdCasasDecimais, double incremento, String mascara,
                            FormularioCampoModoEdicaoType modoEdicao, String validacaoConteudo,
                            boolean multiplaSelecao, ImagemType tipoImagem, byte[] imagem,
                            String urlImagem, String linkRedirecionamento, FormularioCampoOpcaoType tipoOpcoes,
                            Set<FormularioCampoOpcao> opcoes, TabelaID tabelaID, String campoChave,
                            String campoDescricao, Set<FormularioCampoDependencia> dependeDe,
                            Set<FormularioCampoDependencia> dependenteEm, String imagemPesq,
                            String campoPesq1, String campoPesq2, String campoPesq3,
                            String campoPesq4, String campoPesq5, boolean comprimir,
                            boolean moverNovaLinha) {
        // The identifier is passed to the AggregateRoot base rather than kept in a field here.
        super(id);
        this.tipo = tipo;
        this.titulo = titulo;
        this.ativo = ativo;
        this.ordem = ordem;
        this.subTitulo = subTitulo;
        this.requerido = requerido;
        this.paginaID = paginaID;
        this.valorPadrao = valorPadrao;
        this.largura = largura;
        this.altura = altura;
        this.dicaConteudo = dicaConteudo;
        this.textoAjuda = textoAjuda;
        this.subFormularioID = subFormularioID;
        this.somenteLeitura = somenteLeitura;
        this.ocultar = ocultar;
        this.validacao = validacao;
        this.limiteMinimo = limiteMinimo;
        this.limiteMaximo = limiteMaximo;
        this.qtdCasasDecimais = qtdCasasDecimais;
        this.incremento = incremento;
        this.mascara = mascara;
        this.modoEdicao = modoEdicao;
        this.validacaoConteudo = validacaoConteudo;
        this.multiplaSelecao = multiplaSelecao;
        this.tipoImagem = tipoImagem;
        this.imagem = imagem;
        this.urlImagem = urlImagem;
        this.linkRedirecionamento = linkRedirecionamento;
        this.tipoOpcoes = tipoOpcoes;
        this.opcoes = opcoes;
        this.tabelaID = tabelaID;
        this.campoChave = campoChave;
        this.campoDescricao = campoDescricao;
        this.dependeDe = dependeDe;
        this.dependenteEm = dependenteEm;
        this.imagemPesq = imagemPesq;
        this.campoPesq1 = campoPesq1;
        this.campoPesq2 = campoPesq2;
        this.campoPesq3 = campoPesq3;
        this.campoPesq4 = campoPesq4;
        this.campoPesq5 = campoPesq5;
        this.comprimir = comprimir;
        this.moverNovaLinha = moverNovaLinha;
    }

    /**
     * Conversion example: new BigDecimal("5.00") becomes "5.00", keeping its scale, and new
     * BigDecimal("1E+3") becomes "1E+3", because toString may use exponent notation. A null value
     * stays null instead of throwing.
     */
    public static FormularioCampo with(final FormularioCampoID id,
                                       final FormularioCampoType tipo,
                                       final String titulo, final boolean ativo,
                                       final int ordem, final String subTitulo,
                                       final boolean requerido,
                                       final String paginaID, final String valorPadrao,
                                       final int largura, final int altura,
                                       final String dicaConteudo, final String textoAjuda,
                                       final String subFormularioID,
                                       final boolean somenteLeitura,
                                       final boolean ocultar,
                                       final FormularioCampoValidacaoType validacao,
                                       final String limiteMinimo,
                                       final String limiteMaximo,
                                       final Integer qtdCasasDecimais,
                                       final double incremento,
                                       final String mascara,
                                       final FormularioCampoModoEdicaoType modoEdicao,
                                       final String validacaoConteudo,
                                       final boolean multiplaSelecao,
                                       final ImagemType tipoImagem,
                                       final byte[] imagem,
                                       final String urlImagem,
                                       final String linkRedirecionamento,
                                       final FormularioCampoOpcaoType tipoOpcoes,
                                       final Set<FormularioCampoOpcao> opcoes,
                                       final TabelaID tabelaID, final String campoChave,
                                       final String campoDescricao,
                                       final Set<FormularioCampoDependencia> dependeDe,
                                       final Set<FormularioCampoDependencia> dependenteEm,
                                       final BigDecimal imagemPesq,
                                       final BigDecimal campoPesq1, final BigDecimal campoPesq2,
                                       final BigDecimal campoPesq3, final BigDecimal campoPesq4,
                                       final BigDecimal campoPesq5,
                                       final boolean comprimir,
                                       final boolean moverNovaLinha) {
        // Arguments must follow the constructor's order exactly. Many neighbouring parameters
        // share a type (String, boolean, int), so a swap still compiles and quietly stores values
        // in the wrong fields.
        return new FormularioCampo(
                id, tipo, titulo, ativo, ordem, subTitulo, requerido, paginaID, valorPadrao, largura,
                altura, dicaConteudo, textoAjuda, subFormularioID, somenteLeitura, ocultar, validacao,
                limiteMinimo, limiteMaximo, qtdCasasDecimais, incremento, mascara, modoEdicao,
                validacaoConteudo, multiplaSelecao, tipoImagem, imagem, urlImagem, linkRedirecionamento,
                tipoOpcoes, opcoes, tabelaID, campoChave, campoDescricao,
                dependeDe, dependenteEm,
                (imagemPesq == null ? null : imagemPesq.toString()),
                (campoPesq1 == null ? null : campoPesq1.toString()),
                (campoPesq2 == null ? null : campoPesq2.toString()),
                (campoPesq3 == null ? null : campoPesq3.toString()),
                (campoPesq4 == null ? null : campoPesq4.toString()),
                (campoPesq5 == null ? null : campoPesq5.toString()),
                comprimir, moverNovaLinha
        );
    }

    /**
     * Changes this instance in place, replacing all five campoPesq values at once, nulls included;
     * imagemPesq and every other field stay as they were. Overload resolution tells it apart from
     * the static factory by its five String parameters.
     */
    public void with(String campoPesq1, String campoPesq2, String campoPesq3, String campoPesq4, String campoPesq5) {
        this.campoPesq1 = campoPesq1;
        this.campoPesq2 = campoPesq2;
        this.campoPesq3 = campoPesq3;
        this.campoPesq4 = campoPesq4;
        this.campoPesq5 = campoPesq5;
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public FormularioCampoType getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public int getOrdem() {
        return ordem;
    }

    public String getSubTitulo() {
        return subTitulo;
    }

    public boolean isRequerido() {
        return requerido;
    }

    public String getPaginaID() {
        return paginaID;
    }

    public String getValorPadrao() {
        return valorPadrao;
    }

    public int getLargura() {
        return largura;
    }

    public int getAltura() {
        return altura;
    }

    public String getDicaConteudo() {
        return dicaConteudo;
    }

    public String getTextoAjuda() {
        return textoAjuda;
    }

    public String getSubFormularioID() {
        return subFormularioID;
    }

    public boolean isSomenteLeitura() {
        return somenteLeitura;
    }

    public boolean isOcultar() {
        return ocultar;
    }

    public FormularioCampoValidacaoType getValidacao() {
        return validacao;
    }

    public String getLimiteMinimo() {
        return limiteMinimo;
    }

    public String getLimiteMaximo() {
        return limiteMaximo;
    }

    public String getMascara() {
        return mascara;
    }

    public FormularioCampoModoEdicaoType getModoEdicao() {
        return modoEdicao;
    }

    public String getValidacaoConteudo() {
        return validacaoConteudo;
    }

    public boolean isMultiplaSelecao() {
        return multiplaSelecao;
    }

    public ImagemType getTipoImagem() {
        return tipoImagem;
    }

    /**
     * Returns the internal array itself, not a copy.
     */
    public byte[] getImagem() {
        return imagem;
    }

    public String getUrlImagem() {
        return urlImagem;
    }

    public String getLinkRedirecionamento() {
        return linkRedirecionamento;
    }

    public TabelaID getTabelaID() {
        return tabelaID;
    }

    public String getCampoChave() {
        return campoChave;
    }

    public String getCampoDescricao() {
        return campoDescricao;
    }

    public FormularioCampoOpcaoType getTipoOpcoes() {
        return tipoOpcoes;
    }

    /**
     * Returns the stored set reference, which is null if the factory received null.
     */
    public Set<FormularioCampoOpcao> getOpcoes() {
        return opcoes;
    }

    public Set<FormularioCampoDependencia> getDependeDe() {
        return dependeDe;
    }

    /**
     * The same reference the factory received, so adding to it changes this field's dependency set
     * directly.
     */
    public Set<FormularioCampoDependencia> getDependenteEm() {
        return dependenteEm;
    }

    public Integer getQtdCasasDecimais() {
        return qtdCasasDecimais;
    }

    public double getIncremento() {
        return incremento;
    }

    /**
     * Either null or the BigDecimal.toString text made in the factory, since no later method
     * changes it.
     */
    public String getImagemPesq() {
        return imagemPesq;
    }

    /**
     * Holds the factory's converted value until the instance with is called, and after that the
     * string passed there.
     */
    public String getCampoPesq1() {
        return campoPesq1;
    }

    public String getCampoPesq2() {
        return campoPesq2;
    }

    public String getCampoPesq3() {
        return campoPesq3;
    }

    public String getCampoPesq4() {
        return campoPesq4;
    }

    public String getCampoPesq5() {
        return campoPesq5;
    }

    public boolean isComprimir() {
        return comprimir;
    }

    public boolean isMoverNovaLinha() {
        return moverNovaLinha;
    }

}
