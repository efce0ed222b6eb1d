/*
 * Builds a Swing panel for editing a multicast service profile. It has a name field at the top, a
 * table of multicast channels with a check box column in the middle, and OK, Detail and Cancel
 * buttons along the bottom. The constructor calls jbInit, which lays out the panels and then calls
 * initTableHeader to install the table model, renderers and widths on jTable1. Separate adapter
 * classes pass button key-release and action events back into this panel's handlers. Pressing
 * Enter on an enabled button turns into a click. jTable1 is public so code outside the panel can
 * reach its rows, and main shows the panel alone in a frame.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxCellEditor;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.CheckBoxRender;
import com.evderel.ems.ipdslam.client.am.amcommon.swingutil.FastProvisionTableRender;
import com.evderel.ems.ipdslam.client.common.sorttable.SortTable;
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
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * <p>Title: xDSL Multicast Service Profile Panel</p>
 *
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
     * Each titled border wraps its own etched border: border2 goes on jPanel4 as "Profile
     * Information" and border4 on jPanel3 as "Multicast Channel".
     */
    Border border1 = BorderFactory.createEtchedBorder(0, Color.white
            , new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Profile Information");
    Border border3 = BorderFactory.createEtchedBorder(0, Color.white
            , new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Multicast Channel");
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Public, so code outside this panel can reach the table and its model.
     */
    public SortTable jTable1 = new SortTable();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();

    /**
     * Any exception from jbInit is printed and swallowed, so a partly built panel can still be
     * returned.
     */
    public XDSLMulticastServiceProfile() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * jbInit
     *
     * @throws Exception
     */
    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        cancelBtn.setText("Cancel");
        // The key listeners on the three buttons route Enter releases to the matching
        // *_keyReleased method below.
        cancelBtn.addKeyListener(new
                XDSLMulticastServiceProfile_cancelBtn_keyAdapter(this));
        okBtn.setText("OK");
        okBtn.addKeyListener(new XDSLMulticastServiceProfile_okBtn_keyAdapter(this));
        jPanel1.setLayout(borderLayout2);
        jPanel4.setBorder(border2);
        jPanel4.setLayout(gridBagLayout1);
        jPanel3.setBorder(border4);
        jPanel3.setLayout(borderLayout3);
        jLabel1.setText("Name: ");
        jButton1.setText("Detail");
        jButton1.addKeyListener(new
                XDSLMulticastServiceProfile_jButton1_keyAdapter(this));
        jButton1.addActionListener(new
                XDSLMulticastServiceProfile_jButton1_actionAdapter(this));
        // jPanel1 fills the centre, with the name section at its north and the channel table in
        // its centre, and jPanel2 holds the button row at the south.
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel2.add(okBtn);
        jPanel2.add(jPanel5);
        jPanel5.add(jButton1);
        jPanel2.add(cancelBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        // The label sits in grid cell (0,0), anchored west with no fill and a 19-pixel left inset.
        jPanel4.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0
                , 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0
                        , 19, 6, 0), 0, 0));
        // With weightx 1.0 and horizontal fill, the text field takes all extra width, and ipadx
        // 199 adds 199 pixels to its minimum width.
        jPanel4.add(jTextField1, new GridBagConstraints(1, 0, 1, 1, 1.0
                , 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(
                        0, 38, 0, 17), 199, 0));
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // This call must come after the scroll pane holds jTable1, because it replaces the table's
        // model and sets its columns.
        initTableHeader(jTable1);
        UIUtil.setAllComponentFont(this);

    }

    /**
     * initTableHeader
     *
     * @param table JTable
     */
    void initTableHeader(JTable table) {
        // A fresh model replaces any previous one, so rows and columns added earlier are dropped;
        // only the check box cells can be edited through this model.
        table.setModel(new DefaultTableModel() {
            public boolean isCellEditable(int row, int column) {
                return column == 0;
            }
        });
        // The cast holds because the model was set to a DefaultTableModel subclass just above.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Column widths below look this column up by its empty header "", so renaming it means
        // changing those lookups too.
        model.addColumn("");

        model.addColumn("ID");
        model.addColumn("Group Profile Name");
        model.addColumn("Multicast Channel IP Address");

        // Column 0 is shown as a check box and edited with a check box.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(
                SwingConstants.LEFT));

        table.getColumnModel().getColumn(0).setCellEditor(new
                CheckBoxCellEditor());
        // The loop starts at 1 so it does not overwrite column 0's check box renderer, which
        // leaves columns 1 to 3 with the same left-aligned renderer.
        for (int i = 1; i < table.getColumnCount(); i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(new
                    FastProvisionTableRender(SwingConstants.LEFT));
        }
        // The check box column is capped at 20 pixels and ID at 60, while the two wider text
        // columns share the remaining space.
        jTable1.getColumn("").setMaxWidth(20);
        jTable1.getColumn("").setPreferredWidth(20);
        jTable1.getColumn("ID").setMaxWidth(60);
        jTable1.getColumn("ID").setPreferredWidth(60);
    }

    /**
     * Shows the panel in a 600x480 frame, and closing the frame exits the JVM.
     */
    public static void main(String[] arg) {
        JFrame frame = new JFrame();
        frame.setTitle("xDSL Line Profile");
        frame.setSize(600, 480);
        frame.getContentPane().add(new XDSLMulticastServiceProfile());
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.setVisible(true);
        frame.show();
    }

    /**
     * jButton1_actionPerformed
     *
     * @param e ActionEvent
     */
    public void jButton1_actionPerformed(ActionEvent e) {

    }

    /**
     * okBtn_keyReleased
     *
     * @param e KeyEvent
     */
    void okBtn_keyReleased(KeyEvent e) {
        // Only an Enter release on an enabled OK button calls doClick, which fires the button's
        // action listeners as a mouse click would; other keys are ignored.
        int k = e.getKeyCode();
        if (k == KeyEvent.VK_ENTER && okBtn.isEnabled()) {
            okBtn.doClick();
        }
    }

    /**
     * jButton1_keyReleased
     *
     * @param e KeyEvent
     */
    void jButton1_keyReleased(KeyEvent e) {
                // Same Enter-to-click rule for the Detail button, so doClick reaches
                // jButton1_actionPerformed through the action adapter.
                int k = e.getKeyCode();
                if (k == KeyEvent.VK_ENTER && jButton1.isEnabled()) {
                    jButton1.doClick();
                }
    }

    /**
     * cancelBtn_keyReleased
     *
     * @param e KeyEvent
     */
    void cancelBtn_keyReleased(KeyEvent e) {
                // Same Enter-to-click rule for Cancel, and a disabled button stays inert.
                int k = e.getKeyCode();
                if (k == KeyEvent.VK_ENTER && cancelBtn.isEnabled()) {
                    cancelBtn.doClick();
                }
    }
}
