package com.evderel.ems.ipdslam.client.common.swingutil;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that shades unselected rows in alternate bands with the light green the other
 * table renderers of the project use. By default a band is one row, so odd rows are shaded; a
 * subclass may make a band several rows (e.g. one port row plus its PVC rows).
 */
public class MultiColorTableCellRenderer extends DefaultTableCellRenderer {

  /**
   * One shared colour, so every renderer shades its bands the same.
   */
  public static final Color BAND_COLOR = new Color(232, 255, 232);

  private int rowsPerBand = 1;

  public MultiColorTableCellRenderer() {
  }

  /**
   * For subclasses whose band spans several rows.
   */
  protected MultiColorTableCellRenderer(int rowsPerBand) {
    this.rowsPerBand = rowsPerBand;
  }

  /**
   * Background of an unselected row: rows 0..n-1 plain, n..2n-1 shaded and so on, for n rows per
   * band (a value below 1 counts as 1).
   */
  public static Color getRowBackground(JTable table, int row, int rowsPerBand) {
    // Math.max keeps 0 or negative counts from dividing by zero. With 3 rows per band, row 4 is
    // band 1 (shaded) and row 7 is band 2 (plain).
    int band = row / Math.max(1, rowsPerBand);
    return (band % 2 == 1) ? BAND_COLOR : table.getBackground();
  }

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {
    // Sets the text and the selection and focus colours first; the background set below overrides
    // them.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    // The background is set for every unselected row (plain rows too), because setBackground
    // also becomes the default the next call starts from. A focused editable cell keeps the
    // focus colours.
    if (!isSelected && !(hasFocus && table.isCellEditable(row, column))) {
      setBackground(getRowBackground(table, row, rowsPerBand));
    }
    // The one component is reused for every cell, so its state carries into the next call.
    return this;
  }
}
