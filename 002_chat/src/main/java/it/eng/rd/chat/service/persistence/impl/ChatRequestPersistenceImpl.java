/*
 * Stores and loads chat request rows through sessions from the bound session factory. Counting,
 * lookups by id and paged listing run as dynamic queries ordered by ascending id. Saving goes
 * through updateImpl, which only stamps a create date on new rows before inserting them or merging
 * existing ones; unlike the configure and message persistences it handles no uuid and no modified
 * date. Deleting goes through remove, which looks the row up first so a missing key throws
 * NoSuchChatRequestException, and then removeImpl, which reloads and deletes it.
 */
package it.eng.rd.chat.service.persistence.impl;

import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQueryFactoryUtil;
import com.liferay.portal.kernel.dao.orm.EntityCache;
import com.liferay.portal.kernel.dao.orm.FinderCache;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.exception.NoSuchChatRequestException;
import it.eng.rd.chat.model.ChatRequest;
import it.eng.rd.chat.model.impl.ChatRequestImpl;
import it.eng.rd.chat.service.persistence.ChatRequestPersistence;
import it.eng.rd.chat.service.persistence.impl.constants.dymPersistenceConstants;

import java.io.Serializable;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The persistence implementation for the chat request service, without entity or
 * finder caches. Finders run as dynamic queries.
 */
@Component(service = ChatRequestPersistence.class)
public class ChatRequestPersistenceImpl
	extends BasePersistenceImpl<ChatRequest> implements ChatRequestPersistence {

	public ChatRequestPersistenceImpl() {
		// Only id needs a column mapping, to id_, since this entity has no uuid.
		setDBColumnNames(Collections.singletonMap("id", "id_"));
		setModelClass(ChatRequest.class);
		setModelImplClass(ChatRequestImpl.class);
		setModelPKClass(long.class);
	}

	/**
	 * Caches nothing: this persistence keeps no entity cache.
	 */
	@Override
	public void cacheResult(ChatRequest chatRequest) {
	}

	@Override
	public int countAll() {
		// Counts every row, narrowing the long count to int.
		return (int)countWithDynamicQuery(_dynamicQuery());
	}

	@Override
	public ChatRequest create(long id) {
		ChatRequest chatRequest = new ChatRequestImpl();

		// The new flag makes updateImpl insert the object; until then nothing is stored.
		chatRequest.setNew(true);
		chatRequest.setPrimaryKey(id);

		return chatRequest;
	}

	@Override
	public ChatRequest fetchByPrimaryKey(long id) {
		return fetchByPrimaryKey((Serializable)id);
	}

	@Override
	public List<ChatRequest> findAll(int start, int end) {
		// A null comparator makes _find order by ascending id, so findAll(0, 10) returns the ten
		// lowest ids.
		return _find(_dynamicQuery(), start, end, null);
	}

	@Override
	public ChatRequest findByPrimaryKey(long id)
		throws NoSuchChatRequestException {

		return findByPrimaryKey((Serializable)id);
	}

	@Override
	public ChatRequest findByPrimaryKey(Serializable primaryKey)
		throws NoSuchChatRequestException {

		ChatRequest chatRequest = fetchByPrimaryKey(primaryKey);

		if (chatRequest == null) {
			throw new NoSuchChatRequestException(
				"No ChatRequest exists with the primary key " + primaryKey);
		}

		return chatRequest;
	}

	@Override
	public ChatRequest remove(long id) throws NoSuchChatRequestException {
		return remove((Serializable)id);
	}

	@Override
	public ChatRequest remove(Serializable primaryKey)
		throws NoSuchChatRequestException {

		// An unknown key throws NoSuchChatRequestException here, before any delete is attempted.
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
	protected ChatRequest removeImpl(ChatRequest chatRequest) {
		Session session = null;

		try {
			session = openSession();

			// Reloads by key in this session before deleting; if the row is already gone, nothing
			// is deleted and null is returned.
			chatRequest = (ChatRequest)session.get(
				ChatRequestImpl.class, chatRequest.getPrimaryKeyObj());

			if (chatRequest != null) {
				session.delete(chatRequest);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return chatRequest;
	}

	@Override
	protected ChatRequest updateImpl(ChatRequest chatRequest) {
		boolean isNew = chatRequest.isNew();

		Date now = new Date();

		// Only a new request with no create date gets the current time. An existing request, or
		// one given its own date, keeps its date, and there is no modified date to maintain.
		if (isNew && (chatRequest.getCreateDate() == null)) {
			chatRequest.setCreateDate(now);
		}

		Session session = null;

		try {
			session = openSession();

			if (isNew) {
				session.save(chatRequest);
			}
			else {
				// merge may return a different instance from the argument, so its result is what
				// callers get back.
				chatRequest = (ChatRequest)session.merge(chatRequest);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		// Clearing the new flag makes the next update of the returned object merge instead of
		// inserting again.
		chatRequest.setNew(false);

		return chatRequest;
	}

	private DynamicQuery _dynamicQuery() {
		return DynamicQueryFactoryUtil.forClass(ChatRequest.class, getClassLoader());
	}

	private List<ChatRequest> _find(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<ChatRequest> orderByComparator) {

		if (orderByComparator == null) {
			dynamicQuery.addOrder(OrderFactoryUtil.asc("id"));
		}

		return findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

}
