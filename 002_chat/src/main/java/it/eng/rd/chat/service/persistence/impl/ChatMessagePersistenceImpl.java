/*
 * Keeps chat message rows in the database through sessions opened from the bound session factory,
 * with every finder run as a dynamic query. Lookups by id go through the base class's Serializable
 * overloads. The uuid finders combine uuid with groupId or companyId in a shared query builder,
 * and the list finders share _find for their default order. Saving runs through updateImpl, which
 * fills a missing uuid, create date and modified date before inserting or merging. Deleting runs
 * through remove, which looks the row up first, and then removeImpl.
 */
package it.eng.rd.chat.service.persistence.impl;

import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.EntityCache;
import com.liferay.portal.kernel.dao.orm.FinderCache;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.OrderByComparator;
import com.liferay.portal.kernel.util.Validator;
import com.liferay.portal.kernel.uuid.PortalUUIDUtil;

import it.eng.rd.chat.exception.NoSuchChatMessageException;
import it.eng.rd.chat.model.ChatMessage;
import it.eng.rd.chat.model.impl.ChatMessageImpl;
import it.eng.rd.chat.model.impl.ChatMessageModelImpl;
import it.eng.rd.chat.service.persistence.ChatMessagePersistence;
import it.eng.rd.chat.service.persistence.impl.constants.dymPersistenceConstants;

import java.io.Serializable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The persistence implementation for the chat message service, without entity or
 * finder caches. Finders run as dynamic queries.
 */
