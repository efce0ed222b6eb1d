/* Stand-in for the host library type com.borland.jbcl.layout.PaneLayout: only the members this project calls. */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;

/**
 * The project creates this layout without splitting constraints, so every component takes the
 * whole pane: each visible component fills the container inside its insets. The preferred size is
 * the largest preferred size of the components plus the insets.
 */
public class PaneLayout implements java.awt.LayoutManager2, java.io.Serializable {

    public PaneLayout() {
    }

    public void addLayoutComponent(String name, Component component) {
    }

    /**
     * Constraints are ignored in this stub. JBCL's PaneLayout takes PaneConstraints here and uses
     * them to split the pane among its components.
     */
    public void addLayoutComponent(Component component, Object constraint) {
    }

    public void removeLayoutComponent(Component component) {
    }

    /** The largest preferred (or minimum) size of the visible components, plus the insets. */
    Dimension layoutSize(Container target, boolean preferred) {
        synchronized (target.getTreeLock()) {
            Dimension dim = new Dimension(0, 0);
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    Dimension d = preferred ? component.getPreferredSize() : component.getMinimumSize();
                    dim.width = Math.max(dim.width, d.width);
                    dim.height = Math.max(dim.height, d.height);
                }
            }
            Insets insets = target.getInsets();
            dim.width += insets.left + insets.right;
            dim.height += insets.top + insets.bottom;
            return dim;
        }
    }

    public Dimension preferredLayoutSize(Container target) {
        return layoutSize(target, true);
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
            int width = target.getWidth() - insets.left - insets.right;
            int height = target.getHeight() - insets.top - insets.bottom;
            for (int i = 0; i < target.getComponentCount(); i++) {
                Component component = target.getComponent(i);
                if (component.isVisible()) {
                    component.setBounds(insets.left, insets.top, width, height);
                }
            }
        }
    }
}
