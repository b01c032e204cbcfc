/*
 * Contract for a trace sink: write one entry at a time, then close.
 */
package jp.co.calvanor.jposcommon.trace;

public interface OutputLog {
	void close();
	void write(Object obj);
}
