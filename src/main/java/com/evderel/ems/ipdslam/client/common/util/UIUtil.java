/*
 * Static Swing helpers for the client: placing windows on screen, finding a component's enclosing
 * frame or dialog, reaching the chassis model through that frame, applying one plain SansSerif 12
 * font to the look-and-feel defaults and to a panel tree, checking MAC address text, sorting table
 * rows by a numeric column and setting up a severity LED. getChassis and getDslamCard depend on
 * getFrame's walk up the parent chain, and sort depends on getInt to turn cell values into keys.
 * The frame icon is cached in a shared static field.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.beans.Led;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.ama.amacommon.util.Port;
import com.evderel.ems.ipdslam.client.common.start.IPDSLAMChassis;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.Window;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.apache.log4j.Logger;

public class UIUtil {
	static Logger logger = AskeyLogger.getLogger(UIUtil.class);

	/**
	 * Clamps the size to the screen so an oversized window is placed at 0 rather than at a
	 * negative coordinate; getSize returns a copy, so the clamp does not resize the component.
	 * Example: an 800x600 window on a 1920x1080 screen lands at (560, 240).
	 */
	public static void centerWindow(Component comp) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = comp.getSize();
		if (size.height > screenSize.height)
			size.height = screenSize.height;
		if (size.width > screenSize.width)
			size.width = screenSize.width;
		comp.setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height) / 2);
	}

	public static Cursor getBusyCursor() {
		Cursor c = new Cursor(Cursor.WAIT_CURSOR);
		return c;
	}

	public static Cursor getNormalCursor() {
		Cursor c = new Cursor(Cursor.DEFAULT_CURSOR);
		return c;
	}

	/**
	 * Returns the component itself or its nearest JFrame ancestor, or null when the parent chain
	 * ends without one, as for a component not yet added or one held in a dialog.
	 */
	public static JFrame getFrame(Component comp) {
		if (comp instanceof JFrame)
			return (JFrame) comp;

		Container cont = comp.getParent();

		while (cont != null) {
			if (cont instanceof JFrame)
				return (JFrame) cont;
			cont = cont.getParent();
		}
		return null;
	}

	/**
	 * Works like getFrame but also stops at a JDialog, so a component inside a dialog resolves to
	 * that dialog instead of null.
	 */
	public static Window getWindow(Component comp) {
		if (comp instanceof JFrame || comp instanceof JDialog)
			return (Window) comp;

		Container cont = comp.getParent();

		while (cont != null) {
			if (cont instanceof JFrame || cont instanceof JDialog)
				return (Window) cont;
			cont = cont.getParent();
		}
		return null;
	}

	/**
	 * Shared cache for getFrameIcon; once non-null it is returned as-is on every later call.
	 */
	static public Image frameIcon = null;

	/**
	 * Yields null in debug mode and whenever the enclosing frame is missing or is not an
	 * IPDSLAMChassis; otherwise it casts that frame's chassis object to AMAChassis.
	 */
	public static AMAChassis getChassis(Component comp) {
		if (IPDSLAMConstants.debug)
			return null;
		JFrame frame = getFrame(comp);
		logger.debug(frame + "");
		if (frame instanceof IPDSLAMChassis) {
			IPDSLAMChassis chaFrame = (IPDSLAMChassis) frame;
			AMAChassis chassis = (AMAChassis) chaFrame.getAMAChassis();
			return chassis;
		}
		return null;
	}

	/**
	 * Returns null whenever getChassis does, so callers must check the result before use.
	 */
	public static AMADslamCard getDslamCard(Component comp) {
		AMAChassis chassis = getChassis(comp);
		if (chassis != null)
			return chassis.getDslamCard();
		return null;
	}

	/**
	 * Loads the icon once: outside debug mode from NmsClientUtil, in debug mode from an image URL
	 * on localhost port 9090. If loading leaves the field null, the next call tries again.
	 */
	public static Image getFrameIcon() {
		if (frameIcon == null) {
			if (!IPDSLAMConstants.debug) {
				frameIcon = NmsClientUtil.getFrameIcon();
			} else {
				URL url = null;
				try {
					url = new URL("HTTP", "localhost", 9090, "/images/AMS.png");
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
				if (url != null)
					frameIcon = (new ImageIcon(url)).getImage();
			}
		}
		return frameIcon;
	}

	/**
	 * Walks every key of the look-and-feel defaults and replaces each font resource with a plain
	 * SansSerif 12 font; this affects components created afterwards, which is why
	 * setAllComponentFont also sets fonts on existing components.
	 */
	public static void setUIFont() {
		java.util.Enumeration keys = UIManager.getDefaults().keys();
		while (keys.hasMoreElements()) {
			Object key = keys.nextElement();
			Object value = UIManager.get(key);
			if (value instanceof javax.swing.plaf.FontUIResource) {
				Font font = new Font("SansSerif", Font.PLAIN, 12);
				UIManager.put(key, font);
			}
		}
	}

	/**
	 * Recurses through nested JPanels and through each tab of a JTabbedPane, giving every child
	 * the same font and restyling TitledBorder titles; children of other container types get the
	 * font but are not descended into. setUIFont runs again at each recursive call.
	 */
	public static void setAllComponentFont(JPanel panel) {
		setUIFont();
		Border border = null;
		Component[] components = panel.getComponents();
		for (int i = 0; i < components.length; i++) {
			Component component = components[i];
			if (component instanceof JPanel) {
				component.setFont(new Font("SansSerif", Font.PLAIN, 12));
				border = ((JPanel) component).getBorder();
				if (border instanceof TitledBorder) {
					((TitledBorder) border).setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
					((TitledBorder) border).setTitleColor(new Color(0x666699));
				}
				setAllComponentFont((JPanel) component);
			} else if (component instanceof JTabbedPane) {
				component.setFont(new Font("SansSerif", Font.PLAIN, 12));
				for (int j = 0; j < ((JTabbedPane) component).getTabCount(); j++) {
					Component componentInTap = ((JTabbedPane) component).getComponentAt(j);
					componentInTap.setFont(new Font("SansSerif", Font.PLAIN, 12));
					if (componentInTap instanceof JPanel)
						setAllComponentFont((JPanel) componentInTap);
				}
			} else if (component instanceof Component) {
				component.setFont(new Font("SansSerif", Font.PLAIN, 12));
			}
		}
	}

	/**
	 * Centers horizontally but fixes the top edge 50 pixels below the screen top; only the width
	 * is clamped, so a tall window can extend past the bottom.
	 */
	public static void topWindow(Component comp) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension size = comp.getSize();
		if (size.width > screenSize.width)
			size.width = screenSize.width;
		comp.setLocation((screenSize.width - size.width) / 2, 50);
	}

	/**
	 * Accepts exactly six colon-separated groups of two characters, each a digit or lowercase a-f;
	 * uppercase hex fails. Example: 00:1a:2b:3c:4d:5e passes, while 00:1A:2b:3c:4d:5e and
	 * 00:1a:2b:3c:4d fail.
	 */
	public static boolean verifyMacAddr(String mac) {
		StringTokenizer token = new StringTokenizer(mac, ":");
		int count = 0;
		while (token.hasMoreElements()) {
			String value = token.nextElement().toString();
			if (value.length() != 2)
				return false;
			char first = value.charAt(0);
			char second = value.charAt(1);
			// 48-57 and 97-102 are the character codes of '0'-'9' and 'a'-'f'.
			if ((first < 48 || first > 57) && (first < 97 || first > 102))
				return false;
			if ((second < 48 || second > 57) && (second < 97 || second > 102))
				return false;
			count++;
			if (count > 6) {
				return false;
			}
		}
		// Empty input yields no tokens and returns here, before the charAt below could fail on an
		// empty string.
		if (count < 6) {
			return false;
		}
		// The tokenizer ignores a trailing colon, so it is rejected by looking at the last
		// character directly.
		if (mac.charAt(mac.length() - 1) == ':')
			return false;
		return true;
	}

	public static void sort(Vector v, int[] index) {

	}

	/**
	 * Bubble sort in place, ascending, of a Vector whose elements are row Vectors, keyed by getInt
	 * of the cell at column index. Strict less-than keeps equal keys in their order; rows whose
	 * key cannot be read get -1 and move to the front.
	 */
	public static void sort(Vector v, int index) {
		int width = v.size();
		boolean flag = false;
		for (int i = 0; i < width; i++) {
			for (int j = width - 1; j > i; j--) {
				Vector linej = (Vector) v.elementAt(j);
				int value1 = getInt(linej.elementAt(index));
				Vector linejj = (Vector) v.elementAt(j - 1);
				int value2 = getInt(linejj.elementAt(index));
				if (value1 < value2) {
					flag = true;
					v.setElementAt(linejj , j);
					v.setElementAt(linej , j - 1);
				}
			}
			// flag is never cleared between passes, so this exit is taken only when the first pass
			// swapped nothing, meaning the rows were already ordered.
			if (flag == false) {
				break;
			}
		}
	}

	/**
	 * Converts a cell to a sort key: a Port yields its index, a String its trailing number, and
	 * any other type or unparsable text yields -1.
	 */
	public static int getInt(Object element) {
		if (element instanceof Port) {
			return ((Port) element).getIndex();
		} else if (element instanceof String) {
			String s = element.toString().trim();
			// After the trim, text like "Port 12" keeps only what follows the last space, giving
			// 12.
			if (s.indexOf(" ") > 0) {
				s = s.substring(s.lastIndexOf(" ") + 1, s.length());
			}
			try {
				return Integer.parseInt(s);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return -1;
	}

	/**
	 * Maps LED values 1 to 7 to the severity labels in order and takes each color from
	 * NmsClientUtil.severityInfo at the same number, then starts the LED at 7, the Unknown level.
	 * An exception is printed and leaves the LED partly configured.
	 */
	public static void setDefaultLedProperty(Led led) {
		try {
			led.setThresholdLabel1("Critical");
			led.setThresholdLabel2("Major");
			led.setThresholdLabel3("Minor");
			led.setThresholdLabel4("Warning");
			led.setThresholdLabel5("Clear");
			led.setThresholdLabel6("Information");
			led.setThresholdLabel7("Unknown");

			led.setThresholdColor1(NmsClientUtil.severityInfo.getColor(1));
			led.setThresholdColor2(NmsClientUtil.severityInfo.getColor(2));
			led.setThresholdColor3(NmsClientUtil.severityInfo.getColor(3));
			led.setThresholdColor4(NmsClientUtil.severityInfo.getColor(4));
			led.setThresholdColor5(NmsClientUtil.severityInfo.getColor(5));
			led.setThresholdColor6(NmsClientUtil.severityInfo.getColor(6));
			led.setThresholdColor7(NmsClientUtil.severityInfo.getColor(7));

			led.setThresholdValue1(1);
			led.setThresholdValue2(2);
			led.setThresholdValue3(3);
			led.setThresholdValue4(4);
			led.setThresholdValue5(5);
			led.setThresholdValue6(6);
			led.setThresholdValue7(7);

			led.setBgColor(new Color(221, 221, 217, 255));
			led.setResult(7);
		} catch (Exception e) {
			System.out.println("Exception while setting properties for bean " + led + ": ");
			e.printStackTrace();
		}
	}
}
