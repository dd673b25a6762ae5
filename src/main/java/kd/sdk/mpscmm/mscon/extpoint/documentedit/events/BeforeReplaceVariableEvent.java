/*
 * Event passed to document plug-ins for one bookmark. The bill entity is fixed at construction,
 * while mark, value and custom params are set afterwards, and a plug-in may replace the value.
 */
package kd.sdk.mpscmm.mscon.extpoint.documentedit.events;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 变量替换前事件
 */
public class BeforeReplaceVariableEvent {

    private final DynamicObject dataEntity;
    private String mark;
    /**
     * Typed Object because a plug-in may give a String or a String[][] table;
     * DocumentEditFormPluginTest shows that an Integer here stops the replacement with a notice.
     */
    private Object value;
    private Map<String, Object> customParam;

    public BeforeReplaceVariableEvent(DynamicObject dataEntity) {
        this.dataEntity = dataEntity;
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Map<String, Object> getCustomParam() {
        return customParam;
    }

    public void setCustomParam(Map<String, Object> customParam) {
        this.customParam = customParam;
    }
}
