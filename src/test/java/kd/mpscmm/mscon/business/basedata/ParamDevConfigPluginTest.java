/*
 * Tests the developer settings form mscon_devconfig together with ParamSettingsInfoHelper, against
 * the settings table and the app cache. The @Before hook empties both, so each test starts with no
 * row and no cached entry. The first test drives the form through save, reopen and refresh; the
 * second calls the helper directly.
 */
package kd.mpscmm.mscon.business.basedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

import kd.bos.entity.cache.BusinessAppCache;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormView;
import kd.bos.form.control.Toolbar;
import kd.mpscmm.mscon.TestForms;
import kd.mpscmm.mscon.common.utils.ParamSettingsInfoHelper;

public class ParamDevConfigPluginTest {
    @Before
    public void clear() {
        TestForms.clearSettings();
    }

    @Test
    public void savesLoadsAndRefreshesSettings() {
        FormView form = TestForms.open("mscon_devconfig", null);
        IDataModel model = form.getModel();
        // With no stored row, a fresh form shows the default false and no entry rows.
        assertEquals(false, model.getValue("supportpdf"));
        assertTrue(model.getEntryEntity("entryentity").isEmpty());

        model.setValue("supportpdf", true);
        for (String name : new String[]{"a", "b"}) {
            int row = model.createNewEntryRow("entryentity");
            model.setValue("parmname", name, row);
            model.setValue("parmvalue", name + "1", row);
        }
        form.<Toolbar>getControl("toolbarap").click("save");
        // Saving writes the single row fid 0; the second save below must update it, so the count
        // stays 1.
        assertEquals(1, TestForms.count("t_mscon_devconfiginfo"));
        assertEquals(true, ParamSettingsInfoHelper.getParams().get("supportpdf"));

        form = TestForms.open("mscon_devconfig", null);
        assertEquals(true, form.getModel().getValue("supportpdf"));
        assertEquals("b1", form.getModel().getEntryEntity("entryentity").get(1).getString("parmvalue"));

        form.getModel().setValue("supportpdf", false);
        form.<Toolbar>getControl("toolbarap").click("save");
        assertEquals(1, TestForms.count("t_mscon_devconfiginfo"));
        assertEquals(false, ParamSettingsInfoHelper.getParams().get("supportpdf"));

        // Refresh reloads from storage, shows its notice and still finds the two saved entry rows,
        // a and b.
        form.<Toolbar>getControl("toolbarap").click("refresh");
        assertEquals(Collections.singletonList("刷新成功。"), form.getNotifications());
        assertEquals(2, form.getModel().getEntryEntity("entryentity").size());
    }

    @Test
    public void paramsAreEmptyWithoutRowThenWrittenBackAndCached() {
        // With no row, getParams gives an empty map and, as the next assertion checks, caches
        // nothing.
        assertTrue(ParamSettingsInfoHelper.getParams().isEmpty());
        assertNull(BusinessAppCache.get("mscon").get("mscon_param", Object.class));

        // The first call inserts row fid 0 and the second updates it; because setParams merges
        // into the current map, supportpdf survives.
        ParamSettingsInfoHelper.setParams("supportpdf", true);
        ParamSettingsInfoHelper.setParams("other", "x");
        assertEquals(1, TestForms.count("t_mscon_devconfiginfo"));
        // Dropping the cached copy forces getParams to parse the stored JSON, which shows that
        // both keys reached the table; the parsed map is then cached again.
        BusinessAppCache.get("mscon").remove("mscon_param");
        assertEquals(true, ParamSettingsInfoHelper.getParams().get("supportpdf"));
        assertEquals("x", BusinessAppCache.get("mscon").get("mscon_param", java.util.Map.class).get("other"));
    }
}
