/*
 * Declares the local operations on sandbox rows: building an unsaved model by id, adding, updating
 * and deleting it, and reading it by id, by uuid with a group or company, or in ranges. It also
 * exposes dynamic, DSL and actionable queries, including the export query used for staging, and
 * the generic persisted-model hooks, so portal code can handle sandboxes without knowing the type.
 * The two DSL methods are default methods that pass the query straight to the persistence from
 * getBasePersistence.
 */
package it.eng.rd.sandbox.request.service;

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

import it.eng.rd.sandbox.request.model.Sandbox;

import java.io.Serializable;

import java.util.List;

/**
 * Provides the local service interface for Sandbox.
 *
 * @see SandboxLocalServiceUtil
 */
public interface SandboxLocalService
	extends BaseLocalService, PersistedModelLocalService {

	public Sandbox addSandbox(Sandbox sandbox);

	@Override
	public PersistedModel createPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	/**
	 * Returns a new, unsaved model with the given id, and nothing is written until it is added or
	 * persisted; the callers here take the id from the counter.
	 */
	public Sandbox createSandbox(long sandboxId);

	@Override
	public PersistedModel deletePersistedModel(PersistedModel persistedModel)
		throws PortalException;

	/**
	 * Throws NoSuchSandboxException when no row has the id, as the tests check; the overload
	 * taking a model returns it after deletion.
	 */
	public Sandbox deleteSandbox(long sandboxId) throws PortalException;

	public Sandbox deleteSandbox(Sandbox sandbox);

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
	 * start is inclusive and end exclusive: with a descending order, start 1 and end 2 return only
	 * the second-highest id.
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
	 * Returns null when the row is absent, where getSandbox throws NoSuchSandboxException.
	 */
	public Sandbox fetchSandbox(long sandboxId);

	public Sandbox fetchSandboxByUuidAndGroupId(String uuid, long groupId);

	public ActionableDynamicQuery getActionableDynamicQuery();

	@Override
	public BasePersistence<Sandbox> getBasePersistence();

	public ExportActionableDynamicQuery getExportActionableDynamicQuery(
		PortletDataContext portletDataContext);

	public IndexableActionableDynamicQuery getIndexableActionableDynamicQuery();

	public String getOSGiServiceIdentifier();

	@Override
	public PersistedModel getPersistedModel(Serializable primaryKeyObj)
		throws PortalException;

	public Sandbox getSandbox(long sandboxId) throws PortalException;

	public Sandbox getSandboxByUuidAndGroupId(String uuid, long groupId)
		throws PortalException;

	/**
	 * Rows come in ascending id order: with count rows before, the range count to count + 1 gives
	 * just the row added after them.
	 */
	public List<Sandbox> getSandboxes(int start, int end);

	public List<Sandbox> getSandboxesByUuidAndCompanyId(
		String uuid, long companyId);

	public List<Sandbox> getSandboxesByUuidAndCompanyId(
		String uuid, long companyId, int start, int end,
		OrderByComparator<Sandbox> orderByComparator);

	public int getSandboxesCount();

	public Sandbox updateSandbox(Sandbox sandbox);

}
