/*
 * Describes one automation attached to a form. It is either a CADASTRO kind tied to an instance id
 * or a MODULO_JAVA kind tied to a module code and a class name. Each factory fixes tipo and fills
 * only its own fields, leaving the other kind's fields null. Readers should therefore check
 * getTipo before reading instanciaId, or codModulo and classe.
 */
package br.com.obsano.b2b.domain.portal.formulario.automacao;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.automacao.types.FormularioAutomacaoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.math.BigDecimal;

public class FormularioAutomacao extends AggregateRoot<FormularioAutomacaoID> {

    private String titulo;
    private boolean ativo;
    private FormularioAutomacaoType tipo;

    //cadastro
    private BigDecimal instanciaId;

    //modulo java
    private BigDecimal codModulo;
    private String classe;

    /**
     * Private, so tipo and its matching fields can only be paired through the two factories.
     */
    private FormularioAutomacao(FormularioAutomacaoID id, String titulo, boolean ativo, FormularioAutomacaoType tipo, BigDecimal instanciaId, BigDecimal codModulo, String classe) {
        super(id);

        this.titulo = titulo;
        this.ativo = ativo;
        this.tipo = tipo;
        this.instanciaId = instanciaId;
        this.codModulo = codModulo;
        this.classe = classe;
    }

    /**
     * For example, withCadastro(id, t, true, 10) yields tipo CADASTRO and instanciaId 10, with
     * codModulo and classe null.
     */
    public static FormularioAutomacao withCadastro(FormularioAutomacaoID id, String titulo, boolean ativo, final BigDecimal instanciaId) {
        final var aFormularioAutomacao = new FormularioAutomacao(
                id,
                titulo,
                ativo,
                FormularioAutomacaoType.CADASTRO,
                instanciaId,
                null,
                null
        );

        return aFormularioAutomacao;
    }

    /**
     * Sets tipo MODULO_JAVA and leaves instanciaId null; codModulo and classe are stored without
     * checks.
     */
    public static FormularioAutomacao withModuloJava(FormularioAutomacaoID id, String titulo, boolean ativo, final BigDecimal codModulo, final String classe) {
        final var aFormularioAutomacao = new FormularioAutomacao(
                id,
                titulo,
                ativo,
                FormularioAutomacaoType.MODULO_JAVA,
                null,
                codModulo,
                classe
        );

        return aFormularioAutomacao;
    }

    @Override
    public void validate(ValidationHandler handler) {
        return;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isAtivo() {
        return ativo;
    }

    public FormularioAutomacaoType getTipo() {
        return tipo;
    }

    public BigDecimal getInstanciaId() {
        return instanciaId;
    }

    public BigDecimal getCodModulo() {
        return codModulo;
    }

    public String getClasse() {
        return classe;
    }
}
