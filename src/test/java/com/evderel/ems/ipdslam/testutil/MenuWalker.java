package com.evderel.ems.ipdslam.testutil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import com.adventnet.beans.utilbeans.OptionDialog;

/**
 * Test helper: chooses every item of a chassis menu bar as a user would, closes whatever window the
 * item opened, and reports each item whose screen printed an exception or answered with an error
 * dialog (for instance a failed first device query).
 */
public final class MenuWalker {
    private MenuWalker() {
    }

    /** Returns "menu path: what went wrong" for each failing item; items named in skip are left alone. */
    public static List<String> clickAll(JMenuBar bar, long settleMillis, String... skip) throws Exception {
        List<String> failures = new ArrayList<String>();
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        List<String> paths = new ArrayList<String>();
        // Items and paths are filled in step, so the same index gives an item and its menu path.
        for (int i = 0; i < bar.getMenuCount(); i++) {
            collect(bar.getMenu(i), bar.getMenu(i).getText(), items, paths);
        }
        List<String> skipped = Arrays.asList(skip);
        // The real streams are kept here because each click points System.out and System.err at
        // its own buffer.
        PrintStream out = System.out;
        PrintStream err = System.err;
        for (int i = 0; i < items.size(); i++) {
            final JMenuItem item = items.get(i);
            // Skip names are matched against the item's own text, not its full path. Disabled
            // items are passed over because a click on them does nothing.
            if (skipped.contains(item.getText()) || !item.isEnabled()) {
                continue;
            }
            // A screen's query thread may race with the screen it replaces, so a failure counts only
            // when the item fails a second time.
            String failure = click(item, settleMillis, out, err);
            // When both attempts fail, the text reported is the first attempt's.
            if (failure != null && click(item, settleMillis, out, err) != null) {
                failures.add(paths.get(i) + ": " + failure);
            }
        }
        return failures;
    }

    /** Clicks on the event thread, as a user does; returns what went wrong, or null. */
    private static String click(final JMenuItem item, long settleMillis, PrintStream out, PrintStream err)
            throws Exception {
        // Only windows absent from this snapshot are treated as opened by this click and closed
        // afterwards.
        Set<Window> before = new HashSet<Window>(Arrays.asList(Window.getWindows()));
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Output and error go to one buffer, so a stack trace on either stream counts as a
        // failure.
        PrintStream capture = new PrintStream(buffer, true);
        System.setOut(capture);
        System.setErr(capture);
        List<String> dialogs = new ArrayList<String>();
        // The closer must run before the click, because invokeAndWait does not return while a
        // modal dialog it opened is showing.
        Thread closer = startCloser(before, dialogs);
        try {
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                    item.doClick(0);
                }
            });
            // Screens may print or open dialogs from their own threads after the click returns, so
            // those have this long to do it.
            Thread.sleep(settleMillis);
        } catch (Throwable t) {
            // An exception thrown by the click itself lands in the buffer, so it is reported like
            // one the screen printed.
            t.printStackTrace(capture);
        } finally {
            // Joining before dialogs is read means the closer no longer adds to the unsynchronized
            // list.
            closer.interrupt();
            closer.join();
            // The streams are restored even when the click fails, so later output is not
            // swallowed.
            System.setOut(out);
            System.setErr(err);
        }
        // This catches windows the closer left open, such as frames, or dialogs seen on only one
        // poll.
        closeNew(before, dialogs);
        String text = buffer.toString();
        if (text.contains("Exception") || text.contains("Creating UI Failure") || !dialogs.isEmpty()) {
            return dialogs + " " + firstLines(text);
        }
        return null;
    }

    private static void collect(JMenu menu, String path, List<JMenuItem> items, List<String> paths) {
        for (Component c : menu.getMenuComponents()) {
            // JMenu extends JMenuItem, so the submenu test must come first or submenus would be
            // clicked as items. Separators match neither test and are skipped.
            if (c instanceof JMenu) {
                collect((JMenu) c, path + " > " + ((JMenu) c).getText(), items, paths);
            } else if (c instanceof JMenuItem) {
                items.add((JMenuItem) c);
                paths.add(path + " > " + ((JMenuItem) c).getText());
            }
        }
    }

    /** A modal dialog blocks the click, so error dialogs are recorded and closed while it runs. */
    private static Thread startCloser(final Set<Window> before, final List<String> dialogs) {
        Thread t = new Thread() {
            public void run() {
                Set<Window> seen = new HashSet<Window>();
                // The interrupt flag set by click ends this loop between polls.
                while (!isInterrupted()) {
                    for (final Window w : Window.getWindows()) {
                        if (w instanceof Dialog && w.isVisible() && !before.contains(w)) {
                            // A modal dialog is closed on the event thread once it has been seen on
                            // two polls, so its modal loop has started and ends with it.
                            if (seen.add(w)) {
                                continue;
                            }
                            // Only an OptionDialog counts as an error dialog. The title@hashCode
                            // key records each window once, although it stays visible for a few
                            // polls until the queued dispose runs.
                            if (w instanceof OptionDialog && !dialogs.contains(((Dialog) w).getTitle() + "@" + w.hashCode())) {
                                dialogs.add(((Dialog) w).getTitle() + "@" + w.hashCode());
                            }
                            // Disposing on the event thread ends the dialog's modal loop there,
                            // which lets the blocked invokeAndWait return.
                            SwingUtilities.invokeLater(new Runnable() {
                                public void run() {
                                    w.dispose();
                                }
                            });
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        // Catching the interrupt clears the flag, so the loop test would not see
                        // it and the thread must return here.
                        return;
                    }
                }
            }
        };
        // A daemon thread cannot keep the test JVM alive if it is never joined.
        t.setDaemon(true);
        t.start();
        return t;
    }

    private static void closeNew(Set<Window> before, List<String> dialogs) {
        for (Window w : Window.getWindows()) {
            if (w.isVisible() && !before.contains(w)) {
                if (w instanceof OptionDialog) {
                    dialogs.add(((Dialog) w).getTitle());
                }
                w.dispose();
            }
        }
    }

    private static String firstLines(String text) {
        String[] lines = text.split("\n");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lines.length && i < 4; i++) {
            sb.append(lines[i].trim()).append(" | ");
        }
        for (int i = 4; i < lines.length; i++) {
            if (lines[i].contains("Exception")) {
                sb.append(lines[i].trim()).append(" | ").append(i + 1 < lines.length ? lines[i + 1].trim() : "");
                break;
            }
        }
        return sb.toString();
    }
}
