/*
 * Aggregate root describing one field of a database: its name, its description and its
 * DatabaseCampoTipoType. All three are set once at construction. Its DatabaseCampoID carries the
 * parent DatabaseID, which ties the field to the database it belongs to.
 */
package br.com.obsano.b2b.domain.portal.database.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.portal.database.campo.types.DatabaseCampoTipoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class DatabaseCampo extends AggregateRoot<DatabaseCampoID> {

	/**
	 * Name, description and type are final and have no setters, so changing any of them means
	 * building a new instance.
	 */
	private final String nomeCampo;
	private final String descricaoCampo;
	private final DatabaseCampoTipoType tipoCampo;

	private DatabaseCampo(DatabaseCampoID aDatabaseCampoID, String aNomeCampo, String aDescricaoCampo, DatabaseCampoTipoType aTipoCampo) {
		super(aDatabaseCampoID);
		nomeCampo = aNomeCampo;
		descricaoCampo = aDescricaoCampo;
		tipoCampo = aTipoCampo;
	}

	/**
	 * newDatabaseCampo and with run the same constructor. Neither checks its arguments, so a null
	 * name, description or type is stored as passed.
	 */
	public static DatabaseCampo newDatabaseCampo(DatabaseCampoID aDatabaseCampoID, String aNomeCampo, String aDescricaoCampo, DatabaseCampoTipoType aTipoCampo) {
		return new DatabaseCampo(aDatabaseCampoID, aNomeCampo, aDescricaoCampo, aTipoCampo);
	}

	public static DatabaseCampo with(DatabaseCampoID aDatabaseCampoID, String aNomeCampo, String aDescricaoCampo, DatabaseCampoTipoType aTipoCampo) {
		return new DatabaseCampo(aDatabaseCampoID, aNomeCampo, aDescricaoCampo, aTipoCampo);
	}

	@Override
	public void validate(ValidationHandler aHandler) {


	}

	public String getNomeCampo() {
		return nomeCampo;
	}

	public String getDescricaoCampo() {
		return descricaoCampo;
	}

	public DatabaseCampoTipoType getTipoCampo() {
		return tipoCampo;
	}
}
