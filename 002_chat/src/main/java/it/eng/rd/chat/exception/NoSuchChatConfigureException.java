package it.eng.rd.chat.exception;

import com.liferay.portal.kernel.exception.NoSuchModelException;

/**
 * Thrown when no chat configure matches the key or finder arguments.
 */
public class NoSuchChatConfigureException extends NoSuchModelException {

	public NoSuchChatConfigureException() {
	}

	public NoSuchChatConfigureException(String msg) {
		super(msg);
	}

}
