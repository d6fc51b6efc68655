/*
 * Declares the storage operations for chat messages. They cover counting, creating unsaved
 * objects, loading by id, by uuid within a group or by uuid within a company, paging all rows, and
 * removing by id. A fetch returns null on a miss, where the matching find throws
 * NoSuchChatMessageException.
 */
package it.eng.rd.chat.service.persistence;

import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.exception.NoSuchChatMessageException;
import it.eng.rd.chat.model.ChatMessage;

import java.util.List;

/**
 * The persistence interface for the chat message service.
 *
 * @see it.eng.rd.chat.service.persistence.impl.ChatMessagePersistenceImpl
 */
public interface ChatMessagePersistence extends BasePersistence<ChatMessage> {

	public int countAll();

	public ChatMessage create(long id);

	public ChatMessage fetchByPrimaryKey(long id);

	public ChatMessage fetchByUUID_G(String uuid, long groupId);

	public List<ChatMessage> findAll(int start, int end);

	public ChatMessage findByPrimaryKey(long id) throws NoSuchChatMessageException;

	public ChatMessage findByUUID_G(String uuid, long groupId)
		throws NoSuchChatMessageException;

	public List<ChatMessage> findByUuid_C(String uuid, long companyId);

	/**
	 * Start and end select a range of the matching rows, and the comparator orders them.
	 */
	public List<ChatMessage> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatMessage> orderByComparator);

	public ChatMessage remove(long id) throws NoSuchChatMessageException;

}
