/*
 * Builds a Swing panel for a multicast service profile: a titled "Profile Information" area with a
 * name field sits above a titled "Multicast Channel" table, and a row of buttons runs along the
 * bottom. The constructor calls jbInit, which lays out the components and attaches small adapter
 * objects. Those adapters route key and action events back to this panel's handler methods. jbInit
 * then calls initTableHeader to build the table's model and renderers, and applies fonts last. The
 * *_keyReleased methods turn a released Enter key on an enabled button into a click of that
 * button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

public class XDSLMulticastServiceProfile extends JPanel {

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();

    /**
     * A raised etched border with a white highlight and a gray shadow; border2 adds the "Profile
     * Information" title on top of it for jPanel4.
     */
    Border border1 = BorderFactory.createEtchedBorder(
        EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Profile Information");
    /**
     * A second etched border with the same settings; border4 titles it "Multicast Channel" for
     * jPanel3, which holds the table.
     */
    Border border3 = BorderFactory.createEtchedBorder(
        EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Multicast Channel");
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();

    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();

    /**
     * Any exception from jbInit is only printed, so the caller still gets a panel holding whatever
     * was added before the failure.
     */
    public XDSLMulticastServiceProfile() {
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit()
    throws Exception {
        // setAllComponentFont runs at the end of this method, after every component is added and
        // the table is set up, so its font setting covers the whole tree.
        setLayout(borderLayout1);
        cancelBtn.setText("Cancel");
        cancelBtn.addKeyListener(new XDSLMulticastServiceProfile_cancelBtn_keyAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new XDSLMulticastServiceProfile_okBtn_keyAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel4.setBorder(border2);
        jPanel4.setLayout(gridBagLayout1);
        jPanel3.setBorder(border4);
        jPanel3.setLayout(borderLayout3);
        jLabel1.setText("Name: ");
        jButton1.setText("Detail");
        jButton1.addKeyListener(new XDSLMulticastServiceProfile_jButton1_keyAdapter(this));
        jButton1.addActionListener(new XDSLMulticastServiceProfile_jButton1_actionAdapter(this));
        // JPanel defaults to FlowLayout, so jPanel2 lines up OK, then jPanel5 holding Detail, then
        // Cancel from left to right.
        add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(okBtn);
        jPanel2.add(jPanel5);
        jPanel5.add(jButton1);
        jPanel2.add(cancelBtn);
        add(jPanel2, BorderLayout.SOUTH);
        // The label stays at its natural size in column 0, with a 19-pixel left inset and a
        // 6-pixel bottom inset.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                                    ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 19, 6, 0), 0, 0));
        // The text field has weightx 1.0, so it takes the extra width; it fills horizontally, and
        // ipadx 199 makes it at least 199 pixels wider than its minimum width.
        jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                                                        ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 38, 0, 17), 199, 0));
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        // The table becomes the scroll pane's view, so rows past the visible height can be
        // scrolled.
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);

        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Installs a fresh model whose cells all report not editable except the checkbox column, then
     * adds the four columns and their renderers.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }});
        // This cast works because the line above has just installed a DefaultTableModel subclass.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // The checkbox column's header is the empty string, and the width lookups below find the
        // column by that name.
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        // Column 0 is the only column that isCellEditable allows, so it alone gets an editor as
        // well as a checkbox renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(JLabel.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        // Four columns exist by now, so this loop covers columns 1 to 3.
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(
                new FastProvisionTableRender(JLabel.LEFT));
        }
        // getColumn matches on the column identifier, which defaults to the header text added
        // above. Renaming a header means changing these lookups too, because a name that isn't
        // found throws IllegalArgumentException.
        jTable1.getColumn("").setMaxWidth(20);
        jTable1.getColumn("").setPreferredWidth(20);

        jTable1.getColumn("ID").setMaxWidth(60);
        jTable1.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Shows the panel on its own in a 600x480 frame; closing the frame ends the JVM.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Line Profile");
        frame.setSize(600,480);
        frame.getContentPane().add(new XDSLMulticastServiceProfile());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Gets the Detail button's clicks through the action adapter, including the clicks that
     * jButton1_keyReleased fires with doClick.
     */
    public void jButton1_actionPerformed(ActionEvent e) {}

    /**
     * Only a released Enter key counts, and only while OK is enabled; doClick then notifies the
     * button's action listeners as a real press would.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && okBtn.isEnabled()) {
            okBtn.doClick();
        }
    }

    /**
     * The doClick here reaches jButton1_actionPerformed through the action adapter registered in
     * jbInit.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && jButton1.isEnabled()) {
            jButton1.doClick();
        }
    }

    /**
     * Gives Cancel the same Enter handling; isEnabled is checked before the click is fired.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if ((e.getKeyCode() == KeyEvent.VK_ENTER) && cancelBtn.isEnabled()) {
            cancelBtn.doClick();
        }
    }

}
