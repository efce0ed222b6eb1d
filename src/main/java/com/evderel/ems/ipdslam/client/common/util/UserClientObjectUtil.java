/*
 * Records the current client session in user storage at login and removes it at logout, sending a
 * login or logout message to all clients each time. The record is keyed by
 * NmsClientUtil.sessionId, so deleteUserClientObject finds only what addUserClientObject stored
 * for the same session. Failures in either method are printed and logged, never thrown to the
 * caller.
 */
package com.evderel.ems.ipdslam.client.common.util;

import com.adventnet.nms.broadcast.BroadcastClient;
import com.adventnet.nms.store.UserStorageAPI;
import com.adventnet.nms.util.NmsClientUtil;
import com.evderel.ems.ipdslam.clientserver.common.userstoragedb.UserClientObject;
import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.net.InetAddress;
import java.sql.Timestamp;

import org.apache.log4j.Logger;

public final class UserClientObjectUtil {
	private static Logger logger = AskeyLogger.getLogger(UserClientObjectUtil.class.getName());

	public static void addUserClientObject() {
		logger.debug("Enter addUserClientObject()");

		try {
			UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
			UserClientObject userClientObj = new UserClientObject();

			InetAddress inetAddress = InetAddress.getLocalHost();
			Timestamp timestamp = new Timestamp(System.currentTimeMillis());
			// The login time is the timestamp's string form, yyyy-mm-dd hh:mm:ss.fffffffff.
			String loginTime = timestamp.toString();

			userClientObj.setClientSessionID(NmsClientUtil.sessionId);
			userClientObj.setClientUserName(NmsClientUtil.userName);
			userClientObj.setClientIPAddress(inetAddress.getHostAddress());
			userClientObj.setClientLoginTime(loginTime);

			// Stored under the session id, the same key deleteUserClientObject looks up.
			userStorageAPI.addObject(userClientObj, NmsClientUtil.sessionId);
			BroadcastClient.getInstance().send("Client_Login|", "ALLCLIENTS");
			logger.debug("Client Session Login Properties: \n" + userClientObj.getProperties().toString());
		} catch (Exception e) {
			e.printStackTrace();
			logger.debug("Exception occured in addUserClientObject()", e);
		}
	}

	public static void deleteUserClientObject() {
		logger.debug("Enter deleteUserClientObject()");

		try {
			UserStorageAPI userStorageAPI = ClientAPIUtil.getUserStorageAPI();
			UserClientObject userClientObj = (UserClientObject) userStorageAPI
					.getObject(NmsClientUtil.sessionId, "UserClientObject");

			try {
				// A missing record is turned into a NullPointerException so the inner catch logs
				// it as an already closed session, apart from storage errors caught by the outer
				// handler; a NullPointerException from the delete or the broadcast also lands in
				// the inner catch.
				if (userClientObj == null) {
					throw new NullPointerException();
				}

				userStorageAPI.deleteObject(userClientObj, userClientObj.getClientSessionID());
				BroadcastClient.getInstance().send("Client_Logout|", "ALLCLIENTS");
				logger.debug("Client Session Logout Properties: \n" + userClientObj.getProperties().toString());
			} catch (NullPointerException e) {
				logger.debug("Client Session has already been logout.");
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.debug("Exception occured in deleteUserClientObject()", e);
		}
	}

}
