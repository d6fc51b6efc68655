package it.eng.rd.sandbox.request.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.json.JSONObject;

/**
 * Provides the remote service utility for Sandbox. Its service is set by
 * <code>SandboxServiceBaseImpl</code> when the service is published.
 *
 * @see SandboxService
 */
public class SandboxServiceUtil {

	public static JSONObject getSendModel(String m_id, String t_id)
		throws PortalException {

		return getService().getSendModel(m_id, t_id);
	}

	public static JSONObject getSendName() throws PortalException {
		return getService().getSendName();
	}

	public static JSONObject getSendTool(String t_id) throws PortalException {
		return getService().getSendTool(t_id);
	}

	public static SandboxService getService() {
		return _service;
	}

	private static volatile SandboxService _service;

}
