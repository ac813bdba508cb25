/*
 * Records deletes and field updates of mapped entities, taken from persistence events, into one
 * JSON array that is cached in a static field and stored as a config row in TSICFG. Each event
 * becomes an object with _entityName, _operation and _primaryKey. For updates, it also holds new
 * values under the entity's field names and old values under "$"-prefixed names. The object is
 * merged with any earlier record for the same entity and key, records left with nothing to export
 * are dropped, and the result is cached and written by an async task. getEntitiesChanged loads the
 * cache lazily, and saveEntitiesChanged replaces it before queuing the write, so later reads see
 * the in-memory list even before the task runs.
 */
package br.com.obsano.b2b.infrastructure.skw.defaultscript;

import br.com.sankhya.jape.EntityFacade;
import br.com.sankhya.jape.event.PersistenceEvent;
import br.com.sankhya.jape.sql.NativeSql;
import br.com.sankhya.jape.vo.DynamicVO;
import br.com.sankhya.modelcore.metadata.DataDictionaryUtils;
import br.com.sankhya.modelcore.metadata.FieldMetadata;
import br.com.sankhya.modelcore.util.AsyncAction;
import br.com.sankhya.modelcore.util.EntityFacadeFactory;
import br.com.obsano.b2b.infrastructure.skw.utils.ConvertUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sankhya.util.JsonUtils;
import com.sankhya.util.StringUtils;

import io.codetec.persistence.SkwEntity;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.util.List;
import java.util.Map.Entry;

public class DefaultScriptHelper {

	/**
	 * Cached change list; it stays null until a TSICFG row is found or a save happens.
	 */
	private static JsonArray entities_changed = null;

	/**
	 * Only type codes 3 and 4 are tracked, and an update is recorded only when at least one field
	 * changed.
	 */
	public static void saveJsonFromInstanceChanged(PersistenceEvent event) throws Exception {
		switch(event.getType()) {
		case 3: //deleted 
			saveJsonFromInstanceChanged(event, "deleted");
			break;
		case 4: //updated
			if(event.getModifingFields().size() > 0) {
				saveJsonFromInstanceChanged(event, "updated");
			}
			break;
		default: 
			break;
		}
	}

