// Stand-in of the business platform: reads a form's metadata from metadata/<id>.json on the class
// path: "plugin" (class), "fields" (name, type as a class of kd.bos.entity.property, caption, an
// entry's "fields"), "controls" (key to class) and "panels" (attachment panel key to name).
package kd.bos.metadata.form;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.ObjectMapper;

import kd.bos.dataentity.entity.DynamicObjectType;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.property.FieldProp;
import kd.bos.metadata.form.control.AttachmentPanelAp;

/**
 * Load parses the whole JSON once into a map. Each getDataEntityType call builds a new type,
 * recursing into an entry's own fields. A field type that is not found or cannot be created
 * becomes an IllegalStateException. Absent "controls" or "panels" keys give empty results.
 */
public class FormMetadata {
    private final Map<String, Object> json;

    private FormMetadata(Map<String, Object> json) {
        this.json = json;
    }

    public static FormMetadata load(String formId) {
        try (InputStream in = FormMetadata.class.getResourceAsStream("/metadata/" + formId + ".json")) {
            return new FormMetadata(new ObjectMapper().readValue(in, Map.class));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getPlugin() {
        return (String) json.get("plugin");
    }

    public DynamicObjectType getDataEntityType() {
        return type((List<Map<String, Object>>) json.get("fields"));
    }

    private static DynamicObjectType type(List<Map<String, Object>> fields) {
        DynamicObjectType type = new DynamicObjectType();
        for (Map<String, Object> field : fields) {
            try {
                FieldProp property = (FieldProp) Class.forName("kd.bos.entity.property." + field.get("type")).newInstance();
                property.setName((String) field.get("name"));
                property.setDisplayName(new LocaleString((String) field.get("caption")));
                if (property instanceof EntryProp) {
                    ((EntryProp) property).setItemType(type((List<Map<String, Object>>) field.get("fields")));
                }
                type.getProperties().add(property);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return type;
    }

    public Map<String, String> getControls() {
        return (Map<String, String>) json.getOrDefault("controls", Collections.emptyMap());
    }

    public List<AttachmentPanelAp> getAttachmentPanels() {
        List<AttachmentPanelAp> panels = new ArrayList<>();
        ((Map<String, String>) json.getOrDefault("panels", Collections.emptyMap())).forEach((key, name) -> {
            AttachmentPanelAp panel = new AttachmentPanelAp();
            panel.setKey(key);
            panel.setName(new LocaleString(name));
            panels.add(panel);
        });
        return panels;
    }
}
