/*
 * Holds the settings of one configured operation: the operation key, the edit form, a map of
 * customer parameters and the document plugins to run. Plugins arrive as a JSON array string in
 * setPlugins, which keeps only enabled entries and passes each class name to addPlugin. addPlugin
 * loads and instantiates the class at once, so a bad class name fails while the configuration is
 * read rather than when the plugin runs. The plugin list stays null until the first addPlugin
 * call.
 */
package kd.mpscmm.mscon.business.document.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.login.actions.SerializationUtils;
import kd.bos.util.StringUtils;
import kd.sdk.mpscmm.mscon.extpoint.documentedit.IDocumentPlugin;

/**
 * 配置定义
 */
public class OperateConfiguration implements Serializable {

    /**
     * 插件
     */
    private List<IDocumentPlugin> plugins;
    /**
     * 操作
     */
    private String operate;
    /**
     * 编辑页面标识
     */
    private String editForm;
    /**
     * 客户参数
     */
    private Map<String, Object> customerParams;

    /**
     * Returns null when no plugin has been added, including after setPlugins received an empty
     * string or only disabled entries.
     */
    public List<IDocumentPlugin> getPlugins() {
        return this.plugins;
    }

    /**
     * Expects a JSON array of objects with an Enabled boolean and a ClassName, e.g.
     * [{Enabled:true,ClassName:a.B},{Enabled:false,ClassName:c.D}] instantiates only a.B. Plugins
     * are appended to any list already held, so two calls keep the plugins from both.
     */
    public void setPlugins(String pluginStr) {
        if (StringUtils.isNotEmpty(pluginStr)) {
            List<Map<String, Object>> pluginMap = SerializationUtils.fromJsonString(pluginStr, List.class);

            for (Map<String, Object> plugin : pluginMap) {
                Boolean enabled = (Boolean)plugin.get("Enabled");
                if (enabled) {
                    String className = (String)plugin.get("ClassName");
                    this.addPlugin(className);
                }
            }
        }
    }

    public void addPlugin(String plugin) {
        if (this.plugins == null) {
            this.plugins = new ArrayList<>();
        }

        try {
            Class<?> pluginClass = Class.forName(plugin);
            // newInstance needs an accessible no-argument constructor. A class that does not
            // implement IDocumentPlugin fails the cast and is reported through the same localized
            // exception, which names the class.
            this.plugins.add((IDocumentPlugin)pluginClass.newInstance());
        } catch (ClassCastException | InstantiationException | IllegalAccessException | ClassNotFoundException e) {
            throw new KDBizException(ResManager.loadResFormat("实例化插件“%1$s”出现错误，请检查操作配置。", "OperateConfiguration_0", "mpscmm-mscon", new Object[]{plugin}));
        }
    }

    public String getOperate() {
        return this.operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getEditForm() {
        return this.editForm;
    }

    public void setEditForm(String editForm) {
        this.editForm = editForm;
    }

    public Map<String, Object> getCustomerParams() {
        return customerParams;
    }

    public void setCustomerParams(Map<String, Object> customerParams) {
        this.customerParams = customerParams;
    }
}
