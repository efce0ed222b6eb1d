/*
 * Holds the audio alert settings (mode, on/off, severity, flash, audio file) and sets up the alert
 * listener that uses them. The framework's init(Properties) does not configure the object it is
 * called on: it creates a new AudioNotifier, stores it in the static audioNotifier, and parses the
 * properties into that new object. getInstance hands out this shared object, and
 * AudioNotifierPanel reads and writes its fields. stop deregisters the shared object's event
 * observer and alert listener, and prints any RemoteException.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import com.adventnet.nms.startclient.AbstractBaseNmsPanel;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.Audio;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.TestAlertListener;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.TestEventObserver;

import java.rmi.RemoteException;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JMenuBar;

public class AudioNotifier extends AbstractBaseNmsPanel {

    int mode = 0;

    public boolean on = true;

    int severity = 4;

    public boolean flash = false;

    AudioNotifierFrame controlPanel;

    JMenuBar menuBar;

    Audio notifier = null;

    String audioFile = null;

    public TestEventObserver eventObserver = null;

    public TestAlertListener alertLis = null;

    /**
     * Replaced on every call to either init method; it stays null until the first call, so
     * getInstance returns null before then.
     */
    public static AudioNotifier audioNotifier = null;

    public void init(JApplet applet)
    {
	audioNotifier = new AudioNotifier();
    }

    public void init(Properties data)
    {
	audioNotifier = new AudioNotifier();
	audioNotifier.parseData(data);
	super.init(data);
    }

    public String key()
    {
	return "Audio Notifier";
    }

    public void setProperties(Properties p)
    {
    }

    public void stop()
    {
	try {
	    audioNotifier.eventObserver.eapi.deregisterForEvents(audioNotifier.eventObserver);
	    audioNotifier.alertLis.aapi.removeAlertListener(audioNotifier.alertLis);
	} catch (RemoteException e) {
	    System.out.println("Exception occured while deregistering. " + e);
	    e.printStackTrace();
	}
    }

    /**
     * Parses "key=value" pairs separated by semicolons and splits each pair at its first '='. For
     * example, "a=1; b = 2;c" gives {a=1, b=2}, because "c" has no '=' and is skipped. A null
     * string gives an empty Properties.
     */
    private Properties formCriteria(String criteriaString)
    {
	Properties props = new Properties();
	if (criteriaString == null) {
	    return props;
	}
	criteriaString = criteriaString.trim();
	StringTokenizer token = new StringTokenizer(criteriaString, ";");
	while (token.hasMoreTokens()) {
	    String tempStr = token.nextToken().trim();
	    int index = tempStr.indexOf('=');
	    if (index != -1) {
		String key = tempStr.substring(0, index).trim();
		String value = tempStr.substring(index + 1).trim();
		if (key != null && value != null) {
		    props.put(key.trim(), value.trim());
		}
	    }
	}
	return props;
    }

    /**
     * The listener is built only when ALERT_LISTENER is exactly "true". It takes the current mode,
     * on, severity and notifier fields, and notifier is still null here.
     */
    public void parseData(Properties data)
    {
	String hasAlertListener = data.getProperty("ALERT_LISTENER");
	String alertProperties = data.getProperty("ALERT_PROPERTIES");
	audioFile = data.getProperty("AUDIO_FILE");
	// Adding alert listener
	if (hasAlertListener != null && hasAlertListener.equals("true")) {
	    try {
		alertLis = new TestAlertListener(formCriteria(alertProperties), mode, on,
		    audioFile, severity, notifier);
	    } catch (Exception ex) {
		System.err
		    .println("Exception in initialising TestAlertObserver()" + ex);
		ex.printStackTrace();
	    }
	}
    }

    public static AudioNotifier getInstance()
    {
	if (audioNotifier != null) {
	    return audioNotifier;
	} else {
	    return null;
	}
    }
}
