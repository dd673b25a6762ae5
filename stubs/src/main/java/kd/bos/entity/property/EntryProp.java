// Stand-in of the business platform: an entry, a complex property whose rows have their own type.
package kd.bos.entity.property;

import kd.bos.dataentity.entity.DynamicObjectType;

public class EntryProp extends FieldProp {
    private DynamicObjectType itemType;

    public DynamicObjectType getItemType() {
        return itemType;
    }

    public void setItemType(DynamicObjectType itemType) {
        this.itemType = itemType;
    }
}
