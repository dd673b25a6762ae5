package kd.mpscmm.mscon.common.utils;

import java.sql.ResultSet;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.SqlParameter;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.entity.cache.IBusinessAppCache;
import kd.bos.util.StringUtils;

/**
 * The header fields of the developer settings (row fid 0 of t_mscon_devconfiginfo), cached as
 * "mscon_param" in the app cache, the entry that the settings form drops on save.
 */
public class ParamSettingsInfoHelper {

    private static final String CACHE_KEY = "mscon_param";

    /**
     * Returns the stored header fields; an empty map, not cached, when nothing is stored.
     */
    public static Map<String, Object> getParams() {
        IBusinessAppCache cache = BusinessAppCache.get("mscon");
        Map<String, Object> params = cache.get(CACHE_KEY, Map.class);
        if (params != null) {
            return params;
        }
        String sql = "select fappparam_tag from t_mscon_devconfiginfo where fid = 0";
        String appparam = DB.query(new DBRoute("scm"), sql, null, resultSet -> resultSet.next() ? resultSet.getString(1) : null);
        if (StringUtils.isEmpty(appparam)) {
            return new HashMap<>();
        }
        params = SerializationUtils.fromJsonString(appparam, Map.class);
        cache.put(CACHE_KEY, params);
        return params;
    }

    /**
     * Stores one header field in row fid 0, creating the row when there is none, and refreshes the
     * cached copy.
     */
    public static void setParams(String key, Object value) {
        Map<String, Object> params = new HashMap<>(getParams());
        params.put(key, value);
        SqlParameter[] sqlParams = {new SqlParameter(":fappparam_tag", Types.VARCHAR, SerializationUtils.toJsonString(params))};
        String sql = "select fid from t_mscon_devconfiginfo where fid = 0";
        if (DB.query(new DBRoute("scm"), sql, null, ResultSet::next)) {
            DB.update(new DBRoute("scm"), "UPDATE t_mscon_devconfiginfo SET fappparam_tag=? WHERE fid = 0", sqlParams);
        } else {
            DB.execute(new DBRoute("scm"), "INSERT INTO t_mscon_devconfiginfo (fid, fappparam_tag) VALUES (0, ?)", sqlParams);
        }
        BusinessAppCache.get("mscon").put(CACHE_KEY, params);
    }
}
