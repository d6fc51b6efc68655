package it.eng.rd.sandbox.request.service;

import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.service.BaseService;

/**
 * Provides the remote service interface for Sandbox: each call records a
 * sandbox request for the calling user and returns it as JSON.
 *
 * @see SandboxServiceUtil
 */
public interface SandboxService extends BaseService {

	public JSONObject getSendModel(String m_id, String t_id)
		throws PortalException;

	public JSONObject getSendName() throws PortalException;

	public JSONObject getSendTool(String t_id) throws PortalException;

}
