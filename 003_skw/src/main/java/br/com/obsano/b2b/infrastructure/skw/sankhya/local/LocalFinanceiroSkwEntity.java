/*
 * Maps rows of the TGFLOC table to the LocalFinanceiro domain object and back. The static from
 * method turns an aggregate into an entity, converting its ID through LocalFinanceiroSkwID.
 * toAggregate rebuilds the aggregate from the stored key and the DESCRLOCAL description.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.local;

import br.com.obsano.b2b.domain.sankhya.local.LocalFinanceiro;
import br.com.obsano.b2b.domain.sankhya.local.LocalFinanceiroID;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeTable(name = "TGFLOC")
@NativeInstance(name = "LocalFinanceiro")
public class LocalFinanceiroSkwEntity extends SkwEntity<LocalFinanceiroSkwID, LocalFinanceiro> {

    @NativeField(name = "DESCRLOCAL")
    private String descricao;

    /**
     * The public no-argument constructor leaves the key and description unset until they are
     * assigned from the mapped columns.
     */
    public LocalFinanceiroSkwEntity() {

    }

    private LocalFinanceiroSkwEntity(final LocalFinanceiroSkwID localFinanceiroID, final String descricao) {
        super(localFinanceiroID);
        this.descricao = descricao;
    }

    public static LocalFinanceiroSkwEntity from(final LocalFinanceiro localFinanceiro) {

        final LocalFinanceiroSkwID localFinanceiroSkwID =
                LocalFinanceiroSkwID.from(localFinanceiro.getId());

        return new LocalFinanceiroSkwEntity(localFinanceiroSkwID, localFinanceiro.getDescricao());
    }

    @Override
    public LocalFinanceiro toAggregate() {

        // Converts the numeric CODLOCAL key back into a string-based LocalFinanceiroID before
        // building the aggregate.
        return LocalFinanceiro.with(this.getId().toIdentifier(), this.getDescricao());
    }

    public String getDescricao() {
        return descricao;
    }
}
