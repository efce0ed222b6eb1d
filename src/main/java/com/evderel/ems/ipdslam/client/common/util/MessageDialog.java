/*
 * Shows a dialog with a read-only message area and an optional read-only detail area below it.
 * jbInit places the panels at absolute positions in a null-layout content pane, so the dialog size
 * alone decides how much is seen. At 485x230 only the message area and the OK and ">>>" buttons
 * fit, and the detail button switches to 485x380 with the detail panel shown. Callers get an
 * instance from showDialog, then fill the areas with the set, add and clear methods. The add
 * methods keep a running row count and scroll to the newest text.
 */
package com.evderel.ems.ipdslam.client.common.util;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageDialog extends JDialog {
    /**
     * panel1 is the only child of the content pane. jPanel4 (the message scroll pane inside
     * jPanel1, above the button row jPanel3) sits at its top, and jPanel2 (the detail scroll pane)
     * sits at y=199 below it.
     */
    JPanel panel1 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JButton okBtn = new JButton();
    JButton detailMsgBtn = new JButton();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea msgArea = new JTextArea();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea detailMsgArea = new JTextArea();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();

    /**
     * Any exception from building the components is only printed, so the dialog is still returned,
     * possibly part built. pack gives a first size that showDialog later replaces.
     */
    public MessageDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            jbInit();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public MessageDialog() {
        this(null, "", false);
    }

    private void jbInit() throws Exception {
        panel1.setLayout(null);
        this.getContentPane().setLayout(null);
        jPanel1.setLayout(gridBagLayout2);
        jPanel2.setLayout(gridBagLayout1);
        jPanel3.setLayout(gridBagLayout3);
        okBtn.setMaximumSize(new Dimension(70, 25));
        okBtn.setMinimumSize(new Dimension(70, 25));
        okBtn.setPreferredSize(new Dimension(70, 25));
        okBtn.setText("OK");
        okBtn.addActionListener(new MessageDialog_okBtn_actionAdapter(this));
        detailMsgBtn.setMaximumSize(new Dimension(70, 25));
        detailMsgBtn.setMinimumSize(new Dimension(70, 25));
        detailMsgBtn.setPreferredSize(new Dimension(70, 25));
        detailMsgBtn.setText(">>>");
        detailMsgBtn.addActionListener(new MessageDialog_detailMsgBtn_actionAdapter(this));
        msgArea.setMinimumSize(new Dimension(446, 140));
        msgArea.setPreferredSize(new Dimension(446, 140));
        msgArea.setEditable(false);
        msgArea.setText(null);
        detailMsgArea.setMinimumSize(new Dimension(446, 140));
        detailMsgArea.setPreferredSize(new Dimension(446, 140));
        detailMsgArea.setEditable(false);
        detailMsgArea.setText("");
        panel1.setBounds(new Rectangle(0, 3, 480, 353));
        jPanel2.setMinimumSize(new Dimension(1, 150));
        jPanel2.setPreferredSize(new Dimension(1, 150));
        jPanel2.setBounds(new Rectangle(0, 199, 480, 150));
        jScrollPane2.setAutoscrolls(true);
        jScrollPane2.setMinimumSize(new Dimension(24, 154));
        jPanel4.setLayout(gridBagLayout4);
        jScrollPane1.setAutoscrolls(true);
        jScrollPane1.setMinimumSize(new Dimension(24, 154));
        jScrollPane1.setPreferredSize(new Dimension(450, 154));
        jPanel4.setBounds(new Rectangle(0, 4, 480, 195));
        this.getContentPane().add(panel1, null);
        panel1.add(jPanel2, null);
        jPanel2.add(jScrollPane2, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jScrollPane2.getViewport().add(detailMsgArea, null);
        jPanel3.add(okBtn, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        jPanel3.add(detailMsgBtn, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
        jPanel4.add(jPanel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jScrollPane1, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        jPanel4.add(jPanel3, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        jScrollPane1.getViewport().add(msgArea, null);
        panel1.add(jPanel4, null);
        UIUtil.setAllComponentFont(panel1);

        //Hide the detail message panel. It is shown when detailMsgBtn is clicked.
        jPanel2.setVisible(false);
}

    /**
     * The new JFrame owner is never shown and only carries the frame icon. The dialog is modal, so
     * a later setVisible(true) blocks its caller until OK hides it. The size 485x230 matches the
     * collapsed state of the detail toggle.
     */
    public static MessageDialog showDialog()
    {
        JFrame parent = new JFrame();
        parent.setIconImage(UIUtil.getFrameIcon());
        final MessageDialog msgDlg = new MessageDialog(parent,
                                                      "Configure Message Details",
                                                      true);
        msgDlg.setResizable(false);
        msgDlg.setSize(485, 230);

        UIUtil.centerWindow(msgDlg);
        return msgDlg;
    }

    /**
     * Appends "a 0" through "a 29", one line per second, to a dialog from showDialog; the dialog
     * is not made visible here.
     */
    public static void main(String[] args)
    {
        final MessageDialog msgDlg = showDialog();

        for(int i=0; i<30; i++)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch(Exception ex){}

            msgDlg.addMessageLine("a " + i);
        }
    }

    /**
     * Setting rows to 0 restarts the count that addMessage raises, so the next addMessageLine sets
     * it to 1.
     */
    public void clearMessage()
    {
        msgArea.setText(null);
        msgArea.setRows(0);
        msgArea.revalidate();
    }

    /**
     * Resets the detail text and row count; unlike clearMessage it does not call revalidate.
     */
    public void clearDetailMessage()
    {
        detailMsgArea.setText(null);
        detailMsgArea.setRows(0);
    }

    public void addMessageLine(String line)
    {
        addMessage(line + "\n", 1);
    }

    /**
     * line is the number of rows that msg adds, and the caller must count them, because rows grow
     * by this value and not by the newlines in msg. After appending, the vertical scroll bar is
     * set to its maximum so the newest text is in view. For example, after 20 addMessageLine calls
     * rows is 20 and the last line shows.
     */
    public void addMessage(String msg, int line)
    {
        msgArea.setRows(msgArea.getRows() + line);
        msgArea.append(msg);
        JScrollBar scrollBar = jScrollPane1.getVerticalScrollBar();
        if(scrollBar != null)
        {
            scrollBar.setValue(scrollBar.getMaximum());
        }
        jPanel1.repaint();
    }

    public void addDetailMessageLine(String line)
    {
        addDetailMessage(line + "\n", 1);
    }

    /**
     * Works like addMessage but for the detail area and its scroll pane, and it works whether or
     * not the detail panel is shown.
     */
    public void addDetailMessage(String msg, int line)
    {
        detailMsgArea.setRows(detailMsgArea.getRows() + line);
        detailMsgArea.append(msg);
        JScrollBar scrollBar = jScrollPane2.getVerticalScrollBar();
        if(scrollBar != null)
        {
            scrollBar.setValue(scrollBar.getMaximum());
        }
        jPanel2.repaint();
    }

    /**
     * Replaces all message text but leaves the row count from earlier add calls unchanged.
     */
    public void setMessage(String msg)
    {
        msgArea.setText(msg);
    }

    public void setDetailMessage(String msg)
    {
        detailMsgArea.setText(msg);
    }

    /**
     * The button text holds the toggle state. With ">>>" (collapsed), a click shows jPanel2 and
     * grows the dialog to 485x380; with "<<<", a click reverses both. validate redoes the layout
     * for the new size. Any other text makes the click do nothing.
     */
    void detailMsgBtn_actionPerformed(ActionEvent e)
    {
        if(detailMsgBtn.getText().equals(">>>"))
        {
            jPanel2.setVisible(true);
            this.setSize(485, 380);
            this.validate();
            detailMsgBtn.setText("<<<");
        }
        else if(detailMsgBtn.getText().equals("<<<"))
        {
            jPanel2.setVisible(false);
            this.setSize(485, 230);
            this.validate();
            detailMsgBtn.setText(">>>");
        }
    }

    /**
     * Hides the dialog instead of disposing it, so the same dialog and its text can be shown
     * again; for a modal dialog this also returns control to the caller of setVisible(true).
     */
    void okBtn_actionPerformed(ActionEvent e)
    {
        this.setVisible(false);
    }
}
