/*
 * Maps field-definition rows of native table TDDCAM to entities and converts them into domain
 * Campo objects. The entity is registered under the native instance "Campo" and under six derived
 * instances, ZdnCampo1 to ZdnCampo6, which all name "Campo" as their parent. Each @Field
 * annotation ties a Java field to a column by its name, so a Java field can be renamed without
 * touching the mapping as long as the annotation stays. Populated entities are built only through
 * the static factory, while the no-argument constructor leaves every field and the id unset.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.campo;

import br.com.obsano.b2b.domain.sankhya.campo.Campo;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.Field;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.Instance;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeInstances;
import io.codetec.persistence.annotation.NativeTable;
import io.codetec.persistence.type.DataType;

@NativeInstances(
        nativeInstance = @NativeInstance(name = "Campo", ddName = "dd.Campo"),
        instances = {
                @Instance(name = "ZdnCampo1", description = "Campo", parent = "Campo"),
                @Instance(name = "ZdnCampo2", description = "Campo", parent = "Campo"),
                @Instance(name = "ZdnCampo3", description = "Campo", parent = "Campo"),
                @Instance(name = "ZdnCampo4", description = "Campo", parent = "Campo"),
                @Instance(name = "ZdnCampo5", description = "Campo", parent = "Campo"),
                @Instance(name = "ZdnCampo6", description = "Campo", parent = "Campo"),
        }
)
@NativeTable(name = "TDDCAM")
public class CampoSkwEntity extends SkwEntity<CampoSkwID, Object> {

    @Field(name = "nomeTabela", dataType = DataType.TEXTO)
    private String tabela;

    @Field(name = "nome", dataType = DataType.TEXTO)
    private String nome;

    @Field(name = "descricao", dataType = DataType.TEXTO)
    private String descricao;

    @Field(name = "expressao", dataType = DataType.TEXTO)
    private String expressao;

    // Stored as text limited to "S" (shown as Sim) or "N" (shown as Não) and held as a
    // CheckboxSkwType. toAggregate turns it into a boolean.
    @Field(name = "calculado", description = "Calculado", dataType = DataType.TEXTO, options = {
            @FieldOption(value = "S", description = "Sim"),
            @FieldOption(value = "N", description = "Não")
    })
    private CheckboxSkwType calculado;

    @Field(name = "tipo", dataType = DataType.TEXTO)
    private String tipoCampo;

    public CampoSkwEntity() {
    }

    // Private so that code outside the class builds entities through from, which passes the id on
    // to the SkwEntity superclass.
    private CampoSkwEntity(CampoSkwID id, String tabela, String nome, String descricao, String expressao, CheckboxSkwType calculado, String tipoCampo) {
        super(id);
        this.tabela = tabela;
        this.nome = nome;
        this.descricao = descricao;
        this.expressao = expressao;
        this.calculado = calculado;
        this.tipoCampo = tipoCampo;
    }

    // Takes the id and all six column values in the same order as the private constructor and
    // returns a new entity. No argument is checked, so nulls are stored as given.
    public static CampoSkwEntity from(CampoSkwID id, String tabela, String nome, String descricao, String expressao, CheckboxSkwType calculado, String tipoCampo) {
        return new CampoSkwEntity(id, tabela, nome, descricao, expressao, calculado, tipoCampo);
    }

    // A null calculado becomes false rather than null in the aggregate. The id must be a
    // CampoSkwID with a non-null nuCampo, or toIdentifier fails.
    @Override
    public Campo toAggregate() {
        return Campo.with(getId().toIdentifier(), tabela, nome, descricao, expressao, calculado != null ? calculado.asBoolean() : false, tipoCampo);
    }

    public String getNome() {
        return nome;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getExpressao() {
        return expressao;
    }

    public CheckboxSkwType getCalculado() {
        return calculado;
    }

    public String getTipoCampo() {
        return tipoCampo;
    }

    public String getTabela() {
        return tabela;
    }
}
