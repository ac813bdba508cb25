/*
 * Writes registro rows through the platform's entity facade, using the entity's instance name.
 * save builds a default value object, fills in the database code and both hashes, then creates the
 * row. update loads the row by its two-part key, overwrites only the hashes and writes the object
 * back. Any failure is rethrown wrapped in a RuntimeException.
 */
package br.com.obsano.b2b.infrastructure.skw.database.registro;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.bmp.PersistentLocalEntity;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.jape.vo.EntityVO;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;

import io.codetec.persistence.CodeRepository;

public class DatabaseRegistroObsanoRepository extends CodeRepository<DatabaseRegistroSkwEntity, DatabaseRegistroSkwID> {
    @Override
    public DatabaseRegistroSkwID save(DatabaseRegistroSkwEntity databaseRegistroSkwEntity) {
        try {
            final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            final DynamicVO vo = (DynamicVO) dwf.getDefaultValueObjectInstance(databaseRegistroSkwEntity.getInstance().getName());
            // CODZBR is not set here because the entity's table declares it as the automatic
            // sequence field.
            vo.setProperty("CODZBA", databaseRegistroSkwEntity.getId().getCodDatabase());
            vo.setProperty("HASHCHAVE", databaseRegistroSkwEntity.getHashChaveRegistro());
            vo.setProperty("HASHFIELDS", databaseRegistroSkwEntity.getHashFields());
            dwf.createEntity(databaseRegistroSkwEntity.getInstance().getName(), (EntityVO) vo);
            // Returns the id object from the argument as it is.
            return databaseRegistroSkwEntity.getId();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public DatabaseRegistroSkwID update(DatabaseRegistroSkwEntity databaseRegistroSkwEntity) {
        try {
            final EntityFacade dwf = EntityFacadeFactory.getDWFFacade();
            // The key values follow the PK order of the ID class: database code first, then
            // registro code.
            PersistentLocalEntity ple = dwf.findEntityByPrimaryKey(databaseRegistroSkwEntity.getInstance().getName(), new Object[]{databaseRegistroSkwEntity.getId().getCodDatabase(), databaseRegistroSkwEntity.getId().getCodDatabaseRegistro()});
            DynamicVO vo = (DynamicVO) ple.getValueObject();
            vo.setProperty("HASHCHAVE", databaseRegistroSkwEntity.getHashChaveRegistro());
            vo.setProperty("HASHFIELDS", databaseRegistroSkwEntity.getHashFields());
            ple.setValueObject((EntityVO) vo);
            return databaseRegistroSkwEntity.getId();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
