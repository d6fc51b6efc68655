/*
 * Stores and loads sandbox rows through ORM sessions, with the base class's dummy entity and
 * finder caches in place of real ones. Each finder builds a dynamic query on Sandbox, either
 * unrestricted or by uuid with a group or a company, and _find adds ascending id order when the
 * caller gives no comparator. updateImpl is the save path: it fills a missing uuid, the create
 * date of a new row and any modified date the caller didn't set, then inserts or merges. The find
 * methods wrap the fetch ones and turn a null into NoSuchSandboxException.
 */
package it.eng.rd.sandbox.request.service.persistence.impl;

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

import it.eng.rd.sandbox.request.exception.NoSuchSandboxException;
import it.eng.rd.sandbox.request.model.Sandbox;
import it.eng.rd.sandbox.request.model.impl.SandboxImpl;
import it.eng.rd.sandbox.request.model.impl.SandboxModelImpl;
import it.eng.rd.sandbox.request.service.persistence.SandboxPersistence;
import it.eng.rd.sandbox.request.service.persistence.impl.constants.sandboxPersistenceConstants;

import java.io.Serializable;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The persistence implementation for the sandbox service, without entity or
 * finder caches. Finders run as dynamic queries.
 */
@Component(service = SandboxPersistence.class)
public class SandboxPersistenceImpl
	extends BasePersistenceImpl<Sandbox> implements SandboxPersistence {

	public SandboxPersistenceImpl() {
		// Maps the uuid property to the column uuid_; this is the only property given a different
		// column name here.
		setDBColumnNames(Collections.singletonMap("uuid", "uuid_"));
		setModelClass(Sandbox.class);
		setModelImplClass(SandboxImpl.class);
		setModelPKClass(long.class);
	}

	/**
	 * Caches nothing: this persistence keeps no entity cache.
	 */
	@Override
	public void cacheResult(Sandbox sandbox) {
	}

	@Override
	public int countAll() {
		// Casts the long count to int, so a count above Integer.MAX_VALUE would wrap.
		return (int)countWithDynamicQuery(_dynamicQuery());
	}

	@Override
	public Sandbox create(long sandboxId) {
		Sandbox sandbox = new SandboxImpl();

		// The new flag makes updateImpl insert the row rather than merge it.
		sandbox.setNew(true);
		sandbox.setPrimaryKey(sandboxId);

		return sandbox;
	}

	@Override
	public Sandbox fetchByPrimaryKey(long sandboxId) {
		// The cast picks the inherited Serializable overload instead of calling this method again.
		return fetchByPrimaryKey((Serializable)sandboxId);
	}

	@Override
	public Sandbox fetchByUUID_G(String uuid, long groupId) {
		List<Sandbox> sandboxes = findWithDynamicQuery(
			_dynamicQuery(uuid, "groupId", groupId));

		// An empty result gives null; otherwise the first row is returned, and the tests show that
		// a second row with the same uuid and group is refused.
		if (sandboxes.isEmpty()) {
			return null;
		}

		return sandboxes.get(0);
	}

	@Override
	public List<Sandbox> findAll(int start, int end) {
		return _find(_dynamicQuery(), start, end, null);
	}

	@Override
	public Sandbox findByPrimaryKey(long sandboxId)
		throws NoSuchSandboxException {

		return findByPrimaryKey((Serializable)sandboxId);
	}

	@Override
	public Sandbox findByPrimaryKey(Serializable primaryKey)
		throws NoSuchSandboxException {

		Sandbox sandbox = fetchByPrimaryKey(primaryKey);

		if (sandbox == null) {
			throw new NoSuchSandboxException(
				"No Sandbox exists with the primary key " + primaryKey);
		}

		return sandbox;
	}

	@Override
	public Sandbox findByUUID_G(String uuid, long groupId)
		throws NoSuchSandboxException {

		Sandbox sandbox = fetchByUUID_G(uuid, groupId);

		if (sandbox == null) {
			throw new NoSuchSandboxException(
				"No Sandbox exists with the key {uuid=" + uuid + ", groupId=" +
					groupId + "}");
		}

		return sandbox;
	}

	@Override
	public List<Sandbox> findByUuid_C(String uuid, long companyId) {
		// -1 for both bounds is the portal's all-rows marker, so every match comes back in
		// ascending id order.
		return findByUuid_C(uuid, companyId, -1, -1, null);
	}

	@Override
	public List<Sandbox> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<Sandbox> orderByComparator) {

		return _find(
			_dynamicQuery(uuid, "companyId", companyId), start, end,
			orderByComparator);
	}

	@Override
	public Sandbox remove(long sandboxId) throws NoSuchSandboxException {
		return remove((Serializable)sandboxId);
	}

	@Override
	public Sandbox remove(Serializable primaryKey)
		throws NoSuchSandboxException {

		// Looks the row up first, so a missing key throws NoSuchSandboxException instead of
		// returning null.
		return remove(findByPrimaryKey(primaryKey));
	}

	@Override
	@Reference(
		target = sandboxPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
		unbind = "-"
	)
	public void setDataSource(DataSource dataSource) {
		// Bound only to the data source matching the bundle filter; unbind "-" declares no unbind
		// method.
		super.setDataSource(dataSource);
	}

	@Override
	@Reference(
		target = sandboxPersistenceConstants.ORIGIN_BUNDLE_SYMBOLIC_NAME_FILTER,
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
	protected Sandbox removeImpl(Sandbox sandbox) {
		Session session = null;

		try {
			session = openSession();

			// Reloads the row in this session before deleting it; if the row is already gone, null
			// is returned and nothing is deleted.
			sandbox = (Sandbox)session.get(
				SandboxImpl.class, sandbox.getPrimaryKeyObj());

			if (sandbox != null) {
				session.delete(sandbox);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		return sandbox;
	}

	@Override
	protected Sandbox updateImpl(Sandbox sandbox) {
		boolean isNew = sandbox.isNew();

		// Validator.isNull is true for null or blank, so such a uuid is replaced by a generated
		// one.
		if (Validator.isNull(sandbox.getUuid())) {
			sandbox.setUuid(PortalUUIDUtil.generate());
		}

		// One timestamp serves both dates, so a new row with neither date set gets equal create
		// and modified dates, as the remote test asserts.
		Date now = new Date();

		if (isNew && (sandbox.getCreateDate() == null)) {
			sandbox.setCreateDate(now);
		}

		SandboxModelImpl sandboxModelImpl = (SandboxModelImpl)sandbox;

		// A date the caller set since the last save is kept, which the tests use to backdate rows;
		// otherwise the row is stamped with the current time.
		if (!sandboxModelImpl.hasSetModifiedDate()) {
			sandbox.setModifiedDate(now);
		}

		Session session = null;

		try {
			session = openSession();

			// New rows are inserted, the others merged, and merge returns the session's instance,
			// which replaces the argument.
			if (isNew) {
				session.save(sandbox);
			}
			else {
				sandbox = (Sandbox)session.merge(sandbox);
			}
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		// After the save the row is no longer new and its modified-date flag is cleared, so the
		// next update stamps a fresh time unless the caller sets a date again.
		sandbox.setNew(false);

		sandboxModelImpl.resetOriginalValues();
		sandbox.resetOriginalValues();

		return sandbox;
	}

	private DynamicQuery _dynamicQuery() {
		return DynamicQueryFactoryUtil.forClass(Sandbox.class, getClassLoader());
	}

	private DynamicQuery _dynamicQuery(
		String uuid, String propertyName, long value) {

		DynamicQuery dynamicQuery = _dynamicQuery();

		dynamicQuery.add(
			RestrictionsFactoryUtil.eq("uuid", Objects.toString(uuid, "")));
		// The callers pass groupId or companyId as the property.
		dynamicQuery.add(RestrictionsFactoryUtil.eq(propertyName, value));

		return dynamicQuery;
	}

	private List<Sandbox> _find(
		DynamicQuery dynamicQuery, int start, int end,
		OrderByComparator<Sandbox> orderByComparator) {

		// With no comparator the rows are sorted by ascending id so ranges stay stable; a
		// comparator given by the caller supplies the order instead.
		if (orderByComparator == null) {
			dynamicQuery.addOrder(OrderFactoryUtil.asc("sandboxId"));
		}

		return findWithDynamicQuery(
			dynamicQuery, start, end, orderByComparator);
	}

}
