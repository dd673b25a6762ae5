// Stand-in of the host: opens the app's three forms with sample input through the platform's
// stand-in, clicks their buttons and prints what they show.
package example;

import java.util.Arrays;

import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.FormShowParameter;
import kd.bos.form.FormView;
import kd.bos.form.control.Button;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.WebOffice;
import kd.bos.form.field.ComboEdit;
import kd.bos.form.field.ComboItem;

public class Example {
    public static void main(String[] args) {
        FormView settings = open("mscon_devconfig");
        IDataModel model = settings.getModel();
        model.setValue("supportpdf", true);
        for (String[] row : new String[][]{{"signserver", "localhost"}, {"timeout", "30"}}) {
            int index = model.createNewEntryRow("entryentity");
            model.setValue("parmname", row[0], index);
            model.setValue("parmvalue", row[1], index);
        }
        settings.<Toolbar>getControl("toolbarap").click("save");
        settings = open("mscon_devconfig");
        settings.<Toolbar>getControl("toolbarap").click("refresh");
        System.out.println("settings loaded: supportpdf=" + settings.getModel().getValue("supportpdf"));
        settings.getModel().getEntryEntity("entryentity").forEach(row -> System.out.println("  " + row.getString("parmname") + "=" + row.getString("parmvalue")));

        FormView bill = open("conm_purcontract");
        bill.getModel().setValue("billno", "CG-2026-001");
        bill.getModel().setValue("billname", "办公设备采购合同");
        FormShowParameter editParameter = parameter("mscon_documentedit");
        editParameter.setCustomParam("operate", "edit");
        FormView editor = new FormView(editParameter, bill);
        WebOffice webOffice = editor.getControl("webofficeap");
        for (String mark : Arrays.asList("billno", "billname", "signdate")) {
            webOffice.getBookmarks().put(mark, "[" + mark + "]");
        }
        editor.<Toolbar>getControl("toolbarap").click("btn_replace");
        System.out.println("bookmarks: " + webOffice.getBookmarks());

        FormShowParameter saveParameter = parameter("mscon_documentsave");
        saveParameter.setCustomParam("fileName", "offer.v2.docx");
        saveParameter.setCustomParam("docTypeList", Arrays.asList("docx", "pdf", "txt"));
        saveParameter.setCustomParam("fileType", "docx");
        saveParameter.setCustomParam("positionList", Arrays.asList("attachmentfield", "attachmentpanel", "local"));
        saveParameter.setCustomParam("position", "local");
        saveParameter.setCustomParam("entityId", "conm_purcontract");
        FormView dialog = new FormView(saveParameter, editor);
        for (String combo : Arrays.asList("type", "position")) {
            System.out.print(combo + " choices:");
            for (ComboItem item : dialog.<ComboEdit>getControl(combo).getComboItems()) {
                System.out.print(" " + item.getValue() + "(" + item.getCaption() + ")");
            }
            System.out.println();
        }
        dialog.<Button>getControl("btnok").click();
        System.out.println("returned: " + dialog.getReturnData() + ", closed: " + dialog.isClosed());
    }

    private static FormShowParameter parameter(String formId) {
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(formId);
        return parameter;
    }

    private static FormView open(String formId) {
        return new FormView(parameter(formId), null);
    }
}
