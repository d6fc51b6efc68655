/*
 * Publishes three JSON web service calls, and each one stores a new sandbox request for the
 * calling user and returns the saved row as JSON. They differ only in which of the model and tool
 * ids they pass to _send; getSendName passes neither, so both are stored as null.
 */
package it.eng.rd.sandbox.request.service.impl;

import com.liferay.portal.aop.AopService;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.model.User;

import it.eng.rd.hubcap.sandbox.request.model.ObjectSerializer;
import it.eng.rd.sandbox.request.model.Sandbox;
import it.eng.rd.sandbox.request.service.base.SandboxServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * The implementation of the sandbox remote service. Each call records a
 * sandbox request for the calling user and returns it as JSON.
 *
 * @see SandboxServiceBaseImpl
 */
@Component(
	property = {
		"json.web.service.context.name=sandbox",
		"json.web.service.context.path=Sandbox"
	},
	service = AopService.class
)
public class SandboxServiceImpl extends SandboxServiceBaseImpl {

	@Override
	public JSONObject getSendModel(String m_id, String t_id)
		throws PortalException {

		return _send(m_id, t_id);
	}

	@Override
	public JSONObject getSendName() throws PortalException {
		return _send(null, null);
	}

	@Override
	public JSONObject getSendTool(String t_id) throws PortalException {
		return _send(null, t_id);
	}

	private JSONObject _send(String modelId, String toolId)
		throws PortalException {

		// The caller's user supplies the group, company, user id and full name of the row.
		User user = getUser();

		// Takes the id from the counter named after the model class, so each call gets a fresh id.
		Sandbox sandbox = sandboxLocalService.createSandbox(
			counterLocalService.increment(Sandbox.class.getName()));

		sandbox.setGroupId(user.getGroupId());
		sandbox.setCompanyId(user.getCompanyId());
		sandbox.setUserId(user.getUserId());
		sandbox.setUserName(user.getFullName());
		sandbox.setModelId(modelId);
		sandbox.setToolId(toolId);

		// Serializes the row that addSandbox returns, so values filled in on save, such as the
		// uuid and dates, appear in the JSON.
		return ObjectSerializer.serializeObject(
			sandboxLocalService.addSandbox(sandbox));
	}

}
