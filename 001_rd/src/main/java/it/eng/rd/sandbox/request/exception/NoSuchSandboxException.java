package it.eng.rd.sandbox.request.exception;

import com.liferay.portal.kernel.exception.NoSuchModelException;

/**
 * Thrown when no sandbox matches the key or finder arguments.
 */
public class NoSuchSandboxException extends NoSuchModelException {

	public NoSuchSandboxException() {
	}

	public NoSuchSandboxException(String msg) {
		super(msg);
	}

}
