package com.ibm.rational.stp.ws.teamservice;

import com.ibm.rational.stp.cs.internal.util.ArmUtilities;
import com.ibm.rational.stp.cs.internal.util.Base64;
import com.ibm.rational.stp.cs.internal.util.VersionInfo;
import com.ibm.rational.stp.cs.internal.util.XmlNs;
import com.ibm.rational.stp.cs.internal.util.XmlTag;
import com.ibm.rational.stp.ws.teamdefs.CTeam;
import com.ibm.rational.wvcm.stp.StpProvider;
import com.ibm.rational.wvcm.stp.cqex.CqExAuthentication;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.wvcm.ProviderFactory;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;
import javax.xml.rpc.handler.Handler;
import javax.xml.rpc.handler.HandlerInfo;
import javax.xml.rpc.handler.MessageContext;
import javax.xml.rpc.handler.soap.SOAPMessageContext;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.Name;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;

import org.apache.axis.Message;
import org.w3c.dom.Node;

/**
 * Provides utilities for working with TeamService SOAP client. In
 * particular, this class defines SOAP handlers that allow credentials
 * to be dynamically configured. This functionality is not directly
 * supported by the generated SOAP client stubs.
 *
 * It also tracks whether the server is older than the current version:
 * {@link com.ibm.rational.stp.ws.teamservice.TeamServiceManager#setServerIsTooOld(boolean)},
 * {@link com.ibm.rational.stp.ws.teamservice.TeamServiceManager#getServerIsTooOld()},
 * {@link com.ibm.rational.stp.ws.teamservice.TeamServiceManager.TeamClientHandler#handleResponse(MessageContext)}
 */
public class TeamServiceManager {

    /**
     * Call createService to obtain an instance.
     * @param url the URL of the TeamService
     * @return TeamServiceManager instance
     * @throws ServiceException when the service cannot be found.
     */
    static public TeamServiceManager
    createService(URL url)
        throws ServiceException
    {
        return new TeamServiceManager(getService(url));
    }

    /**
     * Socket wait indefinitely on read.
     */
    public static final int SOCKET_WAIT_FOREVER = 0;

    private static final int SOCKET_WAIT_DEFAULT_IN_HOURS = 1;
    private static final int MINUTES_IN_HOURS = 60;
    private static final int SECONDS_IN_MINUTES = 60;
    
    /**
     * Socket wait for default number of seconds on read.
     */
    public static final int SOCKET_WAIT_DEFAULT =
                                    SOCKET_WAIT_DEFAULT_IN_HOURS
                                    * MINUTES_IN_HOURS
                                    * SECONDS_IN_MINUTES;

    /**
     * Creates a new TeamServiceManager.
     * @param service the TeamService SOAP client proxy
     */
    public
        TeamServiceManager(CTeam service)
    {
        this(service, SOCKET_WAIT_DEFAULT);
    }

    /**
     * Creates a new TeamServiceManager.
     * @param service the TeamService SOAP client proxy
     * @param socketReadTimeoutInSeconds the socket read timeout in seconds
     */
    public
        TeamServiceManager(CTeam service, int socketReadTimeoutInSeconds)
    {
        m_service = (TeamBindingStub)service;
        // The stub takes milliseconds, so 3600 seconds becomes 3600000; large inputs overflow int.
        m_service.setTimeout(socketReadTimeoutInSeconds * 1000);
        m_serviceReadSocketTimeout = socketReadTimeoutInSeconds;
        // The SOAP handlers find this manager through this stub property, so it must be set before
        // any call is made.
        m_service._setProperty(SERVICE_MANAGER, this);
    }

    /**
     * Set the credential that will be sent on all the regular service calls.
     * The primary credential is added to the SOAP headers of all service
     * requests.
     * @param domain the domain for the creds.
     * @param realm  The realm for the creds.
     * @param creds  Callback creds
     */
    public void
    setPrimaryCredentials(
                        StpProvider.Domain domain,
                        String realm,
                        ProviderFactory.Callback.Authentication creds) 
        throws SOAPException
    {
        // Blank or null login names are ignored and leave any earlier primary credential in place.
        if (creds.loginName() != null && creds.loginName().length() != 0) {
            m_primaryCredentials = new Credential(domain, realm, creds);
        }
    }

