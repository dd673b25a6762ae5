// Stand-in of the business platform: a combo field.
package kd.bos.entity.property;

public class ComboProp extends FieldProp {
}
