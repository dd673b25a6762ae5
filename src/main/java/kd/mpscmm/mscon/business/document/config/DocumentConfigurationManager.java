package kd.mpscmm.mscon.business.document.config;

import java.util.Map;

import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.mpscmm.mscon.business.document.pojo.DocumentConfiguration;
import kd.mpscmm.mscon.business.document.pojo.OperateConfiguration;

public class DocumentConfigurationManager {

    /**
     * The editor's configuration: the bill of the parent view, and the operation configured by the
     * custom params "operate", "plugins" and "customerParams" of the editor's show parameter.
     */
    public DocumentConfiguration get(IFormView view) {
        FormShowParameter showParameter = view.getFormShowParameter();
        OperateConfiguration operateConfig = new OperateConfiguration();
        operateConfig.setOperate((String) showParameter.getCustomParam("operate"));
        operateConfig.setEditForm(showParameter.getFormId());
        operateConfig.setPlugins((String) showParameter.getCustomParam("plugins"));
        operateConfig.setCustomerParams((Map<String, Object>) showParameter.getCustomParam("customerParams"));
        return new DocumentConfiguration(view.getParentView().getModel().getDataEntity(), operateConfig);
    }
}
