package it.eng.rd.chat.exception;

import com.liferay.portal.kernel.exception.NoSuchModelException;

/**
 * Thrown when no chat request matches the key or finder arguments.
 */
public class NoSuchChatRequestException extends NoSuchModelException {

	public NoSuchChatRequestException() {
	}

	public NoSuchChatRequestException(String msg) {
		super(msg);
	}

}