    /**
     * Registers a credential with the manager.
     * @param domain the domain for the creds.
     * @param realm  The realm for the creds.
     * @param creds  Callback creds
     */
    public void
    addCredentials(
                        StpProvider.Domain domain,
                        String realm,
                        ProviderFactory.Callback.Authentication creds) 
        throws SOAPException
    {
        if (creds.loginName() != null && creds.loginName().length() != 0) {
            final Credential cred = 
                new Credential(domain, realm, creds);
            // Credential equality looks only at domain and realm, so a credential for the
            // primary's domain and realm is dropped even if its login differs.
            if (!cred.equals(m_primaryCredentials)) {
                if (m_credentials.contains(cred)) {
                    // Replaces the entry with the same domain and realm so the newest login and
                    // password win while list order is kept.
                    m_credentials.set(m_credentials.indexOf(cred), cred);
                } else {
                    m_credentials.add(cred);
                }
            }
        }
    }

    /**
     * Clears all registered credentials.
     */
    public void
    clearCredentials() 
        throws SOAPException
    {
        m_primaryCredentials = null;
        m_credentials.clear();
    }

    /**
     * Base64 encodes m_ccPrimaryGroupNameValue setting if not null.
     * @param ccPrimaryGroupNameValue the CC primary group name
     */
    public void
    setCcPrimaryGroupNameValue(String ccPrimaryGroupNameValue)
        throws SOAPException
    {
        if (ccPrimaryGroupNameValue != null) {
            m_ccPrimaryGroupNameValue =
                Base64.base64Encode(ccPrimaryGroupNameValue);
        } else {
            m_ccPrimaryGroupNameValue = null;
        }
    }

    /**
     * Base64 encodes m_ccGroupsListValue.
     * @param ccGroupsListValue the CC group names
     */
    public void
    setCcGroupsListValue(List<String> ccGroupsListValue)
        throws SOAPException
    {
        String groups = null;
        if (ccGroupsListValue != null && !ccGroupsListValue.isEmpty()) {
            groups = "";
            Iterator i = ccGroupsListValue.iterator();
            while (i.hasNext()) {
                // Every name gets a trailing separator, e.g. ["a","b"] becomes "a;b;" before
                // encoding.
                groups += (String)i.next() + ";";
            }

        }
        // An empty or null list clears the value, so no groups element is sent.
        if (groups != null) {
            m_ccGroupsListValue = Base64.base64Encode(groups);
        } else {
            m_ccGroupsListValue = null;
        }
    }

    /**
     * Sets backend trace levels
     * @param ccTraceLevelValue the trace level
     * @param ccTraceSubsysValue the trace subsystem
     */
    public void
    setCcTraceValues(int ccTraceLevelValue, String ccTraceSubsysValue)
        throws SOAPException
    {
        m_ccTraceLevelValue = ccTraceLevelValue;
        m_ccTraceSubsysValue = ccTraceSubsysValue;
    }

    /**
    * Get clusterSessionState cookie value
    * @return the clusterSessionState cookie value
    *
    */
    public String getClusterSessionStateCookieValue(){
        return m_clusterSessionStateCookieValue;
    }

    /**
    * Set clusterSessionState cookie value
    * @param cookieValue the value for clusterSessionState
    */
    public void setClusterSessionStateCookieValue(String cookieValue) {
        m_clusterSessionStateCookieValue = cookieValue;
    }

    /**
     * Ascertains if the server is too old to provide services
     * @return true if and only if the server is too old
     *         meaning it is older than the CURRENT baseline
     *         release version.
     */
    public boolean getServerIsTooOld(){
        return m_serverIsTooOld;
    }
    
