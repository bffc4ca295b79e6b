package com.ibm.rational.stp.client.internal.wsutil;

import static com.ibm.rational.stp.cs.internal.util.TeamInternal.NEEDS_CLIENT_LOCALE;

import com.ibm.rational.stp.client.internal.core.CoreProvider;
import com.ibm.rational.stp.client.internal.core.ProtocolSubprovider;
import com.ibm.rational.stp.common.internal.util.Msg;
import com.ibm.rational.stp.cs.internal.protocol.InteractionMessage;
import com.ibm.rational.stp.cs.internal.util.SocketTimeoutMgr;
import com.ibm.rational.stp.cs.internal.util.SocketTimeoutMgr.SocketTimeout;
import com.ibm.rational.stp.cs.internal.util.StpExceptionImpl;
import com.ibm.rational.stp.cs.internal.util.StpPropertyExceptionImpl;
import com.ibm.rational.stp.cs.internal.util.TeamInternal;
import com.ibm.rational.stp.cs.internal.util.XmlNs;
import com.ibm.rational.stp.cs.internal.util.XmlTag;
import com.ibm.rational.stp.ws.http.TeamCommonsHTTPSender;
import com.ibm.rational.stp.ws.schema.BatchPropertyReportRequest;
import com.ibm.rational.stp.ws.schema.BatchPropertyReportResponse;
import com.ibm.rational.stp.ws.schema.BindActivityRequest;
import com.ibm.rational.stp.ws.schema.BindActivityResponse;
import com.ibm.rational.stp.ws.schema.CompareBaselinesRequest;
import com.ibm.rational.stp.ws.schema.CompareBaselinesResponse;
import com.ibm.rational.stp.ws.schema.CopyRequest;
import com.ibm.rational.stp.ws.schema.CopyResponse;
import com.ibm.rational.stp.ws.schema.CreateUserRequest;
import com.ibm.rational.stp.ws.schema.CreateUserResponse;
import com.ibm.rational.stp.ws.schema.DeleteRequest;
import com.ibm.rational.stp.ws.schema.DeleteResponse;
import com.ibm.rational.stp.ws.schema.DeliverChangeContextRequest;
import com.ibm.rational.stp.ws.schema.DeliverChangeContextResponse;
import com.ibm.rational.stp.ws.schema.EditDynamicListRequest;
import com.ibm.rational.stp.ws.schema.EditDynamicListResponse;
import com.ibm.rational.stp.ws.schema.ErrorFault;
import com.ibm.rational.stp.ws.schema.ExecuteFulltextSearchRequest;
import com.ibm.rational.stp.ws.schema.ExecuteFulltextSearchResponse;
import com.ibm.rational.stp.ws.schema.ExecuteQueryRequest;
import com.ibm.rational.stp.ws.schema.ExecuteQueryResponse;
import com.ibm.rational.stp.ws.schema.FindRecordRequest;
import com.ibm.rational.stp.ws.schema.FindRecordResponse;
import com.ibm.rational.stp.ws.schema.FireNamedHookRequest;
import com.ibm.rational.stp.ws.schema.FireNamedHookResponse;
import com.ibm.rational.stp.ws.schema.FireRecordScriptAliasRequest;
import com.ibm.rational.stp.ws.schema.FireRecordScriptAliasResponse;
import com.ibm.rational.stp.ws.schema.GetAttachmentRequest;
import com.ibm.rational.stp.ws.schema.GetAttachmentResponse;
import com.ibm.rational.stp.ws.schema.GetCcRegionRequest;
import com.ibm.rational.stp.ws.schema.GetCcRegionResponse;
import com.ibm.rational.stp.ws.schema.GetMyActivityListRequest;
import com.ibm.rational.stp.ws.schema.GetOplogEntriesRequest;
import com.ibm.rational.stp.ws.schema.GetOplogEntriesResponse;
import com.ibm.rational.stp.ws.schema.GetRequest;
import com.ibm.rational.stp.ws.schema.GetResponse;
import com.ibm.rational.stp.ws.schema.IreqResumeRequest;
import com.ibm.rational.stp.ws.schema.IsTypeVisibleRequest;
import com.ibm.rational.stp.ws.schema.IsTypeVisibleResponse;
import com.ibm.rational.stp.ws.schema.LogoffRequest;
import com.ibm.rational.stp.ws.schema.LogoffResponse;
import com.ibm.rational.stp.ws.schema.MakeAttachmentRequest;
import com.ibm.rational.stp.ws.schema.MakeAttachmentResponse;
import com.ibm.rational.stp.ws.schema.MakeCcResourceRequest;
import com.ibm.rational.stp.ws.schema.MakeCcResourceResponse;
import com.ibm.rational.stp.ws.schema.MakeLabelRequest;
import com.ibm.rational.stp.ws.schema.MakeLabelResponse;
import com.ibm.rational.stp.ws.schema.MakeQueryItemRequest;
import com.ibm.rational.stp.ws.schema.MakeQueryItemResponse;
import com.ibm.rational.stp.ws.schema.MakeRecordRequest;
import com.ibm.rational.stp.ws.schema.MakeRecordResponse;
import com.ibm.rational.stp.ws.schema.Messages;
import com.ibm.rational.stp.ws.schema.MkMergeArrowRequest;
import com.ibm.rational.stp.ws.schema.MkMergeArrowResponse;
import com.ibm.rational.stp.ws.schema.MoveRequest;
import com.ibm.rational.stp.ws.schema.MoveResponse;
import com.ibm.rational.stp.ws.schema.NestedCause;
import com.ibm.rational.stp.ws.schema.PropertyReportRequest;
import com.ibm.rational.stp.ws.schema.PropertyReportResponse;
import com.ibm.rational.stp.ws.schema.PropertyUpdateRequest;
import com.ibm.rational.stp.ws.schema.PropertyUpdateResponse;
import com.ibm.rational.stp.ws.schema.RemoveLabelRequest;
import com.ibm.rational.stp.ws.schema.RemoveLabelResponse;
import com.ibm.rational.stp.ws.schema.RepositoryReportRequest;
import com.ibm.rational.stp.ws.schema.RepositoryReportResponse;
import com.ibm.rational.stp.ws.schema.RevertRequest;
import com.ibm.rational.stp.ws.schema.Session;
import com.ibm.rational.stp.ws.schema.UpgradeDatabasesRequest;
import com.ibm.rational.stp.ws.schema.UpgradeDatabasesResponse;
import com.ibm.rational.stp.ws.schema.holders.ExecuteFulltextSearchResponseHolder;
import com.ibm.rational.stp.ws.schema.holders.ExecuteQueryResponseHolder;
import com.ibm.rational.stp.ws.schema.holders.GetAttachmentResponseHolder;
import com.ibm.rational.stp.ws.schema.holders.GetResponseHolder;
import com.ibm.rational.stp.ws.schema.holders.SessionHolder;
import com.ibm.rational.stp.ws.teamdefs.CTeam;
import com.ibm.rational.stp.ws.teamservice.TeamServiceManager;
import com.ibm.rational.wvcm.stp.StpException;
import com.ibm.rational.wvcm.stp.StpProvider.Domain;
import com.ibm.rational.wvcm.stp.StpProvider.NotifyAuthenticatedOption;
import com.ibm.rational.wvcm.stp.StpProvider.NotifyBusyOption;
import com.ibm.rational.wvcm.stp.StpReleasable;
import com.ibm.rational.wvcm.stp.cc.CcProvider.CcAuthentication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.logging.Level;

import javax.activation.DataHandler;
import javax.wvcm.PropertyNameList;
import javax.wvcm.ProviderFactory;
import javax.wvcm.Resource;
import javax.wvcm.WvcmException;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;

import org.apache.axis.holders.DataHandlerHolder;

/**
 * Wrapper for any DCT service method invocation.
 * 
 * A static single instance of DctMethod is used by all callers. Each such instance
 * tells this class which CTeam service method to invoke via reflection, together
 * with the request and response types of that method.
 */
@SuppressWarnings("unchecked")
public class DctMethod<S,Q>
{
	/**
	 * Class name passed to the logger when a constructor fails to find a stub or accessor method.
	 */
	private static final String CLASSNAME = DctMethod.class.getName();

	/**
	 * Empty array put in place of a null userExceptions argument, so the length sum and the copy
	 * loop in nestedExceptions work without a null check.
	 */
	private static Throwable[] NO_THROWS = new Throwable[0];
	/**
	 * Builds the exception chain for an StpException: one StpException per nested cause of the
	 * fault, then the caller's own exceptions. Each nested cause is mapped through
	 * WsException.find, with UNEXPECTED_ERROR when nothing matches. With two nested causes and one
	 * user exception the result has length 3, the two nested ones first. When cause is null or has
	 * no nested causes, userExceptions is returned as given, which may be null.
	 */
	private Throwable[] nestedExceptions(WsOp op, NestedCause cause, Throwable ...userExceptions)
	{
		Throwable[] result = userExceptions;
		if (cause != null)
		{
			NestedCause[] nested = cause.getCauses();
			if (nested != null)
			{
				// Replacing a null argument keeps both the length sum and the second loop valid.
				if (userExceptions == null) userExceptions = NO_THROWS;
				result = new Throwable[userExceptions.length + nested.length];
				int i = 0;
				for (NestedCause nestedCause: nested)
				{
					WsException exp = WsException.find(nestedCause);
					if (exp != null) {
						result[i++] = exp.stpException(op, this, nestedCause);
					}
					else {
						result[i++] = WsException.UNEXPECTED_ERROR.stpException(op, this, nestedCause);
					}
				}
				for (Throwable userException: userExceptions)
				{
					result[i++] = userException;
				}
			}
		}
		return result;
	}

	/**
	 * IP address of this host, computed once at class load and written only into the STAT trace
	 * line at the end of invoke.
	 */
	private static String g_hostId;
	static
	{
		try
		{
			g_hostId = InetAddress.getLocalHost().getHostAddress();
		}
		catch (UnknownHostException e)
		{
			// A failed lookup does not stop class loading; the trace simply shows this
			// placeholder.
			g_hostId = "(Unknown)";
		}
	}

	/**
	 * Package names compared with the package of the primary authentication object in invoke; when
	 * either matches, the per-provider request semaphore is not used for that call.
	 */
	private static final String g_cqWebAuth = "com.ibm.rational.cq.web.services.teamapi.impl";
	private static final String g_oslcAuth = "com.ibm.rational.cm.rest.session";
	
	/**
	 * Creates an empty request of type Q through its no-argument constructor, so callers can fill
	 * it and pass it to invoke. A constructor that cannot be accessed is raised as ACCESS_DENIED
	 * and one that cannot be instantiated as UNEXPECTED_ERROR.
	 */
	public Q newRequest(WsOp op) throws WvcmException
	{
		try
		{
			return m_request.newInstance();
		}
		catch (IllegalAccessException e)
		{
			WsException.ACCESS_DENIED.raise(op,this);
		}
		catch (InstantiationException e)
		{
			WsException.UNEXPECTED_ERROR.raise(op,this);
		}
		return null; // never happens
	}

	/**
	 * True when the throwable is one of the listed java.net failure types; null gives false
	 * because instanceof is false for null. invoke checks both the stub's exception and its cause,
	 * and handleErrorFault checks the cause carried by a SOAP fault.
	 */
	private boolean isConnectionFailure(Throwable detail)
	{
		return detail instanceof SocketException
			|| detail instanceof UnknownHostException
			|| detail instanceof UnknownServiceException
			|| detail instanceof ConnectException
			|| detail instanceof BindException
			|| detail instanceof HttpRetryException
			|| detail instanceof MalformedURLException
			|| detail instanceof NoRouteToHostException
			;
	}

	/**
	 * A 401 fault whose condition code says the session expired or does not exist passes its
	 * session, even when it is null, to the location; a fault without a session and without that
	 * condition leaves the location's session as it was.
	 */
	private void updateSessionFromErrorFault(WsOp op, ErrorFault fault)
	{
		// take over a session sent with the fault, or clear an expired one
		if (fault.getSession() != null
				|| (fault.getStatus() == FaultStatus.UNAUTHORIZED
					&& TagTreeServices.toTag(fault.getConditionCode()) == XmlTag.CTG_SESSION_EXPIRED_OR_DOES_NOT_EXIST))
		{
			op.getLocation().setSession(fault.getSession());
		}
	}

	/**
	 * Turns a SOAP fault into an StpException after first syncing the session from it. The status,
	 * messages, condition code and nested causes are copied into a NestedCause so the same lookup
	 * used elsewhere applies. Returns null when WsException.find has no mapping for the fault, for
	 * example a 401 with no known condition code; invoke then raises it as an unexpected error.
	 */
	private StpException handleErrorFault(WsOp op, ErrorFault fault)
	{
		updateSessionFromErrorFault(op, fault);
		int status = fault.getStatus();
		fault.toString();
		NestedCause cause = new NestedCause(status, fault.getMessages(), fault.getConditionCode(), fault.getCauses());
		// Checked before the code lookup, so a fault caused by a socket or host error is reported
		// as a connection failure rather than by its HTTP status.
		if (isConnectionFailure(fault.getCause()))
			return WsException.CONNECTION_FAILED.stpException(op, this, cause, fault);
		WsException exp = WsException.find(cause);
		if (exp != null)
			return exp.stpException(op, this, cause, fault);
		return null;
	}

	/**
	 * Helper function for methods that process SOAP fault exceptions
	 */
	private class FaultExceptionBuilder
	{
		/** Most recent "fault" exception  */
		ErrorFault fault = null;
		/**
		 * The operation whose location, resource and locale go into every exception this builder
		 * produces.
		 */
		protected final WsOp m_op;
		
