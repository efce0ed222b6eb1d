package com.evderel.ems.ipdslam.testutil;

import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import com.adventnet.beans.utilbeans.OptionDialog;
import com.adventnet.nms.startclient.NmsFrame;
import com.adventnet.nms.util.ClientFrameWorkAPI;

/**
 * Test helper: opens an NmsFrame as the host client does (standin.HostFrames: the applet of
 * ClientFrameWorkAPI, constructor, init, setVisible(true)), presses the frame's own buttons, and
 * answers the modal option panes they show. setVisible and clicks are queued on the event thread,
 * so a modal dialog does not block the test; the test answers it with answer().
 */
public final class FrameDriver {
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        final PrintStream err = System.err;
        System.setErr(new PrintStream(new OutputStream() {
            public void write(int b) {
                synchronized (printed) {
                    printed.write(b);
                }
                err.write(b);
            }
        }, true));
        // MouseEvent's static initializer takes the X toolkit's lock. Run first on the event thread while the
        // toolkit thread handles a new window's pointer crossing (which waits for that initializer), both wait
        // for ever; so it runs here, before a test opens a window.
        try {
            Class.forName(MouseEvent.class.getName());
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private FrameDriver() {
    }

    /** Creates the frame with the host's applet, calls init, then shows it; returns once it is showing. */
    public static NmsFrame open(final String className) throws Exception {
        final JApplet applet = new ClientFrameWorkAPI(new Properties()).getAppletInstance();
        final Set<Window> before = visibleWindows();
        final NmsFrame frame = onEdt(new Callable<NmsFrame>() {
            public NmsFrame call() throws Exception {
                Class<?> c = Class.forName(className);
                NmsFrame f;
                try {
                    Constructor<?> withApplet = c.getConstructor(Applet.class);
                    f = (NmsFrame) withApplet.newInstance(applet);
                } catch (NoSuchMethodException e) {
                    f = (NmsFrame) c.getConstructor().newInstance();
                }
                f.init(applet);
                return f;
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                frame.setVisible(true);
            }
        });
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Set<Window> now = visibleWindows();
            now.removeAll(before);
            if (!now.isEmpty()) {
                return frame;
            }
            Thread.sleep(50);
        }
        throw new AssertionError(className + " did not show a window");
    }

