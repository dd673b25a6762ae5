/*
 * Backs a form that edits one developer configuration record, held in the row of
 * t_mscon_devconfiginfo whose fid is 0 on the scm route. The form's header fields are stored as
 * one JSON object in fappparam_tag. The rows of entryentity (name, value and description) are
 * stored as a JSON array in fcusparam_tag. The form loads that row when its data is created and
 * when refresh is clicked. Save first reads the row to choose between UPDATE and INSERT, writes
 * both columns in a new transaction, and then drops the mscon_param entry of the mscon app cache.
 */
package kd.mpscmm.mscon.business.basedata;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.SqlParameter;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.serialization.DcJsonSerializer;
import kd.bos.dataentity.serialization.DynamicObjectSerializationBinder;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.entity.cache.IBusinessAppCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.entity.property.BooleanProp;
import kd.bos.entity.property.ComboProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.entity.property.TextProp;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class ParamDevConfigPlugin extends AbstractFormPlugin {
    private static final Log log = LogFactory.getLog(ParamDevConfigPlugin.class);

    public void registerListener(EventObject evt) {
        super.registerListener(evt);
        // Only clicks on the toolbarap toolbar reach itemClick, which acts on the save and refresh
        // keys and ignores any other key through its empty default branch.
        addItemClickListeners(new String[]{"toolbarap"});
    }

    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        switch (evt.getItemKey()) {
            case "save":
                this.save();
                break;
            case "refresh":
                // Refresh rereads the stored row over the current form data and shows the success
                // notice even when no row exists and nothing was loaded.
                this.load();
                this.getView().showSuccessNotification(ResManager.loadKDString("刷新成功。", "ParamConfigPlugin_0", "mpscmm-mscon", new Object[0]));
                break;
            default:
        }

    }

    public void afterCreateNewData(EventObject evt) {
        // A new form is filled from the stored row, so it opens with the saved settings instead of
        // defaults whenever that row exists.
        this.load();
    }

    private void load() {
        IDataModel model = this.getModel();
        String sql = "select fappparam_tag,fcusparam_tag from t_mscon_devconfiginfo where fid = 0";
        // The handler copies both columns into a map. If several rows had fid 0, the last one read
        // would win. With no row the map stays empty and load leaves the form untouched.
        Map<String, String> map = DB.query(new DBRoute("scm"), sql, null, new ResultSetHandler<Map<String, String>>() {
            public Map<String, String> handle(ResultSet resultSet) throws Exception {
                HashMap<String, String> map = new HashMap<>(2);

                while (resultSet.next()) {
                    map.put("appparam", resultSet.getString("fappparam_tag"));
                    map.put("cusparam", resultSet.getString("fcusparam_tag"));
                }

                return map;
            }
        });
        if (map != null && !map.isEmpty()) {
            String appparam = map.get("appparam");
            if (appparam != null && !appparam.isEmpty()) {
                Map<String, Object> appparamMap = SerializationUtils.fromJsonString(appparam, Map.class);
                // The binder is built from the form's own entity type, and
                // setOnlyDbProperty(false) lets non-persisted form fields be restored as well.
                // getJsonStringMap serializes with the same settings, so the JSON that save writes
                // reads back here.
                DynamicObjectSerializationBinder binder = new DynamicObjectSerializationBinder(model.getDataEntity().getDynamicObjectType());
                binder.setOnlyDbProperty(false);
                DcJsonSerializer jser = new DcJsonSerializer(binder);
                jser.setSerializeComplexProperty(false);
                jser.deserializeFromMap(appparamMap, model.getDataEntity());
            }

            String cusparam = map.get("cusparam");
            if (cusparam != null && !cusparam.isEmpty()) {
                List<Map> customParameterList = SerializationUtils.fromJsonStringToList(cusparam, Map.class);
                // Existing rows are removed first so each load rebuilds the entry from the JSON
                // instead of appending to it. When cusparam is null or empty this step is skipped
                // and the current rows stay.
                model.deleteEntryData("entryentity");
                customParameterList.forEach(parameter -> {
                    int rowId = model.createNewEntryRow("entryentity");
                    model.setValue("parmname", parameter.get("parmname"), rowId);
                    model.setValue("parmvalue", parameter.get("parmvalue"), rowId);
                    model.setValue("description", parameter.get("description"), rowId);
                });
            }

            // The view is refreshed only when a row was found.
            this.getView().updateView();
        }
    }

    private void save() {
        DynamicObject dataEntity = this.getModel().getDataEntity();
        Map<String, Object> jsonStringMap = this.getJsonStringMap(dataEntity);
        String appparam = SerializationUtils.toJsonString(jsonStringMap);
        DynamicObjectCollection entryEntity = this.getModel().getEntryEntity("entryentity");
        // Each entry row becomes a map with the same three keys that load reads back into
        // parmname, parmvalue and description.
        List<Map<String, String>> entryList = entryEntity.stream().map((row) -> {
            Map<String, String> parameter = new HashMap<>(4);
            parameter.put("parmname", row.getString("parmname"));
            parameter.put("parmvalue", row.getString("parmvalue"));
            parameter.put("description", row.getString("description"));
            return parameter;
        }).collect(Collectors.toList());
        String cusparam = SerializationUtils.toJsonString(entryList);
        String sql = "select fappparam_tag,fcusparam_tag from t_mscon_devconfiginfo where fid = 0";
        // The row is read again only to learn whether it exists: a non-empty map leads to UPDATE,
        // an empty one to INSERT with FID 0. Example: on the first save the table has no fid 0
        // row, so the INSERT branch runs, and later saves update that row.
        Map<String, String> map = DB.query(new DBRoute("scm"), sql, null, new ResultSetHandler<Map<String, String>>() {
            public Map<String, String> handle(ResultSet resultSet) throws Exception {
                HashMap<String, String> map = new HashMap<>(2);

                while (resultSet.next()) {
                    map.put("appparam", resultSet.getString("fappparam_tag"));
                    map.put("cusparam", resultSet.getString("fcusparam_tag"));
                }

                return map;
            }
        });
        List<SqlParameter> params = new ArrayList<>(2);
        if (map != null && !map.isEmpty()) {
            sql = "UPDATE t_mscon_devconfiginfo SET fappparam_tag=? , fcusparam_tag=? WHERE FID = 0 ";
            // Both columns are bound in the order of the placeholders.
            params.add(new SqlParameter(":fappparam_tag", Types.VARCHAR, appparam));
            params.add(new SqlParameter(":fcusparam_tag", Types.VARCHAR, cusparam));
            this.saveOrUpdateParam(params, sql, true);
        } else {
            sql = "INSERT INTO t_mscon_devconfiginfo (FID, fappparam_tag,fcusparam_tag) VALUES (0, ?, ?)";
            params.add(new SqlParameter(":fappparam_tag", Types.VARCHAR, appparam));
            params.add(new SqlParameter(":fcusparam_tag", Types.VARCHAR, cusparam));
            this.saveOrUpdateParam(params, sql, false);
        }

        // Removing mscon_param after the write keeps the next reader of that key from getting the
        // values from before this save. The entry is removed only when it is present and
        // non-empty.
        IBusinessAppCache cache = BusinessAppCache.get("mscon");
        Map<String, String> cachedParams = cache.get("mscon_param", Map.class);
        if (cachedParams != null && !cachedParams.isEmpty()) {
            cache.remove("mscon_param");
        }

    }

    /**
     * Serializes the header fields to JSON with the same binder settings load uses, parses the
     * result back into a map, and then walks every property of the entity type to patch keys the
     * serializer left out.
     */
    private Map<String, Object> getJsonStringMap(DynamicObject dataEntity) {
        DynamicObjectSerializationBinder binder = new DynamicObjectSerializationBinder(dataEntity.getDynamicObjectType());
        binder.setOnlyDbProperty(false);
        DcJsonSerializer jser = new DcJsonSerializer(binder);
        jser.setSerializeComplexProperty(false);
        String jsonString = jser.serializeToString(dataEntity, null);
        Map<String, Object> jsonStringMap = SerializationUtils.fromJsonString(jsonString, Map.class);
        DataEntityPropertyCollection properties = dataEntity.getDynamicObjectType().getProperties();

        // Fill in entries the serializer left out for properties that have a default value
        for (IDataEntityProperty property : properties) {
            // A BooleanProp that has a default but no key in the map gets its default written as
            // true or false. Example: a check box whose default is true and which the serializer
            // skipped is stored as true, so load restores it checked.
            if (property instanceof BooleanProp && ((BooleanProp) property).getDefValue() != null && jsonStringMap.get(property.getName()) == null) {
                if ((Boolean) ((BooleanProp) property).getDefValue()) {
                    jsonStringMap.put(property.getName(), true);
                } else {
                    jsonStringMap.put(property.getName(), false);
                }
            }

            // Combo and text fields that are FieldProps with a default but no key get the key with
            // a null value, so the map names them explicitly instead of leaving them out.
            if (property instanceof ComboProp || property instanceof TextProp) {
                if (property instanceof FieldProp && ((FieldProp) property).getDefValue() != null && jsonStringMap.get(property.getName()) == null) {
                    jsonStringMap.put(property.getName(), null);
                }
            }
        }

        return jsonStringMap;
    }

    /**
     * Runs one statement in a transaction opened with TX.requiresNew, apart from any caller
     * transaction. Updates go through DB.update and inserts through DB.execute.
     */
    private void saveOrUpdateParam(List<SqlParameter> params, String sql, boolean isUpdate) {
        TXHandle tx = TX.requiresNew();
        Throwable throwable = null;

        try {
            if (isUpdate) {
                DB.update(new DBRoute("scm"), sql, params.toArray(new SqlParameter[params.size()]));
            } else {
                DB.execute(new DBRoute("scm"), sql, params.toArray(new SqlParameter[params.size()]));
            }
        } catch (Throwable e) {
            // The failure is rethrown unchanged. It is kept so that an exception from closing the
            // transaction in finally is attached to it as suppressed instead of replacing it.
            throwable = e;
            throw e;
        } finally {
            if (tx != null) {
                if (throwable != null) {
                    try {
                        tx.close();
                    } catch (Throwable e) {
                        throwable.addSuppressed(e);
                    }
                } else {
                    tx.close();
                }
            }

        }

    }
}
