/*
 * Declares the local service for chat messages, with the same add, create, fetch, get, update and
 * delete set as the other chat services. It also declares uuid lookups by group or company. DSL
 * queries have default bodies that forward to getBasePersistence. It differs from the configure
 * service in having no staging export query and in adding getUserByRecentChat, the only method
 * here that returns portal users rather than chat messages.
 */
package it.eng.rd.chat.service;

import com.liferay.petra.sql.dsl.query.DSLQuery;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.model.User;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.model.ChatMessage;

import java.io.Serializable;

import java.util.List;

/**
 * Provides the local service interface for chat messages.
 *
 * @see ChatMessageLocalServiceUtil
 */
public interface ChatMessageLocalService
	extends BaseLocalService, PersistedModelLocalService {

	/**
	 * Returns the stored message; callers should use the returned instance.
	 */
	public ChatMessage addChatMessage(ChatMessage chatMessage);

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	public ChatMessage createChatMessage(long id);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	public ChatMessage deleteChatMessage(long id) throws PortalException;

	public ChatMessage deleteChatMessage(ChatMessage chatMessage);

	/**
	 * Implementations get DSL queries by supplying getBasePersistence alone; a null persistence
	 * throws NullPointerException here.
	 */
	@Override
	public default <T> T dslQuery(DSLQuery dslQuery) {
		return getBasePersistence().dslQuery(dslQuery);
	}

	@Override
	public default int dslQueryCount(DSLQuery dslQuery) {
		return getBasePersistence().dslQueryCount(dslQuery);
	}

	public DynamicQuery dynamicQuery();

	public <T> List<T> dynamicQuery(DynamicQuery dynamicQuery);

	/**
	 * Range arguments follow the start-inclusive, end-exclusive rule, so 10 and 20 give the
	 * eleventh through twentieth rows.
	 */
	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end);

	public <T> List<T> dynamicQuery(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<T> orderByComparator);

	public long dynamicQueryCount(DynamicQuery dynamicQuery);

	public long dynamicQueryCount(
		DynamicQuery dynamicQuery, Projection projection);

	/**
	 * The lookup by id declares no checked exception, unlike getChatMessage.
	 */
	public ChatMessage fetchChatMessage(long id);

	/**
	 * The uuid is matched within one group only.
	 */
	public ChatMessage fetchChatMessageByUuidAndGroupId(String uuid, long groupId);

	public ActionableDynamicQuery getActionableDynamicQuery();

	@Override
	public BasePersistence<ChatMessage> getBasePersistence();

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public String getOSGiServiceIdentifier();

	/**
	 * Takes a user id and returns users rather than messages; which users are chosen is left to
	 * the implementation.
	 */
	public List<User> getUserByRecentChat(long userId);

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	/**
	 * Same lookup as fetchChatMessage, but declared to throw PortalException.
	 */
	public ChatMessage getChatMessage(long id) throws PortalException;

	public ChatMessage getChatMessageByUuidAndGroupId(String uuid, long groupId)
		throws PortalException;

	public List<ChatMessage> getChatMessages(int start, int end);

	public List<ChatMessage> getChatMessagesByUuidAndCompanyId(
		String uuid, long companyId);

	/**
	 * A ranged and ordered form of the uuid-and-company lookup above.
	 */
	public List<ChatMessage> getChatMessagesByUuidAndCompanyId(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatMessage> orderByComparator);

	/**
	 * Counts as an int, while dynamicQueryCount counts as a long.
	 */
	public int getChatMessagesCount();

	public ChatMessage updateChatMessage(ChatMessage chatMessage);

}
