package it.eng.rd.sandbox.request.service.http;

import com.liferay.portal.kernel.exception.SystemException;
import com.liferay.portal.kernel.json.JSONObject;
import com.liferay.portal.kernel.security.auth.HttpPrincipal;

import it.eng.rd.sandbox.request.model.Sandbox;
import it.eng.rd.sandbox.request.service.SandboxLocalService;
import it.eng.rd.sandbox.request.service.SandboxLocalServiceUtil;
import it.eng.rd.stubs.StandInPortal;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Remote sandbox calls over the stand-in portal's tunnel.
 */
public class SandboxServiceHttpTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		_url = StandInPortal.getStandInPortal(
		).getURL();

		_sandboxLocalService = SandboxLocalServiceUtil.getService();
	}

	@Test
	public void testRemoteCallsRecordARequestOfTheCaller() throws Exception {
		HttpPrincipal httpPrincipal = new HttpPrincipal(_url, "jdoe", "test");

		Sandbox sandbox = _getSandbox(
			SandboxServiceHttp.getSendModel(httpPrincipal, "m1", "t1"));

		Assert.assertEquals(20123, sandbox.getUserId());
		Assert.assertEquals("John Doe", sandbox.getUserName());
		Assert.assertEquals(20097, sandbox.getCompanyId());
		Assert.assertEquals(20121, sandbox.getGroupId());
		Assert.assertEquals("m1", sandbox.getModelId());
		Assert.assertEquals("t1", sandbox.getToolId());
		// Both dates come from one timestamp on insert, so they are equal.
		Assert.assertEquals(
			sandbox.getCreateDate(), sandbox.getModifiedDate());

		sandbox = _getSandbox(
			SandboxServiceHttp.getSendTool(
				new HttpPrincipal(_url, "mrossi", "test"), "t2"));

		Assert.assertEquals("Mario Rossi", sandbox.getUserName());
		// getSendTool passes no model id, so it is stored as null.
		Assert.assertNull(sandbox.getModelId());
		Assert.assertEquals("t2", sandbox.getToolId());

		sandbox = _getSandbox(SandboxServiceHttp.getSendName(httpPrincipal));

		Assert.assertEquals(20123, sandbox.getUserId());
		Assert.assertNull(sandbox.getModelId());
		Assert.assertNull(sandbox.getToolId());
	}

	@Test
	public void testWrongPasswordIsRefused() {
		int count = _sandboxLocalService.getSandboxesCount();

		Assert.assertThrows(
			SystemException.class,
			() -> SandboxServiceHttp.getSendName(
				new HttpPrincipal(_url, "jdoe", "wrong")));
		// The count is unchanged, so the refused call stored nothing.
		Assert.assertEquals(count, _sandboxLocalService.getSandboxesCount());
	}

	private Sandbox _getSandbox(JSONObject jsonObject) throws Exception {
		// The JSON carries only row fields, with no class entry.
		Assert.assertFalse(jsonObject.has("class"));

		// Reloads the stored row, so the checks compare the database against the JSON.
		Sandbox sandbox = _sandboxLocalService.getSandbox(
			jsonObject.getLong("sandboxId"));

		Assert.assertEquals(sandbox.getUuid(), jsonObject.getString("uuid"));
		Assert.assertEquals(
			sandbox.getUserName(), jsonObject.getString("userName"));

		return sandbox;
	}

	private static SandboxLocalService _sandboxLocalService;
	private static String _url;

}
