/*
 * Paints and sizes a table header in which columns sit beneath stacked ColumnGroup cells. paint
 * walks the columns left to right, drawing each column's groups top down and then the column cell
 * in the height left below them. getPreferredSize sums the column widths and asks getHeaderHeight
 * for the tallest stack of a column cell plus its groups. The header must be a
 * GroupableTableHeader, since paint and getHeaderHeight cast to it. getHeaderHeight also gives a
 * default header renderer to each column that lacks one, and paintCell relies on that renderer.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class GroupableTableHeaderUI extends BasicTableHeaderUI
{
    public void paint(Graphics g, JComponent c){
        Rectangle clipBounds = g.getClipBounds();
        // With no column model, nothing is painted.
        if(header.getColumnModel() == null){
          return;
        }
        ((GroupableTableHeader)header).setColumnMargin();
        int column = 0;
        Dimension size = header.getSize();
        Rectangle cellRect = new Rectangle(0, 0, size.width, size.height);
        // Caches each group's rectangle for this paint, so a group spanning several columns keeps
        // the x and y of the first column that reaches it, with the width from its getSize.
        Hashtable h = new Hashtable();
        header.getColumnModel().getColumnMargin();
        Enumeration enumeration = header.getColumnModel().getColumns();
        for (; enumeration.hasMoreElements(); cellRect.x += cellRect.width)
        {
            cellRect.height = size.height;
            cellRect.y = 0;
            TableColumn aColumn = (TableColumn)enumeration.nextElement();
            Enumeration cGroups = ((GroupableTableHeader)header).getColumnGroups(aColumn);
            if(cGroups != null){
                int groupHeight = 0;
                // Each group is stacked below the last: with a 60-pixel header and two 20-pixel
                // groups, the groups sit at y 0 and 20 and the column cell at y 40 with height 20.
                for(; cGroups.hasMoreElements();)
                {
                    ColumnGroup cGroup = (ColumnGroup)cGroups.nextElement();
                    Rectangle groupRect = (Rectangle)h.get(cGroup);
                    if(groupRect == null){
                        groupRect = new Rectangle(cellRect);
                        Dimension d = cGroup.getSize(header.getTable());
                        groupRect.width = d.width;
                        groupRect.height = d.height;
                        h.put(cGroup, groupRect);
                    }
                    // Group cells are painted again for every column under them, without the clip
                    // test that column cells get.
                    paintCell(g, groupRect, cGroup);
                    groupHeight += groupRect.height;
                    cellRect.height = size.height - groupHeight;
                    cellRect.y = groupHeight;
                }
            }
            // The loop step moves x on by this width, so the next column starts at this one's
            // right edge.
            cellRect.width = aColumn.getWidth();
            if(cellRect.intersects(clipBounds)){
              paintCell(g, cellRect, column);
            }
            column++;
        }

    }

    private void paintCell(Graphics g, Rectangle cellRect, int columnIndex)
    {
        TableColumn tableColumn = header.getColumnModel().getColumn(columnIndex);
        TableCellRenderer renderer = tableColumn.getHeaderRenderer();
        Component component = renderer.getTableCellRendererComponent(header.getTable(), tableColumn.getHeaderValue(), false, false, -1, columnIndex);
        rendererPane.add(component);
        rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
    }

    private void paintCell(Graphics g, Rectangle cellRect, ColumnGroup cGroup)
    {
        TableCellRenderer renderer = cGroup.getHeaderRenderer();
        Component component = renderer.getTableCellRendererComponent(header.getTable(), cGroup.getHeaderValue(), false, false, -1, -1);
        rendererPane.add(component);
        rendererPane.paintComponent(g, component, header, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
    }

    private int getHeaderHeight()
    {
        int height = 0;
        TableColumnModel columnModel = header.getColumnModel();
        int count = 0;
        for(int column = 0; column < columnModel.getColumnCount(); column++)
        {
          TableColumn aColumn = columnModel.getColumn(column);
          TableCellRenderer renderer = aColumn.getHeaderRenderer();
          if(renderer == null){
            // The default renderer copies the header's colours and font, centres the text, shows
            // an empty string for a null value and uses the look-and-feel header cell border.
            renderer = new DefaultTableCellRenderer() {
                public Component getTableCellRendererComponent(JTable jtable, Object obj, boolean flag, boolean flag1, int j, int k) {
                    JTableHeader jtableheader = jtable.getTableHeader();
                    if(jtableheader != null){
                        setForeground(jtableheader.getForeground());
                        setBackground(jtableheader.getBackground());
                        setFont(jtableheader.getFont());
                    }
                    setHorizontalAlignment(0);
                    setText(obj != null ? obj.toString() : "");
                    setBorder(UIManager.getBorder("TableHeader.cellBorder"));
                    return this;
                }
                public Dimension getSize(){
                    return new Dimension(0, 0);
                }
            };
            aColumn.setHeaderRenderer(renderer);
          }
          Component component = renderer.getTableCellRendererComponent(header.getTable(), aColumn.getHeaderValue(), false, false, -1, column);
          // A column's height is its own header cell plus all its groups; e.g. 18 plus two
          // 20-pixel groups gives 58. The header takes the largest value over all columns.
          int cHeight = component.getPreferredSize().height;
          Enumeration cGroups = ((GroupableTableHeader)header).getColumnGroups(aColumn);
          if(cGroups != null){
            for(; cGroups.hasMoreElements();)
            {
              ColumnGroup cGroup = (ColumnGroup)cGroups.nextElement();
              cHeight += cGroup.getSize(header.getTable()).height;
            }

          }
          height = Math.max(height, cHeight);
        }
        return height;
    }

    private Dimension createHeaderSize(long width)
    {
        TableColumnModel columnModel = header.getColumnModel();
        // Adds one margin per column and clamps to Integer.MAX_VALUE before narrowing to int; e.g.
        // widths 100, 150 and 75 with margin 1 give 328.
        width += columnModel.getColumnMargin() * columnModel.getColumnCount();
        if(width > 0x7fffffffL){
          width = 0x7fffffffL;
        }
        return new Dimension((int)width, getHeaderHeight());
    }

    public Dimension getPreferredSize(JComponent c)
    {
        long width = 0L;
        Enumeration enumeration = header.getColumnModel().getColumns();
        while(enumeration.hasMoreElements()){
          width += ((TableColumn)enumeration.nextElement()).getPreferredWidth();
        }
        return createHeaderSize(width);
    }
}
