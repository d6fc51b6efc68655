/*
 * Stores and loads chat configure rows through sessions from the bound session factory, and builds
 * every finder as a dynamic query. The long-key methods box the id and defer to the base class's
 * Serializable overloads. The uuid finders share one query builder that adds an equality on uuid
 * and on groupId or companyId, and the list finders share a helper that falls back to ascending id
 * order. Writes reach updateImpl, which fills in a missing uuid and the create and modified dates
 * before saving a new object or merging an existing one. Deletes reach removeImpl, which reloads
 * the row before deleting it.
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

import it.eng.rd.chat.exception.NoSuchChatConfigureException;
import it.eng.rd.chat.model.ChatConfigure;
import it.eng.rd.chat.model.impl.ChatConfigureImpl;
import it.eng.rd.chat.model.impl.ChatConfigureModelImpl;
import it.eng.rd.chat.service.persistence.ChatConfigurePersistence;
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
 * The persistence implementation for the chat configure service, without entity or
 * finder caches. Finders run as dynamic queries.
 */
@Component(service = ChatConfigurePersistence.class)
public class ChatConfigurePersistenceImpl
	extends BasePersistenceImpl<ChatConfigure> implements ChatConfigurePersistence {

	/**
	 * Maps the model properties id and uuid to their stored columns id_ and uuid_, so SQL the base
	 * class builds from property names uses the right columns. It also registers the model,
	 * implementation and primitive long key classes.
	 */
	public ChatConfigurePersistenceImpl() {
		Map<String, String> dbColumnNames = new HashMap<>();

		dbColumnNames.put("id", "id_");
		dbColumnNames.put("uuid", "uuid_");

		setDBColumnNames(dbColumnNames);
		setModelClass(ChatConfigure.class);
		setModelImplClass(ChatConfigureImpl.class);
		setModelPKClass(long.class);
	}

	/**
	 * Caches nothing: this persistence keeps no entity cache.
	 */
	@Override
	public void cacheResult(ChatConfigure chatConfigure) {
	}

	@Override
	public int countAll() {
		return (int)countWithDynamicQuery(_dynamicQuery());
	}

	@Override
	public ChatConfigure create(long id) {
		ChatConfigure chatConfigure = new ChatConfigureImpl();

		// The new flag makes updateImpl insert this object rather than merge it; nothing is stored
		// until it is updated.
		chatConfigure.setNew(true);
		chatConfigure.setPrimaryKey(id);

		return chatConfigure;
	}

	@Override
	public ChatConfigure fetchByPrimaryKey(long id) {
		return fetchByPrimaryKey((Serializable)id);
	}

	@Override
	public ChatConfigure fetchByUUID_G(String uuid, long groupId) {
		// No order is added, so if several rows share the uuid and group the database decides
		// which comes first; an empty result gives null.
		List<ChatConfigure> chatConfigures = findWithDynamicQuery(
			_dynamicQuery(uuid, "groupId", groupId));

		if (chatConfigures.isEmpty()) {
			return null;
		}

		return chatConfigures.get(0);
	}

	@Override
	public List<ChatConfigure> findAll(int start, int end) {
		return _find(_dynamicQuery(), start, end, null);
	}

	@Override
	public ChatConfigure findByPrimaryKey(long id)
		throws NoSuchChatConfigureException {

		return findByPrimaryKey((Serializable)id);
	}

	@Override
	public ChatConfigure findByPrimaryKey(Serializable primaryKey)
		throws NoSuchChatConfigureException {

		ChatConfigure chatConfigure = fetchByPrimaryKey(primaryKey);

		if (chatConfigure == null) {
			throw new NoSuchChatConfigureException(
				"No ChatConfigure exists with the primary key " + primaryKey);
		}

		return chatConfigure;
	}

	@Override
	public ChatConfigure findByUUID_G(String uuid, long groupId)
		throws NoSuchChatConfigureException {

		ChatConfigure chatConfigure = fetchByUUID_G(uuid, groupId);

		if (chatConfigure == null) {
			throw new NoSuchChatConfigureException(
				"No ChatConfigure exists with the key {uuid=" + uuid + ", groupId=" +
					groupId + "}");
		}

		return chatConfigure;
	}

	@Override
	public List<ChatConfigure> findByUuid_C(String uuid, long companyId) {
		// -1, -1 are the portal's all-positions values, so every matching row comes back, ordered
		// by ascending id.
		return findByUuid_C(uuid, companyId, -1, -1, null);
	}

	@Override
	public List<ChatConfigure> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatConfigure> orderByComparator) {

		return _find(
			_dynamicQuery(uuid, "companyId", companyId), start, end,
			orderByComparator);
	}

	@Override
	public ChatConfigure remove(long id) throws NoSuchChatConfigureException {
		return remove((Serializable)id);
	}

	@Override
	public ChatConfigure remove(Serializable primaryKey)
		throws NoSuchChatConfigureException {

		// findByPrimaryKey throws NoSuchChatConfigureException first when the key is unknown, so
		// the base remove, and through it removeImpl, only receive a loaded object.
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
	protected ChatConfigure removeImpl(ChatConfigure chatConfigure) {
		Session session = null;

		try {
			session = openSession();

			// Reloads the row by key in this session, so the object deleted is one the session
			// manages; if no row has that key, nothing is deleted and null is returned.
			chatConfigure = (ChatConfigure)session.get(
				ChatConfigureImpl.class, chatConfigure.getPrimaryKeyObj());

			if (chatConfigure != null) {
				session.delete(chatConfigure);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return chatConfigure;
	}

	@Override
	protected ChatConfigure updateImpl(ChatConfigure chatConfigure) {
		// Read before saving, because setNew(false) below clears it.
		boolean isNew = chatConfigure.isNew();

		if (Validator.isNull(chatConfigure.getUuid())) {
			chatConfigure.setUuid(PortalUUIDUtil.generate());
		}

		Date now = new Date();

		if (isNew && (chatConfigure.getCreateDate() == null)) {
			chatConfigure.setCreateDate(now);
		}

		ChatConfigureModelImpl chatConfigureModelImpl =
			(ChatConfigureModelImpl)chatConfigure;

		// modifiedDate is refreshed unless the caller set it on this object. The test sets it to
		// new Date(0) and persists, and Date(0) is stored. Updating a freshly loaded copy instead
		// stores the current time.
		if (!chatConfigureModelImpl.hasSetModifiedDate()) {
			chatConfigure.setModifiedDate(now);
		}

		Session session = null;

		try {
			session = openSession();

			// New objects are inserted with save; others go through merge, whose result may be a
			// different instance, so the reassigned variable is what the caller gets back.
			if (isNew) {
				session.save(chatConfigure);
			}
			else {
				chatConfigure = (ChatConfigure)session.merge(chatConfigure);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		chatConfigure.setNew(false);

		// Both resets are needed because after a merge chatConfigure may no longer be the object
		// chatConfigureModelImpl refers to.
		chatConfigureModelImpl.resetOriginalValues();
		chatConfigure.resetOriginalValues();

		return chatConfigure;
	}

	private DynamicQuery _dynamicQuery() {
		return DynamicQueryFactoryUtil.forClass(ChatConfigure.class, getClassLoader());
	}

	private DynamicQuery _dynamicQuery(
		String uuid, String propertyName, long value) {

		DynamicQuery dynamicQuery = _dynamicQuery();

		dynamicQuery.add(
			RestrictionsFactoryUtil.eq("uuid", Objects.toString(uuid, "")));
		dynamicQuery.add(RestrictionsFactoryUtil.eq(propertyName, value));

		return dynamicQuery;
	}

	private List<ChatConfigure> _find(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<ChatConfigure> orderByComparator) {

		if (orderByComparator == null) {
			dynamicQuery.addOrder(OrderFactoryUtil.asc("id"));
		}

		return findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

}
