// Stand-in of the business platform: a text field.
package kd.bos.entity.property;

public class TextProp extends FieldProp {
}
