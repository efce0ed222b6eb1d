/* Stand-in for the host library type com.borland.jbcl.layout.XYConstraints: only the members this project calls. */
package com.borland.jbcl.layout;

/**
 * Position and size of one component in an XYLayout. A width or height of -1 (or less) means the
 * component's preferred width or height.
 */
public class XYConstraints implements Cloneable, java.io.Serializable {

    int x;
    int y;
    int width;
    int height;

    public XYConstraints() {
        this(0, 0, 0, 0);
    }

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Object clone() {
        return new XYConstraints(x, y, width, height);
    }

    public String toString() {
        return "XYConstraints[" + x + "," + y + "," + width + "," + height + "]";
    }
}
