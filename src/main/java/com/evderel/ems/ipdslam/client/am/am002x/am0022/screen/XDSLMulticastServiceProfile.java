/*
 * Builds a panel with a titled "Profile Information" section holding a name label and text field,
 * a titled "Multicast Channel" section holding a scrollable four-column table, and a button row of
 * OK, Detail and Cancel. The constructor runs jbInit, which lays everything out and then calls
 * initTableHeader to swap in the table model, renderers and column widths. Key adapters on each
 * button send key releases back to the matching *_keyReleased method, which turns a released Enter
 * into a click of that same button. Clicks on Detail reach jButton1_actionPerformed through an
 * action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Swing panel for one multicast service profile: a name field, a channel table, and OK,
 * Detail and Cancel buttons. Build it on the event dispatch thread.
 */
public class XDSLMulticastServiceProfile extends JPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton cancelBtn = new JButton();
    JButton okBtn = new JButton();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    /**
     * Raised etched border with a white highlight and a grey shadow; border2 wraps it in a titled
     * border, and border3/border4 build a second, separate pair for the channel section.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                      new Color(148, 145, 140));
    Border border2 = new TitledBorder(border1, "Profile Information");
    Border border3 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white,
                                                      new Color(148, 145, 140));
    Border border4 = new TitledBorder(border3, "Multicast Channel");
    BorderLayout borderLayout3 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Public so code outside the class can reach the table; its starting model is replaced in
     * initTableHeader, so its model is a DefaultTableModel only once construction has finished.
     */
    public SortTable jTable1 = new SortTable();
    JLabel jLabel1 = new JLabel();
    JTextField jTextField1 = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JPanel jPanel5 = new JPanel();
    JButton jButton1 = new JButton();

    /**
     * Any exception from jbInit is printed and swallowed, so a caller gets a panel that may be
     * only partly built rather than an exception.
     */
    public XDSLMulticastServiceProfile()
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

    private void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        cancelBtn.setText("Cancel");
        // Each button gets its own key adapter so a released Enter key clicks whichever button has
        // focus.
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
        // Detail is the only button given an ActionListener here; the doClick calls on OK and
        // Cancel reach only listeners that other code adds.
        jButton1.addActionListener(new
                                   XDSLMulticastServiceProfile_jButton1_actionAdapter(this));
        this.add(jPanel1, BorderLayout.CENTER);
        // The button row keeps JPanel's default FlowLayout, so it shows OK, then jPanel5 holding
        // Detail, then Cancel, left to right.
        jPanel2.add(okBtn);
        jPanel2.add(jPanel5);
        jPanel5.add(jButton1);
        jPanel2.add(cancelBtn);
        this.add(jPanel2, BorderLayout.SOUTH);
        // Label sits in grid cell (0,0) with no stretch, anchored west, with 19 px of left inset
        // and 6 px of bottom inset.
        jPanel4.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.NONE, new Insets(0, 19, 6, 0),
                                           0, 0));
        // With weightx 1.0 and horizontal fill, the text field in cell (1,0) takes all extra
        // width; ipadx 199 adds 199 px to its minimum width.
        jPanel4.add(jTextField1,
                    new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                           GridBagConstraints.HORIZONTAL,
                                           new Insets(0, 38, 0, 17), 199, 0));
        // In BorderLayout the NORTH section keeps its preferred height, and the CENTER channel
        // section takes the remaining space.
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        // Setting the table as the viewport's view lets JTable place its header in the scroll
        // pane's column header.
        jScrollPane1.getViewport().add(jTable1);
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        // Called after the table is in place and before the font pass, so the columns and
        // renderers exist when fonts are applied.
        initTableHeader(jTable1);

        UIUtil.setAllComponentFont(this);

    }

    /**
     * Replaces the table's model with an anonymous DefaultTableModel in which only column 0 can be
     * edited, then adds four columns with no rows. It then gives each column a renderer (and
     * column 0 an editor) and caps the widths of the first two columns.
     */
    void initTableHeader(JTable table)
    {
        // read-only table model, except the check box column
        table.setModel(new DefaultTableModel()
        {
            @Override
            public boolean isCellEditable(int row, int column)
            {
                return column == 0;
            }
        });
        // The cast cannot fail, because the model set just above is a DefaultTableModel subclass.
        DefaultTableModel tableModel = (DefaultTableModel)table.getModel();
        // With JTable's default auto-creation of columns, each addColumn rebuilds the column
        // model, so view indexes 0 to 3 follow the order of these calls.
        tableModel.addColumn("");
        tableModel.addColumn("ID");

        tableModel.addColumn("Group Profile Name");

        tableModel.addColumn("Multicast Channel IP Address");

        // Column 0 is the only editable column, so it is the only one that gets an editor as well
        // as a renderer.
        table.getColumnModel().getColumn(0).setCellRenderer(new CheckBoxRender(SwingConstants.LEFT));
        table.getColumnModel().getColumn(0).setCellEditor(new CheckBoxCellEditor());
        // For the four columns this loop covers indexes 1, 2 and 3.
        for (int i = 1; i < table.getColumnCount(); i++)
        {
            table.getColumnModel().getColumn(i).setCellRenderer(new FastProvisionTableRender(SwingConstants.LEFT));
        }
        // Columns are looked up by header value, so "" finds the check box column. The lookup uses
        // this.jTable1 rather than the table argument; jbInit passes jTable1, and the widths are
        // 20 px and 60 px.
        this.jTable1.getColumn("").setMaxWidth(20);
        this.jTable1.getColumn("").setPreferredWidth(20);
        this.jTable1.getColumn("ID").setMaxWidth(60);
        this.jTable1.getColumn("ID").setPreferredWidth(60);
    }



    /**
     * Shows the panel alone in a 600x480 frame; closing the frame ends the JVM.
     */
    public static void main(String[] args)
    {
        JFrame jf = new JFrame();
        jf.setTitle("xDSL Line Profile");
        jf.setSize(600, 480);
        jf.getContentPane().add(new XDSLMulticastServiceProfile());
        jf.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        jf.setVisible(true);
        jf.show();
    }

    public void jButton1_actionPerformed(ActionEvent e)
    {

    }


    /**
     * Reacts only to Enter: for example, releasing Enter while OK has focus calls doClick, which
     * fires OK's action listeners. Other keys, or a disabled button, do nothing.
     */
    void okBtn_keyReleased(KeyEvent nKeyEvent)
    {
        if(nKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(okBtn.isEnabled())
            okBtn.doClick();
        }
    }

    /**
     * Same Enter-to-click rule as okBtn_keyReleased, applied to the Detail button.
     */
    void jButton1_keyReleased(KeyEvent nKeyEvent)
    {
        if(nKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(jButton1.isEnabled())
            jButton1.doClick();
        }
    }

    /**
     * Same Enter-to-click rule, applied to the Cancel button.
     */
    void cancelBtn_keyReleased(KeyEvent nKeyEvent)
    {
        if(nKeyEvent.getKeyCode() == KeyEvent.VK_ENTER)
        {
            if(cancelBtn.isEnabled())
            cancelBtn.doClick();
        }
    }



}
