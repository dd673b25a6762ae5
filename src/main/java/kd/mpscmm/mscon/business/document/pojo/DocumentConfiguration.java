/*
 * Immutable pair of the bill's data entity and its operation configuration. Both are set once by
 * the constructor and only read afterwards; neither is checked for null.
 */
package kd.mpscmm.mscon.business.document.pojo;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 在线编辑配置: the bill being edited and its operation's configuration
 */
public class DocumentConfiguration {

    private final DynamicObject dataEntity;
    private final OperateConfiguration operateConfig;

    public DocumentConfiguration(DynamicObject dataEntity, OperateConfiguration operateConfig) {
        this.dataEntity = dataEntity;
        this.operateConfig = operateConfig;
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    public OperateConfiguration getOperateConfig() {
        return operateConfig;
    }
}
