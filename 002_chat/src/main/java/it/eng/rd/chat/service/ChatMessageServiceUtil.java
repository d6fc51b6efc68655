package it.eng.rd.chat.service;

/**
 * Provides the remote service utility for chat messages. Its service is set
 * by <code>ChatMessageServiceBaseImpl</code> when the service is published.
 *
 * @see ChatMessageService
 */
public class ChatMessageServiceUtil {

	public static ChatMessageService getService() {
		return _service;
	}

	private static volatile ChatMessageService _service;

}
