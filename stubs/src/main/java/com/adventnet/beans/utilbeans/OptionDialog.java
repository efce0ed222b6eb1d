/* Stand-in for the host library type com.adventnet.beans.utilbeans.OptionDialog: only the members this project calls. */
package com.adventnet.beans.utilbeans;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A message dialog with an OK button: the message, an icon chosen by the dialog type (0 error,
 * 1 warning, 2 information; the error icon can be replaced with setErrorIcon) and, when details
 * are needed and given, the detailed message in a text area below.
 */
public class OptionDialog extends JDialog {

    public static final int ERROR = 0;
    public static final int WARNING = 1;
    public static final int INFORMATION = 2;

    private final JLabel iconLabel = new JLabel();
    private final JLabel messageLabel = new JLabel();
    private final JTextArea detailsArea = new JTextArea(5, 30);
    private final JScrollPane detailsPane = new JScrollPane(detailsArea);
    private final JButton okButton = new JButton("OK");

    private ImageIcon errorIcon;
    private boolean detailsNeeded = true;
    private String detailedMessage;
    private int dialogType = ERROR;

    public OptionDialog() {
        super();
        jbInit();
    }

    public OptionDialog(JFrame owner, String title, boolean modal) {
        super(owner, title, modal);
        jbInit();
    }

    public OptionDialog(JDialog owner, String title, boolean modal) {
        super(owner, title, modal);
        jbInit();
    }

    private void jbInit() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        JPanel top = new JPanel(new BorderLayout(12, 0));
        top.setBorder(BorderFactory.createEmptyBorder(12, 12, 6, 12));
        top.add(iconLabel, BorderLayout.WEST);
        top.add(messageLabel, BorderLayout.CENTER);

        detailsArea.setEditable(false);
        detailsArea.setLineWrap(true);
        detailsArea.setWrapStyleWord(true);
        detailsPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 12, 0, 12),
                detailsPane.getBorder()));

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(okButton);
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        getRootPane().setDefaultButton(okButton);

        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(top, BorderLayout.NORTH);
        getContentPane().add(detailsPane, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        update();
    }

    public void setMessage(String message) {
        messageLabel.setText(message);
        update();
    }

    public void setDetailedMessage(String detailedMessage) {
        this.detailedMessage = detailedMessage;
        update();
    }

    public void setDetailsNeeded(boolean detailsNeeded) {
        this.detailsNeeded = detailsNeeded;
        update();
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
        update();
    }

    public void setErrorIcon(ImageIcon errorIcon) {
        this.errorIcon = errorIcon;
        update();
    }

    private void update() {
        Icon icon;
        if (dialogType == INFORMATION) {
            icon = UIManager.getIcon("OptionPane.informationIcon");
        } else if (dialogType == WARNING) {
            icon = UIManager.getIcon("OptionPane.warningIcon");
        } else if (errorIcon != null && errorIcon.getIconWidth() > 0) {
            icon = errorIcon;
        } else {
            icon = UIManager.getIcon("OptionPane.errorIcon");
        }
        iconLabel.setIcon(icon);

        boolean showDetails = detailsNeeded && detailedMessage != null && detailedMessage.length() > 0;
        detailsArea.setText(showDetails ? detailedMessage : "");
        detailsPane.setVisible(showDetails);
        pack();
        Dimension size = getSize();
        setSize(Math.max(size.width, 300), size.height);
    }
}