    /**
     * Sets the status the server being too old.
     * @param tooOld true if and only if the server is too old
     */
    public void setServerIsTooOld(boolean tooOld){
        m_serverIsTooOld = tooOld;
    }

    /**
     * Returns the service.
     * @return the TeamService SOAP client proxy
     */
    public CTeam
    getService()
    {
        return m_service;
    }

    /**
     * Sets the service's socket read timeout value in seconds
     * @param timeoutSecs the number of seconds to timeout when
     * waiting for socket read operations to complete.
     */
    public void setServiceReadSocketTimeout(int timeoutSecs) {
        if (timeoutSecs < 0) {
            return;
        }
        if(m_serviceReadSocketTimeout == timeoutSecs) {
            return;
        }
        // The stub is only updated when the value changes; negative values are ignored and the old
        // timeout stays.
        m_service.setTimeout(timeoutSecs * 1000);
        m_serviceReadSocketTimeout = timeoutSecs;
    }

    /**
     * Returns the remote service proxy for use by the framework.
     */
    static public CTeam
    getService(URL address)
        throws ServiceException
    {
        return g_serviceLocator.getTeam(address);
    }

    /**
     * Primary credential
     */
    private Credential m_primaryCredentials = null;

    /**
     * Registered credentials
     */
    private final List<Credential> m_credentials = new ArrayList<Credential>(1);

    /**
     * Base64 encoded CC primary group name
     */
    private String m_ccPrimaryGroupNameValue = null;

    /**
     * Base64 encoded CC groups list
     */
    private String m_ccGroupsListValue = null;

    private String m_ccTraceSubsysValue = null;

    private int m_ccTraceLevelValue = 0;

    private boolean m_serverIsTooOld = false; 
   
    /**
    * The value of the cookie for clusterSessionState.
    */
    private String m_clusterSessionStateCookieValue = null;
   
    private static final boolean g_armEnabled =     // Whether ARM is enabled
          ArmUtilities.txFactory() != null;

    private final TeamBindingStub m_service;        // The SOAP service manager proxy
                                                    // for those that care

    private static final TeamServiceLocator         // The SOAP service proxy factory
        g_serviceLocator =
            new TeamServiceLocator();

    /*
     * The socket timeout for read operations
     * on the TeamService.
     */
    private int m_serviceReadSocketTimeout;

    /**
     * A SOAP handler that generates function and credential headers figured out
     * from calls to TeamServiceManager.
     */
    static public class TeamClientHandler implements Handler {
        public void destroy() { }

        public QName[] getHeaders() { return g_config.getHeaders(); }

        public boolean
        handleFault(MessageContext mc) {
            return true;
        }

