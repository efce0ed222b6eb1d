/*
 * Shows a fixed performance table for the GE1 trunk port above Refresh, Export and Graph buttons,
 * with one row for inbound and one for outbound traffic. Every counter reads 0. Nothing is read
 * from a device: the CustomInterface methods and the Graph and Export action handlers have empty
 * bodies. Key adapters send each button's key releases to a handler that clicks that button when
 * Enter is released on it while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.common.swingutil.MultiColorTable;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class TrunkPMStatistics_Screen extends JPanel implements CustomInterface
{
  BorderLayout borderLayout1 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JPanel jPanel1 = new JPanel();
  JButton jButton2 = new JButton();
  JButton jButton3 = new JButton();
  MultiColorTable jTable1 = new MultiColorTable();
  JButton jButton4 = new JButton();

  public TrunkPMStatistics_Screen()
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * The applet argument is not stored; the layout is the same as with the no-argument constructor.
   */
  public TrunkPMStatistics_Screen(Applet oApplet)
  {
    try
    {
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }


  /**
   * Standalone test harness that shows the screen in an 800 by 600 frame.
   */
  public static void main(String[] args)
  {
    JFrame frame = new JFrame();
    frame.setTitle("Trunk PM Test");
    frame.setSize(800, 600);
    frame.getContentPane().add(new TrunkPMStatistics_Screen());
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
    frame.show();
  }

  /**
   * Only Graph gets a fixed 73 by 25 size. The buttons are added to the south panel in the order
   * Refresh, Export, Graph.
   */
  void jbInit() throws Exception
  {
    this.setLayout(borderLayout1);
    jButton2.setMaximumSize(new Dimension(73, 25));
    jButton2.setMinimumSize(new Dimension(73, 25));
    jButton2.setPreferredSize(new Dimension(73, 25));
    jButton2.setText("Graph");
    jButton2.addKeyListener(new TrunkPMStatistics_Screen_jButton2_keyAdapter(this));
    jButton2.addActionListener(new TrunkPMStatistics_Screen_jButton2_actionAdapter(this));
    jButton3.setMaximumSize(new Dimension(73, 25));
    jButton3.setText("Refresh");
    jButton3.addKeyListener(new TrunkPMStatistics_Screen_jButton3_keyAdapter(this));
    jButton4.setText("Export");
    jButton4.addKeyListener(new TrunkPMStatistics_Screen_jButton4_keyAdapter(this));
    jButton4.addActionListener(new TrunkPMStatistics_Screen_jButton4_actionAdapter(this));
    this.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTable1, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButton3, null);
    jPanel1.add(jButton4, null);
    jPanel1.add(jButton2, null);
    initTableHeader(jTable1);
    UIUtil.setAllComponentFont(this);
  }

  /**
   * Installs a read-only model with seven columns and two placeholder rows; each row is a new
   * array with port and side first, and the loops fill indexes 2 through 6 with "0".
   */
  void initTableHeader(JTable table)
  {
    table.setModel(new DefaultTableModel()
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    });

    DefaultTableModel model = (DefaultTableModel)table.getModel();
    model.addColumn("Port");
    model.addColumn("Side");
    model.addColumn("Octets");
    model.addColumn("Unicast Packets");
    model.addColumn("Non-Unicast Packets");
    model.addColumn("Discarded Packets");
    model.addColumn("Erroneous Packets");
    String[] ds = new String[model.getColumnCount()];

    ds[0] = "GE1";
    ds[1] = "IN";
    for (int i = 2; i < ds.length; i++)
    {
      ds[i] = "0";
    }

    model.addRow(ds);

    ds = new String[model.getColumnCount()];
    ds[0] = "GE1";
    ds[1] = "OUT";
    for (int i = 2; i < ds.length; i++)
    {
      ds[i] = "0";
    }

    model.addRow(ds);

  }

  /**
   * Properties are not stored, so the table never reflects a specific card or port.
   */
  public void setProperties(Properties p)
  {
  }

  public void customInit(Applet oApplet)
  {
  }

  public void destroy()
  {
  }

  void jButton4_actionPerformed(ActionEvent e)
  {

  }

  void jButton2_actionPerformed(ActionEvent e)
  {

  }

  /**
   * doClick fires the button's action listeners as a mouse click would, so Enter acts as a click
   * only while the button is enabled.
   */
  void jButton3_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton3.isEnabled())
    {
      jButton3.doClick();
    }
  }

  /**
   * Same Enter handling as for Refresh, applied to Export.
   */
  void jButton4_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton4.isEnabled())
    {
      jButton4.doClick();
    }
  }

  /**
   * Same Enter handling as for Refresh, applied to Graph.
   */
  void jButton2_keyReleased(KeyEvent e)
  {
    if (e.getKeyCode() == KeyEvent.VK_ENTER && jButton2.isEnabled())
    {
      jButton2.doClick();
    }
  }
}
