/*
 * Test helpers. open turns alternating name/value arguments into custom params and opens the form
 * under an optional parent view. clearSettings deletes every settings row and the cached
 * mscon_param entry, so the next getParams reads the table. count returns a table's row count.
 */
package kd.mpscmm.mscon;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;

/** Opens forms through the platform's stand-in as the host does, and empties the stored settings. */
public class TestForms {
    public static FormView open(String formId, FormView parent, Object... customParams) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        // An odd argument count throws ArrayIndexOutOfBoundsException on the last name, and a name
        // that is not a String throws ClassCastException.
        for (int i = 0; i < customParams.length; i += 2) {
            parameter.setCustomParam((String) customParams[i], customParams[i + 1]);
        }
        return new FormView(parameter, parent);
    }

    public static void clearSettings() {
        DB.execute(new DBRoute("scm"), "delete from t_mscon_devconfiginfo", null);
        BusinessAppCache.get("mscon").remove("mscon_param");
    }

    public static int count(String table) {
        return DB.query(new DBRoute("scm"), "select count(*) from " + table, null, rs -> rs.next() ? rs.getInt(1) : 0);
    }
}