		FaultExceptionBuilder(WsOp op)
		{
			m_op = op;
		}

		/**
		 * Maps the most recent fault to an exception: null when no fault has been recorded,
		 * SERVICE_UNAVAILABLE for status 503, one of four specific exceptions for the
		 * login-failed, credentials-required, session-expired and incompatible-server condition
		 * codes, and ACCESS_DENIED for everything else, including a fault with no condition code.
		 * CredentialsManager hands this result to the authentication callback on a retry and
		 * throws it when no retry is possible.
		 */
		public WvcmException getException()
		{
			if (fault == null) return null;

			if (fault.getStatus() == FaultStatus.SERVICE_UNAVAILABLE)
			{
				// a special case for HTTP 503 -- Service Unavailable
				return WsException.SERVICE_UNAVAILABLE.stpException(m_op, DctMethod.this, fault);
			}
			if (fault.getConditionCode() != null)
			{
				XmlTag conditionCode = TagTreeServices.toTag(fault.getConditionCode());
				if (conditionCode == XmlTag.CTG_LOGIN_FAILED)
					return  WsException.LOGIN_FAILED.stpException(m_op, DctMethod.this, fault);
				else if (conditionCode == XmlTag.CTG_CREDENTIALS_REQUIRED)
					return  WsException.CREDENTIALS_REQUIRED.stpException(m_op, DctMethod.this, fault);
				else if (conditionCode == XmlTag.CTG_SESSION_EXPIRED_OR_DOES_NOT_EXIST)
					return  WsException.SESSION_EXPIRED_OR_DOES_NOT_EXIST.stpException(m_op, DctMethod.this, fault);
				else if (conditionCode == XmlTag.CTG_INCOMPATIBLE_SERVER)
					return  WsException.INCOMPATIBLE_SERVER.stpException(m_op, DctMethod.this, fault);
			}
			return WsException.ACCESS_DENIED.stpException(m_op, DctMethod.this, fault);
		}
		
		public String getRealmId()
		{
			if (fault == null) return null;
			return fault.getRealm();
		}
		
		/**
		 * Converts the domain name in the fault with Domain.valueOf; a fault without a domain
		 * gives null, and the busy callback then receives a null domain.
		 */
		public Domain getDomain()
		{
			if (fault == null) return null;
			Domain domain = null;
			if (fault.getDomain() != null)
				domain = Domain.valueOf(fault.getDomain());
			return domain;
		}
	}
	/**
	 * Tracks 503 faults across the attempts of one invoke call and reports them to the provider's
	 * NotifyBusyOption callback, if any.
	 */
	private class BusyFaultHandler extends FaultExceptionBuilder
	{
		private final Date m_opStartTime;
		private final NotifyBusyOption m_callback;
		private boolean m_serverHasBeenBusy = false;
		
		/**
		 * The callback is kept only if the provider's callback implements NotifyBusyOption;
		 * without it notifyBusy never records a fault and always returns false, so busy faults
		 * fall through to the normal error path.
		 */
		BusyFaultHandler(WsOp op, CoreProvider provider, Date opStart) {
			super(op);
			m_callback = (provider.callback() instanceof NotifyBusyOption)
							? (NotifyBusyOption)provider.callback()
							: null;
			m_opStartTime = opStart;
		}
		
		/**
		 * Called after every attempt, with null on success or with the error. Returns true only
		 * for an ErrorFault with status 503 when a callback exists, which makes invoke go round
		 * its loop again. The callback hears of each busy attempt and of the first attempt after a
		 * busy one, with a null exception. Example: attempt 1 gets 503, the callback is told and
		 * the flag is set; attempt 2 succeeds, the callback is told with null and the flag is
		 * cleared; a further success tells nothing.
		 */
		boolean notifyBusy(Throwable error) throws WvcmException {
			WvcmException exp = null;
			if (m_callback != null) {
				if (error instanceof ErrorFault) {
					fault = (ErrorFault)error;
					if (fault.getStatus() == FaultStatus.SERVICE_UNAVAILABLE) {
						exp = getException();
					}
				}
				if ((exp != null) || m_serverHasBeenBusy) {
					m_callback.notifyBusy(getDomain(), getRealmId(), m_op.getProtocol().getCoreProvider(), m_opStartTime, exp);
				}
				// The flag reflects only this attempt, so one later notification follows a busy
				// run and no more.
				m_serverHasBeenBusy = (exp != null);
			}
			return (exp != null);
		}
	}
	/**
	 * Manages the credentials used by one invoke call. It starts with the location's domain and
	 * realm, moves to another realm when the server rejects the request for a different one, and
	 * stores credentials in the provider's cache only after a response shows they were accepted.
	 * invoke calls setCredentials before each attempt and notifyResponse after it.
	 */
	class CredentialsManager
	{
		// Invariants
		private final WsProtocol m_protocol;
		private final CoreProvider m_provider;
		/**
		 * Holds the last authentication fault from the current realm, so a repeated prompt can
		 * tell the callback why the previous credentials failed.
		 */
		private final FaultExceptionBuilder m_lastAttempt;
		private final WsOp m_op;

		// Variables
		/** Credentials for a possible retry attempt. */
		private ProviderFactory.Callback.Authentication m_trialCreds;

		/** Current or last set credentials. */
		private ProviderFactory.Callback.Authentication m_credentials = null;

		/** Current domain being processed. */
		private Domain m_domain;

		/** Current realm being processed. */
		private String m_realm;
		
		/**
		 * Number of rejected attempts in the current realm, passed to the protocol's
		 * getAuthentication; initRealm resets it to zero for each new realm.
		 */
		private int m_retryCount = 0;
		

		/** 
		 * Set credentials initially and for each new realm
		 */
		private void initRealm(Domain domain, String realm)
		{
			// Switching realm resets the retry count, so a prompt in the new realm starts from
			// attempt zero.
			m_domain = domain;
			m_realm = realm;
			m_retryCount = 0;

			// This is the new realm.
			// Get credentials to be used for it.
			if (m_trialCreds == null) {
				// Without trial credentials the provider's cache is used, which may give null;
				// setCredentials then asks the protocol for credentials before the first attempt.
				m_credentials = m_provider.getAuthentication(m_domain, m_realm);
			}
			else {
				m_credentials = m_trialCreds;
			}
		}
		
		/**
		 * Update persistent credentials cache 
		 */
		private void acceptCredentials() throws WvcmException
		{
			// Trial credentials are never written to the cache or announced; only credentials from
			// the cache or the callback are.
			if (m_trialCreds != null) return;
			// The NotifyAuthenticatedOption callback is told only when the stored credentials
			// actually changed, so repeated successful calls with the same credentials do not
			// notify again.
			if (storeNewCredentials()
					&& (m_provider.callback() instanceof NotifyAuthenticatedOption))
				((NotifyAuthenticatedOption)m_provider.callback())
						.notifyAuthenticated(m_domain, m_realm, m_provider, m_credentials);			
		}
		
		/**
		 * Starts with the location's domain and authentication realm; the builder for the last
		 * failed attempt begins empty.
		 */
		CredentialsManager(WsOp op, ProviderFactory.Callback.Authentication trialCreds)
		{
			WsLocation location = op.getLocation();
			m_op = op;
			m_trialCreds = trialCreds;
			m_lastAttempt = new FaultExceptionBuilder(op);
			m_protocol = location.m_protocol;
			m_provider = m_protocol.getCoreProvider();
			initRealm(location.getDomain(), location.getAuthenticationRealm());
		}
		
		/**
		 * For a retry attempt, the last credentials that were unacceptable
		 * are kept and reused at the outset, primarily in case they had been entered
		 * by the user. If this last attempt fails, the callback is activated to
		 * offer the user a chance to enter new ones.
		 *
		 * @param serviceManager
		 * @return login name associated with credentials
		 * @throws WvcmException
		 * @throws SOAPException
		 */
		String setCredentials(TeamServiceManager serviceManager)
				throws WvcmException, SOAPException {
			// Credentials are missing when the cache had none for the realm or after
			// notifyResponse cleared rejected ones; the protocol is then asked, with the retry
			// count and the last failure, which can prompt the user through the callback.
			if (m_credentials == null)
				m_credentials = m_protocol.getAuthentication(m_realm, m_domain, m_retryCount, m_lastAttempt.getException());

			setCredentials(serviceManager, m_credentials);

			// The login name is only recorded for the STAT trace line in invoke.
			return (m_credentials == null ? null : m_credentials.loginName());
		}


		/**
		 * @param ex
		 * @throws WvcmException
		 */
		boolean notifyResponse(Throwable ex) throws WvcmException {
			// Decides, after each attempt, whether invoke should retry. A 401 or 407 fault from
			// another domain or realm accepts the current credentials, drops the trial credentials
			// and starts the new realm. The same realm records the fault and either throws it,
			// when there is no callback or trial credentials are in use, or clears the rejected
			// credentials and counts a retry. Both return true. A null result or any other
			// ErrorFault accepts the credentials and returns false; other exceptions return false
			// without accepting anything.
			if ((ex instanceof ErrorFault)) {
				ErrorFault errFault = (ErrorFault) ex;
				int errStatus = errFault.getStatus();

				if (errStatus == FaultStatus.PROXY_AUTH_REQ || errStatus == FaultStatus.UNAUTHORIZED) {
					updateSessionFromErrorFault(m_op, errFault);

					// A fault without a domain is taken to belong to the current domain.
					Domain domain = errFault.getDomain() == null ?
							m_domain : Domain.valueOf(errFault.getDomain());
					// A fault without a realm is treated as coming from the current realm, which
					// makes the comparison below pick the same-realm branch.
					if (errFault.getRealm() == null)
						errFault.setRealm(m_realm);
					// Example: working in realm A, a 401 for realm B means A's credentials got the
					// request past A, so they are stored before B's are fetched for the next pass.
					if (m_domain != domain || !m_realm.equals(errFault.getRealm())) {
						// receiving fault from a different realm then
						// we'll need the credentials from this authentication
						// before any more realms.
						acceptCredentials();
						m_trialCreds = null;
						initRealm(domain, errFault.getRealm());
					} 
					else {
						m_lastAttempt.fault = errFault;
						// Without a callback nobody can supply new credentials, and trial
						// credentials are tried only once, so the built exception, such as
						// LOGIN_FAILED, ends the call.
						if (m_provider.callback() == null || m_trialCreds != null) {
							// non interactive mode
							throw m_lastAttempt.getException();
						}
						// Clearing also removes the credentials from the protocol's cache, so no
						// later call reuses the rejected ones, and makes the next setCredentials
						// ask the callback.
						clearCredentials();
						m_retryCount++;
						// and retry, getting credentials directly from callback
					}
					// might be a non auth retry
					return true;
				}
			}
			// Any fault other than 401 or 407 means authentication itself passed, so the
			// credentials are kept even though the call failed.
			if ((ex == null) || (ex instanceof ErrorFault)) {
				acceptCredentials();
			}
			return false;
		}
		
		/**
		 * Installs every known credential on the service manager while holding the credentials
		 * map's monitor. If the map has primary credentials they stay primary and this realm's
		 * credentials are added beside them; otherwise this realm's credentials become primary.
		 * The primary group name and group list come from whichever credentials became primary
		 * when they are CcAuthentication, and are null otherwise. Every entry of the map is then
		 * added as well.
		 */
		private final void setCredentials(TeamServiceManager serviceManager,
				ProviderFactory.Callback.Authentication credentials) throws SOAPException {
			credentials.loginName();
			String ccPrimaryGroupName = null;
			List<String> ccGroups = null;
			CoreProvider provider = m_protocol.getCoreProvider();
			CoreProvider.CredentialsMap credentialsMap = provider.getCredentialsMap();
			
			synchronized(credentialsMap) {
				ProviderFactory.Callback.Authentication primaryCredentials = credentialsMap.getPrimaryAuthentication();
				if(primaryCredentials != null) {
					
					if(primaryCredentials instanceof CcAuthentication) {
						ccPrimaryGroupName = ((CcAuthentication)primaryCredentials).getPrimaryGroupName();
						ccGroups = ((CcAuthentication)primaryCredentials).getGroupList();
					}
					
					serviceManager.setPrimaryCredentials(credentialsMap.getPrimaryDomain(), credentialsMap.getPrimaryRealm(), primaryCredentials);				
					serviceManager.addCredentials(m_domain, m_realm, credentials);
				}
				else {
					if(credentials instanceof CcAuthentication) {
						ccPrimaryGroupName = ((CcAuthentication)credentials).getPrimaryGroupName();
						ccGroups = ((CcAuthentication)credentials).getGroupList();
					}
					
					serviceManager.setPrimaryCredentials(m_domain, m_realm, credentials);
				}
				
				// Setting both values even when null overwrites group data left on a service
				// manager that is reused for a resume call.
				serviceManager.setCcPrimaryGroupNameValue(ccPrimaryGroupName);
				serviceManager.setCcGroupsListValue(ccGroups);
				
				try {
					// Only a SOAPException from addCredentials leaves this method; any other
					// exception from the examiner is printed and ignored.
					credentialsMap.forAll( new CoreProvider.AuthenticationExaminer()
								{ public void examine(Domain domain, String realm, ProviderFactory.Callback.Authentication authentication) throws Exception
									{
										serviceManager.addCredentials(domain, realm, authentication);
									}
								});
				}
				catch (SOAPException e) {
					throw e;
				} catch (Exception e) {
					// should never happen
					e.printStackTrace();
				}
			}
		}
		/** Save the credentials that were obtained for the realm
		 *	If changed. Return true if the new credentials are different
		 *	from the previous ones.
		 */
		private final boolean storeNewCredentials()
		{
			// Null credentials are never stored. Credentials equal to the cached entry are not
			// stored again, and the false result keeps acceptCredentials from notifying the
			// callback.
			if (m_credentials != null)
			{
				ProviderFactory.Callback.Authentication old = m_provider.getAuthentication(m_domain, m_realm);
				if (!m_credentials.equals(old))
				{
					m_protocol.setAuthentication(m_realm, m_domain, m_credentials);
					return true;
				}
			}
			return false;
		}
		/**
		 * Removes the credentials from the protocol's cache and from this manager, so the next
		 * setCredentials has to obtain new ones.
		 */
		private final void clearCredentials() {
			if (m_credentials != null) {
				m_protocol.clearAuthentication(m_realm, m_domain);
				m_credentials = null;
			}
		}
	}

