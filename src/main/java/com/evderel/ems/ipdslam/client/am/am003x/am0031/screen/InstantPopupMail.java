/*
 * Builds a dialog with a read-only recipient field, a scrollable message area, and OK and Cancel
 * buttons. The constructor sets dispose-on-close, lays out the components in jbInit, and then
 * packs the dialog to their preferred sizes.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class InstantPopupMail extends JDialog {

    JPanel panel1 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    JPanel jPanel1 = new JPanel();

    JPanel jPanel2 = new JPanel();

    JButton jButton1 = new JButton();

    JButton jButton2 = new JButton();

    JLabel jLabel1 = new JLabel();

    JLabel jLabel2 = new JLabel();

    JTextField jTextField1 = new JTextField();

    JScrollPane jScrollPane1 = new JScrollPane();

    JTextArea jTextArea1 = new JTextArea();

    /**
     * Raised etched border with a white highlight and a grey shadow, framing the central form
     * panel.
     */
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));

    GridBagLayout gridBagLayout1 = new GridBagLayout();

    /**
     * Setup exceptions are caught and printed, so construction still returns a dialog, possibly
     * only partly laid out.
     */
    public InstantPopupMail(Frame frame, String title, boolean modal) {
        super(frame, title, modal);
        try {
            this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InstantPopupMail() {
        // The no-argument form uses a fresh hidden Frame as owner and builds a non-modal dialog
        // titled with the class name.
        this(new Frame(), "InstantPopupMail", false);
    }

    private void jbInit() throws Exception {
        panel1.setLayout(borderLayout1);
        jButton1.setText("Cancel");
        jButton2.setText("OK");
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setText("To");
        jLabel2.setText("Message");
        jPanel2.setBorder(border1);
        this.getContentPane().add(panel1);
        panel1.add(jPanel1, BorderLayout.SOUTH);
        jPanel1.add(jButton2);
        jPanel1.add(jButton1);
        panel1.add(jPanel2, BorderLayout.CENTER);
        // Putting the text area in the scroll pane's viewport lets long messages scroll.
        jScrollPane1.getViewport().add(jTextArea1);
        // The labels take column 0 with zero weight, so any extra width goes to the fields in
        // column 1.
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(36, 37, 0, 18), 14, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(18, 37, 172, 0), 0, 0));
        jPanel2.add(
                jTextField1,
                new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.HORIZONTAL, new Insets(36, 35, 0, 147), 127, 0));
        // Only the scroll pane has vertical weight 1.0 and fills BOTH, so it takes up any resize;
        // ipadx 245 and ipady 124 enlarge its minimum size.
        jPanel2.add(
                jScrollPane1,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH, new Insets(18, 35, 46, 35), 245, 124));
        // The recipient is display-only and users cannot type into it.
        jTextField1.setEditable(false);

        // Runs after every component is added, so the complete form goes to the shared font
        // helper.
        UIUtil.setAllComponentFont(panel1);

    }
}
