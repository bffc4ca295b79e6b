/*
 * Command-line sample that places one local file under version control through a WVCM provider
 * connected to a CM Server. main requires exactly four arguments, then getProvider builds the
 * provider with MyAuthCallback supplying credentials, buildProxy resolves proxies for the file and
 * its parent directory, addToSourceControl adds the file, and printProps reads back and prints its
 * state. Progress goes through trace, gated by the static tracing flag, and failed preconditions
 * go through myAssert.
 */
package sample;

import com.ibm.rational.wvcm.stp.StpLocation;
import com.ibm.rational.wvcm.stp.StpProvider;
import com.ibm.rational.wvcm.stp.cc.CcDirectory;
import com.ibm.rational.wvcm.stp.cc.CcFile;
import com.ibm.rational.wvcm.stp.cc.CcProvider;
import com.ibm.rational.wvcm.stp.cc.CcVersion;

import java.io.File;

import javax.wvcm.PropertyRequestItem;
import javax.wvcm.ProviderFactory;
import javax.wvcm.Version;
import javax.wvcm.WvcmException;

public class S_Example {	
	
/**
 * Gates only trace output; the usage text and printed stack traces are written regardless of this
 * flag.
 */
private static boolean tracing = true;

	/* *************************************************** */
	/*  MANAGING THE MECHANICS OF SERVER CONNECTIVITY      */
	/* *************************************************** */
	
	static class MyAuthCallback implements ProviderFactory.Callback {
		/**
		 * Kept only so the login trace can name the server being contacted.
		 */
		private final String serverUrl;
		final String login;
		final String password;
		

		public MyAuthCallback(String serverUrl, String login, String password) {
			this.serverUrl = serverUrl;
			this.login = login;
			this.password = password;
		}
		
		
		/**
		 * myAssert accepts only retries == 0, so a second request for credentials raises
		 * AssertionError instead of returning the same login and password again.
		 */
		public ProviderFactory.Callback.Authentication getAuthentication(String realm, int retries) {
			trace("Logging in to CM Server: " + serverUrl);
			trace("Login:    " + this.login);
			// The password itself is never printed, only a fixed mask.
			trace("Password: ********");			
			myAssert(retries == 0);
			// The anonymous Authentication reads the enclosing callback's login and password
			// fields each time it is asked.
			return new ProviderFactory.Callback.Authentication() {
				public String loginName() { return login; }
				public String password()  { return password; }				
			};
		}
	} // class MyAuthCallback

	
	/* *************************************************** */
	/* THE EXAMPLE WORK                                    */
	/* *************************************************** */
	
	static void printUsageMsg() {
		// Printed when the argument count is not four; the numbered items give the required order
		// of args.
		System.out.println("This program expects the following arguments:");
		System.out.println("1) URL of a ClearCase CM Server");
		System.out.println("2) CM Server login");
		System.out.println("   If the CM Server is a Windows system,");
		System.out.println("   specify both the domain and login");
		System.out.println("   separated by a backslash: domain\\login.");
		System.out.println("3) CM Server password");
		System.out.println("4) Test file to add to source control");
		System.out.println("   This file must reside in a loaded, source-");
		System.out.println("   controlled directory in a ClearCase");
		System.out.println("   web view on the local machine.");
		System.out.println();
		System.out.println("For example:");
		System.out.println();
		System.out.println("  http://my_cm_server:9080/TeamWeb/services/Team my_domain\\my_login");
		System.out.println("          my_password  C:/webviews/a/b/c.txt");
	}
	
	
	/**
	 * The provider implementation is named by a class-name string for ProviderFactory to load. The
	 * result is cast to StpProvider so the server URL can be set before ccProvider returns the
	 * CcProvider view used everywhere else.
	 */
	static CcProvider getProvider(String serverUrl, String login, String password) throws Exception {
		ProviderFactory.Callback callback = new MyAuthCallback(serverUrl, login, password);
		StpProvider provider = (StpProvider) ProviderFactory.createProvider(
				"com.ibm.rational.stp.client.internal.cc.CcOnlyProviderImpl", callback);
		provider.setServerUrl(serverUrl);
		return provider.ccProvider();
	}

	
	/** Builds a resource proxy for the given file and resolves it.
	*/
	static CcFile buildProxy(File f, CcProvider provider) throws WvcmException {
		// Maps the local path into a location in the CLEAR_CASE domain, then doResolve returns a
		// resolved proxy; main casts the parent's result to CcDirectory.
		StpLocation fileLoc = provider.filePathLocation(StpProvider.Domain.CLEAR_CASE, f);
		CcFile file = provider.ccFile(fileLoc);
		return (CcFile) file.doResolve();
	}
	
	
	static void printProps(CcFile file) throws WvcmException {
		// VERSION is nested with creation date and version name so the checked-in version's
		// details arrive in the same read as the flags.
		PropertyRequestItem.PropertyRequest wantedProps = new PropertyRequestItem.PropertyRequest(
				CcFile.IS_VERSION_CONTROLLED,
				CcFile.IS_CHECKED_OUT,
				CcFile.VERSION.nest(Version.CREATION_DATE, Version.VERSION_NAME));
		
		// The getters below read from the proxy returned here, which is why the parameter is
		// reassigned.
		file = (CcFile) file.doReadProperties(wantedProps);
		
		trace("File is version controlled: " + file.getIsVersionControlled());
		trace("File is checked out: " + file.getIsCheckedOut());
		CcVersion version = file.getVersion();
		trace("File's checked in version: " + version.getVersionName());
		trace("Checked in version created on: " + version.getCreationDate());
		
	}
	
	
	