	/**
	 * Entry for the public invoke methods and invokeEx; it always delegates with processingIreq
	 * false, so the request semaphore may be taken and interaction requests may be answered.
	 */
	private S invoke(WsOp op, Object[] args, ProviderFactory.Callback.Authentication trialCreds, TeamServiceManager[] serviceHolder)
			throws WvcmException
	{
		SessionHolder holder = op.getLocation().getSessionHolder();
		if (holder.value == null)
		{
			return invoke(op, args, false, trialCreds, serviceHolder);
		}
		return invoke(op, args, false, trialCreds, serviceHolder);
	}

	/**
	 * Handle setting up session.
	 * Set credentials and handle InvocationTargetException, recognizing exceptions that 
	 * warrant another try with new credentials and finally store credentials only after the retry
	 * has succeeded. In this context "Fault Exceptions" are a kind of exception.
	 * 
	 * When processingIreq is true, the service manager passed in serviceHolder is reused
	 * instead of allocating a new one, and the request semaphore is not taken.
	 * If serviceHolder has exactly one slot, the service manager is handed back through it
	 * instead of being released, unless a call that is not a resume fails.
	 *      
	 * @param processingIreq	Set to true if processing an Interaction Request.
	 */
	private S invoke(
			WsOp op
			,Object[] args
			,boolean processingIreq
			,ProviderFactory.Callback.Authentication trialCreds
			,TeamServiceManager[] serviceHolder
			) throws WvcmException
	{
		// The request is always the first argument; the second, when present, is the data handler
		// or the response holder for attachment stubs.
		Object request = args[0];
		CoreProvider provider = op.getProtocol().getCoreProvider();
		// A disconnected provider is checked before anything else.
		if(provider.getIsDisconnected())
			WsException.PROVIDER_IS_DISCONNECTED.raise(op, this);
		
		WsLocation loc = op.getLocation();
		// Makes stat-collection-building easier to have this simply defined
		boolean traceInvoke = Base.T.isTraceable(Level.FINE);
		Date startDate = new Date();
		// The start time is read only when FINE tracing is on, because only the STAT line uses it.
		long startTime = (traceInvoke) ? startDate.getTime() : 0;
		int startPermits = -1;
		String loginName = null; // User login name
		boolean success = false; // result ok or exception?
		String threadHeader = "Thread (" + Thread.currentThread().getName()
		+ ") Op(" + m_method.getName() + ") ";
		Semaphore providerSemaphore = null;
		
		// If max requests is zero, we don't limit the number of requests.
		ProviderFactory.Callback.Authentication auth = provider.getCredentialsMap().getPrimaryAuthentication();
		boolean isCqWeb = false;
		boolean isOslc = false;
		// The primary authentication's class package decides whether this call bypasses the
		// semaphore; a null authentication or a class without a package leaves both flags false.
		if (auth != null) {
			Package authPackage = auth.getClass().getPackage();
			if (authPackage != null) {
				isCqWeb = authPackage.getName().equals(g_cqWebAuth);
				isOslc = authPackage.getName().equals(g_oslcAuth);
			}
		}
		// With g_maxRequests equal to 0 no semaphore is used and startPermits stays -1, which the
		// trace line prints as -1.
		if ((g_maxRequests > 0) && !isCqWeb && !isOslc) {
			providerSemaphore = provider.getRequestSemaphore(g_maxRequests);
			startPermits = providerSemaphore.availablePermits();
		}
		// tracks server-busy faults
		BusyFaultHandler busyFault = new BusyFaultHandler(op, provider, startDate);
		// Resume calls made from processIreq run inside an outer invoke that still holds its
		// permit, so they take none of their own; the same condition guards the release in the
		// finally block.
		if (!processingIreq && (providerSemaphore != null)) {
			// Example: with 4 allowed requests and 1 permit available, the trace reports 3
			// requests already active.
			int activeRequests = g_maxRequests - providerSemaphore.availablePermits();
			Base.T.F3(threadHeader + " requesting semaphore ("
					+ activeRequests + " requests already active)");
			try {
				// Limit number of concurrent requests
				providerSemaphore.acquire();
				Base.T.F3(threadHeader + " acquired semaphore ("
						+ (g_maxRequests - providerSemaphore.availablePermits()) + " requests active)");
				// WARNING: code using this availablePermits() approach
				// of monitoring the number of requests can
				// let two threads arrive in the same "availablePermits()"
				// number and both print it. This can provide to be very confusing 
				// since one thread can be already done (even with a "released semaphore" already printed) and 
				// the other one could be working (an will have acquired the semaphore permit).

			} catch (InterruptedException e) {
				Base.L.W(threadHeader + " interrupted waiting for semaphore");
				// Nulling the semaphore keeps the finally block from releasing a permit that was
				// never acquired; the call then goes on without the limit.
				providerSemaphore = null;
			}
		}
		TeamServiceManager serviceManager = null;
		CredentialsManager credsMgr = null;
		/**************************************
		 * START INNER TRY-2
		 **************************************/
		// The try starts before the service manager is allocated, so that the finally block
		// gives back the semaphore permit also when the allocation fails.
		try {
			// A resume call uses the service manager of the call that raised the interaction
			// request, so the server continues on the same connection state.
			if (processingIreq && serviceHolder != null) {
				// When processing an ireq, reuse the serviceManager passed in
				// instead of allocating a new one.
				serviceManager = serviceHolder[0];
			}
			else {
				/**************************************
				 * ALLOCATE SERVICE MANAGER
				 **************************************/
				serviceManager = op.getProtocol().allocateService(op,this);
			}
			// Created after the service manager, one per invoke call, so its realm and retry state
			// never leak between calls.
			credsMgr = new CredentialsManager(op, trialCreds);
			/**************************************
			 * START WHILE
			 **************************************/
			while (true) {
				// regenerate each iteration
				Object response = null;
				// Credentials are set again on every pass because notifyResponse may have moved to
				// another realm or cleared rejected credentials since the last one.
				loginName = credsMgr.setCredentials(serviceManager);

				/**************************************
				 * START INNER TRY-3
				 **************************************/
				try {
					// The session id comes from the location on every pass, so a session changed
					// by a fault handler in the previous pass is used for the retry.
					String sessionId = loc.getSessionId(op,this);
					String serverUrl = provider.getServerUrl();
					URL url = new URL(serverUrl);

					// When using a S2S HTTP cluster, we
					// need to add the JSESSIONID cookie to the HTTP header, in order
					// to support the desired feature of dedicated servers.
					String clusterSessionId = serviceManager.getClusterSessionStateCookieValue();
					TeamCommonsHTTPSender.addSessionId(url, sessionId, clusterSessionId);
					// The request's setSession and setUserLocale were found by reflection in the
					// constructor, since the request classes share no common type here.
					m_setSession.invoke(request, sessionId);

					// The locale string is the time-zone id, '@', then the locale, for example
					// "America/New_York@en_US".
					m_setUserLocale.invoke(request, op.getUserTimeZone().getID() + "@" + op.getUserLocale().toString());

					// The timeout class gives minutes and the service wants seconds: 5 minutes
					// gives 300.
					serviceManager.setServiceReadSocketTimeout(SocketTimeoutMgr.getTimeoutMins(m_socketTimeout) * 60);
					/**************************************
					 * STUB METHOD INVOKED HERE !!!!!!!!!!!!!!!!!!!!
					 **************************************/
					response = m_method.invoke(serviceManager.getService(), args);
					// Success still goes to both handlers: the busy handler may report that the
					// server is no longer busy, and the credentials manager stores credentials
					// that worked.
					busyFault.notifyBusy(null);
					credsMgr.notifyResponse(null);

					// Stubs with holder parameters return void and place their response in the
					// holder at args[1]. For makeAttachment, whose second argument is a
					// DataHandler, none of these branches matches and the response stays null, so
					// no session is recorded.
					if (m_method.getReturnType() == void.class) {
						Object responseHolderValue = args[1];
						if (responseHolderValue instanceof SessionHolder) {
							// session-returning stubs pass their session 
							// through holder
							response = ((SessionHolder) responseHolderValue).value;
						}
						// See MakeAttachmentResponse, MakeAttachmentRequest
						else if (responseHolderValue instanceof GetAttachmentResponseHolder) {
							// get methods know about the Response object in
							// holder
							GetAttachmentResponseHolder holder = (GetAttachmentResponseHolder) responseHolderValue;
							response = holder.value;
						} else if (responseHolderValue instanceof GetResponseHolder) {
							// get methods know about the Response object in
							// holder
							GetResponseHolder holder = (GetResponseHolder) responseHolderValue;
							response = holder.value;
						} else if (responseHolderValue instanceof ExecuteQueryResponseHolder) {
							ExecuteQueryResponseHolder holder = (ExecuteQueryResponseHolder) responseHolderValue;
							response = holder.value;
						} else if (responseHolderValue instanceof ExecuteFulltextSearchResponseHolder) {
							ExecuteFulltextSearchResponseHolder holder = (ExecuteFulltextSearchResponseHolder) responseHolderValue;
							response = holder.value;
						}
					}
					// Checked only after a successful stub call, since the service manager learns
					// the server version from the response.
					if (serviceManager.getServerIsTooOld())
						WsException.INCOMPATIBLE_OLD_SERVER.raise(op, this);
					// If we invoked a login service we have a fresh new
					// session
					// returned in output argument to record for next service
					// request.
					// For all other services, update our copy with the session
					// returned
					// in the output arg from the service request.
					if (response != null) {
						if (response instanceof Session) {
							loc.setSessionAndClusterSession((Session) response, clusterSessionId);
						}
						else {						
							if (m_getSession != null) {
								loc.setSessionAndClusterSession(  (Session) m_getSession.invoke(response), clusterSessionId);
							}
						}
					}
					// Set before the return so the finally block hands the service manager back to
					// invokeEx and the trace shows "ok".
					success = true;
					return (S) com.ibm.rational.wvcm.stp.StpException.unchecked_cast(response);
				} // end INNER TRY-3
				/**************************************
				 * START CATCH INNER TRY-3
				 **************************************/
				catch (InvocationTargetException e) {
					Throwable te = e.getTargetException();
					// Connection errors are checked on the exception and on its cause before the
					// retry handlers, so they never trigger a credential prompt or a busy retry.
					if (isConnectionFailure(te) || isConnectionFailure(te.getCause())) {
						WsException.CONNECTION_FAILED.raise(op, this, te);
					}
					// When either handler returns true the catch ends and the while loop makes
					// another attempt; only a failure that neither handler claims is reported.
					if (!busyFault.notifyBusy(te) && !credsMgr.notifyResponse(te)) {
						if (te instanceof ErrorFault) {
							ErrorFault fault = (ErrorFault) te;
							// A fault that maps to no WsException is raised as an unexpected
							// error; a mapped one is passed to processIreq, which raises it again
							// unless it carries an interaction request this method can answer.
							StpException error = handleErrorFault(op, fault);
							// When no WsException matches the fault, it is raised as an
							// unexpected error.
							if (error == null) WsException.UNEXPECTED_ERROR.raise(op, this, te);
							response = processIreq(op, processingIreq, error, serviceManager);
							// An answered interaction request counts as a success, and the resume
							// response becomes this call's result.
							success = true;
							return (S) com.ibm.rational.wvcm.stp.StpException.unchecked_cast(response);
						} 
						else {
							WsException.UNEXPECTED_ERROR.raise(op, this, te);
						}
					}
				} 
				/**************************************
				 * CATCH
				 **************************************/
				catch (Exception e) {
					// This catch also receives exceptions raised in the try body, such as
					// INCOMPATIBLE_OLD_SERVER; an StpException keeps its form because
					// stpException(op, method, e) returns it unchanged. A non-fault exception
					// makes both handlers return false, so there is no retry.
					busyFault.notifyBusy(e);
					credsMgr.notifyResponse(e);
					WsException.UNEXPECTED_ERROR.raise(op, this, e);
				}
				/**************************************
				 * END CATCH INNER TRY-3
				 **************************************/
			}
			/**************************************
			 * END WHILE
			 **************************************/
		}
		/**************************************
		 * END INNER TRY-2
		 **************************************/
		catch (SOAPException e) {
			// A SOAPException comes from installing credentials on the service manager; it is
			// reported as an unexpected error with no retry.
			busyFault.notifyBusy(e);
			credsMgr.notifyResponse(e);
			WsException.UNEXPECTED_ERROR.raise(op, this, e);
			return null;
		}
		finally {
			// invokeEx and processIreq pass a single-slot array so the service manager stays
			// allocated: for invokeEx the attachment stream is still open, and for a resume the
			// outer call still needs it. Those callers are then responsible for releasing it.
			// A failed invokeEx call returns no stream, so its service manager is released here.
			if (serviceHolder != null && serviceHolder.length == 1 && (success || processingIreq)) {
				// Hand the serviceManager back to the caller
				// instead of releasing it.
				serviceHolder[0]=serviceManager;
			}
			else if (serviceManager != null) {
				op.getProtocol().releaseService(serviceManager,op,this);	
			}
			/////////////// SEMAPHORE ADMINISTRATION ////////////////
			if (!processingIreq && (providerSemaphore != null)) {
				// Releases exactly the permit acquired above; the trace then reports the requests
				// still running.
				providerSemaphore.release();
				int activeRequests = g_maxRequests
						- providerSemaphore.availablePermits();
				Base.T.F3(threadHeader + " released semaphore ("
						+ activeRequests + " requests still active)");
			}
			///////////////////////////////////////////////////////
			if (traceInvoke) {
				Date endDate = new Date();

				Base.T.F1(new StringBuilder("STAT:DctMethod_Invoke\t")
								.append(g_hostId)								// IP
								.append("\t")
								.append((loginName == null) ? "(unknown)" : loginName)   // Username
								.append("\t")
								.append(m_method.getName())			  // StpOpcode
								.append("\t")
								.append((success) ? "ok" : "exception")  // Result
								.append("\t")
								.append(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(startDate)) // Start Time
								.append("\t")
								.append(DateFormat.getTimeInstance(DateFormat.MEDIUM).format(endDate))   // End Time
								.append("\t")
								.append(endDate.getTime() - startTime)					                 // Elapsed time
								.append("\t")
								.append(processingIreq ? "ireq" : "normal")		
								.append("\t")
								.append("T_").append(Thread.currentThread().getId())
								// Thread ID
								.append((providerSemaphore != null) ? ("\t" + (g_maxRequests - startPermits) + "\t" + (g_maxRequests - providerSemaphore.availablePermits()))
										:					 ("\t -1\t -1")) 							   // Start nr active requests (just before acquire)
								// End nr active requests(just after release)
							.toString()
						);
			}

		}
	}

