/*
 * Listens for alert notifications as a remote object and plays an audio file when an alert matches
 * the configured criteria. The full constructor looks up AlertAPI in the registry on the host
 * named by the applet's BE_HOST_ADDRESS parameter, then registers itself before storing its
 * settings. listenAlert checks each alert, whether single or part of a batch, with isPropertyMatch
 * and calls playAudioFile on a match. playAudioFile runs at most one playback thread at a time;
 * mode 1 plays once, and mode 2 repeats every two seconds while on stays true.
 */
package com.evderel.ems.ipdslam.clientserver.common.rmi.clientlistener;

import com.adventnet.nms.alertdb.Alert;
import com.adventnet.nms.alertdb.AlertAPI;
import com.adventnet.nms.alertdb.AlertActionInformer;
import com.adventnet.nms.alertdb.AlertListener;
import com.adventnet.nms.util.NmsClientUtil;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.util.XMLNode;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.security.AccessControlException;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TestAlertListener extends UnicastRemoteObject
  implements AlertListener
{
  /**
   * True when no playback thread is running; the playback thread sets it back to true when it
   * finishes.
   */
  private boolean isEnd = true;
  private Thread play = null;
  public int mode = 0;
  /**
   * Volatile, so a change made on another thread ends the mode 2 loop at its next check.
   */
  public volatile boolean on = true;
  public String audioFile = null;
  /**
   * Higher values let more alerts through; the threshold is computed in isPropertyMatch.
   */
  public int severity = 4;
  public Audio notifier = null;
  public AlertAPI aapi = null;
  public Properties prop = new Properties();
  public Logger logger = AskeyLogger.getLogger(getClass().getName());

  public TestAlertListener()
    throws RemoteException
  {
  }

  public TestAlertListener(Properties prop, int mode, boolean on, String audioFile, int severity, Audio notifier)
    throws Exception
  {
    getAlertAPI();
    register();
    this.prop = prop;
    this.mode = mode;
    this.on = on;
    this.audioFile = audioFile;
    this.severity = severity;
    this.notifier = notifier;
  }

  public void getAlertAPI()
    throws RemoteException
  {
    // The lookup happens only while aapi is null. A failed lookup is printed and leaves aapi null,
    // so register then logs an error.
    if (this.aapi == null)
      try {
        String host = NmsClientUtil.applet.getParameter("BE_HOST_ADDRESS");
        this.logger.debug(new StringBuffer().append("get Alert API from ").append(host).toString());
        this.aapi = ((AlertAPI)NmsUtil.lookupObjectInRegistry(host, "AlertAPI"));
      } catch (Exception e) {
        e.printStackTrace();
      }
  }

  public void register()
    throws Exception
  {
    try
    {
      // The boolean from addAlertListener reports whether the server accepted this listener;
      // failures are logged and never rethrown.
      if (this.aapi.addAlertListener(this)) {
        this.logger.debug("Successfully registered as AlertListener");
      }
      else
        this.logger.debug("Failed in registering as AlertListener");
    }
    catch (Exception e) {
      this.logger.debug("Error in registering as AlertListener ");
      e.printStackTrace();
    }
  }

  public void update(XMLNode node)
  {
    this.logger.debug("Notification Received for Bulk Delete");
  }

  private Vector formVector(String value) {
    Vector values = new Vector();
    // Splits on commas and trims each token, so "a, b" yields [a, b].
    StringTokenizer tokenizer = new StringTokenizer(value, ",");
    while (tokenizer.hasMoreTokens())
    {
      values.addElement(tokenizer.nextToken().trim());
    }
    return values;
  }

  boolean isPropertyMatch(Properties alertProperties, Properties criteria)
  {
    Enumeration keys = criteria.keys();
    while (keys.hasMoreElements()) {
      String key = (String)keys.nextElement();
      formVector(criteria.getProperty(key));
      String value = alertProperties.getProperty(key);
      this.logger.debug(new StringBuffer().append(key).append("=").append(value).append(", criteriaSeverity:").append(this.severity).toString());

      // A value passes only if it is at most 6 minus severity: with severity 4 the limit is 2, so
      // "1" or "2" passes and "3" fails. A missing key fails. A non-numeric value throws
      // NumberFormatException, and empty criteria match every alert.
      if ((value == null) || (Integer.parseInt(value) > 6 - this.severity))
        return false;
    }
    return true;
  }

  public void playAudioFile() {
    // A call made while a playback thread is still running returns at once, so overlapping alerts
    // don't stack sounds.
    if (!this.isEnd) {
      return;
    }
    this.isEnd = false;
    this.play = new Thread(new Runnable()
    {
      public void run() {
        if (TestAlertListener.this.mode == 0)
        {
          return;
        }if (TestAlertListener.this.mode == 1)
        {
          try {
            NmsClientUtil.getClientType();
            String documentBase = NmsClientUtil.applet.getDocumentBase().toString();
            // The audio file path is resolved one level above the applet's document base.
            URL url = new URL(new StringBuffer().append(documentBase).append("../").append(TestAlertListener.this.audioFile).toString());
            TestAlertListener.this.notifier = new Audio(url);
            TestAlertListener.this.notifier.play();
          } catch (AccessControlException e) {
            e.printStackTrace();
          } catch (MalformedURLException e) {
            e.printStackTrace();
          }
        }
        else if (TestAlertListener.this.mode == 2)
          try {
            // Loops until on becomes false or the thread is interrupted during its sleep.
            while (TestAlertListener.this.on) {
              NmsClientUtil.getClientType();
              String documentBase = NmsClientUtil.applet.getDocumentBase().toString();
              URL url = new URL(new StringBuffer().append(documentBase).append("../").append(TestAlertListener.this.audioFile).toString());
              TestAlertListener.this.notifier = new Audio(url);
              TestAlertListener.this.notifier.play();
              try {
                Thread.sleep(2000L);
              }
              catch (InterruptedException e) {
                break;
              }
            }
          }
          catch (AccessControlException e) {
            e.printStackTrace();
          } catch (MalformedURLException e) {
            e.printStackTrace();
          }
        // Reset after mode 1 or mode 2 playback finishes, which lets the next playAudioFile start
        // a new thread.
        TestAlertListener.this.isEnd = true;
      }
    });
    this.play.start();
    // Sets on back to true, so a mode 2 loop that was stopped earlier by clearing it can run
    // again.
    this.on = true;
  }

  public void listenAlert(AlertActionInformer informer)
  {
    // A batch delivers a Vector of alerts. Each match calls playAudioFile, but while one playback
    // runs, further calls return immediately.
    if (informer.isBatchUpdate()) {
      this.logger.debug("Enter Batch Update");

      Vector alertList = informer.getAlertList();
      int size = alertList.size();
      for (int i = 0; i < size; i++) {
        Alert alert = (Alert)alertList.elementAt(i);
        if (isPropertyMatch(alert.getProperties(), this.prop)) {
          this.logger.debug("Play Audio File");
          playAudioFile();
        }
      }
      this.logger.debug("Exit Batch Update");
    }
    else {
      this.logger.debug("receive alert");
      Alert alert = informer.getAlert();
      if (isPropertyMatch(alert.getProperties(), this.prop)) {
        this.logger.debug("Play Audio File");
        playAudioFile();
      }
    }
    this.logger.debug("Notification Received for Alert operation");
  }
}
