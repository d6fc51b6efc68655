package it.eng.rd.sandbox.request.service.http;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.log.Log;
import com.liferay.portal.kernel.log.LogFactoryUtil;
import com.liferay.portal.kernel.security.auth.HttpPrincipal;
import com.liferay.portal.kernel.service.http.TunnelUtil;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.MethodKey;

import it.eng.rd.sandbox.request.service.SandboxServiceUtil;

/**
 * Provides the HTTP utility for the
 * <code>SandboxServiceUtil</code> service
 * utility. The
 * static methods of this class calls the same methods of the service utility.
 * However, the signatures are different because it requires an additional
 * <code>HttpPrincipal</code> parameter.
 *
 * <p>
 * The benefits of using the HTTP utility is that it is fast and allows for
 * tunneling without the cost of serializing to text. The drawback is that it
 * only works with Java.
 * </p>
 *
 * <p>
 * Set the property <b>tunnel.servlet.hosts.allowed</b> in portal.properties to configure security.
 * </p>
 *
 * <p>
 * The HTTP utility is only generated for remote services.
 * </p>
 *
 * @see HttpPrincipal
 * @see TunnelUtil
 * @see SandboxServiceUtil
 * @generated
 */
public class SandboxServiceHttp {

	public static JSONObject getSendName(HttpPrincipal httpPrincipal)
		throws PortalException, SystemException {

		try {
			MethodKey methodKey = new MethodKey(
				SandboxServiceUtil.class, "getSendName",
				_getSendNameParameterTypes0);

			MethodHandler methodHandler = new MethodHandler(methodKey);

			Object returnObj = null;

			try {
				returnObj = TunnelUtil.invoke(httpPrincipal, methodHandler);
			}
			catch (Exception exception) {
				if (exception instanceof PortalException) {
					throw (PortalException)exception;
				}

				if (exception instanceof SystemException) {
					throw (SystemException)exception;
				}

				throw new SystemException(exception);
			}

			return (JSONObject)returnObj;
		}
		catch (SystemException systemException) {
			_log.error(systemException, systemException);

			throw systemException;
		}
	}

	public static JSONObject getSendModel(
			HttpPrincipal httpPrincipal, String m_id, String t_id)
		throws PortalException, SystemException {

		try {
			MethodKey methodKey = new MethodKey(
				SandboxServiceUtil.class, "getSendModel",
				_getSendModelParameterTypes1);

			MethodHandler methodHandler = new MethodHandler(
				methodKey, m_id, t_id);

			Object returnObj = null;

			try {
				returnObj = TunnelUtil.invoke(httpPrincipal, methodHandler);
			}
			catch (Exception exception) {
				if (exception instanceof PortalException) {
					throw (PortalException)exception;
				}

				if (exception instanceof SystemException) {
					throw (SystemException)exception;
				}

				throw new SystemException(exception);
			}

			return (JSONObject)returnObj;
		}
		catch (SystemException systemException) {
			_log.error(systemException, systemException);

			throw systemException;
		}
	}

	public static JSONObject getSendTool(
			HttpPrincipal httpPrincipal, String t_id)
		throws PortalException, SystemException {

		try {
			MethodKey methodKey = new MethodKey(
				SandboxServiceUtil.class, "getSendTool",
				_getSendToolParameterTypes2);

			MethodHandler methodHandler = new MethodHandler(methodKey, t_id);

			Object returnObj = null;

			try {
				returnObj = TunnelUtil.invoke(httpPrincipal, methodHandler);
			}
			catch (Exception exception) {
				if (exception instanceof PortalException) {
					throw (PortalException)exception;
				}

				if (exception instanceof SystemException) {
					throw (SystemException)exception;
				}

				throw new SystemException(exception);
			}

			return (JSONObject)returnObj;
		}
		catch (SystemException systemException) {
			_log.error(systemException, systemException);

			throw systemException;
		}
	}

	private static Log _log = LogFactoryUtil.getLog(SandboxServiceHttp.class);

	private static final Class<?>[] _getSendNameParameterTypes0 =
		new Class[] {};
	private static final Class<?>[] _getSendModelParameterTypes1 =
		new Class[] {String.class, String.class};
	private static final Class<?>[] _getSendToolParameterTypes2 =
		new Class[] {String.class};

}