	/** Invokes DCT method corresponding to this object
	 * <p>Execute the SOAP request, process the SOAP response 
	 * @param op the operation that wants to invoke this method
	 * @param request	stub-version of the request
	 * @param trialCreds	Non-null - specific credentials to be tried just for the first realm;
	 *	normally if <code>!= null</code>, this is a retry operation
	 * 
	 * @return <code>S</code> response received from the server
	 * @throws WvcmException for non-auth server failures
	 */
	public S invoke(WsOp op, Object request, ProviderFactory.Callback.Authentication trialCreds) throws WvcmException
	{
		// The request is passed untyped so a caller can send a request object for a retry with
		// specific credentials; no holder is given, so the service manager is released when the
		// call ends.
		return invoke(op, new Object[]{request}, trialCreds, null);
	}
	
	/** Invokes DCT method corresponding to this object
	 * <p>Execute the SOAP request, process the SOAP response 
	 * @param op the operation that wants to invoke this method
	 * @param request	stub-version of the request
	 * 
	 * @return <code>S</code> response received from the server
	 * @throws WvcmException for non-auth server failures
	 */
	public S invoke(WsOp op, Q request)
	throws WvcmException
	{
		return invoke(op, new Object[]{request}, null, null);
	}
	
	/** Invokes DCT method  that has attachment support
	 * <p>Execute the SOAP request, process the SOAP response
	 * @param op the operation that wants to invoke this method
	 * @param request	stub-version of the request
	 * @param dataHandler	DataHandler
	 */
	public S invoke(WsOp op, Q request,
    		DataHandler dataHandler)
	throws WvcmException
	{
		// Matches the attachment stub form that takes the request and a DataHandler, as built for
		// makeAttachment; the response comes back null because that stub returns void and has no
		// holder.
		return invoke(op, new Object[]{request, dataHandler}, null, null);
	}
	
	/**
	 * Simple object to maintain response and datahandler. Note that these must
	 * be returned together (if handled)
	 * 
	 */
	public static class ResponseStream<S>
	{
		/**
		 * Keeps the service manager allocated after the call, so the attachment behind the data
		 * handler stays readable until release is called.
		 */
		private final DataHandler m_handler;
		private final S m_response;
		private TeamServiceManager m_service;
		
		
		private ResponseStream(S response, DataHandler handler, TeamServiceManager service) {
			m_response = response;
			m_handler = handler;
			m_service = service;
		}
		/**
		 * get the datahandler to stream-read the attachment
		 * @return the datahandler
		 */
		public DataHandler getHandler() { return m_handler; }


		/**
		 * @return the object received from the response
		 */
		public S getResponse() { return m_response; }
		
		/**
		 * Release the attachments and the TeamServiceManager object
		 * @param op
		 * @param method
		 * @throws StpReleasable.ReleaseException
		 */
		public void release(WsOp op, DctMethod method) throws StpReleasable.ReleaseException {
			// Both steps are attempted even if releasing the attachments fails; if both fail, the
			// exception from releasing the service manager is the one thrown.
			StpReleasable.ReleaseException exp = null;
			try {
				m_service.getService().releaseAttachments();
			}
			catch(Throwable e1) {exp = new StpReleasable.ReleaseException(e1);}
				
			try {
				op.getProtocol().releaseService(m_service,op,method);
			}
			catch(Throwable e) {exp = new StpReleasable.ReleaseException(e);}
			finally {
				if (exp != null)
					throw exp;
			}
		}
	}

	/**
	 * Holder class for the stub's response, set only by the data-handler constructor; it stays
	 * null for makeAttachment, whose stub takes no response holder.
	 */
	private Class m_responseHolder = null;
	
	/** handle a get methods
	 * <p>Execute the SOAP request, process the SOAP response and retrieve
	 * the attachment stream
	 * @param op the operation that wants to invoke this method
	 * @param request	stub-version of the request
	 * @return ResponseStream which must be released
	 * @throws WvcmException for non-auth server failures
	 */
	public ResponseStream<S> invokeEx(WsOp op, Q request)
			throws WvcmException {
		// Calls a holder-form stub and keeps its service manager: the single-slot array makes the
		// finally block of invoke hand the manager back on success instead of releasing it. The
		// arguments follow the stub signature request, response holder, data handler, and invoke
		// reads the response out of the holder. The caller must call release on the returned
		// ResponseStream to free both the attachments and the service manager.
		DataHandlerHolder dataHandlerHolder = new DataHandlerHolder();
		TeamServiceManager[] serviceHolder = new TeamServiceManager[1]; 
		
		Object responseHolder;
		try {
			// A new holder is created for each call so concurrent calls through the same static
			// DctMethod do not share response state.
			responseHolder = m_responseHolder.newInstance();
		} catch (InstantiationException e) {
			throw new UnsupportedOperationException(e.getLocalizedMessage());
		} catch (IllegalAccessException e) {
			throw new IllegalAccessError(e.getLocalizedMessage());
		}
		S response = invoke(op, new Object[] {request, responseHolder, dataHandlerHolder}, null, serviceHolder);
		
		return new ResponseStream<S>(response, dataHandlerHolder.value, serviceHolder[0]);
	}

	/**
	 * Answer interaction requests carried by the exception through the resume method,
	 * until the server no longer asks for interaction.
	 * The exception is raised again when there is no resume method, no interaction request,
	 * or an interaction request is already being processed.
	 */
	private Object processIreq(WsOp op, boolean processingIreq, StpException e, TeamServiceManager serviceManager)
			throws WvcmException
	{
		// Answers interaction requests carried by an exception. Each message goes to the protocol
		// subprovider, whose reply is sent to the server through the resume DctMethod on the same
		// service manager. The resume call runs with processingIreq true, so a further interaction
		// request comes back as an exception and is handled by this loop instead of recursively.
		// The loop ends with the resume response or with the first exception that carries no
		// interaction request, which is raised after the loop.
		String ireqMsg = InteractionMessage.exceptionIreqMsg(e);
		if (m_resumeMethod == null || ireqMsg == null || processingIreq)
			StpExceptionImpl.raise(e, op.getUserLocale());

		Object response = null;
		StpException exceptionResponse = null;
		ProtocolSubprovider subprovider = op.getProtocol().getSubprovider();
		while (ireqMsg != null)
		{
			exceptionResponse = null;
			response = null;
			String responseBuffer = subprovider.processInteractionRequest(ireqMsg);
			// A null reply means the interaction could not be answered, and the original exception
			// is reported as an unexpected error.
			if (responseBuffer == null)
			{
				WsException.UNEXPECTED_ERROR.raise(op, this, e);
				break;
			}
			Base.T.F2("Processing Interaction Request, received: \n" + ireqMsg + "\n, response was \n" + responseBuffer);
			// Cleared so the loop ends after a resume that succeeds; only a resume exception with
			// a new message sets it again.
			ireqMsg = null;
			IreqResumeRequest ireqRequest = new IreqResumeRequest();
			ireqRequest.setIreqMessage(responseBuffer);
			try
			{
				// resume on the same service manager
				TeamServiceManager[] serviceHolder = new TeamServiceManager[1];
				serviceHolder[0] = serviceManager;
				response = m_resumeMethod.invoke(op, new Object[]{ireqRequest}, true, null, serviceHolder);
			}
			catch (StpException ex2)
			{
				// a further interaction request continues the chain
				ireqMsg = InteractionMessage.exceptionIreqMsg(ex2);
				// A resume failure without an interaction request ends the chain and is raised as
				// the call's error.
				if (ireqMsg == null)
					exceptionResponse = ex2;
			}
		}
		if (exceptionResponse != null)
			StpExceptionImpl.raise(exceptionResponse, op.getUserLocale());
		return response;
	}
	
	/**
	 * HTTP status codes that fault handling compares against; the 5xx bounds give WsException.find
	 * its fallback range.
	 */
	public static final class FaultStatus
	{
		public static final int BASE_MIN            = 100;
		
		// 1xx - Informational
			public static final int INFO_MIN              = 100;
				public static final int INFO_MAX              = 199;
		
		// 2xx - Success
			public static final int SUCCESS_MIN           = 200;
				public static final int SUCCESS_MAX           = 299;
		
		// 3xx - Redirection
			public static final int REDIRECT_MIN          = 300;
				public static final int REDIRECT_MAX          = 399;
		
		// 4xx - Client Error
			public static final int CLIENT_ERR_MIN        = 400;
				public static final int BAD_REQUEST           = 400;
				public static final int FORBIDDEN             = 403;
				public static final int UNAUTHORIZED          = 401;
				public static final int NOT_FOUND             = 404;
				public static final int NOT_ALLOWED           = 405;
				public static final int NOT_ACCEPTABLE        = 406;
				public static final int PROXY_AUTH_REQ        = 407;
				public static final int TIMEOUT               = 408;
				public static final int CONFLICT              = 409;
				public static final int GONE                  = 410;
				public static final int LENGTH_NEEDED         = 411;
				public static final int PRECOND_FAILED        = 412;
				public static final int FAILED_DEPENDENCY     = 424;
				public static final int CLIENT_ERR_MAX        = 499;
		
		// 5xx - Server Error
			public static final int SERVER_ERR_MIN        = 500;
				public static final int INTERNAL_ERROR        = 500;
				public static final int NOT_IMPLEMENTED       = 501;
				public static final int BAD_GATEWAY           = 502;
				public static final int SERVICE_UNAVAILABLE   = 503;
				public static final int GATEWAY_TIMEOUT       = 504;
				public static final int VERSION_NOT_SUPPORTED = 505;
				public static final int SERVER_ERR_MAX        = 599;

		}

    /**
     * Pairs an StpException reason code with a WsMsg and builds the StpException for an operation.
     * A static map from condition-code tags and from boxed status codes to instances drives find,
     * which the fault handling in DctMethod uses to pick the instance for a fault.
     */
    public static class WsException
    {
        
        /** map a condition code to WsMsg/StpException.ReasonCode/throwable-types tuplet */
        static void map(XmlTag conditionCode, StpException.StpReasonCode code, WsMsg mssg)
        {
        	// A later mapping for the same key replaces an earlier one.
        	g_ConditionCodeMap.put(
                  conditionCode
                , new WsException(code,mssg)
                );
        }
        
        /** map a HTTP status code to WsMsg/StpException.ReasonCode/throwable-types tuplet */
        static void map(int status, StpException.StpReasonCode code, WsMsg mssg)
        {
        	// Status keys are boxed Integers so the lookup in find, which boxes the status again,
        	// matches by equals.
        	Integer statusCode = new Integer(status);
        	g_ConditionCodeMap.put(
                 statusCode
                , new WsException(code, mssg)
                );
        }

        /**
         * @param code
         * @param mssg
         */
        WsException(StpException.StpReasonCode code, WsMsg mssg)
        {
            m_code = code;
            m_msg = mssg;
        }
        
        /**
         * Appends the exceptions for the cause's nested causes when a method is given; the
         * resource comes from the operation and the locale from the operation, or
         * NEEDS_CLIENT_LOCALE without one.
         */
        StpException stpException(WsOp op, DctMethod method, NestedCause cause, Throwable ...userExceptions)
        {
        	userExceptions = method == null ? userExceptions : method.nestedExceptions(op, cause, userExceptions);
        	return new StpExceptionImpl(m_code, m_msg.msg(method, op, cause), (op == null) ? null : op.getResource(), userExceptions)
        		.getException(op == null ? NEEDS_CLIENT_LOCALE : op.getUserLocale());
        }

