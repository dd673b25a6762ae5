// Stand-in of the business platform: tells the serializer which type it writes and reads.
package kd.bos.dataentity.serialization;

import kd.bos.dataentity.entity.DynamicObjectType;

public class DynamicObjectSerializationBinder {
    private final DynamicObjectType type;

    public DynamicObjectSerializationBinder(DynamicObjectType type) {
        this.type = type;
    }

    public DynamicObjectType getType() {
        return type;
    }

    /** Nothing to choose: every property of the stand-in is stored. */
    public void setOnlyDbProperty(boolean onlyDbProperty) {
    }
}
