package sample;

import com.ibm.rational.wvcm.stp.StpProvider;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.wvcm.ProviderFactory;

/**
 * What the ClearQuest samples share: their provider and how they show an error.
 */
public class S_Utilities {

	/**
	 * Built as S_Example builds its provider, from the settings cm.server.url, cm.login and
	 * cm.password (system properties).
	 */
	static StpProvider getProvider() throws Exception {
		// With cm.server.url unset, serverUrl is null and goes as null both to the callback and to
		// setServerUrl.
		String serverUrl = System.getProperty("cm.server.url");
		ProviderFactory.Callback callback = new S_Example.MyAuthCallback(serverUrl,
				System.getProperty("cm.login"), System.getProperty("cm.password"));
		StpProvider provider = (StpProvider) ProviderFactory.createProvider("wvcmstandin.StandInProvider", callback);
		provider.setServerUrl(serverUrl);
		return provider;
	}

	/**
	 * The trace is printed first, because the error dialog is modal and blocks until it is closed.
	 */
	static void exception(Component parent, String title, Throwable t) {
		t.printStackTrace();
		JOptionPane.showMessageDialog(parent, t.toString(), title, JOptionPane.ERROR_MESSAGE);
	}
}