        /**
         * Same as the overload above, but with the resource supplied by the caller instead of
         * taken from the operation.
         */
        StpException stpException(WsOp op, DctMethod method, Resource res, NestedCause cause, Throwable ...userExceptions)
        {
        	userExceptions = method == null ? userExceptions : method.nestedExceptions(op, cause, userExceptions);
        	return new StpExceptionImpl(m_code, m_msg.msg(method, op, cause), res, userExceptions)
        		.getException(op == null ? NEEDS_CLIENT_LOCALE : op.getUserLocale());
        }
        
        /**
         * Here the nested cause only feeds the message and the chain of nested exceptions, while
         * the throwable becomes the wrapped cause of the new exception.
         */
        StpException stpException(WsOp op, DctMethod method, NestedCause nested, Throwable cause)
        {
        	return new StpExceptionImpl(m_code, m_msg.msg(method, op, nested), (op == null) ? null : op.getResource(), method == null ? null : method.nestedExceptions(op, nested), cause)
        			.getException(op == null ? NEEDS_CLIENT_LOCALE : op.getUserLocale());
        }
        
        /**
         * Builds a NestedCause from raw fault parts and uses the instance find maps it to.
         */
        public static StpException stpException(WsOp op, DctMethod method, int status, Messages messages, QName code, NestedCause[] causes)
        {
        	NestedCause cause = new NestedCause(status, messages, code, causes);
        	WsException exp = WsException.find(cause);
        	return exp.stpException(op, method, cause);
        }
        
        public static StpException stpExceptionNest(WsOp op, DctMethod method, NestedCause cause, Throwable[] userExceptions)
        {
        	WsException exp = WsException.find(cause);
        	return exp.stpException(op, method, cause, userExceptions);
        }
        
        public static StpException stpExceptionNest(WsOp op, DctMethod method, Resource res, NestedCause cause, Throwable[] userExceptions)
        {
        	WsException exp = WsException.find(cause);
        	return exp.stpException(op, method, res, cause, userExceptions);
        }

        /**
         * Turns any throwable into an StpException: InvocationTargetException becomes an internal
         * error wrapping its target, an StpException is returned unchanged, null gives the minimal
         * form with no cause, and anything else is wrapped as the cause with no nested cause.
         */
        public StpException stpException(WsOp op, DctMethod method, Throwable e)
        {
        	if (e instanceof java.lang.reflect.InvocationTargetException) {
        		// This doesn't really provide a useful message,
        		// so convert it to a more useful internal error.
        		NestedCause cause = new NestedCause(FaultStatus.INTERNAL_ERROR, new Messages("InvocationTargetException"), null, null);
                Msg msg = WsMsg.UNEXPECTED_ERROR.msg(method, op, cause);
        		Throwable nested =((java.lang.reflect.InvocationTargetException)e).getTargetException();
        		return new StpExceptionImpl(
        				StpException.StpReasonCode.INTERNAL_ERROR,  // The type of the outer exception
        				msg, 										// remote-call, wrapped
        				null, 										// no resource
        				null, 										// no user exceptions to chain
        				nested 										// this is the one being wrapped
        		).getException(op == null ? NEEDS_CLIENT_LOCALE : op.getUserLocale()); 						
        	}
            else if (e instanceof StpException) {
                // Something already put it in this form, so leave it alone.
                return (StpException)e;
            }
        	else if (e == null) {
        		// With a null cause the message arguments fall back: message codes get an empty
        		// string and status codes get INTERNAL_ERROR.
        		return stpException(op, method, (NestedCause)null);
        	}
        	else {
	        	return stpException(op, method, null, e);
        	}
        }

        /**
         * Builds the exception for one failed property. The STATUS property gets the plain
         * exception's data. Otherwise a cause whose messages start with the tested prefix turns
         * NOT_FOUND into PROPERTY_NOT_SUPPORTED_BY_SERVER and the not-found message into the
         * empty-property message; a not-found message without that prefix becomes PROPERTY_ERROR
         * with the generic error message. Other codes and messages are kept.
         */
        StpExceptionImpl propertyException(WsOp op, DctMethod method, PropertyNameList.PropertyName name, NestedCause cause)
        {
        	if (name == TeamInternal.STATUS) {
        		return (StpExceptionImpl) stpException(op, method, cause).data();
        	}
        	StpException.StpReasonCode code = m_code;
        	WsMsg mssg = m_msg;
        	// a "property not found" message from the server
        	boolean isPropertyNotFoundMessage = cause != null && cause.getMessages() != null
        			&& cause.getMessages().get_value().startsWith("CRVSV0119E");
        	if (isPropertyNotFoundMessage) {
        		if (code == StpException.StpReasonCode.NOT_FOUND)
        			code = StpException.StpReasonCode.PROPERTY_NOT_SUPPORTED_BY_SERVER;
        		if (mssg == WsMsg.WEBSVCOP_RESOURCE_NOT_FOUND)
        			mssg = WsMsg.WEBSVCOP_EMPTY_PROPERTY;
        	}
        	else if (mssg == WsMsg.WEBSVCOP_RESOURCE_NOT_FOUND) {
        		code = StpException.StpReasonCode.PROPERTY_ERROR;
        		mssg = WsMsg.WEBSVCOP_ERROR;
        	}
        	return new StpPropertyExceptionImpl(code, mssg.msg(method, op, cause), (op == null) ? null : op.getResource(), method.nestedExceptions(op, cause), name);
        }
        
    	/**
    	 * Throw a failure code for an exception raised by pass-thru DCT methods
    	 */
        void raise(WsOp op, DctMethod method, NestedCause cause) throws WvcmException
        {
        	// The message is built before raising, with the operation's locale.
        	StpExceptionImpl.raise(stpException(op, method, cause),op.getUserLocale());
        }

    	/**
    	 * Throw a failure code for an exception raised by pass-thru DCT methods
    	 */
        void raise(WsOp op, DctMethod method, NestedCause nested, Throwable cause) throws WvcmException
        {
        	StpExceptionImpl.raise(stpException(op, method, nested, cause),op.getUserLocale());
        }

        public static void raise(WsOp op, DctMethod method, int status, Messages messages, QName code, NestedCause[] causes)
        throws WvcmException
        {
        	NestedCause cause = new NestedCause(status, messages,code, causes);
        	StpExceptionImpl.raise(find(cause).stpException(op, method, cause), op.getUserLocale());
        }
    	
        // Minimal info exception
        public void raise(WsOp op, DctMethod method)
        throws WvcmException
        {
            // Raises with no cause, so the message shows only what the operation supplies.
            raise(op, method, (NestedCause)null);
        }
        
        // Simple passthru exception
        public void raise(WsOp op, DctMethod method, Throwable e)
        throws WvcmException
        {
        	// Goes through stpException(op, method, e), so an existing StpException is raised as
        	// it is.
        	StpExceptionImpl.raise(stpException(op, method, e), op.getUserLocale());
        }
        
        
        // Summary-exceptions
        public static final WsException NO_SERVER_URL = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.BAD_REQUEST,
            WsMsg.NO_SERVER_URL);
        