	/**
	 * Synchronized on the class, like the cache accessors, so the read-merge-save of the shared
	 * list cannot interleave between events.
	 */
	public static synchronized void saveJsonFromInstanceChanged(PersistenceEvent event, String operation) throws Exception {
		// Tracking is off when the system property "obsano.b2b.template.defaultscript" is "S",
		// ignoring case.
		if(isDefaultScriptTemplate()) return; //nao fazer nada quando for o template do script padrao

		String entityName = event.getEntity().getName();

		if(DefaultScriptExporter.ENTITIES_IGNORED.contains(entityName)) return; //ignorar entidades

		Class<?> entityClass = DefaultScriptImporter.ENTITY_TO_CLASS.get(entityName);

		// Entities without a mapped class are skipped, because both the primary key and the field
		// names are derived from that class.
		if(entityClass == null) return;

		JsonObject newJsonObject =  new JsonObject();

		JsonArray entitiesChanged = getEntitiesChanged();

		DynamicVO vo = (DynamicVO) event.getVo();

		DefaultScriptPKHandler.DefaultScriptPK primaryKey = DefaultScriptPKHandler.getEntityPrimaryKeyByVO(entityClass, vo);

		newJsonObject.addProperty("_entityName", entityName);
		newJsonObject.addProperty("_operation", operation);
		newJsonObject.add("_primaryKey", primaryKey.getPrimaryKeyAsJson());

		if("updated".equalsIgnoreCase(operation)) {
			for(Entry<String, Object[]> entry : event.getModifingFields().entrySet()) {
				String fieldNameSankhya = entry.getKey();

				// Each modified-field array holds the old value at index 0 and the new value at
				// index 1.
				Object oldValue = getValueTyped(entityName, fieldNameSankhya, entry.getValue()[0]);
				Object newValue = getValueTyped(entityName, fieldNameSankhya, entry.getValue()[1]);

				String fieldNameEntity = getFieldNameFromInstance(entityName, fieldNameSankhya);

				// Columns without a mapped field are not tracked.
				if(fieldNameEntity == null) continue;

				// Example: DTINICIAL changing from a to b gives
				// {"fieldName":"b","$fieldName":"a"}, with both values stored as strings.
				newJsonObject.addProperty(fieldNameEntity, (newValue == null ? null : newValue.toString()));
				newJsonObject.addProperty("$" + fieldNameEntity, (oldValue == null ? null : oldValue.toString()));

			}
		}


		JsonArray newEntitiesChanged = new JsonArray();
		boolean inserted = false;

		for(JsonElement oldJsonElement : entitiesChanged) {

			JsonObject primaryKeyNew = newJsonObject.getAsJsonObject("_primaryKey");
			JsonObject primaryKeyOld = oldJsonElement.getAsJsonObject().getAsJsonObject("_primaryKey");

			String entityNameNew = entityName;
			String entityNameOld = oldJsonElement.getAsJsonObject().get("_entityName").getAsString();

			// A record matches only when both the entity name and the full primary-key JSON are
			// equal.
			if(entityNameNew.equals(entityNameOld) && primaryKeyNew.equals(primaryKeyOld)) {

				//new               //old
				//{"a":"b", "$a": "a"}, {"a":"b", "$a": "b", "x":"1", "$x": "1"}

				for(Entry<String, JsonElement> entry : oldJsonElement.getAsJsonObject().entrySet()) {
					// Copies from the older record every field the new one lacks and every "$"
					// key, so the first original value survives while the latest new value wins.
					// For example, new {"a":"c","$a":"b"} merged with old {"a":"b","$a":"a"} gives
					// {"a":"c","$a":"a"}. The old _operation is not copied, so a later delete
					// replaces an update.
					if(!entry.getKey().startsWith("_") && (!newJsonObject.has(entry.getKey()) || entry.getKey().startsWith("$"))) {
						newJsonObject.add(entry.getKey(), entry.getValue());
					}
				}

				JsonObject cleanedNewJsonObject = new JsonObject();

				// Activity.DTINICIAL = $ddd, $Activity.DTINICIAL = $aaa, Activity.DTINICIAL = aaa
				// sempre basear no ultimo valor
				for(Entry<String, JsonElement> entry : newJsonObject.entrySet()) {
					if(entry.getKey().startsWith("_")) {
						cleanedNewJsonObject.add(entry.getKey(), entry.getValue());
					}
					if(entry.getKey().startsWith("$")) {
						JsonElement lastValue = newJsonObject.get(entry.getKey().replace("$", ""));
						if(!lastValue.equals(entry.getValue())) {
							cleanedNewJsonObject.add(entry.getKey(), entry.getValue());
							cleanedNewJsonObject.add(entry.getKey().replace("$", ""), lastValue);
						}
					}
				}

				newEntitiesChanged.add(cleanedNewJsonObject);

				inserted = true;
			}else {
				newEntitiesChanged.add(oldJsonElement);
			}
		}

		// The first change for this entity and key is appended at the end of the list.
		if(!inserted) {
			newEntitiesChanged.add(newJsonObject);
		}

		JsonArray newEntitiesChangedAndCleaned = new JsonArray();
		boolean jsonObjectEmpty = true;

		// Drops non-delete records that have only "_" keys, such as a fully reverted update, so
		// they are never exported. Delete records are always kept, and a missing _operation counts
		// as an update.
		for(JsonElement oldJsonElement : newEntitiesChanged) {

			jsonObjectEmpty = true;
			String operationJson = JsonUtils.getString(oldJsonElement.getAsJsonObject(), "_operation");

			operationJson = operationJson == null ? "updated" : operationJson;

			/**
			 * Validar caso nao tenha nada para exportar referente a mudanca
			 */
			if(!"deleted".equalsIgnoreCase(operationJson)) {
				for(Entry<String, JsonElement> entry : oldJsonElement.getAsJsonObject().entrySet()) {
					if(!entry.getKey().startsWith("_")) {
						jsonObjectEmpty = false;
						break;
					}
				}
			}else {
				jsonObjectEmpty = false;
			}
			if(!jsonObjectEmpty) {
				newEntitiesChangedAndCleaned.add(oldJsonElement);
			}
		}

		saveEntitiesChanged(newEntitiesChangedAndCleaned);
	}

	/**
	 * Turns raw values into exportable ones: null stays null, and Campo.NUCAMPO becomes
	 * "NOMETAB.NOMECAMPO" read from the referenced Campo row. Instancia.NUINSTANCIA becomes that
	 * instance's name, user type B becomes Base64, user type C becomes a String, and anything else
	 * is returned unchanged.
	 */
	private static Object getValueTyped(String entityName, String fieldNameSankhya, Object value) throws Exception {
		if(value == null) {
			return null;
		}
		FieldMetadata metadata = DataDictionaryUtils.getFieldMetadata(entityName, fieldNameSankhya);
		EntityFacade dwf = EntityFacadeFactory.getDWFFacade();

		if("Campo".equals(entityName) && "NUCAMPO".equals(fieldNameSankhya)) {
			DynamicVO campoVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Campo", new Object[] {value});

			value = campoVO.asString("NOMETAB") + "." + campoVO.asString("NOMECAMPO");
		}else if("Instancia".equals(entityName) && "NUINSTANCIA".equals(fieldNameSankhya)) {
			DynamicVO instanciaVO = (DynamicVO) dwf.findEntityByPrimaryKeyAsVO("Instancia", new Object[] {value});
			value = instanciaVO.asString("NOMEINSTANCIA");
		}else if("B".equals(metadata.getUserType())) {
			value = ConvertUtils.convertArrByteToBase64((byte[]) value);
		}else if("C".equals(metadata.getUserType())) {
			value = new String((char[]) value);
		}
		return value;
	}

