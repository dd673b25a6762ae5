// Stand-in of the business platform: a property of a data entity type.
package kd.bos.dataentity.metadata;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;

public interface IDataEntityProperty {
    String getName();

    LocaleString getDisplayName();

    default Object getValueFast(Object dataEntity) {
        return ((DynamicObject) dataEntity).get(getName());
    }
}
