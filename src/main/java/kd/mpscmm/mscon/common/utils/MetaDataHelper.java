/*
 * Loads an entity's form metadata and indexes its attachment fields by name and its attachment
 * panels by control key. Each call runs FormMetadata.load again and builds a new HashMap that the
 * caller owns. When two entries share a name or key, the one iterated later replaces the earlier.
 */
package kd.mpscmm.mscon.common.utils;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.entity.property.AttachmentProp;
import kd.bos.metadata.form.FormMetadata;
import kd.bos.metadata.form.control.AttachmentPanelAp;

public class MetaDataHelper {

    /**
     * The entity's attachment fields, keyed by name.
     */
    public static Map<String, IDataEntityProperty> getAttachmentProps(String entityId) {
        Map<String, IDataEntityProperty> props = new HashMap<>();
        for (IDataEntityProperty property : FormMetadata.load(entityId).getDataEntityType().getProperties()) {
            if (property instanceof AttachmentProp) {
                props.put(property.getName(), property);
            }
        }
        return props;
    }

    /**
     * The attachment panels of the entity's form, keyed by control key.
     */
    public static Map<String, AttachmentPanelAp> getAttachmentPanels(String entityId) {
        Map<String, AttachmentPanelAp> panels = new HashMap<>();
        for (AttachmentPanelAp panel : FormMetadata.load(entityId).getAttachmentPanels()) {
            panels.put(panel.getKey(), panel);
        }
        return panels;
    }
}
