/*
 * Represents a form with a title, a public key, a type and four sets of children: pages, fields,
 * conditionals and arguments, each attached after construction. newFormulario starts a form with
 * no id and no public key, while with rebuilds one carrying both. The pages, fields and
 * conditionals setters copy the given set and return this so calls can chain. Their getters hand
 * out read-only views and never return null. Arguments differ: the setter stores the reference as
 * given and returns nothing, and the getter returns it directly, null until set.
 */
package br.com.obsano.b2b.domain.portal.formulario;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.formulario.argumento.FormularioArgumento;
import br.com.obsano.b2b.domain.portal.formulario.campo.FormularioCampo;
import br.com.obsano.b2b.domain.portal.formulario.condicional.FormularioCondicional;
import br.com.obsano.b2b.domain.portal.formulario.pagina.FormularioPagina;
import br.com.obsano.b2b.domain.portal.formulario.types.FormularioType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Formulario extends AggregateRoot<FormularioID> implements Cloneable {

    private String titulo;
    private String chaveFormularioPublico;
    private FormularioType tipo;

    private Set<FormularioPagina> paginas;
    private Set<FormularioCampo> campos;
    private Set<FormularioCondicional> condicionais;
    private Set<FormularioArgumento> argumentos;

    private Formulario(FormularioID id, String titulo, String chaveFormularioPublico, FormularioType tipo) {
        super(id);

        this.titulo = titulo;
        this.tipo = tipo;
        this.chaveFormularioPublico = chaveFormularioPublico;
    }

    /**
     * The id and the public key stay null; with is the factory that supplies them.
     */
    public static Formulario newFormulario(String titulo, FormularioType tipo) {
        final var aFormulario = new Formulario(
                null,
                titulo,
                null,
                tipo);

        return aFormulario;
    }

    public static Formulario with(FormularioID id, String titulo, String chaveFormularioPublico, FormularioType tipo) {
        final var aFormulario = new Formulario(
                id,
                titulo,
                chaveFormularioPublico,
                tipo);

        return aFormulario;
    }

    @Override
    public void validate(ValidationHandler handler) {
        return;
    }

    public String getTitulo() {
        return titulo;
    }

    public FormularioType getTipo() {
        return tipo;
    }

    public Set<FormularioPagina> getPaginas() {
        // A form whose pages were never set yields an empty set here rather than null, and callers
        // cannot modify what they get.
        return paginas != null ? Collections.unmodifiableSet(paginas) : Collections.emptySet();
    }

    public Formulario setPaginas(final Set<FormularioPagina> paginas) {
        // Copying means later changes to the caller's set do not reach the form; a null argument
        // stores an immutable empty set instead.
        this.paginas = paginas != null ? new HashSet<>(paginas) : Collections.emptySet();

        return this;
    }

    public Set<FormularioCampo> getCampos() {
        return campos != null ? Collections.unmodifiableSet(campos) : Collections.emptySet();
    }

    public Formulario setCampos(final Set<FormularioCampo> campos) {
        this.campos = campos != null ? new HashSet<>(campos) : Collections.emptySet();

        return this;
    }

    public Set<FormularioCondicional> getCondicionais() {
        return condicionais != null ? Collections.unmodifiableSet(condicionais) : Collections.emptySet();
    }

    public Formulario setCondicionais(final Set<FormularioCondicional> condicionais) {
        this.condicionais = condicionais != null ? new HashSet<>(condicionais) : Collections.emptySet();

        return this;
    }

    public Set<FormularioArgumento> getArgumentos() {
        // Unlike the other child getters, this returns the stored set itself, or null if
        // setArgumentos was never called or was given null.
        return argumentos;
    }

    public void setArgumentos(Set<FormularioArgumento> argumentos) {
        this.argumentos = argumentos;
    }

    public String getChaveFormularioPublico() {
        return chaveFormularioPublico;
    }

    @Override
    public Formulario clone() {
        try {
            return (Formulario) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException("Erro ao clonar o objeto Formulario", e);
        }
    }
}
