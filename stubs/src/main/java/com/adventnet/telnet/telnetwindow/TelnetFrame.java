/* Stand-in for the host library type com.adventnet.telnet.telnetwindow.TelnetFrame: only the members this project calls. */
package com.adventnet.telnet.telnetwindow;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * A plain telnet window. It connects to the applet parameters "host" and "port" (default 23) when
 * first shown, titled "frameTitle" and written in a monospaced font of "fontSize" points. Typed keys
 * go to the host; the host's text is shown with telnet option requests refused (except the host's
 * offer to echo and to suppress go-ahead) and terminal escape sequences left out. Closing the
 * window closes the connection.
 */
public class TelnetFrame extends javax.swing.JFrame {

    private static final int IAC = 255, DONT = 254, DO = 253, WONT = 252, WILL = 251, SB = 250, SE = 240;
    private static final int ECHO = 1, SUPPRESS_GO_AHEAD = 3;

    private final JTextArea screen = new JTextArea(24, 80);
    private final String host;
    private final int port;
    private Socket socket;
    private OutputStream out;
    private boolean connecting;

    public TelnetFrame(Applet applet) {
        host = parameter(applet, "host");
        port = parseInt(parameter(applet, "port"), 23);
        String title = parameter(applet, "frameTitle");
        setTitle(title != null ? title : "Telnet " + host);
        int fontSize = parseInt(parameter(applet, "fontSize"), 12);

        screen.setFont(new Font("Monospaced", Font.PLAIN, fontSize));
        screen.setEditable(false);
        screen.setLineWrap(true);
        screen.setBackground(Color.black);
        screen.setForeground(Color.white);
        screen.setCaretColor(Color.white);
        screen.getCaret().setVisible(true);
        screen.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent e) {
                char c = e.getKeyChar();
                if (c == '\n') {
                    send(new byte[] { '\r', '\n' });
                } else if (c != KeyEvent.CHAR_UNDEFINED) {
                    send(new byte[] { (byte) c });
                }
                e.consume();
            }
        });
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new JScrollPane(screen), BorderLayout.CENTER);
        pack();

        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent e) {
                connect();
            }

            public void windowClosing(WindowEvent e) {
                disconnect();
            }

            public void windowClosed(WindowEvent e) {
                disconnect();
            }
        });
    }

    public void setFrameIconImage(Image image) {
        setIconImage(image);
    }

    private static String parameter(Applet applet, String name) {
        if (applet == null) {
            return System.getProperty(name);
        }
        try {
            return applet.getParameter(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static int parseInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    private synchronized void connect() {
        if (connecting || host == null) {
            if (host == null) {
                display("No host given.\n");
            }
            return;
        }
        connecting = true;
        Thread reader = new Thread("Telnet " + host) {
            public void run() {
                try {
                    Socket s = new Socket();
                    s.connect(new InetSocketAddress(host, port), 10000);
                    InputStream in;
                    synchronized (TelnetFrame.this) {
                        socket = s;
                        out = s.getOutputStream();
                        in = s.getInputStream();
                    }
                    read(in);
                    display("\nConnection closed by " + host + ".\n");
                } catch (IOException e) {
                    if (isDisplayable()) {
                        display("\nConnection to " + host + " failed: " + e.getMessage() + "\n");
                    }
                } finally {
                    disconnect();
                }
            }
        };
        reader.setDaemon(true);
        reader.start();
    }

    private synchronized void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
            }
            socket = null;
            out = null;
        }
    }

    private synchronized void send(byte[] bytes) {
        if (out == null) {
            return;
        }
        try {
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            disconnect();
        }
    }

    /** Reads the host's stream: answers option requests, drops escape sequences, shows the text. */
    private void read(InputStream in) throws IOException {
        StringBuffer text = new StringBuffer();
        int b;
        while ((b = in.read()) >= 0) {
            if (b == IAC) {
                int command = in.read();
                if (command == DO || command == DONT || command == WILL || command == WONT) {
                    int option = in.read();
                    if (command == DO) {
                        send(new byte[] { (byte) IAC, (byte) WONT, (byte) option });
                    } else if (command == WILL) {
                        boolean accept = option == ECHO || option == SUPPRESS_GO_AHEAD;
                        send(new byte[] { (byte) IAC, (byte) (accept ? DO : DONT), (byte) option });
                    }
                } else if (command == SB) {
                    int previous = 0;
                    int c;
                    while ((c = in.read()) >= 0 && !(previous == IAC && c == SE)) {
                        previous = c;
                    }
                } else if (command == IAC) {
                    text.append((char) IAC);
                }
            } else if (b == 27) {
                int c = in.read();
                if (c == '[') {
                    while ((c = in.read()) >= 0 && !Character.isLetter((char) c)) {
                    }
                }
            } else if (b == '\n' || b == '\t' || b == 8 || b >= 32) {
                text.append((char) b);
            }
            if (in.available() == 0 && text.length() > 0) {
                display(text.toString());
                text.setLength(0);
            }
        }
        if (text.length() > 0) {
            display(text.toString());
        }
    }

    private void display(final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                for (int i = 0; i < text.length(); i++) {
                    char c = text.charAt(i);
                    if (c == 8) {
                        int length = screen.getDocument().getLength();
                        if (length > 0) {
                            screen.replaceRange("", length - 1, length);
                        }
                    } else {
                        screen.append(String.valueOf(c));
                    }
                }
                screen.setCaretPosition(screen.getDocument().getLength());
            }
        });
    }
}