    /** Presses the button on the event thread without waiting (it may open a modal dialog). */
    public static void click(final AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick(0);
            }
        });
    }

    /** Runs the call on the event thread and returns its result. */
    public static <T> T onEdt(final Callable<T> call) throws Exception {
        final AtomicReference<T> result = new AtomicReference<T>();
        final AtomicReference<Exception> failure = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    result.set(call.call());
                } catch (Exception e) {
                    failure.set(e);
                }
            }
        });
        if (failure.get() != null) {
            throw failure.get();
        }
        return result.get();
    }

    /** Waits for a visible option pane (a message, confirm or input dialog) and returns it. */
    public static JOptionPane waitForOptionPane(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                    if (pane != null) {
                        // a modal dialog shown off the event thread starts its wait only after it shows;
                        // closed before that, it leaves the showing thread blocked
                        Thread.sleep(300);
                        return pane;
                    }
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no option pane within " + timeoutMillis + " ms");
    }

    /** Waits for a shown SNMPUtil.showStatus message (an OptionDialog) and closes it as the user would. */
    public static void closeMessage(long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            for (final Window w : Window.getWindows()) {
                if (w instanceof OptionDialog && w.isShowing()) {
                    Thread.sleep(300); // shown off the event thread, its modal wait starts after it shows
                    onEdt(new Callable<Object>() {
                        public Object call() {
                            w.dispose();
                            return null;
                        }
                    });
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no message within " + timeoutMillis + " ms");
    }

    /** Waits for an option pane, answers it with value (e.g. JOptionPane.YES_OPTION) and returns its message text. */
    public static String answer(int value, long timeoutMillis) throws Exception {
        final JOptionPane pane = waitForOptionPane(timeoutMillis);
        String text = String.valueOf(pane.getMessage());
        setValue(pane, value);
        return text;
    }

    /** Closes the pane's dialog with the given answer. */
    public static void setValue(final JOptionPane pane, final int value) throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                pane.setValue(Integer.valueOf(value));
                return null;
            }
        });
        long end = System.currentTimeMillis() + 5000;
        while (pane.isShowing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    /** The first component of the type under root (depth first) whose text is text, or any when text is null. */
    public static <T> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || (c instanceof AbstractButton && text.equals(((AbstractButton) c).getText())))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** The first menu item (not a submenu) under menu, a menu bar or menu, whose text is text; null if none. */
    public static JMenuItem menuItem(MenuElement menu, String text) {
        for (MenuElement e : menu.getSubElements()) {
            JMenuItem found = e instanceof JMenuItem && !(e instanceof JMenu) && text.equals(((JMenuItem) e).getText())
                    ? (JMenuItem) e : menuItem(e, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the menu item on the event thread and waits (10 s) for the screen of the type under content. */
    public static <T> T openScreen(MenuElement menu, String item, Container content, Class<T> type) throws Exception {
        final JMenuItem found = menuItem(menu, item);
        if (found == null) {
            throw new AssertionError("no menu item " + item);
        }
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                found.doClick(0);
            }
        });
        T screen = null;
        for (int i = 0; i < 100 && screen == null; i++) {
            Thread.sleep(100);
            screen = find(content, type, null);
        }
        if (screen == null) {
            throw new AssertionError(type.getSimpleName() + " did not open");
        }
        return screen;
    }

    /** Waits until the condition holds on the event thread. */
    public static void waitUntil(final Callable<Boolean> condition, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            if (onEdt(condition).booleanValue()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not met within " + timeoutMillis + " ms");
    }

    /** checkRefreshEvents for a Refresh action button, waiting up to a minute for each load to end. */
    public static void checkRefreshEvents(final JTable table, final JButton refresh) throws Exception {
        final Callable<Boolean> loaded = new Callable<Boolean>() {
            public Boolean call() {
                return refresh.isEnabled() && table.getRowCount() > 0;
            }
        };
        checkRefreshEvents(table, new Runnable() {
            public void run() {
                refresh.doClick(0);
            }
        }, new Callable<Object>() {
            public Object call() throws Exception {
                waitUntil(loaded, 60000);
                return null;
            }
        });
    }

    /**
     * Once waitLoaded has seen the table's load end, press (run on the event thread) starts a reload; when
     * waitLoaded has seen that end too, the model must have told the table, on the event thread, that it was
     * emptied ("*") and of each row the reload adds ("+").
     */
    public static void checkRefreshEvents(final JTable table, final Runnable press, Callable<?> waitLoaded)
            throws Exception {
        waitLoaded.call();
        final StringBuffer events = new StringBuffer();
        final int rows = onEdt(new Callable<Integer>() {
            public Integer call() {
                int rows = table.getRowCount();
                table.getModel().addTableModelListener(new TableModelListener() {
                    public void tableChanged(TableModelEvent e) {
                        events.append(SwingUtilities.isEventDispatchThread() ? "" : "off the event thread ")
                                .append(e.getType() == TableModelEvent.INSERT ? "+" : "*");
                    }
                });
                press.run();
                return rows;
            }
        });
        waitLoaded.call();
        StringBuilder expected = new StringBuilder("*");
        for (int i = 0; i < rows; i++) {
            expected.append('+');
        }
        assertEquals(expected.toString(), onEdt(new Callable<String>() {
            public String call() {
                return events.toString();
            }
        }));
    }

    /** Forgets what was printed to System.err so far. */
    public static void clearPrinted() {
        synchronized (printed) {
            printed.reset();
        }
    }

    /** What was printed to System.err since clearPrinted. */
    public static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Disposes every window still showing. */
    public static void closeAll() throws Exception {
        onEdt(new Callable<Object>() {
            public Object call() {
                for (Window w : Window.getWindows()) {
                    if (w.isShowing()) {
                        w.dispose();
                    }
                }
                return null;
            }
        });
    }

    private static Set<Window> visibleWindows() {
        Set<Window> s = new HashSet<Window>();
        for (Window w : Arrays.asList(Window.getWindows())) {
            if (w.isShowing()) {
                s.add(w);
            }
        }
        return s;
    }
}
