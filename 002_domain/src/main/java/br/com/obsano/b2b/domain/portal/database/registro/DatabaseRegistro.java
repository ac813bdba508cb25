/*
 * Aggregate root for one record of a database. It holds a key string, a hash of that key, a hash
 * of its fields and a mutable set of DatabaseRegistroCampo entries. The key and the key hash are
 * final; only hashFields can be replaced afterwards, through setHashFields. The campos set starts
 * empty and is filled by callers through getCampos, which returns the live set.
 */
package br.com.obsano.b2b.domain.portal.database.registro;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.database.registro.campo.DatabaseRegistroCampo;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

import java.util.HashSet;
import java.util.Set;

public class DatabaseRegistro extends AggregateRoot<DatabaseRegistroID> {

	/**
	 * As a HashSet, this keeps a single entry when a campo equal to one already present is added.
	 */
	private final Set<DatabaseRegistroCampo> campos;
	private final String chaveRegistro;
	private final String hashChaveRegistro;
	private String hashFields;

	private DatabaseRegistro(
			DatabaseRegistroID aDatabaseRegistroID,
					 String aChaveRegistro,
					 String aHashChaveRegistro,
					 String aHashFields) {
		super(aDatabaseRegistroID);
		// The set always starts empty, even when the record is rebuilt through with, because no
		// constructor argument fills it.
		campos = new HashSet<>();
		chaveRegistro = aChaveRegistro;
		hashChaveRegistro = aHashChaveRegistro;
		hashFields = aHashFields;
	}

	public static DatabaseRegistro newDatabaseRegistro(
			DatabaseRegistroID aDatabaseRegistroID,
							String aChaveRegistro,
							String aHashChaveRegistro,
							String aHashFields) {
		return new DatabaseRegistro(aDatabaseRegistroID, aChaveRegistro, aHashChaveRegistro, aHashFields);
	}

	public static DatabaseRegistro with(
			DatabaseRegistroID aDatabaseRegistroID,
					 String aChaveRegistro,
					 String aHashChaveRegistro,
					 String aHashFields) {
		return new DatabaseRegistro(aDatabaseRegistroID, aChaveRegistro, aHashChaveRegistro, aHashFields);
	}

	@Override
	public void validate(ValidationHandler aHandler) {


	}

	/**
	 * Replaces only the stored hash. Changing campos never touches hashFields, so the two stay in
	 * step only when callers set it.
	 */
	public void setHashFields(final String aHashFields) {
		hashFields = aHashFields;
	}

	/**
	 * Returns the internal set itself rather than a copy, so add and remove calls on it change
	 * this record.
	 */
	public Set<DatabaseRegistroCampo> getCampos() {
		return campos;
	}

	public String getHashFields() {
		return hashFields;
	}

	public String getChaveRegistro() {
		return chaveRegistro;
	}

	public String getHashChaveRegistro() {
		return hashChaveRegistro;
	}
}
