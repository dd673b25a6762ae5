// Stand-in of the business platform: a check box field, false by default.
package kd.bos.entity.property;

public class BooleanProp extends FieldProp {
    public BooleanProp() {
        defValue = false;
    }
}