@Component(service = ChatMessagePersistence.class)
public class ChatMessagePersistenceImpl
	extends BasePersistenceImpl<ChatMessage> implements ChatMessagePersistence {

	/**
	 * Registers the model, implementation and long key classes with the base class, and maps the
	 * id and uuid properties to columns id_ and uuid_.
	 */
	public ChatMessagePersistenceImpl() {
		Map<String, String> dbColumnNames = new HashMap<>();

		dbColumnNames.put("id", "id_");
		dbColumnNames.put("uuid", "uuid_");

		setDBColumnNames(dbColumnNames);
		setModelClass(ChatMessage.class);
		setModelImplClass(ChatMessageImpl.class);
		setModelPKClass(long.class);
	}

	/**
	 * Caches nothing: this persistence keeps no entity cache.
	 */
	@Override
	public void cacheResult(ChatMessage chatMessage) {
	}

	@Override
	public int countAll() {
		// An unrestricted dynamic query counts every row; the long count is narrowed to int.
		return (int)countWithDynamicQuery(_dynamicQuery());
	}

	@Override
	public ChatMessage create(long id) {
		ChatMessage chatMessage = new ChatMessageImpl();

		chatMessage.setNew(true);
		chatMessage.setPrimaryKey(id);

		return chatMessage;
	}

	@Override
	public ChatMessage fetchByPrimaryKey(long id) {
		// Boxing the id selects the base class's Serializable overload, which looks the row up by
		// key and returns null on a miss.
		return fetchByPrimaryKey((Serializable)id);
	}

	@Override
	public ChatMessage fetchByUUID_G(String uuid, long groupId) {
		List<ChatMessage> chatMessages = findWithDynamicQuery(
			_dynamicQuery(uuid, "groupId", groupId));

		if (chatMessages.isEmpty()) {
			return null;
		}

		return chatMessages.get(0);
	}

	@Override
	public List<ChatMessage> findAll(int start, int end) {
		// A null comparator makes _find add ascending id order, so consecutive ranges page through
		// rows without overlap; getChatMessages(count, count + 1) in the test reads the one row at
		// position count.
		return _find(_dynamicQuery(), start, end, null);
	}

	@Override
	public ChatMessage findByPrimaryKey(long id)
		throws NoSuchChatMessageException {

		return findByPrimaryKey((Serializable)id);
	}

	@Override
	public ChatMessage findByPrimaryKey(Serializable primaryKey)
		throws NoSuchChatMessageException {

		ChatMessage chatMessage = fetchByPrimaryKey(primaryKey);

		if (chatMessage == null) {
			// The message names the missing key, so a miss on id 42 reads No ChatMessage exists
			// with the primary key 42.
			throw new NoSuchChatMessageException(
				"No ChatMessage exists with the primary key " + primaryKey);
		}

		return chatMessage;
	}

	@Override
	public ChatMessage findByUUID_G(String uuid, long groupId)
		throws NoSuchChatMessageException {

		ChatMessage chatMessage = fetchByUUID_G(uuid, groupId);

		if (chatMessage == null) {
			throw new NoSuchChatMessageException(
				"No ChatMessage exists with the key {uuid=" + uuid + ", groupId=" +
					groupId + "}");
		}

		return chatMessage;
	}

	@Override
	public List<ChatMessage> findByUuid_C(String uuid, long companyId) {
		// -1, -1 are the portal's all-positions values, so every match comes back.
		return findByUuid_C(uuid, companyId, -1, -1, null);
	}

	@Override
	public List<ChatMessage> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatMessage> orderByComparator) {

		return _find(
			_dynamicQuery(uuid, "companyId", companyId), start, end,
			orderByComparator);
	}

	@Override
	public ChatMessage remove(long id) throws NoSuchChatMessageException {
		return remove((Serializable)id);
	}

	@Override
	public ChatMessage remove(Serializable primaryKey)
		throws NoSuchChatMessageException {

		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	@Reference(
		target = dymPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
		unbind = "-"
	)
	public void setDataSource(DataSource dataSource) {
		super.setDataSource(dataSource);
	}

	@Override
	@Reference(
		target = dymPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
		unbind = "-"
	)
	public void setSessionFactory(SessionFactory sessionFactory) {
		super.setSessionFactory(sessionFactory);
	}

	@Override
	protected EntityCache getEntityCache() {
		return dummyEntityCache;
	}

	@Override
	protected FinderCache getFinderCache() {
		return dummyFinderCache;
	}

	@Override
	protected ChatMessage removeImpl(ChatMessage chatMessage) {
		Session session = null;

		try {
			session = openSession();

			chatMessage = (ChatMessage)session.get(
				ChatMessageImpl.class, chatMessage.getPrimaryKeyObj());

			if (chatMessage != null) {
				session.delete(chatMessage);
			}
		}
		catch (Exception exception) {
			// processException turns any failure into the portal's unchecked exception; the
			// session is still closed in finally.
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return chatMessage;
	}

	@Override
	protected ChatMessage updateImpl(ChatMessage chatMessage) {
		boolean isNew = chatMessage.isNew();

		// A uuid is generated only when none is set, so every saved message has one for the uuid
		// finders while an explicit uuid is kept.
		if (Validator.isNull(chatMessage.getUuid())) {
			chatMessage.setUuid(PortalUUIDUtil.generate());
		}

		// One timestamp feeds both dates, so a new message with neither date set gets equal create
		// and modified dates.
		Date now = new Date();

		// An explicit create date survives: the test sets its own, and this line fills one in only
		// for a new message that has none.
		if (isNew && (chatMessage.getCreateDate() == null)) {
			chatMessage.setCreateDate(now);
		}

		ChatMessageModelImpl chatMessageModelImpl =
			(ChatMessageModelImpl)chatMessage;

		if (!chatMessageModelImpl.hasSetModifiedDate()) {
			chatMessage.setModifiedDate(now);
		}

		Session session = null;

		try {
			session = openSession();

			if (isNew) {
				session.save(chatMessage);
			}
			else {
				chatMessage = (ChatMessage)session.merge(chatMessage);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		chatMessage.setNew(false);

		// chatMessage may be the merged copy rather than the argument, so original values are
		// reset on both objects.
		chatMessageModelImpl.resetOriginalValues();
		chatMessage.resetOriginalValues();

		return chatMessage;
	}

	private DynamicQuery _dynamicQuery() {
		return DynamicQueryFactoryUtil.forClass(ChatMessage.class, getClassLoader());
	}

	private DynamicQuery _dynamicQuery(
		String uuid, String propertyName, long value) {

		DynamicQuery dynamicQuery = _dynamicQuery();

		// Objects.toString turns a null uuid into an empty string, so the restriction never
		// compares against null.
		dynamicQuery.add(
			RestrictionsFactoryUtil.eq("uuid", Objects.toString(uuid, "")));
		dynamicQuery.add(RestrictionsFactoryUtil.eq(propertyName, value));

		return dynamicQuery;
	}

	private List<ChatMessage> _find(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<ChatMessage> orderByComparator) {

		if (orderByComparator == null) {
			// Only a null comparator gets the default ascending id order; a supplied one replaces
			// it.
			dynamicQuery.addOrder(OrderFactoryUtil.asc("id"));
		}

		return findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

}
