/*
 * The constructor starts serving at once and stop ends it without delay; for each request, the
 * user id is set in PrincipalThreadLocal only around the invoked call and cleared afterwards, and
 * the exchange is closed even when a step fails.
 */
package it.eng.rd.stubs;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.security.auth.HttpPrincipal;
import com.liferay.portal.kernel.security.auth.PrincipalThreadLocal;
import com.liferay.portal.kernel.security.pwd.PasswordEncryptorUtil;
import com.liferay.portal.kernel.util.MethodHandler;
import com.liferay.portal.kernel.util.ObjectValuePair;
import com.liferay.portal.kernel.util.ProtectedClassLoaderObjectInputStream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import java.lang.reflect.InvocationTargetException;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import java.util.Map;

/**
 * STAND-IN for the portal's tunnel servlet at /api/liferay/do, on the JDK's
 * HTTP server at 127.0.0.1. It reads the HttpPrincipal and MethodHandler that
 * the kernel's TunnelUtil sends, refuses a caller whose login and password do
 * not match a user of users.csv, invokes remote service utilities only, as
 * the calling user, and answers with the result or the exception.
 */
public class TunnelServlet {

	public static final String PATH = "/api/liferay/do";

	public TunnelServlet(int port, Map<Long, Map<String, Object>> users)
		throws Exception {

		_users = users;

		_httpServer = HttpServer.create(
			new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);

		_httpServer.createContext(PATH, this::_service);

		_httpServer.start();
	}

	public int getPort() {
		return _httpServer.getAddress(
		).getPort();
	}

	public void stop() {
		_httpServer.stop(0);
	}

	private Long _authenticate(HttpPrincipal httpPrincipal)
		throws Exception {

		for (Map.Entry<Long, Map<String, Object>> entry : _users.entrySet()) {
			Map<String, Object> user = entry.getValue();

			String password = PasswordEncryptorUtil.encrypt(
				(String)user.get("password"));

			if (httpPrincipal.getLogin(
				).equals(
					user.get("screenName")
				) &&
				password.equals(httpPrincipal.getPassword())) {

				return entry.getKey();
			}
		}

		return null;
	}

	private void _service(HttpExchange httpExchange) {
		try (ObjectInputStream objectInputStream =
				new ProtectedClassLoaderObjectInputStream(
					httpExchange.getRequestBody(),
					TunnelServlet.class.getClassLoader())) {

			ObjectValuePair<HttpPrincipal, MethodHandler> objectValuePair =
				(ObjectValuePair<HttpPrincipal, MethodHandler>)
					objectInputStream.readObject();

			Long userId = _authenticate(objectValuePair.getKey());

			MethodHandler methodHandler = objectValuePair.getValue();

			String className = methodHandler.getMethodKey(
			).getDeclaringClass(
			).getName();

			if ((userId == null) || !className.contains(".service.") ||
				!className.endsWith("ServiceUtil") ||
				className.endsWith("LocalServiceUtil")) {

				httpExchange.sendResponseHeaders(403, -1);

				return;
			}

			Object result = null;

			PrincipalThreadLocal.setName(userId);

			try {
				result = methodHandler.invoke();
			}
			catch (InvocationTargetException invocationTargetException) {
				Throwable throwable = invocationTargetException.getCause();

				if (throwable instanceof PortalException) {
					result = throwable;
				}
				else {
					result = new SystemException(throwable.getMessage());
				}
			}
			finally {
				PrincipalThreadLocal.setName(null);
			}

			httpExchange.sendResponseHeaders(200, 0);

			try (ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					httpExchange.getResponseBody())) {

				if (result != null) {
					objectOutputStream.writeObject(result);
				}
			}
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		finally {
			httpExchange.close();
		}
	}

	private final HttpServer _httpServer;
	private final Map<Long, Map<String, Object>> _users;

}
