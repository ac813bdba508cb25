/*
 * Field-definition aggregate: a name, a description and a DatabaseCampoTipoType stored under a
 * DatabaseCampoID that ties the field to its parent database. newDatabaseCampo and with both
 * delegate to the private constructor with identical arguments, so the two factories build the
 * same object, and no setter exists, so the state is fixed once built.
 */
package br.com.obsano.b2b.domain.database.campo;

import br.com.obsano.b2b.domain.AggregateRoot;
import br.com.obsano.b2b.domain.database.campo.types.DatabaseCampoTipoType;
import br.com.obsano.b2b.domain.validation.ValidationHandler;

public class DatabaseCampo extends AggregateRoot<DatabaseCampoID> {
    /**
     * All three fields are final and none is null-checked, so a null name, description or type is
     * stored as given.
     */
    private final String nomeCampo;
    private final String descricaoCampo;
    /**
     * Enum-typed, so only one of the eight declared kinds, or null, can appear here.
     */
    private final DatabaseCampoTipoType tipoCampo;

    private DatabaseCampo(final DatabaseCampoID databaseCampoID, final String nomeCampo, final String descricaoCampo, final DatabaseCampoTipoType tipoCampo) {
        super(databaseCampoID);
        this.nomeCampo = nomeCampo;
        this.descricaoCampo = descricaoCampo;
        this.tipoCampo = tipoCampo;
    }

    public static DatabaseCampo newDatabaseCampo(final DatabaseCampoID databaseCampoID, final String nomeCampo, final String descricaoCampo, final DatabaseCampoTipoType tipoCampo) {
        return new DatabaseCampo(databaseCampoID, nomeCampo, descricaoCampo, tipoCampo);
    }

    public static DatabaseCampo with(final DatabaseCampoID databaseCampoID, final String nomeCampo, final String descricaoCampo, final DatabaseCampoTipoType tipoCampo) {
        return new DatabaseCampo(databaseCampoID, nomeCampo, descricaoCampo, tipoCampo);
    }

    @Override
    public void validate(ValidationHandler handler) {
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