	/**
	 * Instantiates the mapped class, which therefore needs a no-argument constructor, and matches
	 * the column name case-insensitively against its field metadata. It returns the reflected Java
	 * field name, or null when the class is unmapped or no field matches.
	 */
	public static String getFieldNameFromInstance(String instance, String fieldSankhya) throws Exception {
		Class<?> entityClass = DefaultScriptImporter.ENTITY_TO_CLASS.get(instance);
		if(entityClass != null) {
			SkwEntity entity = (SkwEntity) entityClass.newInstance();
			List<io.codetec.persistence.metadata.FieldMetadata> fields = entity.getFieldsMetadata();
			for(io.codetec.persistence.metadata.FieldMetadata fd : fields){
				String fieldNameSankhya = StringUtils.getNullAsEmpty(fd.getName());
				if(fieldNameSankhya.equalsIgnoreCase(fieldSankhya)) {
					return fd.getReflectionField().getName();
				}
			}
		}
		return null;

	}

	public static synchronized JsonArray getEntitiesChanged() throws Exception {
		if(entities_changed == null) {
			NativeSql nSql = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());
			try {
				nSql.appendSql("SELECT CONFIG FROM TSICFG "
						+ " WHERE CHAVE = 'br.com.obsano.b2b.defaultscript.changes' "
						+ " AND CODUSU = 0 "
						+ " AND TIPO = 'T' ");

				ResultSet rSet = nSql.executeQuery();

				// Only a found row is cached; when none exists, a fresh empty array is returned
				// and the query runs again on the next call.
				if(rSet.next()) {
					entities_changed = JsonUtils.convertStringToJsonArray(rSet.getString("CONFIG"));
					return entities_changed;
				}
				return new JsonArray();
			} finally {
				NativeSql.releaseResources(nSql);
			}

		}else {
			return entities_changed;
		}
	}

	/**
	 * The cache is replaced at once, while the database write happens later inside the queued
	 * task.
	 */
	public static synchronized void saveEntitiesChanged(JsonArray entities) throws Exception {
		entities_changed = entities;

		AsyncAction.AsyncTask task = new AsyncAction.AsyncTask("B2B_default_script_sync", true, true);
		task.setTaskBody(() -> {
			NativeSql nSql = null;
			NativeSql nSqlUpdate = null;
			NativeSql nSqlInsert = null;
			try {
				nSql = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());

				nSql.appendSql("SELECT CONFIG FROM TSICFG "
						+ " WHERE CHAVE = 'br.com.obsano.b2b.defaultscript.changes' "
						+ " AND CODUSU = 0 "
						+ " AND TIPO = 'T' ");

				ResultSet rSet = nSql.executeQuery();

				// Updates the existing config row if the SELECT finds one, otherwise inserts it.
				if(rSet.next()) {

					nSqlUpdate = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());

					nSqlUpdate.appendSql("UPDATE TSICFG SET CONFIG = :CONFIG WHERE CHAVE = :CHAVE AND CODUSU = :CODUSU AND TIPO = :TIPO ");

					nSqlUpdate.setNamedParameter("CHAVE", "br.com.obsano.b2b.defaultscript.changes");
					nSqlUpdate.setNamedParameter("CODUSU", BigDecimal.ZERO);
					nSqlUpdate.setNamedParameter("TIPO", "T");
					// The whole array is serialized on every save, not just the latest change.
					nSqlUpdate.setNamedParameter("CONFIG", entities.toString());

					nSqlUpdate.executeUpdate();
				}else {
					nSqlInsert = new NativeSql(EntityFacadeFactory.getDWFFacade().getJdbcWrapper());
					// Positional VALUES, so this depends on TSICFG's column order being CHAVE,
					// CODUSU, TIPO, CONFIG, CHAVEPAI.
					nSqlInsert.appendSql("INSERT INTO TSICFG VALUES (:CHAVE, :CODUSU, :TIPO, :CONFIG, :CHAVEPAI )");

					nSqlInsert.setNamedParameter("CHAVE", "br.com.obsano.b2b.defaultscript.changes");
					nSqlInsert.setNamedParameter("CODUSU", BigDecimal.ZERO);
					nSqlInsert.setNamedParameter("TIPO", "T");
					nSqlInsert.setNamedParameter("CONFIG", entities.toString());
					nSqlInsert.setNamedParameter("CHAVEPAI", null);

					nSqlInsert.executeUpdate();
				}


			} catch(Exception e){
				// Failures are rethrown from inside the task as IllegalStateException; the cached
				// list already holds the new array whatever happens here.
				throw new IllegalStateException(e);
			} finally {
				// Each statement is released separately because the update or insert may never
				// have been created.
				NativeSql.releaseResources(nSql);
				NativeSql.releaseResources(nSqlUpdate);
				NativeSql.releaseResources(nSqlInsert);
			}
		});

		AsyncAction.addTask(task);
	}
	
	/**
	 * Reads the system property on every call, so a change to it takes effect without a restart.
	 */
	public static boolean isDefaultScriptTemplate() {
		String property = StringUtils.getNullAsEmpty(System.getProperty("obsano.b2b.template.defaultscript"));
		return "S".equalsIgnoreCase(property);
	}
}
