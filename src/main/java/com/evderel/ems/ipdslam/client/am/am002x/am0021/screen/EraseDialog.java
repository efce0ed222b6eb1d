package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import com.adventnet.apiutils.ParameterObject;
import com.adventnet.management.config.ConfigResultEvent;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.common.util.IPDSLAMConstants;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * <p>
 * 对话框用来向设备发送擦除指令，并显示擦除成功或失败的消息。
 * </p>
 *
 */
public class EraseDialog extends JDialog implements
		 					CustomInterface, Runnable,
		 					ConfigResultListener
{
    private ParameterObject po = new ParameterObject();
    private Applet applet = null;
	private SNMPUtil miniDslamUtil = null;
	private Thread eraseThread = null;

	//擦除单板命令对应的OID
	private String eraseOID = new String(".1.3.6.1.4.1.3646.1300.7.1.10.0");

	/**
	 * Set by setResult when the device answers and by stopThread; run() polls it each tick to stop
	 * the countdown, and it is never cleared except in startThread.
	 */
	private boolean isEraseEnd = false;

	/**
	 * Set only when the countdown in run() reaches its maximum without a device answer; cleared
	 * again by startThread.
	 */
	private boolean isTimeout = false;

    JPanel panel1 = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JButton okBtn = new JButton();
    Border border1 = BorderFactory.createEtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    JLabel jLabel1 = new JLabel();
    JProgressBar jProgressBar1 = new JProgressBar();
    JLabel jLabel2 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

	/**
	 * Class Constructor.
	 */
    public EraseDialog(Frame parent, String title, boolean modal)
    {
        // Every other constructor funnels through here, so the default close operation and the
        // component setup always happen before any applet reference is stored.
        super(parent, title, modal);
        try
        {
	  	  	this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            jbInit();
            pack();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * No-Arg Constructor.
     */
    public EraseDialog()
    {
      this(new Frame(), "EraseDialog", false);
    }

    /**
     * Class Constructor.
     * @param applet
     */
    public EraseDialog(Applet applet)
    {
      // The applet is assigned only after this() returns, so jbInit has already built the SNMPUtil
      // with a null applet; it is built again here once the applet is set.
      this(new Frame(), "EraseDialog", false);
      this.applet = applet;
      miniDslamUtil = new SNMPUtil(applet);
      miniDslamUtil.resetConfigtaskTimeout(4000);
      miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Class Constructor.
     * @param parent
     */
    public EraseDialog(Frame parent)
    {
      this(parent, "EraseDialog", false);
    }

    /**
     * Class Constructor.
     * @param parent
     * @param applet
     */
    public EraseDialog(Frame parent, Applet applet)
    {
      this(parent, "EraseDialog", false);
      this.applet = applet;
      miniDslamUtil = new SNMPUtil(applet);
      miniDslamUtil.resetConfigtaskTimeout(4000);
      miniDslamUtil.setConfigResultListener(this);
    }

    /**
     * Method to test the class.
     * @param args
     */
    public static void main(String[] args)
    {
      EraseDialog eraseDialog = new EraseDialog();
      eraseDialog.pack();
      eraseDialog.setSize(400, 300);
      SNMPUtil.initForTest(eraseDialog);
    }

    /**
     * Private method to init all UI components of this class.
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
      panel1.setLayout(borderLayout1);
      okBtn.setText("OK");
      okBtn.addKeyListener(new com.evderel.ems.ipdslam.client.am.am002x.am0021.screen.
                           EraseDialog_okBtn_keyAdapter(this));
      okBtn.addActionListener(new
                              com.evderel.ems.ipdslam.client.am.am002x.am0021.
                              screen.
                              EraseDialog_okBtn_actionAdapter(this));
      jPanel2.setBorder(border1);
      jPanel1.setLayout(gridBagLayout1);
      jLabel1.setBorder(BorderFactory.createLoweredBevelBorder());
      jLabel1.setMaximumSize(new Dimension(206, 50));
      jLabel1.setMinimumSize(new Dimension(206, 50));
      jLabel1.setPreferredSize(new Dimension(206, 50));
      jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel1.setText("Erasing changes, please wait .....");
      jLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
      jLabel2.setMaximumSize(new Dimension(80, 22));
      jLabel2.setMinimumSize(new Dimension(80, 22));
      jLabel2.setPreferredSize(new Dimension(80, 22));
      jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
      jLabel2.setText("0.0");
      jPanel1.setBorder(border1);
      this.getContentPane().add(panel1);
      panel1.add(jPanel1, BorderLayout.CENTER);
      panel1.add(jPanel2, BorderLayout.SOUTH);
      jPanel2.add(okBtn);
      jPanel1.add(jProgressBar1, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(20, 20, 20, 20), 0, 0));
      jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
          new Insets(20, 20, 20, 20), 0, 0));
      jPanel1.add(jLabel2, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
          GridBagConstraints.CENTER, GridBagConstraints.NONE,
          new Insets(20, 20, 20, 20), 0, 0));

      this.setVisible(false);
      UIUtil.setAllComponentFont(panel1);

      // At this point applet is still null for every constructor, because this() runs jbInit
      // before any constructor body sets the applet field.
      miniDslamUtil = new SNMPUtil(applet);
      SNMPUtil.setDebug(IPDSLAMConstants.debug);
      // Config task timeout for the SNMP set, passed through to SNMPUtil as 4000.
      miniDslamUtil.resetConfigtaskTimeout(4000);
      //将本窗口注册为ConfigResultListener
      miniDslamUtil.setConfigResultListener(this);
    }

	/**
	 * This method sets the modal for dialog box and sets the size for dialog box and the center location where dialog box appears.
	 * @param dlg
	 */
	public void initDlg(JDialog dlg)
	{
		dlg.setModal(true);
		dlg.setTitle("Erasing...");
		dlg.pack();
		dlg.setSize(400, 300);

		//将窗体显示在屏幕中央
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers on the full screen rather than the parent: a 1024x768 screen and a 400x300
		// dialog give a location of (312, 234).
		dlg.setLocation(new Point(screenSize.width / 2 - (dlg.getSize().width / 2),
								  screenSize.height / 2 - (dlg.getSize().height / 2)));
	}

	/**
	 * This method sets the cursor type to Wait cursor type when class calls this method itself.
	 */
	public void setBusyCursor()
	{
		this.setCursor(UIUtil.getBusyCursor());
	}

	/**
	 * This method sets the cursor back to the normal cursor.
	 */
	public void setNormalCursor()
	{
		this.setCursor(UIUtil.getNormalCursor());
	}

	/**
	 * This method enables/disables the Ok button in common dialog. The argument is used as the flag for this.
	 * @param enabled
	 */
	public void setBtnState(boolean enabled)
	{
		okBtn.setEnabled(enabled);
	}

	/**
	 * The <code>setProperties</code> method is used to store the initial parameters of this <code>CustomInterface</code>.
	 * These parameters should be set before any other methods of this class is called.
	 *
	 * @param props An instance of <code>Properties</code> object, containing the following values:
	 *              <tt> DeviceName  </tt> and <tt> DeviceIndex </tt>.
	 *              You just need to pass in this <code>props</code> object which contains the following settings.
	 *              <br>
	 * <pre>
	 *         <font face="Courier New">
	 *          Properties props = new Properties();
	 *          props.setProperty("DeviceName","DSC103_0");
	 *          props.setProperty("DeviceIndex","0.0");
	 *          props.setProperty("DeviceIP", "192.168.3.200");
	 *          </font>
	 * </pre>
	 */
	public void setProperties(Properties props)
	{
		po.setParameters(props);
	}

	/**
	 * The <code>customInit</code> method is called by platform when this <code>CustomInterface</code> is loaded.
	 * Actually, the method is implemented by this class itself.
	 *
	 * @param applet The applet instance which acts as system extension in browser.
	 */
	public void customInit(Applet applet)
	{
		//初始化IPDSLAMUtil
		miniDslamUtil.setParameterObject(po);
		//初始化对话框
		initDlg(this);

		// Option type 0 is JOptionPane.YES_NO_OPTION, so only the yes, no and closed results can
		// come back.
		int returnValue = JOptionPane.showConfirmDialog(
		UIUtil.getWindow(this), "Are you sure to erase change?",
		"Confirm Dialog", 0);
		switch(returnValue)
		{
			case JOptionPane.NO_OPTION:
			case JOptionPane.CLOSED_OPTION:
			stopShowDialog();
			break;
			case JOptionPane.YES_OPTION:
			// The worker thread is started before setVisible because the dialog is modal, and
			// setVisible(true) blocks this caller until the dialog is hidden.
			startThread();
			//不允许用户关闭此对话框，只能等待设备的响应。
			this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
			break;
		}
	}

	/**
	 * The <code>destroy</code> method is called by platform when this <code>CustomInterface</code> is unloaded.
	 */
	public void destroy()
	{
		stopShowDialog();
	}

	/**
	 * Sets the ParameterObject used by this dialog.
	 * @param po
	 */
	public void setParameterObject(ParameterObject po)
	{
		this.po = po;
	}

	/**
	 * This method is used to instantiate the thread class.
	 */
	public void startThread()
	{
		isEraseEnd = false;
		isTimeout = false;

		// Any previous thread is only dropped, not interrupted; callers wanting the old one
		// stopped must call stopThread first.
		eraseThread = null;

		//开启一个线程等待设备的响应。
		eraseThread = new Thread(this);
		eraseThread.start();
	}

	/**
	 * This method interrupts and also sets the instance of thread class to be null when this method is called.
	 */
	public void stopThread()
	{
		// Raising the flag first lets the loop in run() exit at its next check even if the
		// interrupt lands outside the sleep.
		isEraseEnd = true;
		if (eraseThread != null)
		{
			eraseThread.interrupt();
		}
		eraseThread = null;
	}

	/**
	 * This method calls the stopThread method and disposes the dialog box.
	 */
	public void stopShowDialog()
	{
		stopThread();
		this.dispose();
	}

	/**
	 * This method is called to issue erase command to the device.
	 * @return always true
	 */
	public boolean erase()
	{
		//初始化SnmpTool
		miniDslamUtil.setParameterObject(po);
		//初始化对话框
		initDlg(this);

		// Same confirm-then-start sequence as customInit; the only difference is that this returns
		// true whichever button is pressed.
		int returnValue = JOptionPane.showConfirmDialog(
		UIUtil.getWindow(this), "Are you sure to erase change?",
		"Confirm Dialog", 0);
		switch(returnValue)
		{
			case JOptionPane.NO_OPTION:
			case JOptionPane.CLOSED_OPTION:
			stopShowDialog();
			break;
			case JOptionPane.YES_OPTION:
			startThread();
			//不允许用户关闭此对话框，只能等待设备的响应。
			this.setDefaultCloseOperation(this.DO_NOTHING_ON_CLOSE);
			this.setVisible(true);
			break;
		}
		return true;
	}

	/**
	 * This method is used to issue the Thread.
	 */
	public void run()
	{
		setBusyCursor();
		setBtnState(false);

		// The value 2 is what gets written to the erase OID; its meaning is defined by the device.
		SnmpInt value = new SnmpInt(2);
		try
		{
			// The result arrives asynchronously through setResult, so the loop below only drives
			// the progress display while waiting.
			miniDslamUtil.setValues(eraseOID, value, "Erase");

			int countDown = 0;
			//倒计时最大值 9秒
			int countDownMax = 90;
			int count = 0;
			while (count <= countDownMax)
			{
				//得到进度条的进度百分数
				int barProgress = 100 * count / countDownMax;
				//得到倒计时文本
				int timerValue = count;
				if (!isEraseEnd)
				{
					jProgressBar1.setValue(barProgress);
					// Ticks are tenths of a second, so tick 37 displays as "3.7".
					jLabel2.setText(String.valueOf(timerValue / 10) + "." +
					String.valueOf(timerValue - ( (timerValue / 10) * 10)));
				}
				else
				{
					// Once the erase has finished, the bar is shown full, however far the
					// countdown had got.
					jProgressBar1.setValue(100);
				}

				//如果擦除结束Thread停止运行
				if (isEraseEnd)
				{
					break;
				}
				//如果超时擦除仍没结束，则认为设备不可达
				if (count == countDownMax)
				{
					// On the last tick both flags are raised, so the next pass through the loop
					// breaks out. No timeout message is shown from here.
					isTimeout = true;
					isEraseEnd = true;
				}

				//进度条前进一步
				try
				{
					Thread.sleep(100);
					count++;
				}
				catch (InterruptedException ie)
				{
					// An interrupt from stopThread ends the countdown early, and the cleanup below
					// still runs.
					break;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// This runs after the loop however it ended, even after an exception, so the OK button is
		// always re-enabled.
		setBtnState(true);
		setNormalCursor();
	}

	/**
	 * Method to set the result from SNMPUtil.
	 * @param evt
	 */
	public void setResult(ConfigResultEvent evt)
	{
		setBtnState(true);
		// This runs on the SNMPUtil callback, and it stops the countdown loop in run() at its next
		// tick.
		isEraseEnd = true;

		Vector configResults = SNMPUtil.getConfigResult(evt);
		if (!SNMPUtil.isConfigSuccess(configResults))
		{
			// A timeout gets its own message; any other failure is reported through the per-item
			// config results.
			if (SNMPUtil.isTimeOut(configResults))
			{
				SNMPUtil.showStatus(UIUtil.getWindow(this),
				"Erase Timeout",
				"Time out. Maybe device is unreachable or SNMP community is read only.",
				0);
			}
			else
			{
				SNMPUtil.showSingleConfigResult(UIUtil.
				getWindow(this), configResults);
			}
			jLabel1.setText("Erase Failed");
		}
		else
		{
			jLabel1.setText("Erase Successfully");
		}

		setNormalCursor();
		this.setDefaultCloseOperation(this.DISPOSE_ON_CLOSE);
		// Hiding the modal dialog returns control to the caller blocked in setVisible(true) in
		// erase or customInit. The dialog is not disposed here.
		this.setVisible(false);
	}

	/**
	 * This method is called when ok button is pressed from the user and this will dispose the dialog box.
	 * @param e
	 */
	public void okBtn_actionPerformed(ActionEvent e)
	{
		stopShowDialog();
	}

	/**
	 * This method handles the behavior of ok button when a key is released on the keyboard.
	 * @param e KeyEvent
	 */
	void okBtn_keyReleased(KeyEvent e)
	{
		// Only Enter is handled, and only while the button is enabled, which matches when a mouse
		// click on it would work.
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if (okBtn.isEnabled())
			{
				okBtn.doClick();
			}
		}
	}
}
