/*
 * Tests the bookmark replace button of the editor mscon_documentedit, opened under a purchase
 * contract bill as its parent. replace fills the bill, configures an enabled TablePlugin and a
 * disabled DisabledPlugin, seeds four bookmarks with "?", clicks btn_replace and checks the
 * notices. A plug-in's value wins; otherwise the bill's field is used, and a mark with neither
 * keeps its text.
 */
package kd.mpscmm.mscon.formplugin.document;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

import kd.bos.form.FormView;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.WebOffice;
import kd.mpscmm.mscon.TestForms;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.IDocumentPlugin;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.events.BeforeReplaceVariableEvent;

public class DocumentEditFormPluginTest {
    /** Gives a table for "items", and for "billname" the custom param "billname", which may be of any type. */
    public static class TablePlugin implements IDocumentPlugin {
        public void beforeReplaceVariable(BeforeReplaceVariableEvent e) {
            if ("items".equals(e.getMark())) {
                e.setValue(new String[][]{{"desk", "2"}});
            } else if ("billname".equals(e.getMark())) {
                e.setValue(e.getCustomParam().get("billname"));
            }
        }
    }

    /**
     * Configured with Enabled false, and it would set every bookmark to "disabled", so the
     * assertions fail if it ever runs.
     */
    public static class DisabledPlugin implements IDocumentPlugin {
        public void beforeReplaceVariable(BeforeReplaceVariableEvent e) {
            e.setValue("disabled");
        }
    }

    private static WebOffice replace(Object billname, String... notifications) {
        FormView bill = TestForms.open("conm_purcontract", null);
        bill.getModel().setValue("billno", "CG-1");
        bill.getModel().setValue("billname", "bill name");
        String plugins = "[{\"Enabled\":true,\"ClassName\":\"" + TablePlugin.class.getName() + "\"},"
                + "{\"Enabled\":false,\"ClassName\":\"" + DisabledPlugin.class.getName() + "\"}]";
        // customerParams reaches plug-ins as the event's custom param map, so each test chooses
        // the type of the billname value.
        FormView editor = TestForms.open("mscon_documentedit", bill, "plugins", plugins, "customerParams", Collections.singletonMap("billname", billname));
        WebOffice webOffice = editor.getControl("webofficeap");
        for (String mark : Arrays.asList("billno", "billname", "unknown", "items")) {
            webOffice.getBookmarks().put(mark, "?");
        }
        editor.<Toolbar>getControl("toolbarap").click("btn_replace");
        assertEquals(Arrays.asList(notifications), editor.getNotifications());
        return webOffice;
    }

    @Test
    public void replacesBookmarksWithPluginAndBillValues() {
        Map<String, Object> marks = replace("plug-in name", "已完成变量替换。").getBookmarks();
        assertEquals("CG-1", marks.get("billno"));
        // billname comes from the plug-in rather than the bill's "bill name", and "unknown" has no
        // field, so it stays "?".
        assertEquals("plug-in name", marks.get("billname"));
        assertEquals("?", marks.get("unknown"));
        assertArrayEquals(new String[][]{{"desk", "2"}}, (String[][]) marks.get("items"));
    }

    @Test
    public void valueOfAnotherTypeStopsWithoutWritingText() {
        // An Integer is neither String nor String[][]. The error notice appears and no bookmark is
        // written, not even billno, which the bill could fill; the completion notice still
        // follows.
        Map<String, Object> marks = replace(1, "变量值类型必须为String[][]或者String。", "已完成变量替换。").getBookmarks();
        assertEquals("?", marks.get("billno"));
        assertEquals("?", marks.get("items"));
    }
}
