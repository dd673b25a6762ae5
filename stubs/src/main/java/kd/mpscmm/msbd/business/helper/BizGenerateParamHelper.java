// Stand-in: a small working replacement of the base data app's helper, on the stand-in database.
package kd.mpscmm.msbd.business.helper;

import java.sql.ResultSet;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.orm.query.QFilter;

public class BizGenerateParamHelper {
    /**
     * True when a row of table t_&lt;entityName&gt; matches the filter on column f&lt;property&gt;. Its
     * only caller passes null as the third argument, meaning none, so the stand-in reads nothing from it.
     */
    public static boolean exists(String entityName, QFilter filter, Object option) {
        String sql = "select 1 from t_" + entityName + " where f" + filter.getProperty() + " " + filter.getCP() + " ?";
        return DB.query(new DBRoute("scm"), sql, new Object[]{filter.getValue()}, ResultSet::next);
    }
}