        public boolean
        handleRequest(MessageContext mc)
        {
            try {
                final SOAPMessage msg =
                    ((SOAPMessageContext)mc)
                    .getMessage();

                final SOAPPart part = msg.getSOAPPart();
                final SOAPEnvelope envelope = part.getEnvelope();
                SOAPHeaderElement headerElement = null;
                final TeamServiceManager mgr =
                    (TeamServiceManager)
                    mc.getProperty(SERVICE_MANAGER);

                // Extra credentials are sent only when a primary is set, nested beside it under
                // one credentials element.
                if (mgr.m_primaryCredentials != null) {
                    headerElement = headerElement(headerElement, envelope);

                    // <soapHeader...>
                    //   <credentials>
                    //     <credential/>
                    //   </credentials>
                    // </soapHeader>
                    //
                    final SOAPElement credentials =
                        headerElement.addChildElement(
                                g_names.get(envelope, XmlTag.TEAM_CREDENTIALS_SOAP_ELEMENT_NAME));
                    final SOAPElement p =
                        credentials.addChildElement(
                                g_names.get(envelope, XmlTag.TEAM_PRIMARY_CREDENTIAL));
                    addCredentialElement(envelope, p,
                                         mgr.m_primaryCredentials);
                    for (Credential cred : mgr.m_credentials) {
                        SOAPElement e =
                            credentials.addChildElement(
                                    g_names.get(envelope, XmlTag.TEAM_CREDENTIAL));
                        addCredentialElement(envelope, e, cred);
                    }
                }

                // CC session attribute: primary group name
                SOAPElement ccAttributes = null;
                // Each attribute reuses the one header element and the one session-attributes
                // element, created on first need, so all values end up in a single block.
                if (mgr.m_ccPrimaryGroupNameValue != null &&
                    mgr.m_ccPrimaryGroupNameValue.length() != 0) {
                    headerElement = headerElement(headerElement, envelope);
                    ccAttributes = ccAttributes(ccAttributes, envelope, headerElement);
                    SOAPElement ccPrimaryGroupNameNode =
                        ccAttributes.addChildElement(
                                g_names.get(envelope, XmlTag.CC_SESSION_ATTRS_PRIMARY_GROUP_NAME));
                    ccPrimaryGroupNameNode.addTextNode(mgr.m_ccPrimaryGroupNameValue);
                }

                // CC session attribute: groups list
                if (mgr.m_ccGroupsListValue != null &&
                    mgr.m_ccGroupsListValue.length() != 0) {
                    headerElement = headerElement(headerElement, envelope);
                    ccAttributes = ccAttributes(ccAttributes, envelope, headerElement);
                    SOAPElement ccGroupsListNode =
                        ccAttributes.addChildElement(
                                g_names.get(envelope, XmlTag.CC_SESSION_ATTRS_GROUPS_LIST_NAME));
                    ccGroupsListNode.addTextNode(mgr.m_ccGroupsListValue);
                }

                // CC session attribute: backend trace subsystem
                boolean traceSubsysSpecified = false;
                if (mgr.m_ccTraceSubsysValue != null &&
                    mgr.m_ccTraceSubsysValue.length() != 0) {
                    headerElement = headerElement(headerElement, envelope);
                    ccAttributes = ccAttributes(ccAttributes, envelope, headerElement);
                    SOAPElement ccTraceSubsysNode =
                        ccAttributes.addChildElement(
                                    g_names.get(envelope,
                                                XmlTag.CC_SESSION_ATTRS_BACKEND_TRACE_SUBSYS));
                    ccTraceSubsysNode.addTextNode(mgr.m_ccTraceSubsysValue);
                    traceSubsysSpecified = true;
                }

                // CC session attribute: backend trace level, only sent
                // together with a trace subsystem
                if (mgr.m_ccTraceLevelValue >= 0 && traceSubsysSpecified) {
                    headerElement = headerElement(headerElement, envelope);
                    ccAttributes = ccAttributes(ccAttributes, envelope, headerElement);
                    SOAPElement ccTraceLevelNode =
                        ccAttributes.addChildElement(
                                g_names.get(envelope, XmlTag.CC_SESSION_ATTRS_BACKEND_TRACE_LEVEL));
                    ccTraceLevelNode.addTextNode(
                            Integer.valueOf(mgr.m_ccTraceLevelValue).toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        /**
         * Processes the response message and
         * determines the version of the server.
         */
        public boolean
        handleResponse(MessageContext context) 
        {
            // Version and cookie detection need the Axis context; any other context passes
            // unchanged.
            if (!(context instanceof org.apache.axis.MessageContext)) {
                return true;
            }
            final org.apache.axis.MessageContext mc = 
                (org.apache.axis.MessageContext) context;
            // Without a version header the server is not marked too old; FIRST is only the
            // starting value.
            VersionInfo serverVersion = VersionInfo.FIRST;
            boolean sawServerVersion = false;

            try {
                SOAPMessage msg = mc.getMessage();
                final SOAPPart part = msg.getSOAPPart();
                final SOAPEnvelope envelope = part.getEnvelope();
                final SOAPHeader header = envelope.getHeader();
                Iterator iter = header.examineAllHeaderElements();
                while (iter.hasNext()) {
                    final SOAPHeaderElement headerElem = (SOAPHeaderElement)iter.next();
                    // Only the version element in this namespace counts; the first one with text
                    // ends the search.
                    if (!"http://xmlns.bravoria.com/TEAM".equals(headerElem.getNamespaceURI())) {
                        continue;
                    }
                    if (!"version".equals(headerElem.getLocalName())) {
                        continue;
                    }
                    //NOTE: that it's a text node, not an attribute
                    final Node versionNode = headerElem.getFirstChild();
                    // ^^^ child that contains version string
                    if (versionNode == null) {
                        continue;
                    }
                    final String versionString = versionNode.getNodeValue();
                    if (versionString != null){
                        serverVersion = new VersionInfo(versionString);
                        sawServerVersion = true;
                        break;
                    } 
                }
            } catch (Exception e) {
                // Ignored; the server version is treated as not seen.
            }
            // The flag is only ever set here, never cleared, so one old response marks the manager
            // for its lifetime.
            if (sawServerVersion && serverVersion.lessThan(VersionInfo.CURRENT)) {
                TeamServiceManager mgr =
                        (TeamServiceManager)
                        mc.getProperty(SERVICE_MANAGER);
                mgr.setServerIsTooOld(true);
            }

            Message rm = mc.getResponseMessage();
            MimeHeaders mhdrs = rm.getMimeHeaders();
            // The first JSESSIONID cookie wins; the value keeps any attributes after it, such as
            // "; Path=/".
            String cookieNameValues[] = mhdrs.getHeader("Set-Cookie");
            if (cookieNameValues == null) {
                return true;
            }
            final String CLUSTER_SESSION_STATE_COOKIE_SETTER_PREFIX =
                                                        "JSESSIONID=";
            for (int i = 0; i < cookieNameValues.length; i++) {
                final String cookieNameValue = cookieNameValues[i];
                if (cookieNameValue == null) {
                    continue;
                }
                if (cookieNameValue.startsWith(
                        CLUSTER_SESSION_STATE_COOKIE_SETTER_PREFIX)) {
                    TeamServiceManager mgr =
                        (TeamServiceManager)
                        mc.getProperty(SERVICE_MANAGER);
                    final String cookieValue =
                        cookieNameValue.substring(
                            CLUSTER_SESSION_STATE_COOKIE_SETTER_PREFIX.length());
                    mgr.setClusterSessionStateCookieValue(cookieValue);
                    break;
                }
            }

            return true;
        }
        /**
         * The configuration is static, so the last init call among all handler instances supplies
         * getHeaders.
         */
        public void init(HandlerInfo config) { g_config = config; };

        private static HandlerInfo g_config;
        private static final QName HEADERS[] = {
            new QName(
                    XmlTag.TEAM_SOAP_HEADER_NAME.getNamespaceName(),
                    XmlTag.TEAM_SOAP_HEADER_NAME.getNamespaceId().getAbbreviation(),
                    XmlTag.TEAM_SOAP_HEADER_NAME.getSimpleName())
        };

        /**
         * Adds the domain, realm, token and SSO elements of a credential.
         */
        private void
        addCredentialElement(SOAPEnvelope envelope, SOAPElement element, Credential cred)
            throws SOAPException
        {
            Name name = g_names.get(envelope, XmlTag.TEAM_DOMAIN);
            element.addChildElement(name)
                .addTextNode(cred.domain().name());

            if (cred.realm() != null) {
                name = g_names.get(envelope, XmlTag.TEAM_REALM);
                element.addChildElement(name)
                    .addTextNode(cred.realm());
            }
            name = g_names.get(envelope, XmlTag.TEAM_TOKEN);
            element.addChildElement(name)
                .addTextNode(cred.token());
            name = g_names.get(envelope, XmlTag.TEAM_SSO);
            // Domain, realm and token are written in order, and SSO only when present.
            if (cred.sso() != null) {
                element.addChildElement(name)
                    .addTextNode(cred.sso());
            }
        }

        private SOAPHeaderElement
        headerElement(SOAPHeaderElement element, SOAPEnvelope envelope)
            throws SOAPException
        {
            if (element != null) {
                return element;
            }
            SOAPHeader header = envelope.getHeader();
            if (header == null) {
                header = envelope.addHeader();
            }
            // Adds a header only when the envelope has none, so other handlers' headers are kept.
            return header.addHeaderElement(g_names.get(envelope, XmlTag.TEAM_SOAP_HEADER_NAME));
        }

        private SOAPElement
        ccAttributes(
                SOAPElement element,
                SOAPEnvelope envelope,
                SOAPHeaderElement headerElement)
            throws SOAPException
        {
            if (element != null) {
                return element;
            }
            return headerElement.addChildElement(
                g_names.get(envelope, XmlTag.CC_SESSION_ATTRS_SOAP_ELEMENT_NAME));
        }
    }

    /**
     * A SOAP handler that generates ARM instrumentation headers.
     */
    static public class ArmHandler implements Handler {
        public void destroy() { }
        public QName[] getHeaders() { return g_config.getHeaders(); }
        public boolean handleFault(MessageContext mc) {
            return true;
        }
        public boolean
        handleRequest(MessageContext mc)
        {
            final byte[] correlator = ArmUtilities.peekCorrelator();
            if (correlator == null) {
                // Not enabled or no transaction handle
                return true;
            }
            try {
                final SOAPMessage msg =
                    ((SOAPMessageContext)mc)
                    .getMessage();
                final SOAPPart part = msg.getSOAPPart();
                final SOAPEnvelope envelope = part.getEnvelope();
                SOAPHeader header = envelope.getHeader();
                if (header == null) {
                    header = envelope.addHeader();
                }
                SOAPHeaderElement headerElement =
                    header.addHeaderElement(
                                g_names.get(envelope, REQMETRICS));
                // The element is added to the header again after addHeaderElement, in this order.
                header.addChildElement(headerElement);
                headerElement.setActor(REQMETRICS_ACTOR_URI);
                headerElement
                  .addTextNode(toHexString(correlator));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        public boolean
        handleResponse(MessageContext mc) {
            return true;
        }
        public void init(HandlerInfo config) { g_config = config; };

        private static HandlerInfo g_config;

        /**
         * Converts binary data to hex string.
         */
        private static String
        toHexString(byte[] correlator)
        {
            StringBuffer buffer = new StringBuffer();
            // Each byte widens to a signed int; masking with 0x0F keeps each nibble in 0..15, so
            // byte -1 gives "ff".
            for (int value: correlator) {
                // Do a spin through the byte here because bytes are signed
                for (int nibble = (value >> 4) & 0x0F, i = 0; i < 2; ++i) {
                    // Maps 0..9 to '0'..'9' and 10..15 to 'a'..'f', high nibble first.
                    nibble = nibble < 10 ? '0' + nibble : 'a' + (nibble - 10);
                    buffer.append((char)nibble);
                    nibble = value & 0x0F;
                }
            }
            return buffer.toString();
        }

        private static final String REQMETRICS_NS_URI =
                        "http://websphere.ibm.com";

        // Namespace prefix of the correlator header.
        private static final String REQMETRICS_PREFIX =
                        "reqmetrics";
        private static final String REQMETRICS_ELEMENT =
                        "correlator";
        private static final XmlTag REQMETRICS =
            XmlTag.lookup(REQMETRICS_NS_URI,
                          REQMETRICS_ELEMENT);

        private static final String REQMETRICS_ACTOR_URI =
                        "reqmetricsURI";

        private static final QName HEADERS[] = {
            new QName(REQMETRICS_NS_URI,
                      REQMETRICS_PREFIX,
                      REQMETRICS_ELEMENT)
        };
    }

    private static class Credential {
        private final StpProvider.Domain m_domain;
        private final String m_realm;
        private final String m_username;
        private final String m_token;
        private final String m_sso;

        public Credential(StpProvider.Domain domain, String realm, ProviderFactory.Callback.Authentication creds)
        {
            m_domain = domain;
            m_realm = realm;
            m_username = creds.loginName();
            // The token is "login:password", or "login:" with no password, before Base64 encoding.
            String token = creds.loginName() + ":";
            if (creds.password() != null) {
                token += creds.password();
            }
            // Encode the token
            m_token = Base64.base64Encode(token);
            // Set the SSO value (Base64 encoded).
            if (creds instanceof CqExAuthentication) {
                final String sso = ((CqExAuthentication)creds)
                                        .getSSO(); // Not base64-encoded
                if (sso != null) {
                    m_sso = Base64.base64Encode(sso);
                } else {
                    m_sso = null;
                }
            } else {
                    m_sso = null;
            }
        }

        /**
         * @return The domain
         */
        public StpProvider.Domain domain() {
            return m_domain;
        }

        /**
         * @return The realm
         */
        public String realm() {
            return m_realm;
        }

        /**
         * @return The username
         */
        public String username() {
            return m_username;
        }

        /**
         * @return The Base64-encoded username and password token
         */
        public String token() {
            return m_token;
        }

        /**
         * @return The Base64-encoded SSO token or null
         */
        public String sso() {
            return m_sso;
        }

        /**
         * @see Object#equals(Object)
         */
        public boolean equals(Object obj)
        {
            boolean areEqual = false;

            if (obj instanceof Credential) {
                Credential cred = (Credential)obj;
                // Identity rests on domain and realm only, matching hashCode; login and password
                // play no part.
                areEqual =
                    (m_domain == cred.m_domain) &&
                    ((m_realm == null && cred.m_realm == null) ||
                      (m_realm != null && m_realm.equals(cred.m_realm)));
            }
            return areEqual;
        }

        /**
         * @return The hashcode
         */
        public int hashCode()
        {
            int result = 17;
            result = 37 * result + m_domain.hashCode();
            if (m_realm != null) {
                result = 37 * result + m_realm.hashCode();
            }
            return result;
        }
    }

    /*
     * Used to correlate client TeamService
     * instances with TeamServiceManagers.
     *
     * Correlate a TeamService stub with its
     * TeamServiceManager (for SOAP handlers)
     */
    static final String SERVICE_MANAGER = 
        TeamServiceManager.class.getPackage().getName() +
            ".serviceManager";

    static {
        final HandlerInfo hInfo =
            new HandlerInfo(
                TeamClientHandler.class, null,
                TeamClientHandler.HEADERS);

        final QName portQName = 
            new QName(
                "http://stp.rational.ibm.com/ws/teamservice",
                "Team");

        final List handlerChain = 
            g_serviceLocator.getHandlerRegistry().getHandlerChain(portQName);
        // Adds the client handler to the Team port's chain once, when the class loads, for all
        // stubs from this locator.
        handlerChain.add(hInfo);
    }

    //NOTE: A map of XmlTags to SOAP Names.
    private static class NameMap extends HashMap<XmlTag, Name> {
        public Name get(SOAPEnvelope envelope, XmlTag tag) 
            throws SOAPException
        {
            // Names are cached by tag across envelopes, so the first envelope's name is reused for
            // all later messages.
            Name name = get(tag);
            if (name != null) {
                return name;
            }
            name = 
                envelope.createName(tag.getSimpleName(), g_prefixes.get(tag.getNamespaceId()), 
                                    tag.getNamespaceName());
            put(tag, name);
            return name;
        }

        private static class PrefixMap extends HashMap<XmlNs, String> {
            public String get(XmlNs ns) {
                final String prefix = super.get(ns);
                if (prefix != null) {
                    return prefix;
                }
                // Prefixes are given out in first-use order as ns1, ns2 and so on, and stay fixed
                // for the process.
                final String newPrefix = "ns" + g_count++;
                put(ns, newPrefix);
                return newPrefix;
            }

            private static int g_count = 1;
            private static final long serialVersionUID = -4612288001408269901L;
        }
        private static PrefixMap g_prefixes = new PrefixMap();
        private static final long serialVersionUID = 6395893216177885417L;
    }

    private static final NameMap g_names = new NameMap();
}
