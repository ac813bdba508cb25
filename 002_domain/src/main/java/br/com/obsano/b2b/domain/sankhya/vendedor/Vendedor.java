/*
 * Seller aggregate root holding a nickname, an active flag and a seller type; with builds it from
 * id, nickname and flag through the private constructor.
 */
package br.com.obsano.b2b.domain.sankhya.vendedor;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.sankhya.vendedor.types.VendedorType;
import br.com.obsano.b2b.domain.types.CheckboxType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class Vendedor extends AggregateRoot<VendedorID> {

    private String apelido;
    private CheckboxType ativo;

    /**
     * No constructor or factory here assigns tipo, so getTipo returns null for instances made
     * through with.
     */
    private VendedorType tipo;

    private Vendedor(
            VendedorID vendedorID,
            String apelido,
            CheckboxType ativo
    ) {
        super(vendedorID);
        this.apelido = apelido;
        this.ativo = ativo;
    }

    /**
     * Arguments are stored as given, with no null checks at this point.
     */
    public static Vendedor with(
            VendedorID vendedorID,
            String apelido,
            CheckboxType ativo
    ) {
        return new Vendedor(vendedorID, apelido, ativo);
    }

    @Override
    public void validate(ValidationHandler handler) {

    }

    public String getApelido() {
        return apelido;
    }

    public CheckboxType getAtivo() {
        return ativo;
    }

    public VendedorType getTipo() {
        return tipo;
    }

}
