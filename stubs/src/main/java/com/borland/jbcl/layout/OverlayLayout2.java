/* Stand-in for the host library type com.borland.jbcl.layout.OverlayLayout2: only the members this project calls. */
package com.borland.jbcl.layout;

import java.awt.Container;
import java.awt.Dimension;

/**
 * Lays every visible component over the others, each filling the container inside its insets, as
 * PaneLayout does here. The minimum size is the largest minimum size of the components plus the
 * insets.
 */
public class OverlayLayout2 extends PaneLayout {

    public OverlayLayout2() {
    }

    public Dimension minimumLayoutSize(Container target) {
        return layoutSize(target, false);
    }
}
