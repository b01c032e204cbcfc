package jp.co.calvanor.jposcommon.trace;

import java.io.PrintStream;
import java.net.Socket;

import jpos.JposConst;
import jpos.JposException;

/**
 * Sends every entry as a line to a remote listener at the address and port of the trace
 * properties; a throwable is sent as its stack trace.
 */
public class OutputLogRemote implements OutputLog, JposConst {

	private String m_sAddress;
	private int m_iPort;

	private Socket m_socket = null;
	private PrintStream m_pos = null;

	public OutputLogRemote(EpsonTraceProperties props) throws JposException {
		m_sAddress = props.getAddress();
		m_iPort = props.getPort();
		open();
	}

	public void open() throws JposException {
		checkAddress(m_sAddress, m_iPort);
		try {
			m_socket = new Socket(m_sAddress, m_iPort);
			m_pos = new PrintStream(m_socket.getOutputStream(), true);
		} catch (Exception e) {
			throw new JposException(JPOS_E_NOEXIST, "Trace listener is not reached.", e);
		}
	}

	public void close() {
		try {
			m_socket.close();
		} catch (Exception e) {
		}
	}

	public synchronized void write(Object obj) {
		if (obj instanceof Throwable) {
			((Throwable) obj).printStackTrace(m_pos);
		} else {
			m_pos.println(obj);
		}
		m_pos.flush();
	}

	/**
	 * Accepts a non-empty host and a port of 1 to 65535.
	 */
	public static void checkAddress(String host, int port) throws JposException {
		if (host == null || host.equals("")) {
			throw new JposException(JPOS_E_NOEXIST, "Invalid address.");
		}
		if (port < 1 || port > 65535) {
			throw new JposException(JPOS_E_NOEXIST, "Invalid port.");
		}
	}
}
