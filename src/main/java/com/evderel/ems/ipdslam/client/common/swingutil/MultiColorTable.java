package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.JTable;

/**
 * Table whose cells are drawn by MultiColorTableCellRenderer unless a column sets its own
 * renderer, so rows are banded even where a screen installs none.
 */
public class MultiColorTable extends JTable {

  public MultiColorTable() {
    // Used for columns whose class resolves to Object, such as String; Number, Boolean and similar
    // columns keep JTable's own renderers.
    setDefaultRenderer(Object.class, new MultiColorTableCellRenderer());
  }
}
