/*
 * Defines a DSLAM card panel whose listener, refresh and status methods each only log their own
 * name at fatal level through the class logger, returning false or -1 where a value is required.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis;

import com.evderel.ems.ipdslam.clientserver.common.util.AskeyLogger;

import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

import org.apache.log4j.Logger;

public class AMADslamCard extends JPanel {
	/**
	 * The logger is named after this class, and the Class object is looked up by name once, then
	 * cached in the static dslamCardClass field.
	 */
	Logger logger = AskeyLogger
			.getLogger((dslamCardClass == null ? dslamCardClass = AMADslamCard.class$(
			"com.evderel.ems.ipdslam.client.ama.amacommon.sharechassis.AMADslamCard")
			: dslamCardClass).getName());

	/**
	 * 
	 * AMADslamCard() constructor with no param.
	 */
	public AMADslamCard() {
	}

	/**
	 * These overrides replace JPanel's listener registration, so a listener passed to any of them
	 * is logged but never stored.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
		logger.fatal("removePropertyChangeListener");
	}

	public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
		logger.fatal("addPropertyChangeListener");

	}

	public synchronized void addPropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		logger.fatal("addPropertyChangeListener");

	}

	public synchronized void removePropertyChangeListener(String propertyName,
			PropertyChangeListener listener) {
		logger.fatal("removePropertyChangeListener");

	}

	public static final int HEARTBEATTIMER = 5 * 1000;
	static Class dslamCardClass;

	public void refreshPort(int port) {
		logger.fatal("refreshPort");
	}

	public boolean isPowerOn() {
		logger.fatal("isPowerOn");
		return false;
	}

	public void refresh() {
		logger.fatal("refresh");
	}

	public int getPortStatus(int port) {
		logger.fatal("getPortStatus");
		return -1;
	}

	/**
	 * Resolves a class by name and rethrows a missing class as a NoClassDefFoundError that carries
	 * the original message.
	 */
	static Class class$(String s) {
		Class foundClass;
		try {
			foundClass = Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
		return foundClass;
	}

}
