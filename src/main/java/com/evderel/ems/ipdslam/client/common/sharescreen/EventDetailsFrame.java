/*
 * A read-only Swing window that shows the fields of one network event as a two-column form of
 * labels and non-editable text fields. The constructor runs jbInit once to build the layout, and
 * init(Event) then fills the fields from an event; it can be called again to show another event.
 * The event's severity number indexes two parallel tables, one giving the severity's name and the
 * other the background colour of the severity field. An adapter wired to the OK button receives
 * this frame, and okBtn_actionPerformed disposes it.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import com.adventnet.nms.eventdb.Event;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class EventDetailsFrame extends JFrame {
    /**
     * Severity names indexed by severity number, with index 0 left empty so that numbers 1 to 7
     * map directly; for example, 3 gives "Minor". This array must stay aligned with colors.
     */
    private static final String[] SEVERITY = { "","Critical","Major","Minor","Warning",
                                          "Clear","Information","Unkown"};

    /**
     * Background colour per severity, indexed the same way as SEVERITY. Index 0 is null, and
     * setBackground(null) makes the field take its parent's background. For example, severity 2
     * gives Color(0xFFC800).
     */
    private static final Color[] colors = { null, Color.red, new Color(0xFFC800),
                                             Color.yellow,
                                             Color.cyan, new Color(0x33FF33),
                                             Color.white, Color.gray};

    /**
     * A standalone launch: pack sizes the window to its preferred layout and the form appears
     * empty, because init is never called.
     */
    public static void main(String[] args) {
        JFrame frame = new EventDetailsFrame();
        frame.setDefaultCloseOperation(EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
    }

    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel1 = new JPanel();
    Border border1;
    JPanel jPanel2 = new JPanel();
    JButton okBtn = new JButton();
    JLabel jLabel2 = new JLabel();
    JTextField indextField = new JTextField();
    JLabel jLabel3 = new JLabel();
    JTextField severityField = new JTextField();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JTextField categoryField = new JTextField();
    JTextField domainField = new JTextField();
    JTextField networkField = new JTextField();
    JTextField nodeField = new JTextField();
    JTextField entityField = new JTextField();
    JTextField sourceField = new JTextField();
    JTextField helpField = new JTextField();
    JTextField dateField = new JTextField();
    JTextField groupField = new JTextField();
    JTextField emsField = new JTextField();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();
    JLabel jLabel10 = new JLabel();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel12 = new JLabel();
    JLabel jLabel13 = new JLabel();
    JLabel jLabel14 = new JLabel();
    JPanel jPanel3 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout2 = new BorderLayout();
    JTextArea messageArea = new JTextArea();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public EventDetailsFrame() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Called once from the constructor; it clears every value field and makes it non-editable, so
     * the user can read but not change the values.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103, 101, 98),new Color(148, 145, 140));
        jLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
        jLabel1.setText("Event Details");
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        jPanel1.setMinimumSize(new Dimension(398, 421));
        jPanel1.setPreferredSize(new Dimension(380, 420));
        // jPanel1 holds the form grid, with labels in column 0 and values in column 1. The rows
        // are 0 Index, 1 Severity, 2 Message, 3 Category, 4 Domain, 5 Network, 6 Node, 7 Failure
        // Object, 8 Source, 9 Help URL, 10 Date/Time, 11 Group Name and 12 IP DSLAM EMS. A label
        // and its field must share the same gridy.
        jPanel1.setLayout(gridBagLayout1);
        okBtn.setFont(new java.awt.Font("SansSerif", 0, 12));
        okBtn.setText("OK");
        // The adapter is given this frame so that the OK button's event can reach it.
        okBtn.addActionListener(new EventDetailsFrame_okBtn_actionAdapter(this));
        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel2.setText("Index");
        indextField.setEditable(false);
        indextField.setText("");
        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel3.setText("Severity");
        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel4.setText("Message");
        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel5.setText("Category");
        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel6.setText("Domain");
        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel7.setText("Network");
        networkField.setMaximumSize(new Dimension(2147483647, 2147483647));
        networkField.setEditable(false);
        networkField.setText("");
        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel8.setText("Node");
        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel9.setText("Failure Object");
        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel10.setText("Source");
        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel11.setText("Help URL");
        jLabel11.setVerticalAlignment(SwingConstants.CENTER);
        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel12.setText("Date/Time");
        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel13.setText("Group Name");
        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 12));
        jLabel14.setText("IP DSLAM EMS");
        jPanel3.setLayout(borderLayout2);
        // The message text sits in a scroll pane, which is added to jPanel3, so long messages
        // scroll instead of stretching the form.
        messageArea.setEditable(false);
        messageArea.setText("");

        categoryField.setEditable(false);
        categoryField.setText("");
        domainField.setEditable(false);
        domainField.setText("");
        nodeField.setEditable(false);
        nodeField.setText("");
        entityField.setEditable(false);
        entityField.setText("");
        sourceField.setDoubleBuffered(false);
        sourceField.setEditable(false);
        sourceField.setText("");
        helpField.setEnabled(true);
        helpField.setEditable(false);
        helpField.setText("");
        dateField.setEditable(false);
        dateField.setText("");
        groupField.setEditable(false);
        groupField.setText("");
        emsField.setEditable(false);
        emsField.setText("");
        severityField.setEditable(false);
        // Centres the severity name; the field's background colour is set for each event in init.
        severityField.setHorizontalAlignment(SwingConstants.CENTER);
        // BorderLayout: the title label is at the top, the form grid in the centre and the OK
        // button panel at the bottom.
        this.getContentPane().add(jLabel1, BorderLayout.NORTH);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        // Labels are anchored WEST with no fill and a 16-pixel left inset; the label rows differ
        // mainly in their top and bottom insets.
        jPanel1.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 16, 2, 7), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 16, 2, 7), 0, 0));
        jPanel1.add(jLabel5, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 6), 0, 0));
        jPanel1.add(jLabel6, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 6), 0, 0));
        jPanel1.add(jLabel8, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 6), 0, 0));
        jPanel1.add(jLabel9, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 6), 0, 0));
        jPanel1.add(jLabel7, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 6), 0, 0));
        jPanel1.add(jLabel10, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 0), 0, 0));
        jPanel1.add(jLabel11, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 0), 0, 0));
        jPanel1.add(jLabel12, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 0), 0, 0));
        jPanel1.add(jLabel13, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 3, 0), 0, 0));
        jPanel1.add(jLabel14, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6, 16, 13, 0), 0, 0));
        // Value fields get weightx 1.0 and horizontal fill, so they widen with the window; ipadx
        // adds 200 to 257 pixels to each field's minimum width.
        jPanel1.add(categoryField, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(nodeField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(indextField, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 23, 0, 10), 257, 0));
        jPanel1.add(severityField, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 23, 0, 10), 257, 0));
        // The message panel is the only cell with weighty 1.0, so any extra height goes to the
        // message row; ipadx 201 and ipady 51 give it a larger minimum size.
        jPanel1.add(jPanel3, new GridBagConstraints(1, 2, 1, 1, 1.0, 1.0
            , GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(3, 23, 0, 10), 201, 51));
        jPanel3.add(jScrollPane1, BorderLayout.CENTER);
        jPanel1.add(domainField, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(networkField, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(entityField, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(sourceField, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(helpField, new GridBagConstraints(1, 9, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 206, 0));
        jPanel1.add(dateField, new GridBagConstraints(1, 10, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 200, 0));
        jPanel1.add(groupField, new GridBagConstraints(1, 11, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(3, 24, 0, 10), 200, 0));
        jPanel1.add(emsField, new GridBagConstraints(1, 12, 1, 1, 1.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 24, 10, 10), 200, 0));
        // The Message label uses larger top and bottom insets, to sit beside the taller message
        // area in row 2.
        jPanel1.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(23, 14, 17, 10), 9, 21));
        jScrollPane1.getViewport().add(messageArea, null);
        this.getContentPane().add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(okBtn, null);
        this.setTitle("Event Deatails");
        // The icon resource is resolved relative to this class's package.
        java.net.URL imgURL = getClass().getResource("event.png");
        ImageIcon icon = new ImageIcon(imgURL);
        this.setIconImage(icon.getImage());
    }

    /**
     * Disposes only this frame; the event shown is not changed.
     */
    void okBtn_actionPerformed(ActionEvent ae) {
        this.dispose();
    }
    /**
     * Overwrites each field with values from ev, so the previous event's values are replaced. The
     * event must be non-null. A severity outside 0 to 7 throws ArrayIndexOutOfBoundsException at
     * the SEVERITY lookup, after only the index field has been updated.
     */
    public void init(Event ev)
    {
        // occurrence date is taken from the user properties when present
    	String occurencedate = "";
        // Both the properties object and the key are checked, so an event without them shows a
        // blank Date/Time instead of failing.
        if(ev.getUserProperties() != null && ev.getUserProperties().getProperty("OCDate") != null)
        {
        	occurencedate = ev.getUserProperties().getProperty("OCDate");
        }
        // The numeric id is converted to text for display.
        indextField.setText(String.valueOf(ev.getId()));
        severityField.setText(SEVERITY[ev.getSeverity()]);
        // The same severity index chooses the colour; severity 0 gives a null background.
        severityField.setBackground(colors[ev.getSeverity()]);
        messageArea.setText(ev.getText());
        categoryField.setText(ev.getCategory());
        domainField.setText(ev.getDomain());
        networkField.setText(ev.getNetwork());
        nodeField.setText(ev.getNode());
        entityField.setText(ev.getEntity());
        sourceField.setText(ev.getSource());
        helpField.setText(ev.getHelpURL());
        // The OCDate property is shown exactly as stored, with no parsing or formatting.
        dateField.setText(occurencedate);
        groupField.setText(ev.getGroupName());
        emsField.setText(ev.getWebNMS());
    }
}
