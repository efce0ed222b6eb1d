/*
 * Installs IntegerPlainDocument as the default model, so each JTextField constructor builds the
 * field with it. Each insert or replace is screened character by character, then applied only if
 * the whole resulting text passes Integer.parseInt, and only replace may leave the text empty.
 */
package com.evderel.ems.ipdslam.client.common.swingutil;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field that only accepts edits leaving an int that parses, with an optional leading minus,
 * or leaving it empty.
 */
public class IntegerField extends JTextField {

	@Override
	protected Document createDefaultModel() {
		return new IntegerPlainDocument(this);
	}

	static class IntegerPlainDocument extends PlainDocument {
		private final IntegerField integerField;

		IntegerPlainDocument(final IntegerField integerField) {
			this.integerField = integerField;
		}

		@Override
		public void insertString(final int offs, final String str, final AttributeSet a) throws BadLocationException {
			if (!this.check(str))
				return;

			StringBuffer oldBuf  = new StringBuffer(this.getText(0, this.getLength()));
			oldBuf.insert(offs, str);

			// Digits that overflow int fail the parse too, so "2147483647" takes no further digit.
			if (this.isInteger(oldBuf.toString()))
				super.insertString(offs, str, a);
		}

		@Override
		public void replace(final int offs, final int length, final String str, final AttributeSet a) throws BadLocationException {
			if (!this.check(str))
				return;

			StringBuffer oldBuf  = new StringBuffer(this.getText(0, this.getLength()));
			oldBuf.replace(offs,offs + length, str);

			// The empty result is allowed only here, so a replace can clear the field.
			if (oldBuf.length() == 0 || this.isInteger(oldBuf.toString()))
				super.replace(offs, length, str, a);
		}

		private boolean isInteger(final String str) {
			try {
				Integer.parseInt(str);
				return true;
			}
			catch (Exception exp) {
				return false;
			}
		}

		private boolean check(final String str) {
			for (int i = 0; i < str.length(); i++) {
				char ch = str.charAt(i);

				// '-' is allowed only as the first character of the inserted string, not of the
				// document, and the parse test decides the rest: typing "-" into an empty field is
				// refused, but typing "5" and then "-" at offset 0 gives "-5", which passes.
				if (i == 0 && ch == '-')
					continue;
				else if (ch < '0' || ch > '9')
					return false;
			}

			return true;
		}
	}
}
