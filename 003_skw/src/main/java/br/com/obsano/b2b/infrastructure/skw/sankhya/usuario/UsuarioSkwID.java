/*
 * Key with a single primary-key part, CODUSU, held as a BigDecimal. from and toIdentifier convert
 * between this key and the domain UsuarioID through the id's text form.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.usuario;

import br.com.obsano.b2b.domain.sankhya.usuario.UsuarioID;

import io.codetec.persistence.SkwIdentifier;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.PkField;

import java.math.BigDecimal;

public class UsuarioSkwID extends SkwIdentifier {

	@PkField(order = 1)
    @NativeField(name = "CODUSU")
    private BigDecimal codUsuario;

	public UsuarioSkwID() {
	}

	private UsuarioSkwID(BigDecimal codUsuario) {
		this.codUsuario = codUsuario;
	}

	public static UsuarioSkwID from(final UsuarioID id) {
		return with(new BigDecimal(id.getId()));
	}

	public static UsuarioSkwID with(final BigDecimal codUsuario) {
		return new UsuarioSkwID(codUsuario);
	}

	/**
	 * Rebuilds the domain id from the decimal's text, so a key made from an id whose getId gives
	 * 12 comes back as UsuarioID.from("12").
	 */
	public UsuarioID toIdentifier() {
		return UsuarioID.from(this.codUsuario.toString());
	}

	public BigDecimal getCodUsuario() {
		return codUsuario;
	}

}
