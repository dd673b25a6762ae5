/*
 * Tests the save dialog mscon_documentsave, opened with a file name, offered types and positions,
 * their defaults and the bill entity. Each test starts with no settings row and no purchase
 * contract rows. The first test checks the choices, the name check and what ok and cancel return.
 * The second checks how the pdf choice follows the stored supportpdf flag or, when that flag is
 * unset, the bills.
 */
package kd.mpscmm.mscon.formplugin.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.form.FormView;
import kd.bos.form.control.Button;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;
import kd.mpscmm.mscon.TestForms;
import kd.mpscmm.mscon.common.utils.ParamSettingsInfoHelper;

public class DocumentSavePluginTest {
    @Before
    public void clear() {
        TestForms.clearSettings();
        DB.execute(new DBRoute("scm"), "delete from t_conm_purcontract", null);
    }

    private static FormView openDialog() {
        return TestForms.open("mscon_documentsave", null, "fileName", "offer.v2.docx", "docTypeList", Arrays.asList("docx", "pdf", "txt"),
                "fileType", "docx", "positionList", Arrays.asList("attachmentfield", "attachmentpanel", "local"), "position", "local",
                "entityId", "conm_purcontract");
    }

    private static List<String> items(FormView dialog, String combo) {
        List<String> items = new ArrayList<>();
        for (ComboItem item : dialog.<ComboEdit>getControl(combo).getComboItems()) {
            items.add(item.getValue() + ":" + item.getCaption());
        }
        return items;
    }

    @Test
    public void offersChoicesChecksAndReturnsFields() {
        ParamSettingsInfoHelper.setParams("supportpdf", true);
        FormView dialog = openDialog();
        // Only the last extension is cut, so offer.v2.docx shows as offer.v2.
        assertEquals("offer.v2", dialog.getModel().getValue("filename"));
        // Of docx, pdf and txt only docx and pdf are offered, and pdf only because supportpdf was
        // stored as true.
        assertEquals(Arrays.asList("docx:docx", "pdf:pdf"), items(dialog, "type"));
        assertEquals(Arrays.asList("attachmentfield:合同正文", "attachmentpanel:附件", "local:本地下载"), items(dialog, "position"));
        assertEquals("docx", dialog.getModel().getValue("type"));
        assertEquals("local", dialog.getModel().getValue("position"));

        // A blank name counts as empty: the dialog warns, stays open and returns nothing.
        dialog.getModel().setValue("filename", " ");
        dialog.<Button>getControl("btnok").click();
        assertEquals(Arrays.asList("文件名称不能为空。"), dialog.getNotifications());
        assertFalse(dialog.isClosed());
        assertNull(dialog.getReturnData());

        dialog.getModel().setValue("filename", "offer");
        dialog.<Button>getControl("btnok").click();
        Map<String, Object> data = (Map<String, Object>) dialog.getReturnData();
        // ok returns the name without its extension, the chosen type and the chosen position as
        // separate fields, then closes the dialog.
        assertEquals(Arrays.asList("offer", "docx", "local"), Arrays.asList(data.get("filename"), data.get("type"), data.get("position")));
        assertTrue(dialog.isClosed());

        dialog = openDialog();
        // cancel closes the dialog with no return data.
        dialog.<Button>getControl("btncancel").click();
        assertTrue(dialog.isClosed());
        assertNull(dialog.getReturnData());
    }

    @Test
    public void unsetPdfSupportIsComputedFromBillsOnceAndStored() {
        // A stored false hides pdf even though a bill row with status C exists.
        ParamSettingsInfoHelper.setParams("supportpdf", false);
        DB.execute(new DBRoute("scm"), "insert into t_conm_purcontract values (1, 'CG-1', 'C')", null);
        assertEquals(Arrays.asList("docx:docx"), items(openDialog(), "type"));

        // With the flag unset, the dialog decides from the bills: a bill with status C turns pdf
        // on and stores true, so later openings read the stored flag.
        TestForms.clearSettings();
        assertEquals(Arrays.asList("docx:docx", "pdf:pdf"), items(openDialog(), "type"));
        assertEquals(true, ParamSettingsInfoHelper.getParams().get("supportpdf"));

        TestForms.clearSettings();
        // With only a status B bill, pdf stays off and false is stored.
        DB.execute(new DBRoute("scm"), "update t_conm_purcontract set fbillstatus = 'B'", null);
        assertEquals(Arrays.asList("docx:docx"), items(openDialog(), "type"));
        assertEquals(false, ParamSettingsInfoHelper.getParams().get("supportpdf"));
    }
}
