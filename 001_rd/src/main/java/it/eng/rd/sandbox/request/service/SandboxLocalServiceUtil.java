package it.eng.rd.sandbox.request.service;

import it.eng.rd.sandbox.request.model.Sandbox;

/**
 * Provides the local service utility for Sandbox. Its service is set by
 * <code>SandboxLocalServiceBaseImpl</code> when the service is published.
 *
 * @see SandboxLocalService
 */
public class SandboxLocalServiceUtil {

	public static Sandbox addSandbox(Sandbox sandbox) {
		return getService().addSandbox(sandbox);
	}

	public static SandboxLocalService getService() {
		return _service;
	}

	public static Sandbox updateSandbox(Sandbox sandbox) {
		return getService().updateSandbox(sandbox);
	}

	private static volatile SandboxLocalService _service;

}
