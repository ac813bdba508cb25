// Stand-in for the ERP host: what the data layer knows of an entity - its name, table, key (by
// default the table's primary key, with no generator) and data transformer.
package br.com.sankhya.jape.metadata;

import br.com.sankhya.modelcore.dwfdata.DynamicKey;
import br.com.sankhya.modelcore.dwfdata.DynamicKeyMember;
import br.com.sankhya.standin.Database;

public class EntityMetaData {
    private final String name;
    private final String table;
    private DynamicKey entityKey;
    private String dataTransformerName;
    private String presentationFieldName;

    public EntityMetaData(String name, String table) {
        this.name = name;
        this.table = table;
        entityKey = new DynamicKey();
        for (String column : Database.primaryKey(table)) {
            entityKey.addMember(new DynamicKeyMember(column));
        }
    }

    public String getName() {
        return name;
    }

    public String getTable() {
        return table;
    }

    public String getMainObject() {
        return name;
    }

    /** The object (table) of this entity; null for another name. */
    public EntityMetaData getEntityObject(String objectName) {
        return name.equals(objectName) ? this : null;
    }

    public String getDataSource() {
        return "mge-dwf";
    }

    public String getDatasourceForData() {
        return null;
    }

    public DynamicKey getEntityKey() {
        return entityKey;
    }

    public void setEntityKey(DynamicKey entityKey) {
        this.entityKey = entityKey;
    }

    public String getDataTransformerName() {
        return dataTransformerName;
    }

    public void setDataTransformerName(String dataTransformerName) {
        this.dataTransformerName = dataTransformerName;
    }

    public String getPresentationFieldName() {
        return presentationFieldName;
    }

    public void setPresentationFieldName(String presentationFieldName) {
        this.presentationFieldName = presentationFieldName;
    }
}
