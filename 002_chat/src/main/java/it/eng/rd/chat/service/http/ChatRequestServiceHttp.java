package it.eng.rd.chat.service.http;

/**
 * Provides the HTTP utility for the {@link ChatRequestServiceUtil} service
 * utility. The static methods of this class calls the same methods of the
 * service utility. However, the signatures are different because it requires an
 * additional {@link HttpPrincipal} parameter.
 *
 * <p>
 * The benefits of using the HTTP utility is that it is fast and allows for
 * tunneling without the cost of serializing to text. The disadvantage is that
 * only variables of type Object and String can be accepted as parameters. The
 * primitive ones like <code>int</code> will not be accepted.
 * </p>
 *
 * <p>
 * The utility methods in this class will attempt to call the same methods using
 * the HTTP approach. In order for this approach to work, the remote service
 * must have an HTTP Axis service. To verify that an HTTP Axis service is
 * available, check the server's web.xml to see if there is an entry of the form
 * Axis*Servlet (e.g. AxisServlet, Axis2Servlet). If there is none, then this
 * utility will not work.
 * </p>
 *
 * @see ChatRequestServiceUtil
 * @generated
 */
public class ChatRequestServiceHttp {
}
