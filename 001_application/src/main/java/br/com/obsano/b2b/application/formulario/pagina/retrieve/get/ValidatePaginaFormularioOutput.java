/*
 * Immutable pair of status and observation strings returned by page validation. Instances are
 * created only through from, which stores both values as given, nulls included.
 */
package br.com.obsano.b2b.application.formulario.pagina.retrieve.get;

public class ValidatePaginaFormularioOutput {
    private String status;
    private String observacao;

    private ValidatePaginaFormularioOutput(String status, String observacao) {
        this.status = status;
        this.observacao = observacao;
    }

    public static ValidatePaginaFormularioOutput from(String status, String observacao) {
        return new ValidatePaginaFormularioOutput(status, observacao);
    }

    public String getStatus() {
        return status;
    }

    public String getObservacao() {
        return observacao;
    }
}
