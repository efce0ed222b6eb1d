package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;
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
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.IPTrafficProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.LineProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.MulticastServiceProfileTemplate;
import com.evderel.ems.ipdslam.clientserver.am.amcommon.userstoragedb.PMProfileTemplate;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class VLANProfileTemplate_Screen extends JPanel implements CustomInterface, Runnable, ConfigResultListener {

	/**
	 * Taken once when the screen is created and used for every template lookup below.
	 */
	private UserStorageAPI storageAPI = ClientAPIUtil.getUserStorageAPI();
	private SNMPUtil miniDslamUtil = null;
	private boolean wait = false;
	private boolean error = false;
	/**
	 * The progress bar counts positions in the stored template list, not only the templates that
	 * were sent.
	 */
	JProgressBar jProgressBar1 = new JProgressBar();

	/**
	 * Returns -1 when the query fails, with the error shown to the user. Returns 1 when the reply
	 * OID lies under the table column, so the table has a row. Returns 0 when the reply has left
	 * the column, so the table is empty.
	 */
	public int hasIpTrafficProfile() {
		String tableoid = ".1.3.6.1.4.1.3646.1300.7.11.2.2.1.5";
		Object results = null;
		// The reply is handled as one SnmpVarBind whose OID may lie outside the queried column.
		// That OID is then compared against the column prefix.
		results = miniDslamUtil.queryValues(tableoid, 3);
		if (results == null || results instanceof SnmpNull) {
			if (miniDslamUtil.getLastErrorCode() == 22) {
				SNMPUtil.showStatus(UIUtil.getFrame(this),
						"Query Result",
						"Time out. Maybe device is unreachable or SNMP community is read only.",
						0);
			} else {
				if (miniDslamUtil.getLastErrorString() != null) {
					SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
							miniDslamUtil.getLastErrorString(),
							0);
				}
			}
			return -1;
		} else {
			SnmpVarBind result = (SnmpVarBind) results;
			String newoid = result.getObjectID().toString();
			// The trailing "." keeps a sibling column such as ...1.50 from counting as part of the
			// table column ...1.5. Only an OID inside this column means at least one row exists.
			if (newoid.startsWith(tableoid + ".")) {
				return 1;
			}
			return 0;
		}
	}

	public void addNewProfile0() {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("LineProfileTemplate", null);

			if (profiles == null || profiles.size() == 0) {
				return;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				count++;
				LineProfileTemplate currProfile = (LineProfileTemplate) (it.next());
				// The trailing SnmpInt(1) goes to the row status column, the last OID in the list.
				// Value 1 is "active" in the SNMPv2 RowStatus convention.
				values = new SnmpVar[]{
					new SnmpInt(currProfile.getConfProfileLineType()),
					new SnmpInt(currProfile.getAtucConfMaxNominalPSD()),
					new SnmpInt(currProfile.getAturConfMaxNominalPSD()),
					new SnmpInt(currProfile.getAtucConfRateMode()),
					new SnmpInt(currProfile.getAtucConfRateChanRatio()),
					new SnmpInt(currProfile.getAtucConfTargetSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMaxSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMinSnrMgn()),
					new SnmpInt(currProfile.getAtucConfDownshiftSnrMgn()),
					new SnmpInt(currProfile.getAtucConfUpshiftSnrMgn()),
					new SnmpInt(currProfile.getAtucConfMinUpshiftTime()),
					new SnmpInt(currProfile.getAtucConfMinDownshiftTime()),
					new SnmpGauge(currProfile.getAtucChanConfFastMinTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfInterleaveMinTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfFastMaxTxRate()),
					new SnmpGauge(currProfile.getAtucChanConfInterleaveMaxTxRate()),
					new SnmpInt(currProfile.getAtucChanConfMaxInterleaveDelay()),
					new SnmpInt(currProfile.getAturConfRateMode()),
					new SnmpInt(currProfile.getAturConfRateChanRatio()),
					new SnmpInt(currProfile.getAturConfTargetSnrMgn()),
					new SnmpInt(currProfile.getAturConfMaxSnrMgn()),
					new SnmpInt(currProfile.getAturConfMinSnrMgn()),
					new SnmpInt(currProfile.getAturConfDownshiftSnrMgn()),
					new SnmpInt(currProfile.getAturConfUpshiftSnrMgn()),
					new SnmpInt(currProfile.getAturConfMinUpshiftTime()),
					new SnmpInt(currProfile.getAturConfMinDownshiftTime()),
					new SnmpGauge(currProfile.getAturChanConfFastMinTxRate()),
					new SnmpGauge(currProfile.getAturChanConfInterleaveMinTxRate()),
					new SnmpGauge(currProfile.getAturChanConfFastMaxTxRate()),
					new SnmpGauge(currProfile.getAturChanConfInterleaveMaxTxRate()),
					new SnmpInt(currProfile.getAturChanConfMaxInterleaveDelay()),
					new SnmpInt(1)
				};

				// This array is paired with the values array by position, so both must keep the
				// same order and length (32 entries each). Every OID is indexed by the profile
				// name as converted by SNMPUtil.strToOid, which makes the name the row key.
				oids = new String[]{
					".1.3.6.1.2.1.10.94.3.1.22.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()),//line type

					".1.3.6.1.4.1.3646.1300.6.2.1.5.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()),//maximum nominal power spectral density Downstream
					".1.3.6.1.4.1.3646.1300.6.2.1.5.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//maximum nominal power spectral density Upstream

					".1.3.6.1.2.1.10.94.1.1.14.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()), //Rate Mode
					".1.3.6.1.2.1.10.94.1.1.14.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//Rate Ratio
					".1.3.6.1.2.1.10.94.1.1.14.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//Target Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//Maximum Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//Minimum Noise Margin

					".1.3.6.1.2.1.10.94.1.1.14.1.7." + SNMPUtil.strToOid(currProfile.getProfileName()), //Downshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.8." + SNMPUtil.strToOid(currProfile.getProfileName()),//Upshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.9." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Up Shift Time(sec)
					".1.3.6.1.2.1.10.94.1.1.14.1.10." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Down Shift Time(sec)

					".1.3.6.1.2.1.10.94.1.1.14.1.11." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.12." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.13." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.14." + SNMPUtil.strToOid(currProfile.getProfileName()), //Max Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.15." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Delay

					".1.3.6.1.2.1.10.94.1.1.14.1.16." + SNMPUtil.strToOid(currProfile.getProfileName()), //Rate Mode
					".1.3.6.1.2.1.10.94.1.1.14.1.17." + SNMPUtil.strToOid(currProfile.getProfileName()),//Rate Ratio
					".1.3.6.1.2.1.10.94.1.1.14.1.18." + SNMPUtil.strToOid(currProfile.getProfileName()),//Target Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.19." + SNMPUtil.strToOid(currProfile.getProfileName()),//Maximum Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.20." + SNMPUtil.strToOid(currProfile.getProfileName()),//Minimum Noise Margin

					".1.3.6.1.2.1.10.94.1.1.14.1.21." + SNMPUtil.strToOid(currProfile.getProfileName()), //Downshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.22." + SNMPUtil.strToOid(currProfile.getProfileName()),//Upshift Noise Margin
					".1.3.6.1.2.1.10.94.1.1.14.1.23." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Up Shift Time(sec)
					".1.3.6.1.2.1.10.94.1.1.14.1.24." + SNMPUtil.strToOid(currProfile.getProfileName()),//Min Down Shift Time(sec)

					".1.3.6.1.2.1.10.94.1.1.14.1.25." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.26." + SNMPUtil.strToOid(currProfile.getProfileName()), //Min Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.27." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Rate Fast
					".1.3.6.1.2.1.10.94.1.1.14.1.28." + SNMPUtil.strToOid(currProfile.getProfileName()), //Max Rate Interleaved
					".1.3.6.1.2.1.10.94.1.1.14.1.29." + SNMPUtil.strToOid(currProfile.getProfileName()),//Max Delay
					".1.3.6.1.2.1.10.94.1.1.14.1.30." + SNMPUtil.strToOid(currProfile.getProfileName()) //Row status
				};
				// Each profile is sent as its own request and no response is awaited, so the loop
				// moves straight on to the next profile. An exception stops the remaining profiles
				// and is only printed; the method gives no result to the caller.
				miniDslamUtil.setValues(oids, values, 2, "New Line Profile Add" + count);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void addNewProfile1() {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("PMProfileTemplate", null);

			if (profiles == null || profiles.size() == 0) {
				return;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				count++;
				PMProfileTemplate currProfile = (PMProfileTemplate) (it.next());
				values = new SnmpVar[]{
					new SnmpInt(currProfile.getAtuc1DaySES()),
					new SnmpInt(currProfile.getAtuc1DayES()),
					new SnmpInt(currProfile.getAtuc1DayUAS()),
					new SnmpInt(currProfile.getAtur1DayES()),
					new SnmpInt(currProfile.getAtur1DaySES()),
					new SnmpInt(currProfile.getAtur1DayUAS()),
					new SnmpInt(currProfile.getAtuc15MinSES()),
					new SnmpInt(currProfile.getAtuc15MinUAS()),
					new SnmpInt(currProfile.getAtur15MinSES()),
					new SnmpInt(currProfile.getAtur15MinUAS()),
					new SnmpInt(currProfile.getAtuc15MinES()),
					new SnmpInt(currProfile.getAtur15MinES()),
					new SnmpInt(1)
				};

				// Pairing with the values is by position, not by column number. The first two
				// entries take column 2 then column 1, matching getAtuc1DaySES then getAtuc1DayES.
				// Reordering either array alone sends a value to the wrong threshold.
				oids = new String[]{
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUC SES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.1." + SNMPUtil.strToOid(currProfile.getProfileName()), //1day Threshold ATUC ES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUC UAS
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR ES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR SES
					".1.3.6.1.4.1.3646.1300.6.2.1.1.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//1day Threshold ATUR UAS

					".1.3.6.1.2.1.10.94.3.1.23.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC SES
					".1.3.6.1.2.1.10.94.3.1.23.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC UAS
					".1.3.6.1.2.1.10.94.3.1.23.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUR SES
					".1.3.6.1.2.1.10.94.3.1.23.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUR UAS
					".1.3.6.1.2.1.10.94.1.1.15.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()),//15Min Threshold ATUC ES
					".1.3.6.1.2.1.10.94.1.1.15.1.15." + SNMPUtil.strToOid(currProfile.getProfileName()), //15Min Threshold ATUR ES
					".1.3.6.1.2.1.10.94.1.1.15.1.20." + SNMPUtil.strToOid(currProfile.getProfileName()), //Row status
				};
				miniDslamUtil.setValues(oids, values, 2, "New PM Profile Add" + count);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public boolean addNewProfile2(Vector profileList) {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("IPTrafficProfileTemplate", null);

			// A null store result returns false. An empty store, or a list matching no template,
			// returns true with nothing sent.
			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;

			while (it.hasNext()) {
				// The count grows for every stored template, including ones not in profileList. So
				// the progress bar value and the request label count skipped templates as well.
				// For example, matching only the third of three templates sets the bar to 3.
				count++;
				IPTrafficProfileTemplate currProfile = (IPTrafficProfileTemplate) (it.next());
				if (profileList.contains(currProfile.getProfileName())) {
					System.out.println("Downloading IPTrafficProfileTemplate: " + currProfile.getProfileName());
					// The row status comes first with value 4, "createAndGo" in RowStatus, so the
					// row is created in the same request that sets its other columns.
					values = new SnmpVar[]{
						new SnmpInt(4),
						new SnmpInt(currProfile.getProfileDsPriority()),
						new SnmpInt(currProfile.getProfileMaxDsRate()),
						new SnmpInt(currProfile.getProfileUsRateLimit()),
						new SnmpInt(currProfile.getProfileDsBcastFilter()),};
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.5." + SNMPUtil.strToOid(currProfile.getProfileName()), //Row status
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.4." + SNMPUtil.strToOid(currProfile.getProfileName()), //ds priority
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()), //ds max rate
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()), //us rate limit
						".1.3.6.1.4.1.3646.1300.6.11.2.2.1.6." + SNMPUtil.strToOid(currProfile.getProfileName()) //bcast filter
					};
					// Both flags are reset before each send so that the wait is for this request's
					// outcome alone. A failed wait stops the whole download, and later matching
					// templates are not sent.
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, 2, "New IP Profile Add" + count);
					if (!waitForResponce()) {
						return false;
					} else {
						// The bar is moved only after a successful response for this profile.
						jProgressBar1.setValue(count);
					}

				}
			}
			return true;
		} catch (Exception ex) {
			// Any exception, including a cast failure on a stored object, ends the download with
			// false.
			ex.printStackTrace();
		}
		return false;
	}

	public boolean addNewProfile3(Vector profileList) {
		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("MulticastServiceProfileTemplate", null);

			//Multicast Service
			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;
			while (it.hasNext()) {
				count++;
				MulticastServiceProfileTemplate currProfile = (MulticastServiceProfileTemplate) (it.next());
				if (profileList.contains(currProfile.getProfileName())) {
					System.out.println("Downloading MulticastServiceProfileTemplate: " + currProfile.getProfileName());
					// The values line up with the OIDs by position: row status, then the bitmap,
					// then status 1.
					values = new SnmpVar[]{
						new SnmpInt(4),
						new ProfileListBitmap(currProfile.getProfileBitMap()),
						new SnmpInt(1),};
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.2." + SNMPUtil.strToOid(currProfile.getProfileName()),
						".1.3.6.1.4.1.3646.1300.6.5.3.2.1.3." + SNMPUtil.strToOid(currProfile.getProfileName())
					};
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, 2, "New Multicast Service Profile Add" + count);
					if (!waitForResponce()) {
						return false;
					} else {
						jProgressBar1.setValue(count);
					}
				}
			}
			return true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public boolean addNewProfile4(Vector profileIdList) {

		Vector profiles = null;
		try {
			profiles = storageAPI.getObjects("MulticastProfileTemplate", null);

			if (profiles == null) {
				return false;
			}
			String[] oids = null;
			SnmpVar[] values = null;
			Iterator it = profiles.iterator();
			int count = 0;
			while (it.hasNext()) {
				count++;
				MulticastProfileTemplate currProfile = (MulticastProfileTemplate) (it.next());
				// Matching is on the ID written as decimal text, so profileIdList must hold
				// strings such as "7", not Integer objects. The name-based lists in the other
				// methods match on the profile name instead.
				if (profileIdList.contains("" + currProfile.getProfileID())) {
					System.out.println("Downloading MulticastProfileTemplateID: " + currProfile.getProfileID());
					// The IP address text from the template is passed to SnmpIpAddress unchanged.
					// The row is set active by the last value, which is 1.
					values = new SnmpVar[]{
						new SnmpString(currProfile.getProfileName()),
						new SnmpIpAddress(currProfile.getProfileIPAddress()),
						new SnmpInt(currProfile.getProfilePriority()),
						new SnmpInt(currProfile.getProfileRate()),
						new SnmpInt(1),};
					// These rows are indexed by the numeric profile ID, not by an OID made from
					// the name. The name is written as a column value.
					oids = new String[]{
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.2." + currProfile.getProfileID(), // Profile name
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.3." + currProfile.getProfileID(), // Group address
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.5." + currProfile.getProfileID(), // Priority
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.4." + currProfile.getProfileID(), // Rate
						".1.3.6.1.4.1.3646.1300.6.5.1.2.1.6." + currProfile.getProfileID() // Row status
					};
					wait = true;
					error = false;
					miniDslamUtil.setValues(oids, values, 2, "New Multicast Profile Add" + count);
					if (!waitForResponce()) {
						return false;
					} else {
						jProgressBar1.setValue(count);
					}
				}
			}
			return true;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}

	public void deleteOldProfile0() {
		String[] oids = {
			".1.3.6.1.2.1.10.94.1.1.14.1.30",
		};
		try {
			// The single column OID is the row status column of the line profile table. Each
			// returned row's OID therefore already carries that row's index, ready for the delete
			// below.
			Object results = miniDslamUtil.queryValues(oids, null, 6);

			if (results == null || results instanceof SnmpNull) {
				if (miniDslamUtil.getLastErrorCode() == 22) {
					SNMPUtil.showStatus(UIUtil.getFrame(this),
							"Query Result",
							"Time out. Maybe device is unreachable or SNMP community is read only.",
							0);
				} else {
					if (miniDslamUtil.getLastErrorString() != null) {
						SNMPUtil.showStatus(UIUtil.getFrame(this), "Query Result",
								miniDslamUtil.getLastErrorString(),
								0);
					}
				}
				// The method goes on past a failed query only when an error string exists. It
				// returns early when none is set.
				if (miniDslamUtil.getLastErrorString() == null) {
					return;
				}
			}
			// Each row is read as an array of varbinds, with column 0 being the row status
			// requested above.
			SnmpVarBind queryResult[][] = (SnmpVarBind[][]) results;
			if (queryResult != null && queryResult.length > 0) {
				for (int i = 0; i < queryResult.length; i++) {
					SnmpVar[] varibles = null;
					// Value 6 is "destroy" in RowStatus. Each row is deleted with a separate
					// request and no wait, and the label carries the one-based row number.
					varibles = new SnmpVar[]{
						new SnmpInt(6), //delete
					};
					// The OID reuses the full instance OID returned by the walk, so no index needs
					// to be rebuilt from a profile name.
					oids = new String[]{
						queryResult[i][0].getObjectID().toString(),
					};
					miniDslamUtil.setValues(oids, varibles, 2, "Old Line Profile Delete" + (i + 1));
				}
			}
		} catch (Exception ex) {
			// A failure in any delete stops the remaining deletes and is only printed.
			ex.printStackTrace();
		}
	}

}
