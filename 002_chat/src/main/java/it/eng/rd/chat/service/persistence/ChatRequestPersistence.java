/*
 * Declares the storage operations for chat requests: counting, creating unsaved objects, loading
 * by id, paging all rows and removing by id. It has no uuid lookups. fetchByPrimaryKey returns
 * null on a miss, while findByPrimaryKey and remove throw NoSuchChatRequestException.
 */
package it.eng.rd.chat.service.persistence;

import com.liferay.portal.kernel.service.persistence.BasePersistence;

import it.eng.rd.chat.exception.NoSuchChatRequestException;
import it.eng.rd.chat.model.ChatRequest;

import java.util.List;

/**
 * The persistence interface for the chat request service.
 *
 * @see it.eng.rd.chat.service.persistence.impl.ChatRequestPersistenceImpl
 */
public interface ChatRequestPersistence extends BasePersistence<ChatRequest> {

	public int countAll();

	public ChatRequest create(long id);

	public ChatRequest fetchByPrimaryKey(long id);

	public List<ChatRequest> findAll(int start, int end);

	public ChatRequest findByPrimaryKey(long id) throws NoSuchChatRequestException;

	public ChatRequest remove(long id) throws NoSuchChatRequestException;

}
