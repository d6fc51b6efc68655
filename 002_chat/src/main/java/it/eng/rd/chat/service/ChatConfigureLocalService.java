/*
 * Declares the local service for chat configures. It covers creating, adding, fetching, getting,
 * updating and deleting by id, plus uuid lookups within a group or company. It also offers
 * dynamic, DSL and actionable queries, including an export query for staging. The two DSL methods
 * have default bodies that forward to getBasePersistence, so an implementation only needs to
 * supply that persistence. Finders come in pairs: fetch variants declare no checked exception,
 * while get variants declare PortalException.
 */
package it.eng.rd.chat.service;

import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.petra.sql.dsl.query.DSLQuery;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.IndexableActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.Projection;
import com.liferay.portal.kernel.exception.PortalException;
import com.liferay.portal.kernel.model.PersistedModel;
import com.liferay.portal.kernel.service.BaseLocalService;
import com.liferay.portal.kernel.service.PersistedModelLocalService;
import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.chat.model.ChatConfigure;

import java.io.Serializable;

import java.util.List;

/**
 * Provides the local service interface for chat configures.
 *
 * @see ChatConfigureLocalServiceUtil
 */
public interface ChatConfigureLocalService
	extends BaseLocalService, PersistedModelLocalService {

	/**
	 * Returns the stored configure; callers should keep the returned instance rather than the
	 * argument.
	 */
	public ChatConfigure addChatConfigure(ChatConfigure chatConfigure);

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	/**
	 * Only builds a model with the given id; nothing here declares that it is stored.
	 */
	public ChatConfigure createChatConfigure(long id);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	public ChatConfigure deleteChatConfigure(long id) throws PortalException;

	public ChatConfigure deleteChatConfigure(ChatConfigure chatConfigure);

	/**
	 * Forwards to the persistence from getBasePersistence; if that returns null, the call fails
	 * with NullPointerException.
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
	 * start and end select a range of the results, with start inclusive and end exclusive, so 0
	 * and 20 give the first twenty rows.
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
	 * The lookup by id declares no checked exception, unlike getChatConfigure.
	 */
	public ChatConfigure fetchChatConfigure(long id);

	/**
	 * A uuid is looked up within one group, so the same uuid may appear in other groups.
	 */
	public ChatConfigure fetchChatConfigureByUuidAndGroupId(String uuid, long groupId);

	public ActionableDynamicQuery getActionableDynamicQuery();

	@Override
	public BasePersistence<ChatConfigure> getBasePersistence();

	/**
	 * The export query is bound to the given staging data context, which matches ChatConfigure
	 * being a staged model.
	 */
	public ExportActionableDynamicQuery getExportActionableDynamicQuery(
		PortletDataContext portletDataContext);

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public String getOSGiServiceIdentifier();

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	/**
	 * Same lookup as fetchChatConfigure, but declared to throw PortalException.
	 */
	public ChatConfigure getChatConfigure(long id) throws PortalException;

	public ChatConfigure getChatConfigureByUuidAndGroupId(String uuid, long groupId)
		throws PortalException;

	public List<ChatConfigure> getChatConfigures(int start, int end);

	/**
	 * Lists every configure with this uuid in one company; the overload below adds a range and an
	 * order.
	 */
	public List<ChatConfigure> getChatConfiguresByUuidAndCompanyId(
		String uuid, long companyId);

	public List<ChatConfigure> getChatConfiguresByUuidAndCompanyId(
		String uuid, long companyId, int start, int end,
		OrderByComparator<ChatConfigure> orderByComparator);

	/**
	 * Returns an int, while dynamicQueryCount returns a long.
	 */
	public int getChatConfiguresCount();

	public ChatConfigure updateChatConfigure(ChatConfigure chatConfigure);

}
