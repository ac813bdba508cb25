/*
 * Maps rows of native table TDDINS, registered as native instance "Instancia", to entities
 * carrying an instance name, its table name and an expression. Populated entities are built
 * through the static with factory, which sets the id, while the no-argument constructor leaves all
 * fields and the id unset. The entity yields no domain aggregate.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.instancia;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;
import io.codetec.persistence.type.DataType;

@NativeInstance(name = "Instancia", ddName = "dd.Instancia")
@NativeTable(name = "TDDINS")
public class InstanciaSkwEntity extends SkwEntity<InstanciaSkwID, java.lang.Object> {

    @Field(name = "nome", dataType = DataType.TEXTO)
    private String nomeInstancia;

    @Field(name = "nomeTabela", dataType = DataType.TEXTO)
    private String nomeTabela;

    @Field(name = "expressao", dataType = DataType.TEXTO)
    private String expressao;

    public InstanciaSkwEntity() {
    }

    private InstanciaSkwEntity(InstanciaSkwID id, String nomeInstancia, String nomeTabela, String expressao) {
        super(id);
        this.nomeInstancia = nomeInstancia;
        this.nomeTabela = nomeTabela;
        this.expressao = expressao;
    }

    /**
     * Passes the id and the three column values to the private constructor unchecked, so nulls are
     * stored as given.
     */
    public static InstanciaSkwEntity with(InstanciaSkwID id, String nomeInstancia, String nomeTabela, String expressao) {
        return new InstanciaSkwEntity(id, nomeInstancia, nomeTabela, expressao);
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

    @Override
    public Object toAggregate() {
        return null;
    }
}
