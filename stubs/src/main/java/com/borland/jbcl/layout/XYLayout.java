/* Stand-in for the host library type com.borland.jbcl.layout.XYLayout: only the members this project calls. */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

/**
 * Places each component at the x, y, width and height of its XYConstraints, inside the container's
 * insets. A width or height below 0 takes the component's preferred size. The preferred size of the
 * container is the union of all component bounds plus the insets.
 */
public class XYLayout implements java.awt.LayoutManager2, java.io.Serializable {

    private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();

    public XYLayout() {
    }

    public void addLayoutComponent(String name, Component component) {
    }

    public void addLayoutComponent(Component component, Object constraint) {
        if (constraint instanceof XYConstraints) {
            constraints.put(component, (XYConstraints) ((XYConstraints) constraint).clone());
        }
    }

    public void removeLayoutComponent(Component component) {
        constraints.remove(component);
    }

    private Rectangle getComponentBounds(Component component) {
        XYConstraints c = constraints.get(component);
        if (c == null) {
            c = new XYConstraints(component.getX(), component.getY(), -1, -1);
        }
        Rectangle r = new Rectangle(c.x, c.y, c.width, c.height);
        if (r.width < 0 || r.height < 0) {
            Dimension d = component.getPreferredSize();
            if (r.width < 0) {
                r.width = d.width;
            }
            if (r.height < 0) {
                r.height = d.height;
            }
        }
        return r;
    }

    private Dimension getLayoutSize(Container target) {
        Dimension dim = new Dimension(0, 0);
        for (int i = 0; i < target.getComponentCount(); i++) {
            Component component = target.getComponent(i);
            if (component.isVisible()) {
                Rectangle r = getComponentBounds(component);
                dim.width = Math.max(dim.width, r.x + r.width);
                dim.height = Math.max(dim.height, r.y + r.height);
            }
        }
        Insets insets = target.getInsets();
        dim.width += insets.left + insets.right;
        dim.height += insets.top + insets.bottom;
        return dim;
    }

    public Dimension preferredLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            return getLayoutSize(target);
        }
    }

    public Dimension minimumLayoutSize(Container target) {
        return preferredLayoutSize(target);
    }

    public Dimension maximumLayoutSize(Container target) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container target) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container target) {
        return 0.5f;
    }

    public void invalidateLayout(Container target) {
    }

    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets insets = target.getInsets();
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    Rectangle r = getComponentBounds(component);
                    component.setBounds(insets.left + r.x, insets.top + r.y, r.width, r.height);
                }
            }
        }
    }

    public String toString() {
        return "XYLayout";
    }
}
