/*
 * Turns a domain FormularioCampo into a flat, string-based read model. from() copies the scalar
 * properties and turns enum values into their name() strings. It reduces the two dependency sets
 * to sets of id strings, and hands the options to FormularioCampoOpcaoOutput.fromSet and the
 * lookup settings to FormularioCampoPesquisaOutput.from. fromList and fromSet only apply from() to
 * each element of a collection. The constructor is private and there are no setters, so instances
 * come only from these factories.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.campo.dependencia.FormularioCampoDependencia;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormularioCampoOutput {

    private String id;
    private String tipo;
    private String titulo;
    private int ordem;
    private String subTitulo;
    private boolean requerido;
    /**
     * Filled from the page id's toString() rather than from an id accessor, so its text depends on
     * how that id type renders itself.
     */
    private String pagina;
    private String valorPadrao;
    private int largura;
    private int altura;
    private String dicaConteudo;
    private String textoAjuda;
    private String subFormulario;
    private boolean somenteLeitura;
    private boolean ocultar;
    private String validacao;
    private String limiteMinimo;
    private String limiteMaximo;
    /**
     * Boxed, so a missing number of decimal places passes through from the domain as null instead
     * of being turned into zero; incremento, by contrast, is a primitive and always has a value.
     */
    private Integer qtdCasasDecimais;
    private double incremento;
    private String mascara;
    private String modoEdicao;
    /**
     * Only a presence flag: from() sets it to true when the domain field has any validacaoConteudo
     * object and to false when that is null, so the validation itself is not exposed here.
     */
    private boolean validacaoConteudo;
    private boolean multiplaSelecao;
    private String tipoImagem;
    private String tipoOpcoes;
    private Set<FormularioCampoOpcaoOutput> opcoes;
    /**
     * Ids read from each dependency's own id (getId().getId()) and collected into a fresh HashSet
     * in from(), so a repeated id appears once.
     */
    private Set<String> dependeDe;
    /**
     * Ids read from the FormularioCampoID nested inside each dependency's id, a different path
     * from dependeDe; also a fresh HashSet, so duplicates collapse.
     */
    private Set<String> dependenteEm;
    private FormularioCampoPesquisaOutput pesquisaConfig;
    private boolean comprimir;
    private boolean moverNovaLinha;

    /**
     * Reached only from from(), which must pass values in exactly this order; most neighbouring
     * parameters share a type (String, boolean, int), so a swapped pair still compiles and
     * silently misplaces data when a field is added.
     */
    private FormularioCampoOutput(String id, String tipo, String titulo, int ordem, String subTitulo,
                                  boolean requerido, String pagina, String valorPadrao, int largura, int altura,
                                  String dicaConteudo, String textoAjuda, String subFormulario, boolean somenteLeitura,
                                  boolean ocultar, String validacao, String limiteMinimo, String limiteMaximo,
                                  Integer qtdCasasDecimais, double incremento, String mascara, String modoEdicao,
                                  boolean validacaoConteudo, boolean multiplaSelecao, String tipoImagem,
                                  String tipoOpcoes, Set<FormularioCampoOpcaoOutput> opcoes, Set<String> dependeDe,
                                  Set<String> dependenteEm, FormularioCampoPesquisaOutput pesquisaConfig,
                                  boolean comprimir, boolean moverNovaLinha) {
        this.id = id;
        this.tipo = tipo;
        this.titulo = titulo;
        this.ordem = ordem;
        this.subTitulo = subTitulo;
        this.requerido = requerido;
        this.pagina = pagina;
        this.valorPadrao = valorPadrao;
        this.largura = largura;
        this.altura = altura;
        this.dicaConteudo = dicaConteudo;
        this.textoAjuda = textoAjuda;
        this.subFormulario = subFormulario;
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
        this.tipoOpcoes = tipoOpcoes;
        this.opcoes = opcoes;
        this.dependeDe = dependeDe;
        this.dependenteEm = dependenteEm;
        this.pesquisaConfig = pesquisaConfig;
        this.comprimir = comprimir;
        this.moverNovaLinha = moverNovaLinha;
    }

    public static FormularioCampoOutput from(FormularioCampo formularioCampo) {
        // Both dependency sets are iterated directly, so the domain getters must return non-null
        // sets; an empty set gives an empty id set.
        final Set<FormularioCampoDependencia> dependedeDe = formularioCampo.getDependeDe();
        final Set<String> setDependeDe = new HashSet<>();
        for (final FormularioCampoDependencia dependencia : dependedeDe) {
            setDependeDe.add(dependencia.getId().getId());
        }
        final Set<FormularioCampoDependencia> dependedenteEm = formularioCampo.getDependenteEm();
        final Set<String> setDependenteEm = new HashSet<>();
        for (final FormularioCampoDependencia dependencia : dependedenteEm) {
            setDependenteEm.add(dependencia.getId().getFormularioCampoID().getId());
        }
        // The enum properties validacao, modoEdicao, tipoImagem and tipoOpcoes are null-guarded
        // and become null. The id, tipo and paginaID are dereferenced without a guard, so they
        // must be present or a NullPointerException is thrown.
        return new FormularioCampoOutput(
                formularioCampo.getId().getId(),
                formularioCampo.getTipo().name(),
                formularioCampo.getTitulo(),
                formularioCampo.getOrdem(),
                formularioCampo.getSubTitulo(),
                formularioCampo.isRequerido(),
                formularioCampo.getPaginaID().toString(),
                formularioCampo.getValorPadrao(),
                formularioCampo.getLargura(),
                formularioCampo.getAltura(),
                formularioCampo.getDicaConteudo(),
                formularioCampo.getTextoAjuda(),
                formularioCampo.getSubFormularioID(),
                formularioCampo.isSomenteLeitura(),
                formularioCampo.isOcultar(),
                formularioCampo.getValidacao() == null ? null : formularioCampo.getValidacao().name(),
                formularioCampo.getLimiteMinimo(),
                formularioCampo.getLimiteMaximo(),
                formularioCampo.getQtdCasasDecimais(),
                formularioCampo.getIncremento(),
                formularioCampo.getMascara(),
                formularioCampo.getModoEdicao() == null ? null : formularioCampo.getModoEdicao().name(),
                formularioCampo.getValidacaoConteudo() != null,
                formularioCampo.isMultiplaSelecao(),
                formularioCampo.getTipoImagem() == null ? null : formularioCampo.getTipoImagem().name(),
                formularioCampo.getTipoOpcoes() == null ? null : formularioCampo.getTipoOpcoes().name(),
                FormularioCampoOpcaoOutput.fromSet(formularioCampo.getOpcoes()),
                setDependeDe,
                setDependenteEm,
                FormularioCampoPesquisaOutput.from(formularioCampo),
                formularioCampo.isComprimir(),
                formularioCampo.isMoverNovaLinha()
        );
    }

    /**
     * Converts each field into a new HashSet. FormularioCampoOutput overrides neither equals nor
     * hashCode, so the set compares by identity: every input element gives its own entry and the
     * input order is lost, so a caller that needs display order must sort by getOrdem(). An empty
     * list gives an empty set, and a null list throws NullPointerException.
     */
    public static Set<FormularioCampoOutput> fromList(List<FormularioCampo> campos) {
        final Set<FormularioCampoOutput> camposOutput = new HashSet<FormularioCampoOutput>();
        for (final FormularioCampo campo : campos) {
            camposOutput.add(FormularioCampoOutput.from(campo));
        }
        return camposOutput;
    }

    /**
     * Same body as fromList, for a Set input; the two should be changed together.
     */
    public static Set<FormularioCampoOutput> fromSet(Set<FormularioCampo> campos) {
        final Set<FormularioCampoOutput> camposOutput = new HashSet<FormularioCampoOutput>();
        for (final FormularioCampo campo : campos) {
            camposOutput.add(FormularioCampoOutput.from(campo));
        }
        return camposOutput;
    }

    public String getId() {
        return id;
    }

    public String getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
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

    public String getPagina() {
        return pagina;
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

    public String getSubFormulario() {
        return subFormulario;
    }

    public boolean isSomenteLeitura() {
        return somenteLeitura;
    }

    public boolean isOcultar() {
        return ocultar;
    }

    public String getValidacao() {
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

    public String getModoEdicao() {
        return modoEdicao;
    }

    public boolean isValidacaoConteudo() {
        return validacaoConteudo;
    }

    public boolean isMultiplaSelecao() {
        return multiplaSelecao;
    }

    public String getTipoImagem() {
        return tipoImagem;
    }

    public String getTipoOpcoes() {
        return tipoOpcoes;
    }

    /**
     * Returns the stored set itself, not a copy, so changes a caller makes through it are seen by
     * everyone holding this object; the same holds for dependeDe and dependenteEm.
     */
    public Set<FormularioCampoOpcaoOutput> getOpcoes() {
        return opcoes;
    }

    public Set<String> getDependeDe() {
        return dependeDe;
    }

    public Set<String> getDependenteEm() {
        return dependenteEm;
    }

    public Integer getQtdCasasDecimais() {
        return qtdCasasDecimais;
    }

    public double getIncremento() {
        return incremento;
    }

    /**
     * Never null when built by from(), since FormularioCampoPesquisaOutput.from always creates a
     * new object, but each of its values may be null.
     */
    public FormularioCampoPesquisaOutput getPesquisaConfig() {
        return pesquisaConfig;
    }

    public boolean isComprimir() {
        return comprimir;
    }

    public boolean isMoverNovaLinha() {
        return moverNovaLinha;
    }
}
