package it.eng.rd.chat.exception;

import com.liferay.portal.kernel.exception.NoSuchModelException;

/**
 * Thrown when no chat message matches the key or finder arguments.
 */
public class NoSuchChatMessageException extends NoSuchModelException {

	public NoSuchChatMessageException() {
	}

	public NoSuchChatMessageException(String msg) {
		super(msg);
	}

}
