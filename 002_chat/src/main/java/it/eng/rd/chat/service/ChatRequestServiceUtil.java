package it.eng.rd.chat.service;

/**
 * Provides the remote service utility for chat requests. Its service is set
 * by <code>ChatRequestServiceBaseImpl</code> when the service is published.
 *
 * @see ChatRequestService
 */
public class ChatRequestServiceUtil {

	public static ChatRequestService getService() {
		return _service;
	}

	private static volatile ChatRequestService _service;

}
