package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;
import com.adventnet.management.config.ConfigResultListener;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.snmp.snmp2.SnmpGauge;
import com.adventnet.snmp.snmp2.SnmpInt;
import com.adventnet.snmp.snmp2.SnmpIpAddress;
import com.adventnet.snmp.snmp2.SnmpNull;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.evderel.ems.ipdslam.client.common.util.ClientAPIUtil;
import com.evderel.ems.ipdslam.client.common.util.CustomInterface;
import com.evderel.ems.ipdslam.client.common.util.SNMPUtil;
import com.evderel.ems.ipdslam.client.common.util.UIUtil;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.TrafficPolicingProfile00x2Template;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Rebuilds device profile tables: the deleteOldProfile methods clear old rows and the
 * addNewProfile methods write rows from the stored templates. Methods that wait for replies rely
 * on waitForResponce and the wait/error flags.
 */
public class ADSLProfileTemplate_Screen
    extends JPanel implements CustomInterface, Runnable, ConfigResultListener {
  /**
   * Tells how far the current delete pass got: 1 once the name query has returned, 2 once the
   * table walk starts.
   */
  public int step = 0;
  boolean template = true;
  private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
  private SNMPUtil miniDslamUtil = null;
  /**
   * Set before each waited write; waitForResponce decides from these whether the write succeeded.
   */
  private boolean wait = false, error = false;
  JProgressBar jProgressBar1 = new JProgressBar();

  /**
   * Writes each stored traffic policing template whose name is in cimIDs. Returns false if storage
   * gives null, if any write fails, or if an exception is thrown. An empty table or no matching
   * names still returns true.
   */
  public boolean addNewProfile5(Vector cimIDs) {
    try {
      // query storage table
      Vector ts = this.storageAPI.getObjects("TrafficPolicingProfile00x2Template", null);
      if (ts == null) {
        return false;
      }
      TrafficPolicingProfile00x2Template trfrp = null;
      Iterator it = ts.iterator();
      int count = 0;
      while (it.hasNext()) {
        // count rises for every stored template, matched or not, so the progress bar and the write
        // label use its place in storage. With templates A, B, C and only C wanted, the bar jumps
        // to 3.
        count++;
        trfrp = (TrafficPolicingProfile00x2Template) it.next();
        // cimIDs are the names that deleteOldProfile5 kept, so only profiles still in use are
        // written again.
        if (cimIDs.contains(trfrp.getProfileName())) {
          // set value
          SnmpVar values[] = {
              new SnmpGauge(trfrp.getCIR()),
              new SnmpGauge(trfrp.getCBS()),
              new SnmpGauge(trfrp.getPIR()),
              new SnmpGauge(trfrp.getPBS()),
              new SnmpInt(trfrp.getCIR_CBS_Action()),
              new SnmpInt(trfrp.getPIR_PBS_Action()),
              new SnmpInt(1)
          };
          // Every column is indexed by the encoded profile name, so values[k] must stay paired
          // with sOids[k]; the last column gets SnmpInt(1).
          String sOids[] =
              {
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.2." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.3." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.4." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.5." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.6." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.7." + SNMPUtil.strToOid(trfrp.getProfileName()),
              ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8." + SNMPUtil.strToOid(trfrp.getProfileName())
          };
          // Reset before sending so a reply from an earlier write cannot be read as this one's
          // result.
          this.wait = true;
          this.error = false;
          this.miniDslamUtil.setValues(sOids, values, 2,
                                       "New Traffic Policing Profile Add" + count);
          // Stop at the first failed write, so later templates are not written after a failure.
          if (!waitForResponce()) {
            return false;
          }
          this.jProgressBar1.setValue(count);
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Writes every stored multicast template, indexed by its profile ID. It does not wait for
   * replies, and errors only print a stack trace.
   */
  public void addNewProfile4() {
    try {
      // query storage table
      Vector ts = this.storageAPI.getObjects("MulticastProfileTemplate", null);
      if (ts == null || ts.size()==0) {
        return;
      }
      MulticastProfileTemplate mail = null;
      Iterator it = ts.iterator();
      int count = 0;
      while (it.hasNext()) {
        count++;
        mail = (MulticastProfileTemplate) it.next();

        // set value

        SnmpVar values[] = {new SnmpString(mail.getProfileName()),
            new SnmpIpAddress(mail.getProfileIPAddress()),
            new SnmpInt(mail.getProfilePriority()),
            new SnmpInt(mail.getProfileRate()), new SnmpInt(1)};
        // The OID order is 2, 3, 5, 4, 6, not sorted. Priority goes to column 5 and rate to column
        // 4, matching values[] by position.
        String sOids[] = {

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.2." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.3." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.5." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.4." +
        mail.getProfileID(),

            ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6." +
        mail.getProfileID()
        };

        this.miniDslamUtil.setValues(sOids, values, 2,
                                     "New Multicast Profile Add" + count);

      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the line profile names that are both referenced and present on the device, and deletes
   * every other profile row. Returns null if a delete write fails and an empty Vector if the walk
   * returns nothing with no error.
   */
  public Vector deleteOldProfile0() {
    Vector cimIDs = new Vector();
    Properties prop = new Properties();
    try {

      String[] oids = {".1.3.6.1.2.1.10.94.1.1.1.1.4"};
      // Collects every non-empty referenced profile name into prop, used below as a set of names
      // to keep.
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  6);

      step = 1;

      if (obj == null || (obj instanceof SnmpNull)) {

        // Error code 22 is reported elsewhere in this class as a timeout. Either that or any error
        // string marks the template as unusable, and the walk still goes on.
        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
      } else {
        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }
      }

      step = 2;

      oids = new String[] {
          ".1.3.6.1.2.1.10.94.1.1.14.1.30"};

      obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                           6);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
        // Null result with no error string means the table is empty, so there is nothing to keep
        // or delete.
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return cimIDs;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          // The OID has 13 fixed components before the index, so the name starts at position 13.
          // For example, 1.3.6.1.2.1.10.94.1.1.14.1.30.65.66 gives "AB". Each component is cut to
          // a byte, so values above 127 do not map back to the same character.
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          // the profile name is encoded in the index part of the OID
          for (int j = 13; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }

          // A referenced name keeps its row and is returned so it can be written again; any other
          // row gets the value 6 written to the same OID it was found under.
          if (prop.getProperty(value) != null) {
            cimIDs.add(value);
          }
          else {

            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids1, values, 2,
                                         "Old Line Profile Delete" + (i + 1));
            // The first failed delete aborts with null, which callers can tell apart from an empty
            // result.
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }
    }
    catch (Exception e) {
      template = false;
      e.printStackTrace();

    }
    return cimIDs;
  }

  /**
   * Same flow as deleteOldProfile0, applied to the PM profile table and the names referenced by
   * its column.
   */
  public Vector deleteOldProfile1() {
    Properties prop = new Properties();
    Vector cimIDs = new Vector();
    try {

      String[] oids = {
          ".1.3.6.1.2.1.10.94.1.1.1.1.5"};
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  6);

      step = 1;

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
  }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
      } else {
        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }

      }
      step = 2;
      oids = new String[] {
          ".1.3.6.1.2.1.10.94.1.1.15.1.20"};

      obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                           6);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;

        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return cimIDs;
        }

      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          // This table OID also has 13 components, so the index starts at 13.
          for (int j = 13; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }
          if (prop.getProperty(value) != null) {
            cimIDs.add(value);
          }
          else {
            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;

            this.miniDslamUtil.setValues(oids1, values, 2,
                                         "Old PM Profile Delete" + (i + 1));
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }
    }

    catch (Exception e) {
      template = false;
      e.printStackTrace();
    }
    return cimIDs;
  }

  /**
   * Writes 6 to every row of this table without waiting for replies, and reports query errors in a
   * dialog instead of through template.
   */
  public void deleteOldProfile2() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.11.2.2.1.5"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                                  6);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        // Every row is written, with no check against names in use.
        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, 2,
                                       "Old IP Profile Delete" + (i + 1));

        }
      }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void deleteOldProfile3() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.5.3.2.1.3"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                                  6);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, 2,
                                       "Old Multicast Service Profile Delete" +
                                       (i + 1));

        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Same keep-or-delete flow for traffic policing profiles; the kept names feed addNewProfile5.
   */
  public Vector deleteOldProfile5() {
    Properties prop = new Properties();
    Vector cimIDs = new Vector();
    try {

      String[] oids = {
          ".1.3.6.1.4.1.3646.1300.101.16.1.1.1.1"};
      Object obj = this.miniDslamUtil.queryValues(oids[0],
                                                  6);

      step = 1;

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
     } else {

        SnmpVarBind[][] res = (SnmpVarBind[][]) obj;
        for (int i = 0; i < res.length; i++) {
          if (!res[i][0].getVariable().toString().equals("")) {
            prop.setProperty(res[i][0].getVariable().toString(), "true");
          }
        }

      }

      step = 2;

      oids = new String[] {
          ".1.3.6.1.4.1.3646.1300.101.16.3.1.1.8"};

      obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                           6);

      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          template = false;
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          template = false;
        }
        if (this.miniDslamUtil.getLastErrorString() == null) {
          return cimIDs;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          int[] integ = res[i][0].getObjectID().toIntArray();
          String value = "";
          // .1.3.6.1.4.1.3646.1300.101.16.3.1.1.8 has 14 components, so the name index starts at
          // 14, one later than in the line and PM tables.
          for (int j = 14; j < integ.length; j++) {
            value = value + String.valueOf( (char) (byte) integ[j]);
          }

          if (prop.getProperty(value) != null) {
            cimIDs.add(value);
          }
          else {

            SnmpVar values[] = {new SnmpInt(6)};

            String oids1[] = new String[1];
            oids1[0] = res[i][0].getObjectID().toString();
            this.wait = true;
            this.error = false;
            this.miniDslamUtil.setValues(oids1, values, 2,
                                         "Old IP Profile Delete" + (i + 1));
            if (!waitForResponce()) {
              return null;
            }
          }

        }
      }

    }
    catch (Exception e) {
      template = false;
      e.printStackTrace();

    }
    return cimIDs;

  }

  /**
   * Clears the multicast profile table before addNewProfile4 writes it again. Its column 6 is the
   * same column that addNewProfile4 sets to 1.
   */
  public void deleteOldProfile4() {
    String[] oids = {
        ".1.3.6.1.4.1.3646.1300.101.5.1.2.1.6"};
    try {
      Object obj = this.miniDslamUtil.queryValues(oids, (String[]) null,
                                                  6);
      if (obj == null || (obj instanceof SnmpNull)) {

        if (this.miniDslamUtil.getLastErrorCode() == 22) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              "Time out. Maybe device is unreachable or SNMP community is read only.",
                              0);
        }
        else if (this.miniDslamUtil.getLastErrorString() != null) {
          SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
                              this.miniDslamUtil.getLastErrorString(),
                              0);
        }

        if (this.miniDslamUtil.getLastErrorString() == null) {
          return;
        }
      }
      SnmpVarBind[][] res = (SnmpVarBind[][]) obj;

      if (res != null && res.length > 0) {

        for (int i = 0; i < res.length; i++) {
          SnmpVar values[] = {new SnmpInt(6)};

          String oids1[] = new String[1];
          oids1[0] = res[i][0].getObjectID().toString();
          this.miniDslamUtil.setValues(oids1, values, 2,
                                       "Old Multicast Profile Delete" +
                                       (i + 1));

      }
    }
    }

    catch (Exception e) {
      e.printStackTrace();
    }
  }

}