        public static final WsException PROVIDER_IS_DISCONNECTED = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.DISCONNECTED,
            WsMsg.PROVIDER_IS_DISCONNECTED);
        
        public static final WsException CONNECTION_FAILED = new WsException(
            com.ibm.rational.wvcm.stp.StpException.StpReasonCode.CONNECTION_FAILED,
            WsMsg.CONNECTION_FAILED);
        
        public static final WsException ACCESS_DENIED = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.AUTHENTICATION_INFO_REQUIRED,
            WsMsg.WEBSVCOP_INSUFFICIENT_PERMISSION); 
        
        public static final WsException READ_ERROR = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.READ_FAILED,
            WsMsg.WEBSVCOP_COMM_FAILURE); 
        
        public static final WsException PROTOCOL_RESTRICTION = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.NOT_SUPPORTED,
            WsMsg.WEBSVCOP_PROTOCOL_RESTRICTION);
        
        public static final WsException EMPTY_VALUE = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.PROPERTY_NOT_SUPPORTED_BY_SERVER,
            WsMsg.WEBSVCOP_EMPTY_PROPERTY);
        
        public static final WsException LOGIN_FAILED = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.LOGIN_FAILED,
            WsMsg.WEBSVCOP_LOGIN_FAILED);
        
        public static final WsException CREDENTIALS_REQUIRED = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.CREDENTIALS_REQUIRED,
            WsMsg.WEBSVCOP_CREDENTIALS_REQUIRED);
        
        public static final WsException SESSION_EXPIRED_OR_DOES_NOT_EXIST = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.SESSION_EXPIRED_OR_DOES_NOT_EXIST,
            WsMsg.WEBSVCOP_SESSION_EXPIRED_OR_DOES_NOT_EXIST);
        
        public static final WsException NULL_RESPONSE = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.INVALID_RESPONSE,
            WsMsg.UNEXPECTED_ERROR);
        
        public static final WsException SERVICE_UNAVAILABLE = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.SERVER_BUSY,
            WsMsg.SERVER_BUSY);

        public static final WsException INCOMPATIBLE_SERVER = new WsException(
        		com.ibm.rational.wvcm.stp.StpException.StpReasonCode.INCOMPATIBLE_SERVER,
        		WsMsg.WEBSVCOP_INCOMPATIBLE_SERVER);
        
        public static final WsException INCOMPATIBLE_OLD_SERVER = new WsException(
        		com.ibm.rational.wvcm.stp.StpException.StpReasonCode.INCOMPATIBLE_SERVER,
        		WsMsg.WEBSVCOP_INCOMPATIBLE_OLD_SERVER);
        
        /**
         * Resolves a cause in three steps: the condition-code tag, ignoring unknown and NIL tags,
         * then the status code, then UNEXPECTED_ERROR for any 5xx status. Returns null when none
         * applies. Example: 404 with no mapped tag gives the NOT_FOUND entry; 503 is not in the
         * map and gives UNEXPECTED_ERROR; 401 with no mapped tag gives null.
         */
        public static WsException find(NestedCause cause)
        {
        	QName conditionCode = cause.getConditionCode();
        	WsException exp = null;
        	if (conditionCode != null)
        	{
            	XmlTag tag = XmlTag.lookup(conditionCode.getNamespaceURI(), conditionCode.getLocalPart());
    			if (tag != null && !tag.equals(XmlTag.NIL)) exp = g_ConditionCodeMap.get(tag);
        	}
        	
			if (exp == null) exp = g_ConditionCodeMap.get(new Integer(cause.getStatus()));
        	if (exp == null)
        	{
				if (cause.getStatus() >= FaultStatus.SERVER_ERR_MIN && cause.getStatus() <= FaultStatus.SERVER_ERR_MAX)
				{
					// if status is 5xx, it is a server error so we will use the unexpected error code
					exp = WsException.UNEXPECTED_ERROR;
				}
        	}

			return exp;
        }
        
        /**
         * Like find but never null: anything unmapped becomes UNEXPECTED_ERROR.
         */
        public static WsException get(NestedCause cause)
        {
        	WsException exp = find(cause);
			if (exp == null) exp = UNEXPECTED_ERROR;
			return exp;
        }

		private StpException.StpReasonCode m_code;
        private WsMsg m_msg;
        
        /** 
         * Mapping of conditionCode | status-code
         * to <i>WsException</i> (an internal type)
         * Keys are either XmlTag instances (for conditionCode) or Integer instances (for status-code) 
         */
        static final HashMap<Object,WsException> g_ConditionCodeMap = new HashMap<Object,WsException>();

        public static final WsException UNEXPECTED_ERROR = new WsException(
                com.ibm.rational.wvcm.stp.StpException.StpReasonCode.INTERNAL_ERROR,
            WsMsg.UNEXPECTED_ERROR); 

        /**
         * Condition-code entries win over status entries because find tries the tag first. Some
         * statuses share reason codes: 406 and 411 give BAD_REQUEST, 408 gives CONFLICT and 410
         * gives NOT_FOUND. 500 is mapped explicitly, so it gets the internal-error message with
         * status, condition and message rather than the generic 5xx fallback.
         */
        static
        {
            //------------------------------------------------
            // Outbound exceptions
            //------------------------------------------------
            map(XmlTag.CTG_ALREADY_BEING_EDITED, StpException.StpReasonCode.ALREADY_BEING_EDITED, WsMsg.WEBSVCOP_ALREADY_BEING_EDITED);
            map(XmlTag.CTG_BAD_SOURCE_STATE, StpException.StpReasonCode.BAD_SOURCE_STATE, WsMsg.WEBSVCOP_BAD_SOURCE_STATE);
            map(XmlTag.CTG_CHILD_ORIGINAL_SOURCE_DIRECTORY_NO_LONGER_EXISTS, StpException.StpReasonCode.CHILD_ORIGINAL_SOURCE_DIRECTORY_NO_LONGER_EXISTS, WsMsg.WEBSVCOP_CHILD_ORIGINAL_SRC_DIRECTORY_NO_LONGER_EXISTS);
            map(XmlTag.CTG_CHILDREN_OF_FOLDER_MUST_BE_REVERTED_FIRST, StpException.StpReasonCode.CHILDREN_OF_FOLDER_MUST_BE_REVERTED_FIRST, WsMsg.WEBSVCOP_FOLDER_CANNOT_HAVE_NEWLY_CREATED_CHILDREN);
            map(XmlTag.CTG_FOLDER_HAS_CHILDREN, StpException.StpReasonCode.FOLDER_HAS_CHILDREN, WsMsg.WEBSVCOP_FOLDER_HAS_CHILDREN);
            map(XmlTag.CTG_ILLEGAL_QUERY, StpException.StpReasonCode.ILLEGAL_QUERY, WsMsg.WEBSVCOP_ILLEGAL_QUERY);
            map(XmlTag.CTG_INSUFFICIENT_PERMISSION, StpException.StpReasonCode.INSUFFICIENT_PERMISSION, WsMsg.WEBSVCOP_INSUFFICIENT_PERMISSION);
            map(XmlTag.CTG_INVALID_VALUES, StpException.StpReasonCode.INVALID_VALUES, WsMsg.WEBSVCOP_INVALID_VALUES);
            map(XmlTag.CTG_LOCKED_DATABASE, StpException.StpReasonCode.LOCKED_DATABASE, WsMsg.WEBSVCOP_LOCKED_DATABASE);
            map(XmlTag.CTG_NO_DUPLICATE_RECORD, StpException.StpReasonCode.NO_DUPLICATE_RECORD, WsMsg.WEBSVCOP_NO_DUPLICATE_RECORD);
            map(XmlTag.CTG_NOT_DUPLICATE_ACTION, StpException.StpReasonCode.NOT_DUPLICATE_ACTION, WsMsg.WEBSVCOP_NOT_DUPLICATE_ACTION);
            map(XmlTag.CTG_PARAMETER_MISMATCH, StpException.StpReasonCode.PARAMETER_MISMATCH, WsMsg.WEBSVCOP_PARAMETER_MISMATCH);
            map(XmlTag.CTG_PARENT_MUST_EXIST, StpException.StpReasonCode.PARENT_MUST_EXIST, WsMsg.WEBSVCOP_PARENT_MUST_EXIST);
            map(XmlTag.CTG_PROPERTY_NOT_CURRENTLY_AVAILABLE, StpException.StpReasonCode.PROPERTY_NOT_CURRENTLY_AVAILABLE, WsMsg.WEBSVCOP_PROPERTY_NOT_CURRENTLY_AVAILABLE);
            map(XmlTag.CTG_RECORD_WITH_SAME_DISPLAYNAME_EXISTS, StpException.StpReasonCode.RECORD_WITH_SAME_DISPLAYNAME_EXISTS, WsMsg.WEBSVCOP_RECORD_WITH_SAME_DISPLAYNAME_EXISTS);
            map(XmlTag.CTG_SUBMIT_NOT_ALLOWED, StpException.StpReasonCode.SUBMIT_NOT_ALLOWED, WsMsg.WEBSVCOP_SUBMIT_NOT_ALLOWED);
            map(XmlTag.TEAM_RESOURCE_MUST_BE_NULL, StpException.StpReasonCode.RESOURCE_ALREADY_EXISTS_AT_LOCATION, WsMsg.WEBSVCOP_RESOURCE_ALREADY_EXISTS_AT_LOCATION);
            // This tag is looked up by namespace and local name when the class loads.
            map(XmlTag.lookup(XmlNs.CTG_NS, "no-editable-objects"), StpException.StpReasonCode.CONFLICT, WsMsg.WEBSVCOP_NO_EDITABLE_OBJECTS);

            map(XmlTag.LICENSE_ERROR, StpException.StpReasonCode.LICENSE_ERROR, WsMsg.WEBSVCOP_ERROR);
            map(XmlTag.REQUEST_FAILED_ERROR, StpException.StpReasonCode.REQUEST_FAILED_ERROR, WsMsg.WEBSVCOP_ERROR);
            map(FaultStatus.FORBIDDEN, StpException.StpReasonCode.FORBIDDEN, WsMsg.WEBSVCOP_FORBIDDEN_OPERATION_MSG);
			map(FaultStatus.NOT_FOUND, StpException.StpReasonCode.NOT_FOUND, WsMsg.WEBSVCOP_RESOURCE_NOT_FOUND);
			map(FaultStatus.NOT_ALLOWED, StpException.StpReasonCode.NOT_ALLOWED, WsMsg.WEBSVCOP_METHOD_NOT_ALLOWED);
			map(FaultStatus.CONFLICT, StpException.StpReasonCode.CONFLICT, WsMsg.WEBSVCOP_CONFLICT);
		    map(FaultStatus.PRECOND_FAILED, StpException.StpReasonCode.CONDITIONAL_EXECUTION, WsMsg.WEBSVCOP_HTTP_CONDITIONAL_EXECUTION_ERR);
		    
		    map(FaultStatus.BAD_REQUEST, StpException.StpReasonCode.BAD_REQUEST, WsMsg.WEBSVCOP_BAD_REQUEST);
		    map(FaultStatus.NOT_ACCEPTABLE, StpException.StpReasonCode.BAD_REQUEST, WsMsg.WEBSVCOP_NOT_ACCEPTABLE);
			map(FaultStatus.TIMEOUT, StpException.StpReasonCode.CONFLICT, WsMsg.WEBSVCOP_TIMEOUT);
			map(FaultStatus.GONE, StpException.StpReasonCode.NOT_FOUND, WsMsg.WEBSVCOP_GONE);
			map(FaultStatus.LENGTH_NEEDED, StpException.StpReasonCode.BAD_REQUEST, WsMsg.WEBSVCOP_LENGTH_NEEDED);
			map(FaultStatus.FAILED_DEPENDENCY, StpException.StpReasonCode.FAILED_DEPENDENCY, WsMsg.WEBSVCOP_FAILED_DEPENDENCY);

			map(FaultStatus.INTERNAL_ERROR, StpException.StpReasonCode.INTERNAL_ERROR, WsMsg.WEBSVCOP_INTERNAL_ERROR);
			map(XmlTag.CTG_CANNOT_ENCODE_STRING, StpException.StpReasonCode.CANNOT_ENCODE_STRING, WsMsg.WEBSVCOP_ERROR);
        }
	}
    
    /**
     * Message whose key ends in the codes of its argument types, after the last '_'.
     */
    public static class WsMsg extends Msg.MsgX
    {
    	/**
    	 * Initialized after the superclass constructor has set the key, so getKey returns the full
    	 * key with its code suffix.
    	 */
    	private String m_argTypes = argTypes(getKey());
    
    	WsMsg(String key)
        {
            // The argument count comes from the key itself, so the key's codes and the arguments
            // that msg fills always agree.
            super(Base.RESOURCE_BUNDLE,key,countArgs(key));
        }
    	
    	/**
    	 * Counts the characters after the last '_'. Example: "WebSvcOp_UNEXPECTED_ERROR_OTM" gives
    	 * 3, and a key ending in '_', such as the login-failed one, gives 0.
    	 */
    	private static int countArgs(String key)
    	{
    		int at = key.lastIndexOf(SEP_C);
    		return key.length() - at - 1;
    	}
    	
    	/**
    	 * Returns the characters after the last '_', for example "OTM"; msg reads one argument per
    	 * character.
    	 */
    	private static String argTypes(String key)
    	{
    		int at = key.lastIndexOf(SEP_C);
    		return (at < 0) ? "" : key.substring(at + 1);
    	}
    	
    	/**
    	 * For a stack frame whose class name starts with the tested prefix, returns
    	 * "Interface.method" for the first interface in the javax.wvcm or com.ibm.rational.wvcm
    	 * packages that has a method of the frame's name. Classes without a canonical name, such
    	 * as anonymous classes, frames outside the prefix, and classes that cannot be loaded give
    	 * null.
    	 */
    	private String apiMethodName(StackTraceElement ste)
    	{
    		if (ste.getClassName().startsWith("com.ibm.rational.stp.client.internal.c"))
    		{
    			try
    			{
    				Class iClass = Class.forName(ste.getClassName());
    				if (iClass.getCanonicalName() == null) return null;
    				for (Class apiClass : iClass.getInterfaces())
    				{
    					String name = apiClass.getCanonicalName();
    					if (name != null
                            &&  (
                                    name.startsWith("javax.wvcm") 
                                ||  name.startsWith("com.ibm.rational.wvcm") 
                                )
                            )
                        {
                            for (Method method : apiClass.getMethods())
                            {
                                if (method.getName().equals(ste.getMethodName()))
                                {
                                    return apiClass.getSimpleName() + "." + method.getName();
                                }
                            }
                        }
    				}
    			}
    			catch (SecurityException e)
    			{
    				return null;
    			}
    			catch (ClassNotFoundException e)
    			{
    				return null;
    			}
    		}
    		return null;
    	}
    	
    	/** 
    	 * get a "pretty" method name (such as "newResource" ) corresponding to DctMethod
    	 * 
    	 * @param method
    	 * @return the method name, with the API method found on the stack if any
    	 */
    	private String getMethodName(DctMethod method)
    	{
    		// Scans the current thread's stack from the top and uses the first frame that names an
    		// API method. Example: stub method get called below API method read of interface Foo
    		// gives "get (Foo.read)"; with no such frame only "get" is returned.
    		for (StackTraceElement ste: Thread.currentThread().getStackTrace())
    		{
    			String name = apiMethodName(ste);
    			if (name != null) {
    				return method.m_method.getName() + " (" + name + ")";
    			}
    		}
    		return method.m_method.getName();
    	}
    	
    	/**
    	 * 
    	 * @param method
    	 * @param op
    	 * @param cause
    	 * @return the message with its arguments filled in
    	 */
    	public Msg msg(DctMethod method, WsOp op, NestedCause cause)
    	{
    		// Fills one argument per code character, in key order. Example: for UNEXPECTED_ERROR,
    		// whose codes are "OTM", the arguments are the method name, the operation's location
    		// and the cause's messages. A null cause gives an empty message and INTERNAL_ERROR as
    		// status. An unknown code leaves its argument null, and a key with two message codes
    		// gets the same messages twice.
    		int n = m_argTypes.length();
    		Object[] args = new Object[n];
    		for (int i = 0; i < n; i++)
    		{
    			switch (m_argTypes.charAt(i))
    			{
    				case OP_C:
    					args[i] = getMethodName(method);
    					break;
    				case TARGET_C:
    					args[i] = op.getLocation();
    					break;
    				case MESSAGE_C:
    					args[i] = (cause == null) ? "" : cause.getMessages();
    					break;
    				case STATUS_C:
    					args[i] = (cause == null) ? FaultStatus.INTERNAL_ERROR : Integer.toString(cause.getStatus());
    					break;
    				case CONDITION_C:
    					args[i] = cause.getConditionCode();
    					break;
    				case RESOURCE_C:
    					args[i] = op.getResource();
    					break;
    				case ACTION_C:
    					args[i] = op.getAction();
    					break;
    				case DUPLICATE_C:
    					args[i] = op.getOriginal();
    					break;
    				case REPORT_RESOURCE_C:
    					args[i] = op.getAction();
    					break;
    				case TARGET_PARENT_C:
    					args[i] = op.getLocation().parent();
    					break;
    				case QNAME_C:
    					args[i] = op.getCurrentQName();
    					break;
    				default:
    			}
    		}
    		return withArgs(args);
    	}

    	/**
    	 * Same filling for a Java throwable instead of a fault: the status is always "0", the
    	 * condition is the throwable's class name and the message is its getMessage.
    	 */
    	public Msg msg(DctMethod method, WsOp op, Throwable cause)
    	{
    		int n = m_argTypes.length();
    		Object[] args = new Object[n];
    		for (int i = 0; i < n; i++)
    		{
    			switch (m_argTypes.charAt(i))
    			{
    				case OP_C:
    					args[i] = getMethodName(method);
    					break;
    				case TARGET_C:
    					args[i] = op.getLocation();
    					break;
    				case MESSAGE_C:
    					args[i] = (cause == null) ? "" : cause.getMessage();
    					break;
    				case STATUS_C:
    					args[i] = "0";
    					break;
    				case CONDITION_C:
    					args[i] = cause.getClass().getName();
    					break;
    				case RESOURCE_C:
    					args[i] = op.getResource();
    					break;
    				case ACTION_C:
    					args[i] = op.getAction();
    					break;
    				case DUPLICATE_C:
    					args[i] = op.getOriginal();
    					break;
    				case REPORT_RESOURCE_C:
    					args[i] = op.getAction();
    					break;
    				case TARGET_PARENT_C:
    					args[i] = op.getLocation().parent();
    					break;
    				case QNAME_C:
    					args[i] = op.getCurrentQName();
    					break;
    				default:
    			}
    		}
    		return withArgs(args);
    	}

    	/**
    	 * Separator before the argument codes; countArgs and argTypes look for its last
    	 * occurrence, so underscores earlier in a key do not matter.
    	 */
    	static final char SEP_C = '_'; // between body and argtype-codes
    	static final char OP_C  = 'O';
    	static final char TARGET_C = 'T';
    	static final char MESSAGE_C = 'M';
    	static final char STATUS_C = 'S';
    	static final char CONDITION_C = 'C';
    	static final char RESOURCE_C = 'R';
    	static final char ACTION_C = 'A';
    	static final char DUPLICATE_C = 'D';
    	/**
    	 * Report-resource codes are filled with the operation's action, exactly like ACTION_C.
    	 */
    	static final char REPORT_RESOURCE_C = 'r';
    	static final char TARGET_PARENT_C = 'P';
    	static final char QNAME_C = 'Q';
    	
        // Generic exceptions
    	
        public static final WsMsg WEBSVCOP_COMM_FAILURE = new WsMsg("WebSvcOp_COMM_FAILURE"+SEP_C+OP_C+STATUS_C); 

        public static final WsMsg CONNECTION_FAILED = new WsMsg("WebSvcOp_CONNECTION_FAILED" + SEP_C + OP_C);
        public static final WsMsg WEBSVCOP_FORBIDDEN_OPERATION_MSG  = new WsMsg("WebSvcOp_FORBIDDEN_OPERATION_MSG"+SEP_C+OP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_RESOURCE_NOT_FOUND       = new WsMsg("WebSvcOp_RESOURCE_NOT_FOUND"+SEP_C+TARGET_C);  
        public static final WsMsg WEBSVCOP_METHOD_NOT_ALLOWED = new WsMsg("WebSvcOp_METHOD_NOT_ALLOWED"+SEP_C+OP_C+TARGET_C);  
        public static final WsMsg WEBSVCOP_HTTP_CONDITIONAL_EXECUTION_ERR = new WsMsg("WebSvcOp_HTTP_CONDITIONAL_EXECUTION_ERR" + SEP_C + OP_C + TARGET_C);
        public static final WsMsg WEBSVCOP_ERROR = new WsMsg("WebSvcOp_ERROR"+SEP_C+MESSAGE_C);  
        public static final WsMsg UNEXPECTED_ERROR = new WsMsg("WebSvcOp_UNEXPECTED_ERROR"+SEP_C+OP_C+TARGET_C+MESSAGE_C);  
        public static final WsMsg NULL_RESPONSE = new WsMsg("WebSvcOp_NULL_RESPONSE" + SEP_C + OP_C + TARGET_C);   
        public static final WsMsg NO_SERVER_URL = new WsMsg("WebSvcOp_NO_SERVER_URL"+SEP_C+OP_C+TARGET_C);
        public static final WsMsg PROVIDER_IS_DISCONNECTED = new WsMsg("WebSvcOp_PROVIDER_IS_DISCONNECTED" + SEP_C + OP_C + TARGET_C);
        // To process StpExceptions  
        public static final WsMsg WEBSVCOP_ALREADY_BEING_EDITED = new WsMsg("WebSvcOp_ALREADY_BEING_EDITED"+SEP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_BAD_SOURCE_STATE = new WsMsg("WebSvcOp_BAD_SOURCE_STATE"+SEP_C+ACTION_C+TARGET_C);
        public static final WsMsg WEBSVCOP_CHILD_ORIGINAL_SRC_DIRECTORY_NO_LONGER_EXISTS = new WsMsg("WebSvcOp_CHILD_ORIGINAL_SRC_DIRECTORY_NO_LONGER_EXISTS"+SEP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_FOLDER_CANNOT_HAVE_NEWLY_CREATED_CHILDREN = new WsMsg("WebSvcOp_FOLDER_CANNOT_HAVE_NEWLY_CREATED_CHILDREN"+SEP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_FOLDER_HAS_CHILDREN = new WsMsg("WebSvcOp_FOLDER_HAS_CHILDREN"+SEP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_ILLEGAL_QUERY = new WsMsg("WebSvcOp_ILLEGAL_QUERY"+SEP_C);
        public static final WsMsg WEBSVCOP_INSUFFICIENT_PERMISSION = new WsMsg("WebSvcOp_INSUFFICIENT_PERMISSION"+SEP_C);
        public static final WsMsg WEBSVCOP_INVALID_VALUES = new WsMsg("WebSvcOp_INVALID_VALUES"+SEP_C+REPORT_RESOURCE_C);
        public static final WsMsg WEBSVCOP_LOCKED_DATABASE = new WsMsg("WebSvcOp_LOCKED_DATABASE"+SEP_C);
        public static final WsMsg WEBSVCOP_NO_DUPLICATE_RECORD = new WsMsg("WebSvcOp_NO_DUPLICATE_RECORD"+SEP_C+ACTION_C);
        public static final WsMsg WEBSVCOP_NOT_DUPLICATE_ACTION = new WsMsg("WebSvcOp_NOT_DUPLICATE_ACTION"+SEP_C+DUPLICATE_C+ACTION_C);
        public static final WsMsg WEBSVCOP_PARAMETER_MISMATCH = new WsMsg("WebSvcOp_PARAMETER_MISMATCH"+SEP_C+TARGET_C);
        public static final WsMsg WEBSVCOP_PARENT_MUST_EXIST = new WsMsg("WebSvcOp_PARENT_MUST_EXIST"+SEP_C+TARGET_PARENT_C);
        public static final WsMsg WEBSVCOP_RECORD_WITH_SAME_DISPLAYNAME_EXISTS = new WsMsg("WebSvcOp_RECORD_WITH_SAME_DISPLAYNAME_EXISTS"+SEP_C+REPORT_RESOURCE_C);
        public static final WsMsg WEBSVCOP_SUBMIT_NOT_ALLOWED = new WsMsg("WebSvcOp_SUBMIT_NOT_ALLOWED"+SEP_C);
        public static final WsMsg WEBSVCOP_RESOURCE_ALREADY_EXISTS_AT_LOCATION = new WsMsg("WebSvcOp_RESOURCE_ALREADY_EXISTS_AT_LOCATION"+SEP_C+RESOURCE_C); 
        public static final WsMsg WEBSVCOP_NO_EDITABLE_OBJECTS = new WsMsg("WebSvcOp_NO_EDITABLE_OBJECTS"+SEP_C+TARGET_C); 

		public static final WsMsg WEBSVCOP_CONFLICT = new WsMsg("WebSvcOp_CONFLICT"+SEP_C+MESSAGE_C);
		public static final WsMsg WEBSVCOP_BAD_REQUEST = new WsMsg("WebSvcOp_BAD_REQUEST" + SEP_C + MESSAGE_C);
		public static final WsMsg WEBSVCOP_NOT_ACCEPTABLE = new WsMsg("WebSvcOp_NOT_ACCEPTABLE" + SEP_C + TARGET_C + MESSAGE_C);
		public static final WsMsg WEBSVCOP_TIMEOUT = new WsMsg("WebSvcOp_TIMEOUT" + SEP_C + MESSAGE_C);
		public static final WsMsg WEBSVCOP_GONE = new WsMsg("WebSvcOp_GONE" + SEP_C + TARGET_C);
		public static final WsMsg WEBSVCOP_LENGTH_NEEDED = new WsMsg("WebSvcOp_LENGTH_NEEDED" + SEP_C + MESSAGE_C);
		public static final WsMsg WEBSVCOP_FAILED_DEPENDENCY = new WsMsg("WebSvcOp_FAILED_DEPENDENCY" + SEP_C + MESSAGE_C);
	
		public static final WsMsg WEBSVCOP_INTERNAL_ERROR = new WsMsg("WebSvcOp_INTERNAL_ERROR" +SEP_C+STATUS_C+CONDITION_C+MESSAGE_C);
		public static final WsMsg WEBSVCOP_PROTOCOL_RESTRICTION = new WsMsg("WebSvcOp_PROTOCOL_RESTRICTION"+SEP_C+QNAME_C+RESOURCE_C);
		public static final WsMsg WEBSVCOP_PARTIAL_RESULTS = new WsMsg("WebSvcOp_PARTIAL_RESULTS"+SEP_C+OP_C);
        public static final WsMsg WEBSVCOP_EMPTY_PROPERTY = new WsMsg("WebSvcOp_EMPTY_PROPERTY"+SEP_C+QNAME_C+RESOURCE_C);
		public static final WsMsg WEBSVCOP_PROPERTY_NOT_AVAILABLE_IN_CHILD_MAP = new WsMsg("WebSvcOp_PROPERTY_NOT_AVAILABLE_IN_CHILD_MAP"+SEP_C+TARGET_PARENT_C);
		public static final WsMsg WEBSVCOP_PROPERTY_NOT_CURRENTLY_AVAILABLE = new WsMsg("WebSvcOp_PROPERTY_NOT_CURRENTLY_AVAILABLE"+SEP_C+TARGET_PARENT_C);
		/**
		 * Its two message codes are filled with the same value by msg.
		 */
		public static final WsMsg WEBSVCOP_FIRE_HOOK_RETURNED_MESSAGE = new WsMsg("WebSvcOp_FIRE_HOOK_RETURNED_MESSAGE"+SEP_C+MESSAGE_C+MESSAGE_C);

		/**
		 * Keys ending in '_' take no arguments.
		 */
		public static final WsMsg WEBSVCOP_LOGIN_FAILED = new WsMsg("WebSvcOp_LOGIN_FAILED"+SEP_C);
		public static final WsMsg WEBSVCOP_CREDENTIALS_REQUIRED = new WsMsg("WebSvcOp_CREDENTIALS_REQUIRED"+SEP_C+OP_C);
		public static final WsMsg WEBSVCOP_SESSION_EXPIRED_OR_DOES_NOT_EXIST = new WsMsg("WebSvcOp_SESSION_EXPIRED_OR_DOES_NOT_EXIST"+SEP_C+OP_C);
		
		public static final WsMsg SERVER_BUSY = new WsMsg("WebSvcOp_SERVER_BUSY"+SEP_C+OP_C);
		public static final WsMsg WEBSVCOP_INCOMPATIBLE_SERVER = new WsMsg("WebSvcOp_INCOMPATIBLE_SERVER"+SEP_C);
		public static final WsMsg WEBSVCOP_INCOMPATIBLE_OLD_SERVER = new WsMsg("WebSvcOp_INCOMPATIBLE_OLD_SERVER"+SEP_C);
    }
    
    /**
     * Builds the main DctMethod and, when a resume name is given, a second one bound to that CTeam
     * method with IreqResumeRequest as request and the same response class. The resume method is
     * built with the three-argument constructor, so it keeps the default socket timeout even when
     * this one uses a larger one.
     */
    private DctMethod(Class<S> response, String name, Class<Q> request, String respondToIreq, SocketTimeout timeout)
    {
    	this(response, name, request);
    	if (respondToIreq != null)
    	{
    		m_resumeMethod = new DctMethod(response,respondToIreq, IreqResumeRequest.class);
    	}
    	m_socketTimeout = timeout;
    }
    
    private DctMethod(Class<S> response, String name, Class<Q> request, String respondToIreq)
    {
    	this(response, name, request, respondToIreq, SocketTimeoutMgr.SocketTimeout.DEFAULT);
    }
    
    /**
     * Finds CTeam.name(request) and the reflected accessors invoke needs. A missing method is
     * logged and thrown as IllegalStateException, which for the static constants below fails class
     * initialization. A SecurityException is only logged, leaving the lookups that had not run yet
     * null.
     */
    private DctMethod(Class<S> response, String name, Class<Q> request)
    {
    	final String methodName = "DctMethod";
    	m_request = request;
    	
    	m_socketTimeout = SocketTimeoutMgr.SocketTimeout.DEFAULT;
    	
    	try
    	{
    		m_method = CTeam.class.getMethod(name, request);
    		// Session and logoff responses are not asked for a session getter
    		if (response != Session.class && response != LogoffResponse.class) {
    			m_getSession = response.getMethod("getSession");
    		}

    		// Every request class used here must have setSession(String) and
    		// setUserLocale(String), because invoke calls both before each attempt.
    		m_setSession = request.getMethod("setSession", new Class[]{String.class});
    		m_setUserLocale = request.getMethod("setUserLocale", String.class);
    	}
		catch (SecurityException e)
    	{
			Base.LOGGER.logp(Level.WARNING, CLASSNAME, methodName, e.getLocalizedMessage(), e);
    	}
    	catch (NoSuchMethodException e)
    	{
    		Base.LOGGER.logp(Level.SEVERE, CLASSNAME, methodName, e.getLocalizedMessage(), e);
    		throw new IllegalStateException("DctMethod: " + e);
    	}
    }
    
    /**
     * Builds an attachment or holder-form method. A Session response uses SessionHolder and no
     * getter, since invoke records the holder's Session directly. makeAttachment gets a getter but
     * no holder, so its stub is looked up as name(request, dataHandler). Every other response gets
     * a getter and its own holder, with GetResponseHolder as the default, and a stub name(request,
     * holder, dataHandler) used through invokeEx.
     */
    private DctMethod(Class<S> response, String name, Class<Q> request, Class dataHandler)
    {
    	final String methodName = "DctMethod";
    	m_request = request;
    	
    	try
    	{
    		if (response == Session.class) {
    			m_responseHolder = com.ibm.rational.stp.ws.schema.holders.SessionHolder.class;
    		}
    		// support for Attachments
    		else if (response == MakeAttachmentResponse.class){
    			m_getSession = response.getMethod("getSession");    		
    		}
    		else if (response == GetAttachmentResponse.class){
    			m_getSession = response.getMethod("getSession");
    			m_responseHolder = GetAttachmentResponseHolder.class;
    		}
    		else if (response == ExecuteQueryResponse.class){
    			m_getSession = response.getMethod("getSession");
    			m_responseHolder = ExecuteQueryResponseHolder.class;
    		}
    		else if (response == ExecuteFulltextSearchResponse.class){
    			m_getSession = response.getMethod("getSession");
    			m_responseHolder = ExecuteFulltextSearchResponseHolder.class;    			
    		}
    		else {
    			m_getSession = response.getMethod("getSession");
    			m_responseHolder = GetResponseHolder.class;

    		}
    		if (m_responseHolder == null)
    			m_method = CTeam.class.getMethod(name, request, dataHandler);
    		else
    			m_method = CTeam.class.getMethod(name, request, m_responseHolder, dataHandler);
    		
    		m_setSession = request.getMethod("setSession", new Class[]{String.class});
    		m_setUserLocale = request.getMethod("setUserLocale", String.class);
    		
    	}
		catch (SecurityException e)
    	{
			Base.LOGGER.logp(Level.WARNING, CLASSNAME, methodName, e.getLocalizedMessage(), e);
    	}
    	catch (NoSuchMethodException e)
    	{
    		Base.LOGGER.logp(Level.SEVERE, CLASSNAME, methodName, e.getLocalizedMessage(), e);
    		throw new IllegalStateException("DctMethod: " + e);
    	}
    }
    
    /** Generic DCT method invoke-er. */
    public Method m_method;
    
    /**
     * Reflected getSession of the response class; null when the constructor skipped it, and invoke
     * then leaves the session as it was.
     */
    private Method m_getSession;
    private Method m_setSession;
	private Method m_setUserLocale;
	
    private Class<Q> m_request;

    /**
     * Null unless a resume name was given, in which case processIreq raises the exception again
     * instead of answering it.
     */
    private DctMethod m_resumeMethod = null;
    /**
     * Read in invoke, converted from minutes to seconds for the service manager before each
     * attempt.
     */
    private SocketTimeout m_socketTimeout = SocketTimeout.DEFAULT;
	
	/**
	 * Default limit of concurrent requests per provider, used when the system property is absent
	 * or not a number.
	 */
	private static final int maxRequestsDefault = 4;
	private static Integer g_maxRequests = maxRequestsDefault;

	private static final String maxRequestsProp = "cmapi.maxRequests";

	/** read maxRequests value from system-properties if present **/
	static {
		// Read in a privileged block so the property is available even when calling code lacks
		// permission to read system properties.
		String prop = AccessController.doPrivileged(new PrivilegedAction<String>()
		{
			public String run()
			{ return System.getProperty(maxRequestsProp);
			}
        });
		Integer result = maxRequestsDefault;
		if (prop != null)
        {
            Base.T.F1(
                  "Setting maxRequests from system ",
                  "property ", maxRequestsProp,
                  "(", prop, ")");
            try {
                Integer val = Integer.valueOf(prop);
                // Negative values become 0, which turns the limit off: "-3" gives 0, "8" gives 8,
                // and "abc" keeps the default of 4.
                result = (val < 0) ? 0 : val;
			} catch (NumberFormatException e) {
                Base.T.F1(
                      "Error setting maxRequests from ",
                      "system property", maxRequestsProp,
                      "(", e.getMessage(), ")\n",
                      "   Setting to default " + maxRequestsDefault);
			}
		}
		g_maxRequests = result;
	}

	/**
	 * One static instance per remote operation, shared by all callers. This one has a resume
	 * operation, so interaction requests raised by a batch property report are answered through
	 * batchPropertyReportResume.
	 */
	public static final DctMethod<BatchPropertyReportResponse, BatchPropertyReportRequest> BATCH_PROPERTY_REPORT = new DctMethod<BatchPropertyReportResponse, BatchPropertyReportRequest>(
			BatchPropertyReportResponse.class,
			 "batchPropertyReport",
			 BatchPropertyReportRequest.class
			,"batchPropertyReportResume"
	);
 
	/**
	 * Uses the LARGE socket timeout for the main call; its resume method uses the default.
	 */
	public static final DctMethod<CompareBaselinesResponse, CompareBaselinesRequest> COMPARE_BASELINES = new DctMethod<CompareBaselinesResponse, CompareBaselinesRequest>(
			CompareBaselinesResponse.class,
			 "compareBaselines",
			 CompareBaselinesRequest.class
			,"compareBaselinesResume",SocketTimeout.LARGE
	);
 
	public static final DctMethod<DeleteResponse, DeleteRequest> DELETE = new DctMethod<DeleteResponse, DeleteRequest>(
			DeleteResponse.class,
			 "delete",
			 DeleteRequest.class
			,"deleteResume"
	);
 
	/**
	 * No resume name, so an interaction request from this operation is raised to the caller
	 * unanswered.
	 */
	public static final DctMethod<DeliverChangeContextResponse, DeliverChangeContextRequest> DELIVER_CHANGE_CONTEXT = new DctMethod<DeliverChangeContextResponse, DeliverChangeContextRequest>(
			DeliverChangeContextResponse.class,
			 "deliverChangeContext",
			 DeliverChangeContextRequest.class
			
	);
 
	public static final DctMethod<EditDynamicListResponse, EditDynamicListRequest> EDIT_DYNAMIC_LIST = new DctMethod<EditDynamicListResponse, EditDynamicListRequest>(
			EditDynamicListResponse.class,
			 "editDynamicList",
			 EditDynamicListRequest.class
			
	);
 
	/**
	 * The DataHandlerHolder argument selects the holder-form constructor, so this operation is
	 * called through invokeEx and its response comes back in an
	 * ExecuteFulltextSearchResponseHolder.
	 */
	public static final DctMethod<ExecuteFulltextSearchResponse, ExecuteFulltextSearchRequest> EXECUTE_FULL_TEXT_SEARCH = new DctMethod<ExecuteFulltextSearchResponse, ExecuteFulltextSearchRequest>(
			ExecuteFulltextSearchResponse.class,
			 "executeFulltextSearch",
			 ExecuteFulltextSearchRequest.class
			,DataHandlerHolder.class
	);
 
	public static final DctMethod<ExecuteQueryResponse, ExecuteQueryRequest> EXECUTE_QUERY = new DctMethod<ExecuteQueryResponse, ExecuteQueryRequest>(
			ExecuteQueryResponse.class,
			 "executeQuery",
			 ExecuteQueryRequest.class
			,DataHandlerHolder.class
	);
 
	public static final DctMethod<FindRecordResponse, FindRecordRequest> FIND_RECORD = new DctMethod<FindRecordResponse, FindRecordRequest>(
			FindRecordResponse.class,
			 "findRecord",
			 FindRecordRequest.class
			
	);
 
	public static final DctMethod<FireNamedHookResponse, FireNamedHookRequest> FIRE_NAMED_HOOK = new DctMethod<FireNamedHookResponse, FireNamedHookRequest>(
			FireNamedHookResponse.class,
			 "fireNamedHook",
			 FireNamedHookRequest.class
			
	);
 
	public static final DctMethod<FireRecordScriptAliasResponse, FireRecordScriptAliasRequest> FIRE_RECORD_SCRIPT_ALIAS = new DctMethod<FireRecordScriptAliasResponse, FireRecordScriptAliasRequest>(
			FireRecordScriptAliasResponse.class,
			 "fireRecordScriptAlias",
			 FireRecordScriptAliasRequest.class
			
	);
 
	/**
	 * Uses the default GetResponseHolder and is called through invokeEx, which returns the
	 * response together with the attachment stream.
	 */
	public static final DctMethod<GetResponse, GetRequest> GET = new DctMethod<GetResponse, GetRequest>(
			GetResponse.class,
			 "get",
			 GetRequest.class
			,DataHandlerHolder.class
	);
 
	public static final DctMethod<GetAttachmentResponse, GetAttachmentRequest> GET_ATTACHMENT = new DctMethod<GetAttachmentResponse, GetAttachmentRequest>(
			GetAttachmentResponse.class,
			 "getAttachment",
			 GetAttachmentRequest.class
			,DataHandlerHolder.class
	);
 
	public static final DctMethod<GetCcRegionResponse, GetCcRegionRequest> GET_CC_REGION = new DctMethod<GetCcRegionResponse, GetCcRegionRequest>(
			GetCcRegionResponse.class,
			 "getCcRegion",
			 GetCcRegionRequest.class
			
	);
 
	public static final DctMethod<GetOplogEntriesResponse, GetOplogEntriesRequest> GET_OPLOG_ENTRIES = new DctMethod<GetOplogEntriesResponse, GetOplogEntriesRequest>(
			GetOplogEntriesResponse.class,
			 "getOplogEntries",
			 GetOplogEntriesRequest.class
			
	);
 
	public static final DctMethod<IsTypeVisibleResponse, IsTypeVisibleRequest> IS_TYPE_VISIBLE = new DctMethod<IsTypeVisibleResponse, IsTypeVisibleRequest>(
			IsTypeVisibleResponse.class,
			 "isTypeVisible",
			 IsTypeVisibleRequest.class
			
	);
 
	/**
	 * LogoffResponse has no session getter, so a logoff response does not update the location's
	 * session.
	 */
	public static final DctMethod<LogoffResponse, LogoffRequest> LOGOFF = new DctMethod<LogoffResponse, LogoffRequest>(
			LogoffResponse.class,
			 "logoff",
			 LogoffRequest.class
			
	);
 
	/**
	 * Built with DataHandler rather than a holder, so it is called through the invoke overload
	 * that passes a DataHandler and returns no response object.
	 */
	public static final DctMethod<MakeAttachmentResponse, MakeAttachmentRequest> MAKE_ATTACHMENT = new DctMethod<MakeAttachmentResponse, MakeAttachmentRequest>(
			MakeAttachmentResponse.class,
			 "makeAttachment",
			 MakeAttachmentRequest.class
			,DataHandler.class
	);
 
	/**
	 * Uses the MEDIUM socket timeout and answers interaction requests through makeLabelResume.
	 */
	public static final DctMethod<MakeLabelResponse, MakeLabelRequest> MAKE_CC_LABEL = new DctMethod<MakeLabelResponse, MakeLabelRequest>(
			MakeLabelResponse.class,
			 "makeLabel",
			 MakeLabelRequest.class
			,"makeLabelResume",SocketTimeout.MEDIUM
	);
 
	public static final DctMethod<MakeCcResourceResponse, MakeCcResourceRequest> MAKE_CC_RESOURCE = new DctMethod<MakeCcResourceResponse, MakeCcResourceRequest>(
			MakeCcResourceResponse.class,
			 "makeCcResource",
			 MakeCcResourceRequest.class
			,"makeCcResourceResume"
	);
 
	public static final DctMethod<MkMergeArrowResponse, MkMergeArrowRequest> MAKE_MERGE_ARROW = new DctMethod<MkMergeArrowResponse, MkMergeArrowRequest>(
			MkMergeArrowResponse.class,
			 "makeMergeArrow",
			 MkMergeArrowRequest.class
			,"makeMergeArrowResume"
	);
 
	public static final DctMethod<MakeQueryItemResponse, MakeQueryItemRequest> MAKE_QUERY_ITEM = new DctMethod<MakeQueryItemResponse, MakeQueryItemRequest>(
			MakeQueryItemResponse.class,
			 "makeQueryItem",
			 MakeQueryItemRequest.class
			
	);
 
	public static final DctMethod<MakeRecordResponse, MakeRecordRequest> MAKE_RECORD = new DctMethod<MakeRecordResponse, MakeRecordRequest>(
			MakeRecordResponse.class,
			 "makeRecord",
			 MakeRecordRequest.class
			
	);
 
	public static final DctMethod<MoveResponse, MoveRequest> MOVE = new DctMethod<MoveResponse, MoveRequest>(
			MoveResponse.class,
			 "move",
			 MoveRequest.class
			
	);
 
	public static final DctMethod<CopyResponse, CopyRequest> COPY = new DctMethod<CopyResponse, CopyRequest>(
			CopyResponse.class,
			 "copy",
			 CopyRequest.class
			
	);
 
	public static final DctMethod<PropertyReportResponse, PropertyReportRequest> PROPERTY_REPORT = new DctMethod<PropertyReportResponse, PropertyReportRequest>(
			PropertyReportResponse.class,
			 "propertyReport",
			 PropertyReportRequest.class
			,"propertyReportResume"
	);
 
	public static final DctMethod<PropertyUpdateResponse, PropertyUpdateRequest> PROPERTY_UPDATE = new DctMethod<PropertyUpdateResponse, PropertyUpdateRequest>(
			PropertyUpdateResponse.class,
			 "propertyUpdate",
			 PropertyUpdateRequest.class
			,"propertyUpdateResume"
	);
 
	public static final DctMethod<RemoveLabelResponse, RemoveLabelRequest> REMOVE_CC_LABEL = new DctMethod<RemoveLabelResponse, RemoveLabelRequest>(
			RemoveLabelResponse.class,
			 "removeLabel",
			 RemoveLabelRequest.class
			,"removeLabelResume",SocketTimeout.MEDIUM
	);
 
	public static final DctMethod<RepositoryReportResponse, RepositoryReportRequest> REPOSITORY_REPORT = new DctMethod<RepositoryReportResponse, RepositoryReportRequest>(
			RepositoryReportResponse.class,
			 "repositoryReport",
			 RepositoryReportRequest.class
			
	);
 
	/**
	 * A Session response through the plain constructor: no getter is looked up, and the Session
	 * the stub returns is stored on the location directly.
	 */
	public static final DctMethod<Session, RevertRequest> REVERT = new DctMethod<Session, RevertRequest>(
			Session.class,
			 "revert",
			 RevertRequest.class 
			
	);
 
	public static final DctMethod<UpgradeDatabasesResponse, UpgradeDatabasesRequest> UPDATE_DATABASES = new DctMethod<UpgradeDatabasesResponse, UpgradeDatabasesRequest>(
			UpgradeDatabasesResponse.class,
			 "upgradeDatabases",
			 UpgradeDatabasesRequest.class
			
	);


	/**
	 * A Session response with a holder: the stub takes a SessionHolder and a data handler, and
	 * invoke reads the Session back out of the holder.
	 */
	public static final DctMethod<Session, GetMyActivityListRequest> GET_MY_ACTIVITY_LIST = new DctMethod<Session, GetMyActivityListRequest>(
			Session.class
			,"getMyActivityList"
			,GetMyActivityListRequest.class
			, DataHandlerHolder.class
	);

	/**
	 * Declared with the raw type, so calls through it are not checked against the request and
	 * response types.
	 */
	public static final DctMethod BIND_ACTIVITY =
		new DctMethod<BindActivityResponse, BindActivityRequest>(
				BindActivityResponse.class
				,"bindActivity"
				,BindActivityRequest.class
				,"bindActivityResume"
				);

	public static final DctMethod<CreateUserResponse, CreateUserRequest> CREATE_USER =
		new DctMethod<CreateUserResponse, CreateUserRequest>(
				CreateUserResponse.class,
				"createUser",
				CreateUserRequest.class
			);
}
