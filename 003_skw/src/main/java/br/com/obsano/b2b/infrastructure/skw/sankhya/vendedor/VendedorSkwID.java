/*
 * Key with a single primary-key part, CODVEND, held as a BigDecimal. from and toIdentifier convert
 * between this key and the domain VendedorID through the id's text form.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.vendedor;

import br.com.obsano.b2b.domain.sankhya.vendedor.VendedorID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

public class VendedorSkwID extends SkwIdentifier {

	@PkField(order = 1)
    @NativeField(name = "CODVEND")
    private BigDecimal codVendedor;

	public VendedorSkwID() {
	}

	private VendedorSkwID(BigDecimal codVendedor) {
		this.codVendedor = codVendedor;
	}

	public static VendedorSkwID from(final VendedorID id) {
		return with(new BigDecimal(id.getId()));
	}

	public static VendedorSkwID with(final BigDecimal codVendedor) {
		return new VendedorSkwID(codVendedor);
	}

	/**
	 * Rebuilds the domain id from the decimal's text, so a key made from an id whose getId gives
	 * 12 comes back as VendedorID.from("12").
	 */
	public VendedorID toIdentifier() {
		return VendedorID.from(this.codVendedor.toString());
	}

	public BigDecimal getCodVendedor() {
		return codVendedor;
	}

}
