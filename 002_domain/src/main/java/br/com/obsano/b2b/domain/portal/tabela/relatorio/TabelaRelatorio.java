/*
 * Models a report attached to a table as an aggregate keyed by TabelaRelatorioID. It carries
 * display data, a link to a form, the place where the report is shown and the report's set of
 * parameters. Instances come from the static with factory, which fills every field except
 * parametros. That set is attached afterwards through setParametros. TabelaRelatorioGateway loads
 * instances by ID, and TabelaRelatorioContexto bundles one with record indices and form parameters
 * for printing.
 */
package br.com.obsano.b2b.domain.portal.tabela.relatorio;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.parametro.TabelaRelatorioParametro;
import br.com.obsano.b2b.domain.portal.tabela.relatorio.types.TabelaRelatorioExibicaoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Set;

public class TabelaRelatorio
        extends AggregateRoot<TabelaRelatorioID> {

    private String nome;
    private String titulo;
    private String nuRelatorio;
    private Integer ordem;
    private String regraVisualizacao;
    private FormularioID formularioID;
    /**
     * The constructor does not set this field, so it is null until setParametros is first called,
     * and after that it holds the set passed by the latest call.
     */
    private Set<TabelaRelatorioParametro> parametros;
    private TabelaRelatorioExibicaoType localExibicao;

    private TabelaRelatorio(
            final TabelaRelatorioID tabelaRelatorioID,
            final String nome, final String titulo,
            final String nuRelatorio, final Integer ordem, final String regraVisualizacao,
            final FormularioID formularioID,
            final TabelaRelatorioExibicaoType localExibicao) {
        super(tabelaRelatorioID);
        this.nome = nome;
        this.titulo = titulo;
        this.nuRelatorio = nuRelatorio;
        this.ordem = ordem;
        this.regraVisualizacao = regraVisualizacao;
        this.formularioID = formularioID;
        this.localExibicao = localExibicao;
    }

    /**
     * Passes each argument straight to the private constructor without checking any of them, so
     * null values are stored as given, and parametros still has to be attached with setParametros.
     */
    public static TabelaRelatorio with(
            final TabelaRelatorioID tabelaRelatorioID, final String nome,
            final String titulo,
            final String nuRelatorio, final Integer ordem, final String regraVisualizacao,
            final FormularioID formularioID,
            final TabelaRelatorioExibicaoType localExibicao) {
        return new TabelaRelatorio(tabelaRelatorioID, nome, titulo, nuRelatorio, ordem,
                                   regraVisualizacao, formularioID, localExibicao);
    }

    @Override
    public void validate(final ValidationHandler handler) {
    }

    public String getNome() { return nome; }

    public String getTitulo() { return titulo; }

    public String getNuRelatorio() { return nuRelatorio; }

    public Integer getOrdem() { return ordem; }

    public String getRegraVisualizacao() { return regraVisualizacao; }

    public FormularioID getFormularioID() { return formularioID; }

    public TabelaRelatorioExibicaoType getLocalExibicao() { return localExibicao; }

    public Set<TabelaRelatorioParametro> getParametros() { return parametros; }

    /**
     * Replaces the whole set with the one passed in, and passing null clears it back to null.
     */
    public void setParametros(Set<TabelaRelatorioParametro> parametros) {
        this.parametros = parametros;
    }

}
