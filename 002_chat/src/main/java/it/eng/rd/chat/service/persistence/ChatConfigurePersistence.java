/*
 * Declares the storage operations for chat configure records. They cover counting, creating
 * unsaved objects, loading by id, by uuid within a group or by uuid within a company, paging all
 * rows, and removing by id. Each fetch method returns null on a miss, while the matching find
 * method throws NoSuchChatConfigureException.
 */
package it.eng.rd.chat.service.persistence;

import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.exception.NoSuchChatConfigureException;
import it.eng.rd.chat.model.ChatConfigure;

import java.util.List;

/**
 * The persistence interface for the chat configure service.
 *
 * @see it.eng.rd.chat.service.persistence.impl.ChatConfigurePersistenceImpl
 */
public interface ChatConfigurePersistence extends BasePersistence<ChatConfigure> {

	public int countAll();

	public ChatConfigure create(long id);

	public ChatConfigure fetchByPrimaryKey(long id);

	public ChatConfigure fetchByUUID_G(String uuid, long groupId);

	public List<ChatConfigure> findAll(int start, int end);

	public ChatConfigure findByPrimaryKey(long id) throws NoSuchChatConfigureException;

	public ChatConfigure findByUUID_G(String uuid, long groupId)
		throws NoSuchChatConfigureException;

	public List<ChatConfigure> findByUuid_C(String uuid, long companyId);

	/**
	 * The start and end arguments pick a range of the matching rows, and the comparator sets their
	 * order.
	 */
	public List<ChatConfigure> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatConfigure> orderByComparator);

	public ChatConfigure remove(long id) throws NoSuchChatConfigureException;

}
