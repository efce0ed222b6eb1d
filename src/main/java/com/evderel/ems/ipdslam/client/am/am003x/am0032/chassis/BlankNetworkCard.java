/*
 * Draws a blank network-card slot as a 635 by 55 panel whose single alarm icon reflects one slot's
 * alarm record. Construction lays out the panel with no background and no icon image names.
 * customInit then loads the background and all six image names once, and updateLedStatus chooses
 * which icon to show. stopRun hides the icon, destroy drops the background so that a later
 * customInit reloads everything, and the alarm count methods report zero.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.chassis;

import com.adventnet.beans.chassis.ImagePanel;
import com.adventnet.beans.images.ImageLabel;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.topodb.DslamAlarm;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class BlankNetworkCard extends JPanel implements CustomRunInterface {
	private ImagePanel imagePanel1 = new ImagePanel();

	/**
	 * Starts at 1; this class only stores and returns it.
	 */
	private int index = 1;
	private ImageLabel cardAlarm = new ImageLabel();

	private ImageIcon cardbgImage = null;

	public BlankNetworkCard() {
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public ImagePanel getImagePanel() {
		return imagePanel1;
	}

	private void jbInit() throws Exception {
		imagePanel1.setBounds(new Rectangle(0, 0, 635, 55));
		imagePanel1.setLayout(null);
		imagePanel1.setBackgroundImage(cardbgImage);
		imagePanel1.setBackgroundImageOption("SCALED");
		imagePanel1.setPreferredSize(new Dimension(635, 55));
		imagePanel1.setMaximumSize(new Dimension(635, 55));
		imagePanel1.setMinimumSize(new Dimension(635, 55));

		

		// The icon is placed at 28,9 relative to imagePanel1, not relative to this panel.
		cardAlarm.setBounds(new Rectangle(28, 9, 18, 18));
		cardAlarm.setBackground(Color.red);
		cardAlarm.setBgColor(new Color(221, 221, 217));
		this.setLayout(null);
		this.setMaximumSize(new Dimension(635, 55));
		this.setMinimumSize(new Dimension(635, 55));
		this.setPreferredSize(new Dimension(635, 55));
		this.add(imagePanel1, null);
		imagePanel1.add(cardAlarm);
	}

	public void setProperties(Properties props) {
	}

	/**
	 * Image names are filled only while the background is still null, so updateLedStatus depends
	 * on customInit having run first. The last step selects slot 1 as the starting image.
	 */
	public void customInit(Applet applet) {
		if (cardbgImage == null) {
			cardbgImage = new ImageIcon(IPDSLAMConstants.dir+"/images/am0032chassis/am0032_blank.jpg");
			imagePanel1.setBackgroundImage(cardbgImage);
			cardAlarm.setImageName1(IPDSLAMConstants.dir+"/images/miss-icon.jpg");
			cardAlarm.setImageName2(IPDSLAMConstants.dir+"/images/mismatch-icon.jpg");
			cardAlarm.setImageName3(IPDSLAMConstants.dir+"/images/blue-icon.jpg");
			cardAlarm.setImageName4(IPDSLAMConstants.dir+"/images/orange-icon.jpg");
			cardAlarm.setImageName5(IPDSLAMConstants.dir+"/images/yellow-icon.jpg");
			cardAlarm.setImageName6(IPDSLAMConstants.dir+"/images/red-icon.jpg");
			cardAlarm.setImageName(cardAlarm.getImageName1());
		}
	}

	public void stopRun() {
		cardAlarm.setVisible(false);
	}

	public void destroy() {
		cardbgImage = null;
	}

	public int getCriticalAlarmCount() {
		return 0;
	}

	public int getMajorAlarmCount() {
		return 0;
	}

	public int getMinorAlarmCount() {
		return 0;
	}
	/**
	 * Acts only on slot 5, port 0. With planned type 1, an online x4GE CPU module shows slot 2
	 * (mismatch-icon) and any other online type shows slot 1 (miss-icon). With planned x4GE,
	 * online 1 shows slot 1 and a different online type shows slot 2. When the types match, status
	 * 1 to 4 maps to slots 6, 5, 4 and 3, and any other status hides the icon. Other planned types
	 * leave the icon untouched. Example: planned and online both x4GE with status 2 shows the
	 * yellow-icon.
	 */
	public void updateLedStatus(DslamAlarm dslamAlarms) {

		if (dslamAlarms.getSlotIndex() == 5 && dslamAlarms.getPortIndex() == 0) {
			if (dslamAlarms.getPlannedVenderType() == 1) {
				if (dslamAlarms.getOnlineVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName2());
				} else {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName1());
				}
			} else if (dslamAlarms.getPlannedVenderType() == IPDSLAMConstants.ModuleConstants.am0032CpuModuleX4GE) {
				if (dslamAlarms.getOnlineVenderType() == 1) {					
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName1());
				} else if (dslamAlarms.getOnlineVenderType() != dslamAlarms.getPlannedVenderType()) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName2());
				} else if (dslamAlarms.getStatus() == 1) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName6());
				} else if (dslamAlarms.getStatus() == 2) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName5());
				} else if (dslamAlarms.getStatus() == 3) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName4());
				} else if (dslamAlarms.getStatus() == 4) {
					cardAlarm.setVisible(true);
					cardAlarm.setImageName(cardAlarm.getImageName3());
				} else {
					cardAlarm.setVisible(false);
				}
			}
		}
	}

	/**
	 * Standalone harness that shows one card in an 800 by 600 window.
	 */
	public static void main(String[] args) {
		JFrame f = new JFrame();
		f.setTitle("BlankNetworkCard Test");
		f.setSize(800, 600);
		f.getContentPane().add(new BlankNetworkCard());
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		f.setVisible(true);
		f.show();
	}

}
