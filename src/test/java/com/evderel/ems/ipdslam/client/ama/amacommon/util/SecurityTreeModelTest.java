/*
 * Exercises two client widgets with no server. The first is an ACLTreeModel built from Bridge
 * objects, where adding an equal bridge or MAC again returns the node already there, and a checked
 * port is read back level by level through getCheckedNodes. The second is a GroupableTableHeader
 * whose ColumnGroup spans two columns and adds its own row to the header's preferred height. Each
 * test builds its own fixture, so the two share no state.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.evderel.ems.ipdslam.client.common.checktree.CheckTreeNode;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;

import org.junit.Test;

/**
 * The ACL tree (ACLTreeModel) as ACLPVCMgmt builds and reads it, and a grouped table header.
 */
public class SecurityTreeModelTest {

  @Test
  public void checkedBridgesOfACheckedPort() throws Exception {
    ACLTreeModel treeModel = new ACLTreeModel(new CheckTreeNode("MAC Address List", true));
    // Bridges go in out of order (port 2, then 1, then 2 again), so the later assertions show that
    // ports and bridges come back sorted rather than in insertion order.
    CheckTreeNode bridge5 = treeModel.addBridgeNode(new Bridge(2, 5, 0, 0));
    treeModel.addBridgeNode(new Bridge(1, 3, 0, 0));
    treeModel.addBridgeNode(new Bridge(2, 4, 0, 0));
    // A new Bridge with equal fields gets the same node back, so the lookup goes by the bridge's
    // values, not object identity.
    assertSame(bridge5, treeModel.addBridgeNode(new Bridge(2, 5, 0, 0)));

    CheckTreeNode mac = treeModel.addMACNode(new Bridge(2, 5, 0, 0), "00:11:22:33:44:55");
    assertSame(mac, treeModel.addMACNode(new Bridge(2, 5, 0, 0), "00:11:22:33:44:55"));
    // Level 3 holds the MAC nodes, and the repeated add left only one.
    assertEquals(1, treeModel.getTotalCount(3));

    // level 1 holds the ports in order, level 2 the bridges
    assertEquals("Port 1", treeModel.getAllNodes(1).get(0).toString());
    CheckTreeNode port2 = (CheckTreeNode) bridge5.getParent();
    assertEquals("Port 2", port2.getText());
    // Checking the port is expected to reach both of its bridges (indexes 4 and 5) and the MAC
    // under bridge 5, as getCheckedNodes(2) and (3) read back.
    port2.setChecked(true);
    Vector v = treeModel.getCheckedNodes(2);
    assertEquals(2, v.size());
    assertEquals(4, ((Bridge) ((CheckTreeNode) v.get(0)).getUserObject()).getBridgeIndex());
    assertEquals(5, ((Bridge) ((CheckTreeNode) v.get(1)).getUserObject()).getBridgeIndex());
    assertEquals(1, treeModel.getCheckedNodes(3).size());
  }

  /** The 15 Min / 1 Day headers of the PM screens, drawn by GroupableTableHeaderUI. */
  @Test
  public void groupRowAddsToTheHeaderHeight() {
    JTable jTable1 = new JTable(new DefaultTableModel(1, 3));
    TableColumnModel cm = jTable1.getColumnModel();
    jTable1.setTableHeader(new GroupableTableHeader(cm));
    ColumnGroup g_name = new ColumnGroup("15 Min");
    g_name.add(cm.getColumn(1));
    g_name.add(cm.getColumn(2));
    GroupableTableHeader header = (GroupableTableHeader) jTable1.getTableHeader();
    // The height is taken before the group is registered, so the final comparison isolates the
    // group row's share.
    int columnRowHeight = header.getPreferredSize().height;
    header.addColumnGroup(g_name);

    // Column 0 belongs to no group, and for it getColumnGroups gives null rather than an empty
    // enumeration.
    assertEquals(null, header.getColumnGroups(cm.getColumn(0)));
    assertSame(g_name, header.getColumnGroups(cm.getColumn(2)).nextElement());
    // The group's width is the sum of its member columns, here columns 1 and 2.
    assertEquals(cm.getColumn(1).getWidth() + cm.getColumn(2).getWidth(),
        g_name.getSize(jTable1).width);
    assertEquals(columnRowHeight + g_name.getSize(jTable1).height,
        header.getPreferredSize().height);
  }
}
