// Stand-in of the business platform: a form's data model over one data entity and its entries.
package kd.bos.entity.datamodel;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.EntryProp;

public class DataModel implements IDataModel {
    private final DynamicObject dataEntity;

    public DataModel(DynamicObjectType type) {
        dataEntity = new DynamicObject(type);
    }

    public DynamicObject getDataEntity() {
        return dataEntity;
    }

    public DynamicObject getDataEntity(boolean includeEntry) {
        return dataEntity;
    }

    public Object getValue(String name) {
        return dataEntity.get(name);
    }

    /**
     * This only stores the value, while the platform's model also raises the property-changed
     * event to the form's plug-ins.
     */
    public void setValue(String name, Object value) {
        dataEntity.set(name, value);
    }

    /** Sets the field of that row of the entry that holds it. */
    public void setValue(String name, Object value, int row) {
        for (IDataEntityProperty property : dataEntity.getDynamicObjectType().getProperties()) {
            if (property instanceof EntryProp && ((EntryProp) property).getItemType().getProperties().get(name) != null) {
                getEntryEntity(property.getName()).get(row).set(name, value);
                return;
            }
        }
        setValue(name, value);
    }

    public DynamicObjectCollection getEntryEntity(String name) {
        return (DynamicObjectCollection) dataEntity.get(name);
    }

    public int createNewEntryRow(String name) {
        EntryProp entry = (EntryProp) dataEntity.getDynamicObjectType().getProperties().get(name);
        DynamicObjectCollection rows = getEntryEntity(name);
        rows.add(new DynamicObject(entry.getItemType()));
        return rows.size() - 1;
    }

    public void deleteEntryData(String name) {
        getEntryEntity(name).clear();
    }
}
