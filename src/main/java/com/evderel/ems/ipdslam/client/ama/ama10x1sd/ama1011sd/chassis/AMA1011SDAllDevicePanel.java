/*
 * Builds a scrollable Swing panel that stacks one empty placeholder panel per device. jbInit puts
 * a null-layout inner panel inside a scroll pane centred in this panel. The sized constructor then
 * creates devicePanels, sizes both panels to fit the stack and places each placeholder by absolute
 * bounds.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.ama1011sd.chassis;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * All Device Panel used for AMA1011SD Sub-Rack panel display that contains all
 * sub-rack Panels.
 *
 */
public class AMA1011SDAllDevicePanel extends JPanel {
    /**
     * Stays null when the no-argument constructor is used.
     */
    public JPanel[] devicePanels = null;

    JPanel jPanel1 = new JPanel();

    JScrollPane jScrollPane1 = new JScrollPane();

    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Creates a new AMA1011SDAllDevicePanel object.
     */
    public AMA1011SDAllDevicePanel() {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a new AMA1011SDAllDevicePanel object.
     *
     * @param deviceNum
     *            number of device panels
     */
    public AMA1011SDAllDevicePanel(int deviceNum) {
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A deviceNum of zero gives an empty array and a height of 6; a negative value throws
        // NegativeArraySizeException.
        devicePanels = new JPanel[deviceNum];

        int w = this.getPreferredSize().width + 810;
        int h = this.getPreferredSize().height + 104;

        this.setPreferredSize(new Dimension(w, 6 + (deviceNum * (h + 3))));
        // The inner panel's preferred size sets how far the scroll pane can scroll. For example,
        // with deviceNum 2 the height is 2h+12, while the last panel ends at 2h+8.
        jPanel1.setPreferredSize(new Dimension(w, 6 + (deviceNum * (h + 3))));

        for (int i = 0; i < deviceNum; i++) {
            devicePanels[i] = new JPanel();
            jPanel1.add(devicePanels[i]);
            devicePanels[i].setBounds(0, 6 + ((h + 2) * i), w, h);
        }
    }

    public static void main(String[] args) {
        AMA1011SDAllDevicePanel test = new AMA1011SDAllDevicePanel();
        JFrame f1 = new JFrame();
        f1.setTitle("Multi Device Panel Test");
        f1.setSize(866, 600);
        f1.getContentPane().add(test);
        f1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f1.setVisible(true);
        f1.show();
    }

    private void jbInit() throws Exception {
        this.setLayout(borderLayout1);
        // Because of the null layout, the setBounds calls alone decide where the placeholders
        // appear.
        jPanel1.setLayout(null);
        jScrollPane1.getViewport().add(jPanel1);
        this.add(jScrollPane1, BorderLayout.CENTER);
    }
}
