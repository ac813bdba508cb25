/*
 * Pairs a LocalFinanceiroID with a description and nothing else; with is the only way to build one
 * and getDescricao the only reader, so the description is fixed once created.
 */
package br.com.obsano.b2b.domain.sankhya.local;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class LocalFinanceiro extends AggregateRoot<LocalFinanceiroID> {

    private String descricao;

    private LocalFinanceiro(LocalFinanceiroID localFinanceiroID, String descricao) {
        super(localFinanceiroID);

        this.descricao = descricao;
    }

    public static LocalFinanceiro with(LocalFinanceiroID localFinanceiroID, String descricao) {
        return new LocalFinanceiro(localFinanceiroID, descricao);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getDescricao() {
        return descricao;
    }
}
