/*
 * Persistence-side form of a Vendedor, annotated with table TGFVEN and instance name Vendedor. It
 * holds the key plus the APELIDO and ATIVO fields. from copies id, apelido and active flag out of
 * a domain Vendedor, and toAggregate rebuilds a Vendedor from the stored fields, so a round trip
 * keeps all three values.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor;

import br.com.obsano.b2b.domain.sankhya.vendedor.Vendedor;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeInstance(name = "Vendedor")
@NativeTable(name = "TGFVEN")
public class VendedorSkwEntity extends SkwEntity<VendedorSkwID, Vendedor> {

	@NativeField(name = "APELIDO")
	private String apelido;

	/**
	 * ATIVO is declared with exactly two options, S and N, and is held here as a CheckboxSkwType,
	 * whose getType gives the domain value back.
	 */
	@NativeField(name = "ATIVO", options = {
			@FieldOption(value = "S", description = "Sim"),
			@FieldOption(value = "N", description = "Não")
	})
	private CheckboxSkwType ativo;

	public VendedorSkwEntity() {
	}

	private VendedorSkwEntity(final VendedorSkwID vendedorID, final String apelido, final CheckboxSkwType ativo) {
		super(vendedorID);
		this.apelido = apelido;
		this.ativo = ativo;
	}

	public static VendedorSkwEntity from(final Vendedor vendedor) {
		VendedorSkwID vendedorSkwID = VendedorSkwID.from(vendedor.getId());
		return new VendedorSkwEntity(vendedorSkwID, vendedor.getApelido(), CheckboxSkwType.of(vendedor.getAtivo()));
	}

	@Override
	public Vendedor toAggregate() {
		// getId is inherited from SkwEntity and is typed as VendedorSkwID, which turns the stored
		// CODVEND back into a VendedorID.
		return Vendedor.with(getId().toIdentifier(), getApelido(), getAtivo().getType());
	}

	public String getApelido() {
		return apelido;
	}

	public CheckboxSkwType getAtivo() {
		return ativo;
	}

}
