/*
 * Declares the local service for chat requests: create, add, fetch, get, update and delete by id,
 * plus dynamic, DSL and actionable queries. The ChatRequest model has no uuid, so the service has
 * no uuid finders and no staging export query. The DSL methods are default bodies that forward to
 * getBasePersistence, so an implementation only needs to supply that persistence.
 */
package it.eng.rd.chat.service;

import com.liferay.petra.sql.dsl.query.DSLQuery;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.model.ChatRequest;

import java.io.Serializable;

import java.util.List;

/**
 * Provides the local service interface for chat requests.
 *
 * @see ChatRequestLocalServiceUtil
 */
public interface ChatRequestLocalService
	extends BaseLocalService, PersistedModelLocalService {

	/**
	 * Returns the stored request; callers should use the returned instance.
	 */
	public ChatRequest addChatRequest(ChatRequest chatRequest);

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	public ChatRequest createChatRequest(long id);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	public ChatRequest deleteChatRequest(long id) throws PortalException;

	public ChatRequest deleteChatRequest(ChatRequest chatRequest);

	/**
	 * Forwards to getBasePersistence; a null persistence throws NullPointerException here.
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
	 * The range is start-inclusive and end-exclusive: 0 and 5 give the first five rows.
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
	 * The lookup by id declares no checked exception, unlike getChatRequest.
	 */
	public ChatRequest fetchChatRequest(long id);

	public ActionableDynamicQuery getActionableDynamicQuery();

	@Override
	public BasePersistence<ChatRequest> getBasePersistence();

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public String getOSGiServiceIdentifier();

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	/**
	 * Same lookup as fetchChatRequest, but declared to throw PortalException.
	 */
	public ChatRequest getChatRequest(long id) throws PortalException;

	/**
	 * Without a uuid finder, this ranged listing and dynamic queries are the only ways to list
	 * requests.
	 */
	public List<ChatRequest> getChatRequests(int start, int end);

	public int getChatRequestsCount();

	public ChatRequest updateChatRequest(ChatRequest chatRequest);

}