	/**
	 * Order matters: confirm the file is not yet controlled and the parent is, check out the
	 * parent only if needed, version-control the file, then check the parent in, even when it was
	 * already checked out beforehand.
	 */
	static void addToSourceControl(CcFile res, CcDirectory parent) throws Exception
	{ 
		PropertyRequestItem.PropertyRequest wantedProps = new PropertyRequestItem.PropertyRequest(
				CcFile.IS_CHECKED_OUT,
				CcFile.IS_VERSION_CONTROLLED);

		trace("Verifying that file is NOT already source controlled...");
		res = (CcFile) res.doReadProperties(wantedProps);
		myAssert( ! res.getIsVersionControlled());
		
		trace("Verifying that the parent folder IS source controlled...");
		parent = (CcDirectory) parent.doReadProperties(wantedProps);
		myAssert(parent.getIsVersionControlled());
		
		if (parent.getIsCheckedOut()) {
			trace("Parent folder is already checked out");
		}
		else {
			trace("Checking out parent folder...");
			// Null arguments pass no checkout options.
			parent.doCheckout(null, null);
		}
		
		trace("Adding file to source control...");
		res.doVersionControl(null);
		
		trace("Checking in parent folder...");
		parent.doCheckin(null, null);
	}
	

	static void myAssert(boolean expr)
	{
		// AssertionError is an Error, not an Exception, so main's catch does not handle it and it
		// ends the program with the JVM's default report.
		if ( ! expr) throw new AssertionError();
	}
	
	
	static void trace(String string)
	{
		if (tracing)
			System.out.println("##### " + string);
	}
	

	/* *************************************************** */
	/* THE MAIN METHOD                                     */
	/* *************************************************** */
			
	
	/**
	 * @param args[0] The URL identifying the CM Server
	 * @param args[1] The CM Server login name
	 * @param args[2] The CM Server password
	 * @param args[3] The test file file path
	 */
	public static void main(String[] args) {
		
		trace("Processing program arguments");
		// Any count other than four prints usage and returns before any connection is made.
		if (args.length != 4) {
			printUsageMsg();
			return;
		}
				
		String serverUrl = args[0];
		String login     = args[1];
		String password  = args[2];
		File testFile    = new File(args[3]);
		
		try {
			trace("Instantiating ClearCase CM API provider");
			CcProvider provider = getProvider(serverUrl, login, password);
			
			
			trace("Constructing proxy for test file");
			CcFile testRes = buildProxy(testFile, provider);
			
			trace("Constructing proxy for test file's parent directory");
			// The parent proxy is needed because addToSourceControl checks out and checks in that
			// directory around adding the file.
			File parentDir = testFile.getParentFile();
			CcDirectory parent = (CcDirectory) buildProxy(parentDir, provider);
			
			trace("Adding test file to source control: " + testFile);
			addToSourceControl(testRes, parent);
			
			trace("Printing test file's properties");
			printProps(testRes);
			
			trace("Done");
		}
		catch (Exception e) {
			// Exceptions from any step land here, so the program prints a stack trace and ends
			// normally rather than rethrowing.
			trace("ClearCase CM API example failed.  Printing stack trace.");
			e.printStackTrace();
		}		
		
	} // main
} // class S_Example
