// Stand-in of the business platform: opens a form from its metadata, builds its model and
// controls, creates its plug-in and calls registerListener then afterCreateNewData. What the form
// shows is printed and kept for the host.
package kd.bos.form;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.entity.datamodel.DataModel;
import kd.bos.entity.datamodel.IDataModel;
import kd.bos.form.control.Control;
import kd.bos.form.plugin.AbstractFormPlugin;
import kd.bos.metadata.form.FormMetadata;

public class FormView implements IFormView {
    private final FormShowParameter formShowParameter;
    private final IFormView parentView;
    private final IDataModel model;
    private final Map<String, Control> controls = new HashMap<>();
    private final List<String> notifications = new ArrayList<>();
    private Object returnData;
    private boolean closed;

    public FormView(FormShowParameter formShowParameter, IFormView parentView) {
        this.formShowParameter = formShowParameter;
        this.parentView = parentView;
        FormMetadata metadata = FormMetadata.load(formShowParameter.getFormId());
        model = new DataModel(metadata.getDataEntityType());
        try {
            for (Map.Entry<String, String> control : metadata.getControls().entrySet()) {
                Control instance = (Control) Class.forName(control.getValue()).newInstance();
                instance.setKey(control.getKey());
                controls.put(control.getKey(), instance);
            }
            if (metadata.getPlugin() != null) {
                AbstractFormPlugin plugin = (AbstractFormPlugin) Class.forName(metadata.getPlugin()).newInstance();
                plugin.setView(this);
                plugin.registerListener(new EventObject(this));
                // Only these two events are raised here, while the platform raises more to the
                // plug-in, such as afterBindData.
                plugin.afterCreateNewData(new EventObject(this));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Control> T getControl(String key) {
        return (T) controls.get(key);
    }

    public IDataModel getModel() {
        return model;
    }

    public FormShowParameter getFormShowParameter() {
        return formShowParameter;
    }

    public IFormView getParentView() {
        return parentView;
    }

    private void show(String kind, String message) {
        System.out.println(formShowParameter.getFormId() + " " + kind + ": " + message);
        notifications.add(message);
    }

    public void showSuccessNotification(String message) {
        show("success", message);
    }

    public void showErrorNotification(String message) {
        show("error", message);
    }

    public void showTipNotification(String message) {
        show("tip", message);
    }

    public List<String> getNotifications() {
        return notifications;
    }

    /** Nothing to redraw: the stand-in has no screen. */
    public void updateView() {
    }

    /**
     * This only keeps the data, while on the platform it reaches the parent's closed callback once
     * this form closes.
     */
    public void returnDataToParent(Object data) {
        returnData = data;
    }

    public Object getReturnData() {
        return returnData;
    }

    /**
     * This only marks the form closed, while the platform also closes it and calls the parent's
     * closed callback.
     */
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
