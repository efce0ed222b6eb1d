/*
 * Shows one AMA1011 device as a Swing panel, split vertically into a card graphic on top and a
 * titled content area below. The card's status icons and LEDs get a shared mouse listener that
 * outlines them on hover and, on click, records the chosen port in selectedPortIndex and shows the
 * matching port popup on a meta-down click. A click on the card itself shows the system popup.
 * Call setProperties before customInit, which installs the general-information page and starts the
 * card; stopRun and destroy then stop the card and destroy that page.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011.chassis;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.beans.Led;
import com.adventnet.beans.images.StatusIcon;
import com.adventnet.nms.eventdb.Event;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMAChassis;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard;
import com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen.SysGeneralInfo;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.CustomRunInterface;
import com.evderel.ems.ipdslam.clientserver.ama.common.util.AMAIndexUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateEvent;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.apache.log4j.Logger;

public class AMA1011Chassis extends AMAChassis implements CustomRunInterface, UpdateEvent
{
	public ParameterObject po = new ParameterObject();
	AMA1011ChassisMenus chassisMenu = new AMA1011ChassisMenus();
	JMenuBar menuBar = null;
	JPopupMenu devicePopupMenu = null; //system
	JPopupMenu adslPortPopupMenu = null; //adsl
	JPopupMenu gbePortPopupMenu = null; //gbe
	AMA1011MenuAction menuAction = null;
	public Properties props = null;
	public Applet applet = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JSplitPane jSplitPane1 = new JSplitPane();
	JScrollPane jScrollPane1 = new JScrollPane();
	JScrollPane jScrollPane2 = new JScrollPane();
	/**
	 * Port picked by the latest click on a card indicator: 1 or 2 for the first two status icons,
	 * or a DSL interface index for an LED.
	 */
	public int selectedPortIndex = 0;
	public AMA1011DslamCard card = null;
	public Component currentPage = null;
	public JPanel jPanel2 = new JPanel();
	public CustomInterface currCustIntf = null;
	private Border border = new LineBorder(Color.BLUE, 2);
	/**
	 * Child components of the card in the card's own order; mouseClicked turns a position in this
	 * array into a port number.
	 */
	Object[] cardLeds = null;
	JPanel jPanel1 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	public JLabel JLabel1 = new JLabel();
	private static final Logger logger = AskeyLogger.getLogger(AMA1011Chassis.class.getName());
	private LedMouseAdapterHandler mouseListener = null;

	public AMA1011Chassis()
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

	public AMA1011Chassis(Applet applet1)
	{
		this.applet = applet1;
		try
		{
			jbInit();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * UI initialize
	 * 
	 * @throws Exception
	 */
	void jbInit() throws Exception
	{
		// The card must exist first, because its children are read and wired to the shared LED
		// listener right after.
		card = new AMA1011DslamCard(applet);
		cardLeds = card.getChildComponents();
		setupLedMouseListener(cardLeds);
		card.addMouseListener(new CardMouseAdapterHander(this));

		this.setLayout(borderLayout1);
		// The top pane holding the card gets 110 pixels, and the divider is 5 pixels thick.
		jSplitPane1.setDividerLocation(110);
		jSplitPane1.setOrientation(JSplitPane.VERTICAL_SPLIT);
		jSplitPane1.setDividerSize(5);
		jPanel1.setLayout(gridBagLayout1);
		JLabel1.setText("System > General Information");
		jPanel2.setLayout(new GridLayout(1, 0, 5, 5));
		// The card view never scrolls vertically, so only horizontal scrolling is possible there.
		jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		this.add(jSplitPane1, BorderLayout.CENTER);
		jSplitPane1.add(jScrollPane1, JSplitPane.TOP);
		jSplitPane1.add(jPanel1, JSplitPane.BOTTOM);
		jPanel1.add(JLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
		jPanel1.add(jScrollPane2, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		jScrollPane1.getViewport().add(card, null);
		jScrollPane2.getViewport().add(jPanel2, null);
		JLabel1.setFont(new java.awt.Font("SansSerif", Font.BOLD, 15));
		// Menus are built last, once the panel is laid out; AMA1011MenuAction receives this
		// chassis.
		initMenu();
	}

	/**
	 * initMenu
	 */
	public void initMenu()
	{
		menuAction = new AMA1011MenuAction(this);
		// The bar and the three popups are built only on the first call; later calls still replace
		// menuAction, but the menus keep the actions from the first call.
		if (menuBar == null)
		{
			menuBar = chassisMenu.createMenuBar(menuAction.systemMenuAction);
			// Create a pop up menu object
			devicePopupMenu = chassisMenu.createPopupMenu("system", menuAction.systemMenuAction);
			adslPortPopupMenu = chassisMenu.createPopupMenu("adslport", menuAction.linePortMenuAction);
			gbePortPopupMenu = chassisMenu.createPopupMenu("wanport", menuAction.wanPortMenuAction);
		}
	}

	/**
	 * getMenuBar
	 */
	public JMenuBar getMenuBar()
	{
		return menuBar;
	}

	/**
	 * @param cardLeds
	 *            Object[]
	 */
	void setupLedMouseListener(Object[] cardLeds)
	{
		// A single listener instance is shared by every indicator, so repeated calls do not create
		// new handlers.
		if (mouseListener == null)
		{
			mouseListener = new LedMouseAdapterHandler(this);
		}

		for (int i = 0; i < cardLeds.length; i++)
		{
			// Only StatusIcon and Led children get the listener, and the cast requires both to be
			// JPanel subclasses.
			if (cardLeds[i] instanceof StatusIcon || cardLeds[i] instanceof Led)
			{
				((JPanel) cardLeds[i]).addMouseListener(mouseListener);
			}
		}
	}

	/**
	 * updateEvent
	 */
	public void updateEvent(Event event)
	{
		logger.debug(event);
	}

	/**
	 * getDslamCard
	 * 
	 * @return AMADslamCard
	 */

	public AMADslamCard getDslamCard()
	{
		return card;
	}

	/**
	 * setProperties
	 * 
	 * @param props
	 *            Properties
	 */
	public void setProperties(Properties props)
	{
		this.props = props;
		// The same Properties are kept for customInit, which hands them to the page and the card.
		po.setParameters(this.props);
	}

	/**
	 * customInit
	 * 
	 * @param applet
	 *            Applet
	 */
	public void customInit(Applet applet)
	{
		// If setProperties was not called first, props is still null when it is passed to the page
		// and the card.
		try
		{
			JLabel1.setText("System > General Information");
			currentPage = new SysGeneralInfo(applet);
			jPanel2.removeAll();
			jPanel2.add(currentPage);
			currCustIntf = (SysGeneralInfo) currentPage;
			currCustIntf.setProperties(props);
			// The card gets its properties before start, and the page's own customInit runs last,
			// after the card is running.
			card.setProperties(props);
			card.start();
			currCustIntf.customInit(applet);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * stopRun
	 */
	public void stopRun()
	{
		// Relies on customInit having set currCustIntf; before that call it is null.
		card.stop();
		jPanel2.removeAll();
		currCustIntf.destroy();
	}

	/**
	 * destroy
	 */
	public void destroy()
	{
		try
		{
			// Any exception here skips the remaining steps and is only printed.
			menuAction.destroy();
			currCustIntf.destroy();
			card.stop();
			card.destroy();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static class LedMouseAdapterHandler extends MouseAdapter
	{
		private final AMA1011Chassis chassis;

		private LedMouseAdapterHandler(AMA1011Chassis chassis)
		{
			this.chassis = chassis;
		}

		/**
		 * Every indicator uses the same 2-pixel blue LineBorder; on exit the border is set to null
		 * rather than restored.
		 */
		public void mouseEntered(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(chassis.border);
			((JPanel) e.getComponent()).repaint();
		}

		public void mouseExited(MouseEvent e)
		{
			((JPanel) e.getComponent()).setBorder(null);
			((JPanel) e.getComponent()).repaint();
		}

		public void mouseClicked(MouseEvent e)
		{
			if (e.getSource() instanceof StatusIcon)
			{
				// Only positions 0 and 1 are checked for status icons, giving port 1 or 2; a
				// meta-down click also shows the WAN port popup.
				for (int i = 0; i < 2; i++)
				{
					if (e.getSource() == chassis.cardLeds[i])
					{
						chassis.selectedPortIndex = i + 1;

						if (e.isMetaDown())
						{
							chassis.gbePortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
				}
			}
			else if (e.getSource() instanceof Led)
			{
				// Positions 2 to 49 are checked for LEDs; for example position 2 maps to
				// getMinDslIfIndex(3) and position 5 to that value plus 3.
				for (int i = 2; i < 50; i++)
				{
					if (e.getSource() == chassis.cardLeds[i])
					{
						chassis.selectedPortIndex = i - 2 + AMAIndexUtil.getMinDslIfIndex(3);

						if (e.isMetaDown())
						{
							chassis.adslPortPopupMenu.show(e.getComponent(), e.getX(), e.getY());
						}
					}
				}
			}
		}
	}

	private static class CardMouseAdapterHander extends MouseAdapter
	{
		private final AMA1011Chassis chassis;

		private CardMouseAdapterHander(AMA1011Chassis chassis)
		{
			this.chassis = chassis;
		}

		public void mouseClicked(MouseEvent e)
		{
			// The system popup opens on every click on the card, whichever mouse button is used.
			chassis.devicePopupMenu.show(e.getComponent(), e.getX(), e.getY());
		}
	}

}
