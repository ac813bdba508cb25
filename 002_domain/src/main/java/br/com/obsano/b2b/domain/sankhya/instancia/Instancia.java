/*
 * Holds a named instance: its name, the table name it refers to and an expression string, keyed by
 * an InstanciaID. The with factory forwards the values unchanged and the object exposes them only
 * through getters, so it stays fixed after creation.
 */
package br.com.obsano.b2b.domain.sankhya.instancia;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Instancia extends AggregateRoot<InstanciaID> {

    private String nomeInstancia;
    private String nomeTabela;
    /**
     * Kept as raw text; nothing here parses or checks it.
     */
    private String expressao;

    private Instancia(InstanciaID instanciaID, String nomeInstancia, String nomeTabela, String expressao) {
        super(instanciaID);

        this.nomeInstancia = nomeInstancia;
        this.nomeTabela = nomeTabela;
        this.expressao = expressao;
    }

    public static Instancia with(InstanciaID instanciaID, String nomeInstancia, String nomeTabela, String expressao) {
        return new Instancia(instanciaID, nomeInstancia, nomeTabela, expressao);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getNomeInstancia() {
        return nomeInstancia;
    }

    public String getNomeTabela() {
        return nomeTabela;
    }

    public String getExpressao() {
        return expressao;
    }
}
