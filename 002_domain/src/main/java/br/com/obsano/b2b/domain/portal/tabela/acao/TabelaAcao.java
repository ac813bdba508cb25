package br.com.obsano.b2b.domain.portal.tabela.acao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoContextoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoSelecaoType;
import br.com.obsano.b2b.domain.portal.tabela.acao.types.TabelaAcaoType;
import br.com.obsano.b2b.domain.portal.types.IconeType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

/**
 * Action offered by a table. The field contexo keeps that spelling in its getter, getContexo. The
 * ordem field is an Integer, so it may be null, and code that sorts by it must handle that.
 */
public class TabelaAcao extends AggregateRoot<TabelaAcaoID> {

    private String nome;
    private String titulo;
    private TabelaAcaoType tipo;
    private TabelaAcaoSelecaoType selecao;
    private Integer ordem;
    private String moduloJava;
    private String classe;
    private String formularioParametroID;
    private TabelaAcaoContextoType contexo;
    private String regraVisualizacao;
    private IconeType icone;

    /**
     * Construtor privado
     * @param acaoID Ação ID
     * @param nome Nome
     * @param titulo Título
     * @param tipo Tipo
     * @param selecao Seleção
     * @param ordem Ordem
     * @param moduloJava Módulo ID
     * @param classe Classe
     * @param formularioParametroID Formulário de parâmetros ID
     * @param contexo Contexo
     * @param regraVisualizacao Regra para visualização
     * @param icone Ícone
     */
    private TabelaAcao(
            final TabelaAcaoID acaoID,
            final String nome,
            final String titulo,
            final TabelaAcaoType tipo,
            final TabelaAcaoSelecaoType selecao,
            final Integer ordem,
            final String moduloJava,
            final String classe,
            final String formularioParametroID,
            final TabelaAcaoContextoType contexo,
            final String regraVisualizacao,
            final IconeType icone
    ) {
        super(acaoID);

        this.nome = nome;
        this.titulo = titulo;
        this.tipo = tipo;
        this.selecao = selecao;
        this.ordem = ordem;
        this.moduloJava = moduloJava;
        this.classe = classe;
        this.formularioParametroID = formularioParametroID;
        this.contexo = contexo;
        this.regraVisualizacao = regraVisualizacao;
        this.icone = icone;
    }

    /**
     * Factory
     * @param nome Nome
     * @param titulo Título
     * @param tipo Tipo
     * @param selecao Seleção
     * @param ordem Ordem
     * @param moduloJava Módulo Java ID
     * @param classe Classe
     * @param formularioParametroID Formulário de parâmetros ID
     * @param contexo Contexo
     * @param regraVisualizacao Regra para visualização
     * @param icone Ícone
     * @return Ação criada
     */
    public static TabelaAcao newAcao(
            final String nome,
            final String titulo,
            final TabelaAcaoType tipo,
            final TabelaAcaoSelecaoType selecao,
            final Integer ordem,
            final String moduloJava,
            final String classe,
            final String formularioParametroID,
            final TabelaAcaoContextoType contexo,
            final String regraVisualizacao,
            final IconeType icone
    ) {
        // Passes null as the ID. Only the with(...) builders attach a TabelaAcaoID.
        return new TabelaAcao(
                null,
                nome,
                titulo,
                tipo,
                selecao,
                ordem,
                moduloJava,
                classe,
                formularioParametroID,
                contexo,
                regraVisualizacao,
                icone
        );
    }

    /**
     * Builder com todas as opções
     * @param acaoID Ação ID
     * @param nome Nome
     * @param titulo Título
     * @param tipo Tipo
     * @param selecao Seleção
     * @param ordem Ordem
     * @param moduloJava Módulo Java ID
     * @param classe Classe
     * @param formularioParametroID Formulário de parâmetros ID
     * @param contexo Contexo
     * @param regraVisualizacao Regra para visualização
     * @param icone Ícone
     * @return Ação criada
     */
    public static TabelaAcao with(
            final TabelaAcaoID acaoID,
            final String nome,
            final String titulo,
            final TabelaAcaoType tipo,
            final TabelaAcaoSelecaoType selecao,
            final Integer ordem,
            final String moduloJava,
            final String classe,
            final String formularioParametroID,
            final TabelaAcaoContextoType contexo,
            final String regraVisualizacao,
            final IconeType icone
    ) {
        // Full builder: every field is set from the arguments.
        return new TabelaAcao(
                acaoID,
                nome,
                titulo,
                tipo,
                selecao,
                ordem,
                moduloJava,
                classe,
                formularioParametroID,
                contexo,
                regraVisualizacao,
                icone
        );
    }

    /**
     * Builder resumido
     * @param acaoID Ação ID
     * @param nome Nome
     * @param titulo Título
     * @param tipo Tipo
     * @param selecao Seleção
     * @param ordem Ordem
     * @param contexo Contexo
     * @return Ação criada
     */
    public static TabelaAcao with(
            final TabelaAcaoID acaoID,
            final String nome,
            final String titulo,
            final TabelaAcaoType tipo,
            final TabelaAcaoSelecaoType selecao,
            final Integer ordem,
            final TabelaAcaoContextoType contexo
    ) {
        // Short builder. moduloJava, classe, formularioParametroID, regraVisualizacao and icone
        // are all null here, so their getters return null for actions built this way.
        return new TabelaAcao(
                acaoID,
                nome,
                titulo,
                tipo,
                selecao,
                ordem,
                null,
                null,
                null,
                contexo,
                null,
                null
        );
    }

    @Override
    public void validate(ValidationHandler handler) {
    }

    public String getNome() {
        return this.nome;
    }

    public TabelaAcaoType getTipo() {
        return this.tipo;
    }

    public String getModuloJava() {
        return moduloJava;
    }

    public String getClasse() {
        return classe;
    }

    public String getFormularioParametroID() {
        return formularioParametroID;
    }

    public TabelaAcaoContextoType getContexo() {
        return contexo;
    }

    public String getTitulo() {
        return titulo;
    }

    public TabelaAcaoSelecaoType getSelecao() {
        return selecao;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public String getRegraVisualizacao() {
        return regraVisualizacao;
    }

    public IconeType getIcone() {
        return icone;
    }
}
