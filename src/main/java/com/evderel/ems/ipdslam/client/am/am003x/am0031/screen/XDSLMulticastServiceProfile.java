/*
 * Builds a panel with a titled "Profile Information" area holding a name label and text field, a
 * titled "Multicast Channel" area holding a scrollable four-column table, and a bottom row of OK,
 * Detail and Cancel buttons. The constructor runs jbInit, which lays out every component and then
 * calls initTableHeader to install the table model, renderers and column widths. Adapter classes
 * send each button's key releases to the matching *_keyReleased method, which turns a released
 * Enter key into a click. The Detail button's clicks reach jButton1_actionPerformed through its
 * action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel for a multicast service profile: a name field, a channel table, and OK,
 * Detail and Cancel buttons laid out along the bottom.
 */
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
     * Two raised etched borders with the same colours, each wrapped by its own TitledBorder:
     * border2 titles the name area (jPanel4) and border4 titles the channel area (jPanel3).
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Profile Information");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,
            Color.white, new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Multicast Channel");
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTable jTable1 = new JTable();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Holds only the Detail button, so it sits between OK and Cancel in jPanel2's default
     * left-to-right flow.
     */
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();

    public XDSLMulticastServiceProfile() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        cancelBtn.setText("Cancel");
        // Each key adapter forwards key releases to this panel, so pressing Enter while a button
        // has focus fires that button.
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
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(okBtn);
        jPanel2.add(jPanel5);
        jPanel5.add(jButton1);
        jPanel2.add(cancelBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        // The label sits in grid column 0 with zero weight. The field sits in column 1 with weight
        // 1.0 and horizontal fill, so it takes all extra width; ipadx 199 widens its minimum size
        // by 199 pixels.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(0, 19, 6, 0), 0, 0));
        jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
                , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 38, 0, 17), 199, 0));
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        // The table becomes the scroll pane's view, so its column header appears in the scroll
        // pane's header area.
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // Replaces the default table model, so columns and renderers are set up only here. Calling
        // setModel again elsewhere would discard them.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);
    }

    /**
     * Replaces the table model with one that refuses all edits but the checkbox column's, then
     * adds four columns; column 0 is the checkbox column.
     */
    void initTableHeader(JTable table) {
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }
        });
        // This cast holds only because a DefaultTableModel subclass was installed on the line
        // above; the model starts with zero rows and nothing here adds any.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        model.addColumn("");
        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");
        // Index 0 is the empty-header column, because it is the first one added above. The table
        // builds its column model from these addColumn calls.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        // Starts at 1 so the checkbox column keeps its own renderer. With four columns, this loop
        // covers indices 1, 2 and 3.
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // getColumn finds a column by its header value, so renaming a header in the addColumn
        // calls above needs the same change here, or getColumn throws IllegalArgumentException.
        // The checkbox column is capped at 20 pixels and ID at 60, and the two name and address
        // columns share the rest.
        jTable1.getColumn("").setMaxWidth(20);
        jTable1.getColumn("").setPreferredWidth(20);
        jTable1.getColumn("ID").setMaxWidth(60);
        jTable1.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Shows the panel alone in a 600 by 480 frame; closing the frame ends the JVM.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Line Profile");
        frame.setSize(600, 480);
        frame.getContentPane().add(new XDSLMulticastServiceProfile());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * Reached through the action adapter whenever Detail fires, including clicks made by
     * jButton1_keyReleased.
     */
    public void jButton1_actionPerformed(ActionEvent e) {

    }

    /**
     * Only a released Enter key counts, and only an enabled button is clicked. doClick fires the
     * button's action listeners as if it had been pressed with the mouse.
     */
    void okBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()== KeyEvent.VK_ENTER){
            if(okBtn.isEnabled()){
                okBtn.doClick();
            }
        }
    }

    /**
     * Enter on the focused Detail button clicks it, which then reaches jButton1_actionPerformed
     * through the action adapter.
     */
    void jButton1_keyReleased(KeyEvent e) {
        if(e.getKeyCode()== KeyEvent.VK_ENTER){
            if(jButton1.isEnabled()){
                jButton1.doClick();
            }
        }
    }

    /**
     * Same Enter-to-click rule as okBtn_keyReleased, applied to Cancel.
     */
    void cancelBtn_keyReleased(KeyEvent e) {
        if(e.getKeyCode()== KeyEvent.VK_ENTER){
            if(cancelBtn.isEnabled()){
                cancelBtn.doClick();
            }
        }
    }
}
