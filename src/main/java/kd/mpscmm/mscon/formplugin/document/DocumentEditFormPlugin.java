/*
 * Lets the user fill a document's variable bookmarks in an embedded WebOffice editor. Clicking the
 * replace toolbar button asks the control for all bookmarks; the answer comes back asynchronously
 * through onGetAllBookmarks, tagged with the request id "replaceMark". For each bookmark,
 * extension plugins may supply a value first, and a default formatter supplies one otherwise.
 * Table values are inserted right away, while text values are collected and written to the
 * document in one batch at the end.
 */
package kd.mpscmm.mscon.formplugin.document;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.form.control.Toolbar;
import kd.bos.form.control.WebOffice;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.control.events.webOffice.WebOfficeDataListener;
import kd.bos.form.control.events.webOffice.event.WebOfficeBookmarkCheckEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeBookmarkEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeBookmarkValueEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeCheckboxEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeDocChangeEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeIsFieldReviseEvent;
import kd.bos.form.control.events.webOffice.event.WebOfficeOpenStatusEvent;
import kd.bos.form.control.model.WebOfficeMark;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.mpscmm.mscon.business.document.config.DocumentConfigurationManager;
import kd.mpscmm.mscon.business.document.pojo.DocumentConfiguration;
import kd.mpscmm.mscon.business.document.service.DocumentPluginExecutor;
import kd.mpscmm.mscon.business.document.service.variable.DocumentVariableDefaultService;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.IDocumentPlugin;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.events.BeforeReplaceVariableEvent;

/**
 * Description 在线编辑
 */
public class DocumentEditFormPlugin extends AbstractFormPlugin implements WebOfficeDataListener {

	private static final String WEBOFFICEAP = "webofficeap";

	private DocumentConfigurationManager configManager = new DocumentConfigurationManager();

	@Override
	public void registerListener(EventObject e) {
		super.registerListener(e);
		Toolbar toolbar = this.getControl("toolbarap");
		toolbar.addItemClickListener(this);
		WebOffice webOffice = this.getControl(WEBOFFICEAP);
        webOffice.addDataListener(this);
	}

	@Override
	public void itemClick(ItemClickEvent evt) {
		WebOffice webOffice = this.getControl(WEBOFFICEAP);
	
		// The item key is lower-cased, so a button keyed "BTN_REPLACE" also matches the case
		// below.
		String key = evt.getItemKey().toLowerCase();
		switch (key) {
			case "btn_replace":
				// The call only sends a request; the bookmark list arrives later in
				// onGetAllBookmarks under the id passed here.
				webOffice.getAllBookmarks("replaceMark");
				break;
		   default:
				break;
		}
	}
	
	@Override
    public void onGetBookmarkCheckResult(WebOfficeBookmarkCheckEvent webOfficeBookmarkCheckEvent) {}

    @Override
    public void onGetDocChangeCheckResult(WebOfficeDocChangeEvent webOfficeDocChangeEvent) {}

    @Override
    public void onGetTextByBookmark(WebOfficeBookmarkValueEvent webOfficeBookmarkValueEvent) {}

    @Override
    public void onGetAllCheckBoxes(WebOfficeCheckboxEvent webOfficeCheckboxEvent) {}

    @Override
    public void onIsFieldRevise(WebOfficeIsFieldReviseEvent webOfficeIsFieldReviseEvent) {}

    @Override
    public void onSendOpenStatus(WebOfficeOpenStatusEvent webOfficeOpenStatusEvent) {}
    
    @Override
	public void onGetAllBookmarks(WebOfficeBookmarkEvent e) {
		// Only responses to the "replaceMark" request are handled, and the success notice appears
		// even when the document has no bookmarks.
		if(Objects.equals("replaceMark", e.getId())) {
			if(e.getBookmarks().size() > 0) {
				replaceMark(e.getBookmarks());
			}
			this.getView().showSuccessNotification(ResManager.loadKDString("已完成变量替换。", "DocumentEditFormPlugin_0", "mpscmm-mscon", new Object[]{}));
		}
	}

	private void replaceMark(List<String> bookmarks) {
		// For each bookmark, a plugin-supplied value wins, then the default formatter's value; a
		// bookmark whose value is still null is left untouched.
		if (null != bookmarks && !bookmarks.isEmpty()) {
			DocumentConfiguration officeConfig = configManager.get(this.getView());
			DynamicObject model = officeConfig.getDataEntity();
			List<WebOfficeMark> marks = new ArrayList<>(16);
			// One event object is reused for every bookmark; its custom parameters are set once
			// and shared by all plugin calls.
			BeforeReplaceVariableEvent beforeReplaceMarkEvent = new BeforeReplaceVariableEvent(model);
			beforeReplaceMarkEvent.setCustomParam(officeConfig.getOperateConfig().getCustomerParams());

			DocumentVariableDefaultService variableDefaultService = new DocumentVariableDefaultService();
			for (String mark : bookmarks) {
				//替换单个变量
				beforeReplaceMarkEvent.setMark(mark);
				// The value is reset before each bookmark so that a value set for the previous
				// bookmark is not mistaken for a plugin result for this one.
				beforeReplaceMarkEvent.setValue(null);
				List<IDocumentPlugin> plugins = officeConfig.getOperateConfig().getPlugins();
				DocumentPluginExecutor pluginExecutor = DocumentPluginExecutor.newInstance(plugins);
				pluginExecutor.beforeReplaceVariable(beforeReplaceMarkEvent);

				Object data = beforeReplaceMarkEvent.getValue();
				if (data == null) {
					data = variableDefaultService.format(mark, model);
				}
				if (data != null) {
					// A String[][] is inserted as a table at the bookmark immediately, whereas a
					// String is only queued in marks.
					if (data instanceof String[][]) {
						WebOffice webOffice = this.getControl(WEBOFFICEAP);
						webOffice.addTable(mark, (String[][])data);
					} else if (data instanceof String) {
						marks.add(new WebOfficeMark(mark, data.toString()));
					} else {
						this.getView().showErrorNotification(ResManager.loadKDString("变量值类型必须为String[][]或者String。", "DocumentEditFormPlugin_3", "mpscmm-mscon", new Object[]{}));
						// Returning here skips the batch write below, so text values queued so far
						// are not applied, but tables already added stay in the document.
						return;
					}
				}
			}

			if (!marks.isEmpty()) {
				WebOffice webOffice = this.getControl(WEBOFFICEAP);
				// All queued text values are sent in a single modifyMarks call.
				webOffice.modifyMarks(marks);
			}
		}
	}
}
