/*
 * Maps rows of the TGFPAR partner table to the Parceiro domain object. Its fields are bound to the
 * name, legal name, active flag and CPF/CNPJ columns, plus the CODPARC key. toAggregate builds a
 * Parceiro from the key and three of those fields.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.parceiro;

import br.com.obsano.b2b.domain.sankhya.parceiro.Parceiro;
import br.com.obsano.b2b.domain.sankhya.parceiro.ParceiroID;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeTable(name = "TGFPAR")
@NativeInstance(name = "Parceiro")
public class ParceiroSkwEntity extends SkwEntity<ParceiroSkwID, Parceiro> {

    @NativeField(name = "NOMEPARC")
    private String nome;

    @NativeField(name = "RAZAOSOCIAL")
    private String  razaoSocial;

    /**
     * ATIVO holds "S" (Sim) or "N" (Não) and is mapped onto CheckboxSkwType.
     */
    @NativeField(name = "ATIVO", options = {@FieldOption(value = "S", description = "Sim"), @FieldOption(value = "N", description = "Não")})
    private CheckboxSkwType ativo;

    @NativeField(name = "CGC_CPF")
    private String cpfCnpj;


    @Override
    public Parceiro toAggregate() {
        // The numeric CODPARC is turned into the string form that ParceiroID expects, so 2050
        // becomes "2050".
        final ParceiroID parceiroID = ParceiroID.from(String.valueOf(this.getId().getCodParceiro()));
        return Parceiro.with(parceiroID, getNome(), getRazaoSocial(), getCpfCnpj());
    }


    public String getNome() {
        return nome;
    }

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }
}
