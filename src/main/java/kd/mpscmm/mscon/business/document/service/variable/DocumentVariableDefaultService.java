package kd.mpscmm.mscon.business.document.service.variable;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;

/**
 * 默认变量取值
 */
public class DocumentVariableDefaultService {

    /**
     * The text of the data entity's field named mark; null when there is no such field or no value.
     */
    public String format(String mark, DynamicObject dataEntity) {
        IDataEntityProperty property = dataEntity.getDynamicObjectType().getProperties().get(mark);
        Object value = property == null ? null : property.getValueFast(dataEntity);
        return value == null ? null : value.toString();
    }
}
