/*
 * Builds a read-only view of a Formulario for the form retrieval use cases. The static from method
 * copies titulo and chaveFormularioPublico, turns the id into a BigDecimal and the tipo enum into
 * its name, and passes each child collection to the fromSet of the matching output class. The
 * constructor is private, so from is the only way to create an instance. There are no setters, but
 * the getters return the child sets themselves, so callers can still change their contents.
 */
package br.com.obsano.b2b.application.formulario.retrieve.get;

import br.com.obsano.b2b.domain.portal.formulario.Formulario;
import br.com.obsano.b2b.domain.portal.formulario.FormularioID;

import java.math.BigDecimal;
import java.util.Set;

public class FormularioOutput {

    private BigDecimal id;
    private String titulo;
    private String chaveFormularioPublico;
    private String tipo;
    private Set<FormularioPaginaOutput> paginas;
    private Set<FormularioCampoOutput> campos;
    private Set<FormularioCondicionalOutput> condicionais;
    private Set<FormularioArgumentoOutput> argumentos;

    private FormularioOutput(BigDecimal id, String titulo, String chaveFormularioPublico, String tipo, Set<FormularioPaginaOutput> paginas, Set<FormularioCampoOutput> campos, Set<FormularioCondicionalOutput> condicionais, Set<FormularioArgumentoOutput> argumentos) {
        this.id = id;
        this.titulo = titulo;
        this.chaveFormularioPublico = chaveFormularioPublico;
        this.tipo = tipo;
        this.paginas = paginas;
        this.campos = campos;
        this.condicionais = condicionais;
        this.argumentos = argumentos;
    }

    /**
     * A null id or tipo fails here with a NullPointerException, and a null paginas set fails
     * inside FormularioPaginaOutput.fromSet, which iterates its argument. A null titulo or chave
     * is simply copied.
     */
    public static FormularioOutput from(final Formulario formulario) {
        // The form id is exposed as a BigDecimal, while page ids stay Strings in
        // FormularioPaginaOutput.
        return new FormularioOutput(new BigDecimal(formulario.getId().getId()),
                formulario.getTitulo(),
                formulario.getChaveFormularioPublico(),
                formulario.getTipo().name(),
                FormularioPaginaOutput.fromSet(formulario.getPaginas()),
                FormularioCampoOutput.fromSet(formulario.getCampos()),
                FormularioCondicionalOutput.fromSet(formulario.getCondicionais()),
                FormularioArgumentoOutput.fromSet(formulario.getArgumentos()));
    }

    public BigDecimal getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTipo() {
        return tipo;
    }

    public Set<FormularioPaginaOutput> getPaginas() {
        return paginas;
    }

    public Set<FormularioCampoOutput> getCampos() {
        return campos;
    }

    public Set<FormularioCondicionalOutput> getCondicionais() {
        return condicionais;
    }

    public Set<FormularioArgumentoOutput> getArgumentos() {
        return argumentos;
    }

    public String getChaveFormularioPublico() {
        return chaveFormularioPublico;
    }

}
