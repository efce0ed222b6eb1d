/*
 * Renders each tree node as either a check box or a plain label, reusing the same two components
 * for every cell. The node's user object decides which one is used. A SelectTreeData without the
 * "hasSelectBox" property becomes this check box, showing the data's text and its own selected
 * flag. A SelectTreeData with that property, or any other object, becomes the shared label.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.swingutil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellRenderer;

public class SelectTreeCellRenderer extends JCheckBox implements TreeCellRenderer 
{
  /**
   * Read once when the class loads, so a later look-and-feel change does not update this color.
   */
  private static final Color selectionBackground =
           UIManager.getColor("Tree.selectionBackground");
           
  /**
   * Zero margins keep the check box tight against its text.
   */
  private static final Insets insets= new Insets(0,0,0,0);
             
  // label shown for nodes that have text but no check box
  private JLabel label =new JLabel();

  public Component getTreeCellRendererComponent( JTree tree, Object value,boolean isSelected, boolean expanded,
                                               boolean leaf, int row, boolean hasFocus) 
  {
    this.setFont(new Font("SansSerif", Font.PLAIN, 12));        
    label.setFont(new Font("SansSerif", Font.PLAIN, 12));
    // Every node must be a DefaultMutableTreeNode; any other node type fails this cast with
    // ClassCastException.
    Object o=((DefaultMutableTreeNode)value).getUserObject();
                                             
    if(o instanceof SelectTreeData){
       SelectTreeData treeData=(SelectTreeData)o;
       // Only presence matters: any non-null value, whatever it is, renders the node as a label
       // without a check box.
       Object bean=treeData.getProperty("hasSelectBox");
       if(bean!=null){
           label.setHorizontalAlignment(LEFT);
           label.setText(treeData.getText());   
                      
           if (isSelected) {
                label.setForeground(selectionBackground);
            }else{
                label.setForeground(Color.black);        
           }
                   
           return label;      
       } 
    
       setText(((SelectTreeData)o).getText());
       setMargin(insets);
       setHorizontalAlignment(LEFT);
       setBorderPainted(false);
   
          if (isSelected) {
                setBackground(selectionBackground);
          }
          else{
                setBackground(Color.white);
       
             }
        
                   
             // The check mark follows the data object's own selected flag, not whether the tree
             // row is selected.
             setSelected(((SelectTreeData)o).isSelected());
             setForeground(Color.black);
     
        return this;
    }
    else{
     label.setHorizontalAlignment(LEFT);
     // User objects that are not SelectTreeData must be Strings or null, or this cast throws
     // ClassCastException.
     label.setText((String)o);
     if (isSelected) {
                  label.setForeground(selectionBackground);
                 }
                 else{
                  label.setForeground(Color.black);
                 }
         return label;
       
      }
  }
}
