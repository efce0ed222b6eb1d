/*
 * Strips event listeners from Swing controls found anywhere under a container, recursing into
 * nested containers so a whole form can be detached in one call. removeAllListener dispatches each
 * child by control type to a per-type remover. Each remover fetches the current listener arrays
 * for certain listener kinds and removes every entry. The kinds cleared differ by control type, so
 * any kind not named in a remover stays attached.
 */
package com.evderel.ems.ipdslam.client.am.amcommon.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.event.ChangeListener;

public class RemoveListener {
	/**
	 * Specific control types are checked before Container because every Swing component is also a
	 * Container. A matched control's own children are not visited, while any other component, such
	 * as a panel, is walked recursively. The child list is reread on each pass; this stays
	 * consistent because only listeners are removed, never components.
	 */
	public static void removeAllListener(Container container) {
		Component component0 = null;
		for (int i = 0; i < container.getComponents().length; i++) {
			component0 = container.getComponents()[i];
			if (component0 instanceof JButton) {
				RemoveListener.removeButtonListener((JButton) component0);
			} else if (component0 instanceof JTable) {
				RemoveListener.removeTableListener((JTable) component0);
			} else if (component0 instanceof JComboBox) {
				RemoveListener.removeComboBoxListener((JComboBox) component0);
			} else if (component0 instanceof JRadioButton) {
				RemoveListener
						.removeRadioButtonListener((JRadioButton) component0);
			} else if (component0 instanceof JCheckBox) {
				RemoveListener.removeCheckBoxListener((JCheckBox) component0);
			} else if (component0 instanceof JSpinner) {
				RemoveListener.removeSpinnerListener((JSpinner) component0);
			} else if (component0 instanceof Container) {
				removeAllListener((Container) component0);
			}
		}
	}

	/**
	 * Only ChangeListeners on the spinner itself are removed. Listeners attached directly to its
	 * model or editor are left in place.
	 */
	public static void removeSpinnerListener(JSpinner spinner) {
		ChangeListener[] change = spinner.getChangeListeners();
		if (change.length > 0) {
			for (int i = 0; i < change.length; i++) {
				spinner.removeChangeListener(change[i]);
			}
		}
	}

	public static void removeCheckBoxListener(JCheckBox checkbox) {
		// The listener array is a copy, so removing entries while looping over it does not disturb
		// the loop.
		ActionListener[] action = checkbox.getActionListeners();
		if (action.length > 0) {
			for (int i = 0; i < action.length; i++) {
				checkbox.removeActionListener(action[i]);
			}
		}
	}

	public static void removeRadioButtonListener(JRadioButton radioButton) {
		ActionListener[] action = radioButton
				.getActionListeners();
		if (action.length > 0) {
			for (int i = 0; i < action.length; i++) {
				radioButton.removeActionListener(action[i]);
			}
		}
	}

	/**
	 * Clears both item and action listeners, because a JComboBox reports selection through both
	 * kinds.
	 */
	public static void removeComboBoxListener(JComboBox comboBox) {
		ItemListener[] item = comboBox.getItemListeners();
		if (item.length > 0) {
			for (int i = 0; i < item.length; i++) {
				comboBox.removeItemListener(item[i]);
			}
		}
		ActionListener[] action = comboBox.getActionListeners();
		if (action.length > 0) {
			for (int i = 0; i < action.length; i++) {
				comboBox.removeActionListener(action[i]);
			}
		}
	}

	/**
	 * Clears action and key listeners; mouse and focus listeners on the button remain.
	 */
	public static void removeButtonListener(JButton button) {
		ActionListener[] action = button.getActionListeners();
		if (action.length > 0) {
			for (int i = 0; i < action.length; i++) {
				button.removeActionListener(action[i]);
			}
		}
		KeyListener[] key = button.getKeyListeners();
		if (key.length > 0) {
			for (int i = 0; i < key.length; i++) {
				button.removeKeyListener(key[i]);
			}
		}
	}

	/**
	 * Clears property change, focus and mouse listeners registered on the table component.
	 * Listeners on its model, selection model or header are not touched.
	 */
	public static void removeTableListener(JTable jtable) {
		PropertyChangeListener[] propertyChange = jtable
				.getPropertyChangeListeners();
		if (propertyChange.length > 0) {
			for (int i = 0; i < propertyChange.length; i++) {
				jtable.removePropertyChangeListener(propertyChange[i]);
			}
		}
		FocusListener[] focus = jtable.getFocusListeners();
		if (focus.length > 0) {
			for (int i = 0; i < focus.length; i++) {
				jtable.removeFocusListener(focus[i]);
			}
		}
		MouseListener[] mouse = jtable.getMouseListeners();
		if (mouse.length > 0) {
			for (int i = 0; i < mouse.length; i++) {
				jtable.removeMouseListener(mouse[i]);
			}
		}
	}

}
