/*
 * Java-serializes objects and passes them over the shared client socket on the "AMS session"
 * channel. send is one-way, while sendSync blocks for the reply and deserializes it. Errors in
 * either path are printed and swallowed: send returns normally and sendSync returns null.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import com.adventnet.nms.startclient.SocketConnection;
import com.adventnet.nms.util.PureClientUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SocketServer implements SocketConnection,Serializable {

	/**
	 * Registration with the shared socket happens in the constructor, once per instance.
	 */
	public SocketServer() {
		PureClientUtils.commonSocket.registerForResponses(this, "AMS session");
	}

	
	public void receive(byte[] data) {
		// Decodes the incoming bytes with the platform default charset and only prints them.
		String message = new String(data);
		System.out.println("receive:" + message);
	}
	
	public void close() {
		System.out.println("Socket Close");
	}

	
	public void send(Object object) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			PureClientUtils.commonSocket.send("AMS session", bos.toByteArray());
		} catch (Exception e) {
			System.out.println("Socket Server Error!");
		}
	}
	
	public Object sendSync(Object object) {
		try {
			Object returnObject = null;
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(object);
			byte[] data = null;
			data  = PureClientUtils.commonSocket.syncSend("AMS session", bos.toByteArray());
			returnObject =	new ObjectInputStream(new ByteArrayInputStream(data)).readObject();
			return returnObject;
		} catch (Exception e) {
			System.out.println("Socket Server Error!");
			return null;
		}
	}
}
