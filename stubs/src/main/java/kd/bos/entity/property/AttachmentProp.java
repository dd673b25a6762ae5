// Stand-in of the business platform: an attachment field.
package kd.bos.entity.property;

public class AttachmentProp extends FieldProp {
}
