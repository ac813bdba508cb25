/*
 * Persistence-side form of a Usuario, annotated with table TSIUSU and instance name Usuario. It
 * holds the key plus the NOMEUSU and ATIVO fields. from copies id, name and active flag out of a
 * domain Usuario, and toAggregate rebuilds a Usuario from the stored fields, so a round trip keeps
 * all three values.
 */
package br.com.obsano.b2b.infrastructure.skw.sankhya.usuario;

import br.com.obsano.b2b.domain.sankhya.usuario.Usuario;
import br.com.obsano.b2b.infrastructure.skw.types.CheckboxSkwType;

import io.codetec.persistence.SkwEntity;
import io.codetec.persistence.annotation.FieldOption;
import io.codetec.persistence.annotation.NativeField;
import io.codetec.persistence.annotation.NativeInstance;
import io.codetec.persistence.annotation.NativeTable;

@NativeInstance(name = "Usuario")
@NativeTable(name = "TSIUSU")
public class UsuarioSkwEntity extends SkwEntity<UsuarioSkwID, Usuario> {

	@NativeField(name = "NOMEUSU")
	private String nome;

	/**
	 * ATIVO is declared with exactly two options, S and N, and is held here as a CheckboxSkwType,
	 * whose getType gives the domain value back.
	 */
	@NativeField(name = "ATIVO", options = {
			@FieldOption(value = "S", description = "Sim"),
			@FieldOption(value = "N", description = "Não")
	})
	private CheckboxSkwType ativo;

	public UsuarioSkwEntity() {
	}

	private UsuarioSkwEntity(final UsuarioSkwID usuarioID, final String nome, final CheckboxSkwType ativo) {
		super(usuarioID);
		this.nome = nome;
		this.ativo = ativo;
	}

	public static UsuarioSkwEntity from(final Usuario usuario) {
		UsuarioSkwID usuarioSkwID = UsuarioSkwID.from(usuario.getId());
		return new UsuarioSkwEntity(usuarioSkwID, usuario.getNome(), CheckboxSkwType.of(usuario.getAtivo()));
	}

	@Override
	public Usuario toAggregate() {
		// getId is inherited from SkwEntity and is typed as UsuarioSkwID, which supplies the
		// domain id.
		return Usuario.with(getId().toIdentifier(), getNome(), getAtivo().getType());
	}

	public String getNome() {
		return nome;
	}

	public CheckboxSkwType getAtivo() {
		return ativo;
	}

}
