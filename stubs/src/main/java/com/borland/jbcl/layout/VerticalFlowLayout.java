/* Stand-in for the host library type com.borland.jbcl.layout.VerticalFlowLayout: only the members this project calls. */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * Stacks the visible components top to bottom in one column, vgap apart, each as wide as the
 * container minus hgap on both sides. The alignment (setAlignment) places the column at the top
 * (0, the default), the middle (1) or the bottom (2) of the container.
 */
public class VerticalFlowLayout extends java.awt.FlowLayout {

    public static final int TOP = 0;
    public static final int MIDDLE = 1;
    public static final int BOTTOM = 2;

    public VerticalFlowLayout() {
        super(TOP, 5, 5);
    }

    private Dimension getLayoutSize(Container target, boolean preferred) {
        synchronized (target.getTreeLock()) {
            Dimension dim = new Dimension(0, 0);
            int count = 0;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height += d.height;
                    count++;
                }
            }
            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right + 2 * getHgap();
            dim.height += insets.top + insets.bottom + (count + 1) * getVgap();
            return dim;
        }
    }

    public Dimension preferredLayoutSize(Container target) {
        return getLayoutSize(target, true);
    }

    public Dimension minimumLayoutSize(Container target) {
        return getLayoutSize(target, false);
    }

    /**
     * This stub lays every visible component out in one column at its preferred height, so
     * components that do not fit run past the bottom edge. JBuilder's VerticalFlowLayout instead
     * goes on in a new column to the right, as FlowLayout wraps rows.
     */
    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            Insets insets = target.getInsets();
            int width = target.getWidth() - insets.left - insets.right - 2 * getHgap();
            int used = 0;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    used += component.getPreferredSize().height + getVgap();
                }
            }
            int free = target.getHeight() - insets.top - insets.bottom - getVgap() - used;
            int y = insets.top + getVgap();
            if (getAlignment() == MIDDLE) {
                y += Math.max(0, free / 2);
            } else if (getAlignment() == BOTTOM) {
                y += Math.max(0, free);
            }
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    int height = component.getPreferredSize().height;
                    component.setBounds(insets.left + getHgap(), y, width, height);
                    y += height + getVgap();
                }
            }
        }
    }
}
