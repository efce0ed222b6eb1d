/*
 * Edits the NE poll interval. customInit reads the current value from the poll API into the
 * spinner. OK writes the spinner value back, reports success or failure and, on success, hides the
 * enclosing window, while Close only hides it. Adapter classes route spinner and button events
 * into the package-private handlers here, and Enter moves focus from the spinner to OK and clicks
 * a focused button.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.evderel.ems.ipdslam.client.common.swingutil.NumberJSpinner;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class NEPollSetting_Screen extends JPanel implements CustomInterface
{
    JLabel jLabel1 = new JLabel();
    NumberJSpinner intervalSpinner = new NumberJSpinner(10, 1, 10080, 1, "Interval");
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton okBtn = new JButton();
    JButton closeBtn = new JButton();
    BorderLayout borderLayout1 = new BorderLayout();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    Border border1;
    TitledBorder titledBorder1;

    public NEPollSetting_Screen()
    {
        try
        {
            this.jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * The applet argument is ignored. Both constructors only build the layout, and the interval is
     * loaded later by customInit.
     */
    public NEPollSetting_Screen(Applet applet)
    {
        try
        {
            this.jbInit();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Builds a titled grid panel in the center, with the label in column 0 and the spinner in
     * column 1, and a default flow panel of OK and Close in the south. Every listener added here
     * is an adapter that calls back into this screen.
     */
    void jbInit() throws Exception
    {
        this.border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white,
                new Color(148, 145, 140));
        this.titledBorder1 = new TitledBorder(border1, "NE Poll Settings");
        this.jLabel1.setText("Poll Interval (minute): ");
        this.setLayout(borderLayout1);
        this.intervalSpinner.setMaximumSize(new Dimension(32767, 32767));
        this.intervalSpinner.setMinimumSize(new Dimension(100, 22));
        this.intervalSpinner.setPreferredSize(new Dimension(100, 22));
        this.intervalSpinner.setRequestFocusEnabled(true);
        this.intervalSpinner.addKeyListener(new NEPollSetting_Screen_intervalSpinner_keyAdapter(this));
        this.okBtn.setText("OK");
        this.okBtn.addKeyListener(new NEPollSetting_Screen_okBtn_keyAdapter(this));
        this.okBtn.addActionListener(new NEPollSetting_Screen_okBtn_actionAdapter(this));
        this.closeBtn.setText("Close");
        this.closeBtn.addKeyListener(new NEPollSetting_Screen_closeBtn_keyAdapter(this));
        this.closeBtn.addActionListener(new NEPollSetting_Screen_closeBtn_actionAdapter(this));
        this.jPanel1.setLayout(gridBagLayout1);
        this.jPanel1.setBorder(this.titledBorder1);
        this.add(this.jPanel1, BorderLayout.CENTER);
        this.jPanel1.add(this.jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // The insets put 20 pixels above and below the spinner and 10 on its left, which separates
        // it from the label and the titled border.
        this.jPanel1.add(this.intervalSpinner,
                new GridBagConstraints(1, 0, 1, 1, 0.0D, 0.0D,
                        GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(20, 10, 20, 0), 0, 0));
        this.add(this.jPanel2, BorderLayout.SOUTH);
        this.jPanel2.add(this.okBtn, null);
        this.jPanel2.add(this.closeBtn, null);
    }

    /**
     * Sets the properties of the custom component; this screen uses none.
     *
     * @param props Properties, the properties passed to the component
     */
    public void setProperties(Properties props)
    {
    }

    /**
     * Loads the current NE poll interval into the spinner.
     *
     * @param applet The Applet object which holds the custom component, may be null.
     */
    public void customInit(Applet applet)
    {
        try
        {
            // If the API call throws, the trace is printed and the spinner keeps the value it was
            // constructed with.
            int pollInterval = ClientAPIUtil.getDslamPollAPI().getPollInterval();
            this.intervalSpinner.setValue(new Integer(pollInterval));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void destroy()
    {
    }

    /**
     * This only hides the window. Nothing is written back, and the same window can be shown again.
     */
    void closeBtn_actionPerformed(ActionEvent e)
    {
        UIUtil.getWindow(this).setVisible(false);
    }

    void okBtn_actionPerformed(ActionEvent e)
    {
        try
        {
            // The cast expects an Integer from the spinner. Any exception here, whether a failed
            // cast or an API error, lands in the catch below.
            ClientAPIUtil.getDslamPollAPI().setPollInterval(((Integer) this.intervalSpinner.getValue()).intValue());
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            JOptionPane.showMessageDialog(UIUtil.getWindow(this), "NE Poll Setting Failed!", "NE Poll Setting",
                    JOptionPane.ERROR_MESSAGE);
            // Returning leaves the entered value in the spinner, so the user can try again.
            return;
        }

        // The success message is shown only when setting the interval did not throw; on failure an
        // error is shown above and the dialog stays open.
        JOptionPane.showConfirmDialog(UIUtil.getWindow(this), "NE Poll Setting Success!", "NE Poll Setting",
                JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null);
        // The window is hidden only after the user dismisses the success box, because
        // showConfirmDialog blocks until then.
        UIUtil.getWindow(this).setVisible(false);
    }

    void intervalSpinner_keyReleased(KeyEvent e)
    {
        // Key code 10 is KeyEvent.VK_ENTER. For example, if the user types 15 and releases Enter,
        // focus moves to OK; releasing Enter again there reaches okBtn_keyReleased, which clicks
        // OK.
        if (e.getKeyCode() == 10)
        {
            this.okBtn.requestFocus();
        }
    }

    void okBtn_keyReleased(KeyEvent e)
    {
        // doClick fires the button's action listeners, so Enter on an enabled OK runs
        // okBtn_actionPerformed. A disabled button ignores the key.
        if (e.getKeyCode() == 10 && this.okBtn.isEnabled())
        {
            this.okBtn.doClick();
        }
    }

    void closeBtn_keyReleased(KeyEvent e)
    {
        // Close uses the same Enter handling, which ends in closeBtn_actionPerformed.
        if (e.getKeyCode() == 10 && this.closeBtn.isEnabled())
        {
            this.closeBtn.doClick();
        }
    }
}
