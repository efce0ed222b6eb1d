/* Stand-in for the host library type com.adventnet.help.about.AboutDialog: only the members this project calls. */
package com.adventnet.help.about;

import com.adventnet.management.i18n.AdventNetResourceBundle;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The product's About box: an optional logo panel above the product name and version, and a
 * Close button. init() builds the dialog; updateValues() shows the current name and version.
 */
public class AboutDialog extends JDialog {

    private final JPanel logo;
    private final JLabel nameLabel = new JLabel("", JLabel.CENTER);
    private final JLabel versionLabel = new JLabel("", JLabel.CENTER);
    private String productName = "";
    private String productVersion = "";
    private boolean initialized;

    public AboutDialog(Frame owner, boolean modal, AdventNetResourceBundle bundle, JPanel logo) {
        super(owner, "About", modal);
        this.logo = logo;
    }

    public AboutDialog(Applet applet, Frame owner, boolean modal, AdventNetResourceBundle bundle, JPanel logo) {
        this(owner, modal, bundle, logo);
    }

    public void setProductName(String productName) {
        this.productName = (productName == null) ? "" : productName;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = (productVersion == null) ? "" : productVersion;
    }

    public void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        nameLabel.setFont(nameLabel.getFont().deriveFont(Font.BOLD, 16f));

        JPanel text = new JPanel(new GridLayout(0, 1, 0, 6));
        text.setBorder(BorderFactory.createEmptyBorder(16, 24, 16, 24));
        text.add(nameLabel);
        text.add(versionLabel);

        JButton close = new JButton("Close");
        close.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
        buttons.add(close);

        getContentPane().setLayout(new BorderLayout());
        if (logo != null) {
            getContentPane().add(logo, BorderLayout.NORTH);
        }
        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        updateValues();
    }

    public void updateValues() {
        nameLabel.setText(productName);
        versionLabel.setText(productVersion);
        pack();
    }
}
