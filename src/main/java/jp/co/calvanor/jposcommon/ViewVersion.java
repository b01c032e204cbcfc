/*
 * A standalone AWT window started from main that shows a file name and a build label above an OK
 * button. Pressing OK and closing the window both end the JVM.
 */
package jp.co.calvanor.jposcommon;

import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * Javaコマンドにより、簡単な説明文をモーダレスにしてファイルバージョンを表示するクラスです。JavaPOSのコア実装とは関係ありません。
 */
public class ViewVersion extends Frame implements ActionListener, WindowListener
{
	/** 構築します。 */
	public static void main(String[] args)
	{
		// init must run before show so that the components and listeners are in place when the
		// frame appears.
		ViewVersion viewVersion = new ViewVersion();
		viewVersion.init();
		viewVersion.show();
	}

	private void init()
	{
		this.setSize(300, 150);
		// With no layout manager, each component keeps the absolute position and size set below,
		// inside the 300 by 150 frame.
		this.setLayout(null);
		this.setTitle("EPSON JavaPOS ADK 1.80L");
		this.setFont(new Font("Dialog", Font.PLAIN, 15));

		Label label = new Label("File : epsonJposServiceCommon.jar");
		label.setLocation(30, 30);
		label.setSize(240, 30);
		this.add(label);

		label = new Label("Build : 1008017");
		label.setLocation(30, 60);
		label.setSize(240, 30);
		this.add(label);

		Button button = new Button("OK");
		button.setLocation(125, 110);
		button.setSize(50, 30);
		button.addActionListener(this);
		this.add(button);

		this.addWindowListener(this);
	}

	/** ActionListener */
	public void actionPerformed(ActionEvent arg0)
	{
		// System.exit ends the whole JVM, not just this window.
		System.exit(0);
	}

	/** WindowListener */
	public void windowActivated(WindowEvent arg0){}
	public void windowClosed(WindowEvent arg0){}
	public void windowClosing(WindowEvent arg0)
	{
		System.exit(0);
	}
	/**
	 * The remaining window events need no handling.
	 */
	public void windowDeiconified(WindowEvent arg0){}
	public void windowDeactivated(WindowEvent arg0){}
	public void windowIconified(WindowEvent arg0){}
	public void windowOpened(WindowEvent arg0){}
}
