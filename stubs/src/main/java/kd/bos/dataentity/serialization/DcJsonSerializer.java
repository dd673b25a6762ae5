// Stand-in of the business platform: writes a data entity's simple properties whose value differs
// from the default as JSON, and reads known keys back.
package kd.bos.dataentity.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;

public class DcJsonSerializer {
    private final DynamicObjectSerializationBinder binder;

    public DcJsonSerializer(DynamicObjectSerializationBinder binder) {
        this.binder = binder;
    }

    /** Nothing to choose: the stand-in writes no complex property such as an entry. */
    public void setSerializeComplexProperty(boolean serializeComplexProperty) {
    }

    public String serializeToString(DynamicObject dataEntity, Object option) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (IDataEntityProperty property : binder.getType().getProperties()) {
            Object value = dataEntity.get(property.getName());
            if (!(property instanceof EntryProp) && !Objects.equals(value, ((FieldProp) property).getDefValue())) {
                map.put(property.getName(), value);
            }
        }
        return SerializationUtils.toJsonString(map);
    }

    public void deserializeFromMap(Map<String, Object> map, DynamicObject dataEntity) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            IDataEntityProperty property = binder.getType().getProperties().get(entry.getKey());
            if (property != null && !(property instanceof EntryProp)) {
                dataEntity.set(entry.getKey(), entry.getValue());
            }
        }
    }
}
