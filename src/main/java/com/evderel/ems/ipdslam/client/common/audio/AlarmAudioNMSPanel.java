package com.evderel.ems.ipdslam.client.common.audio;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.startclient.AbstractBaseNmsPanel;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.Audio;
import com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener.AskeyAlertListener;
import com.evderel.ems.ipdslam.clientserver.common.util.UpdateAlarm;

import java.net.URL;
import java.util.Properties;
import java.util.Vector;

/**
 * Client panel the host loads at start (as it loads AudioNotifier): it listens for alerts and, while
 * the audio mode is on (1), sounds AUDIO_FILE again and again once an alert of the chosen severity
 * or worse (1 Critical .. 4 Warning) arrives, until Stop. AlarmAudio_Screen edits the shared
 * instance.
 */
public class AlarmAudioNMSPanel extends AbstractBaseNmsPanel implements UpdateAlarm {

	/**
	 * Shared instance; init replaces it with the panel the host loaded.
	 */
	private static AlarmAudioNMSPanel alarmAudioNMSPanel = null;

	private int mode = 1;
	private int severity = 4;
	private boolean stop = false;
	private boolean isPlaying = false;
	private String audioFile = null;
	private AskeyAlertListener alertListener = null;

	/**
	 * The panel the host loaded, or a new one when the host has loaded none.
	 */
	public static synchronized AlarmAudioNMSPanel getInstance() {
		if (alarmAudioNMSPanel == null)
			alarmAudioNMSPanel = new AlarmAudioNMSPanel();
		return alarmAudioNMSPanel;
	}

	/**
	 * Called by the host with the panel's configured properties: AUDIO_FILE, relative to the
	 * client's document base as for AudioNotifier.
	 */
	public void init(Properties data) {
		// Set first so getInstance returns this panel, even when registering the listener fails.
		alarmAudioNMSPanel = this;
		audioFile = data.getProperty("AUDIO_FILE");
		try {
			alertListener = new AskeyAlertListener(this);
			ClientAPIUtil.getAlertAPI().addAlertListener(alertListener);
		} catch (Exception e) {
			// A failed registration is only printed; the panel still initialises but never sounds.
			e.printStackTrace();
		}
		super.init(data);
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getSeverity() {
		return severity;
	}

	public void setSeverity(int severity) {
		this.severity = severity;
	}

	public void setStop(boolean stop) {
		this.stop = stop;
	}

	public void setIsPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public void listenAlert(AlertActionInformer informer) {
		Vector alerts = new Vector();
		if (informer.isBatchUpdate())
			alerts = informer.getAlertList();
		else
			alerts.add(informer.getAlert());
		for (int i = 0; i < alerts.size(); i++) {
			int alertSeverity = ((Alert) alerts.get(i)).getSeverity();
			// 1 is the most severe level. With severity 2, only alerts of severity 1 or 2 sound;
			// severity 0 or below never does.
			if (mode == 1 && alertSeverity >= 1 && alertSeverity <= severity) {
				play();
				// One matching alert is enough; the rest of a batch is not examined.
				return;
			}
		}
	}

	public void update(XMLNode node) {
	}

	/**
	 * Starts the repeating sound unless it is already sounding; setStop(true) or mode 0 ends it.
	 */
	private synchronized void play() {
		// Nothing sounds without AUDIO_FILE. While sounding, new alerts start no second thread.
		if (isPlaying || audioFile == null)
			return;
		isPlaying = true;
		// Cleared so an earlier Stop does not end the new run at once.
		stop = false;
		Thread player = new Thread(new Runnable() {
			public void run() {
				try {
					// "../" resolves the file against the parent of the document base.
					URL url = new URL(NmsClientUtil.applet.getDocumentBase(), "../" + audioFile);
					while (!stop && isPlaying && mode == 1) {
						new Audio(url).play();
						// Stop or mode 0 takes effect only after the current sound and this
						// 2-second pause.
						Thread.sleep(2000);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Also cleared after an exception, so a later alert can start the sound again.
				isPlaying = false;
			}
		}, "AlarmAudio");
		// Daemon, so a running alarm does not keep the JVM alive.
		player.setDaemon(true);
		player.start();
	}
}
