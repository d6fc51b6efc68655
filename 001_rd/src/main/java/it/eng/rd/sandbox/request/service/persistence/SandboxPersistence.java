/*
 * Declares the database access for sandbox rows: building a model by id, lookups by primary key,
 * by uuid with a group and by uuid with a company, range listing, counting and removal. Each fetch
 * method returns null where its find counterpart throws NoSuchSandboxException.
 */
package it.eng.rd.sandbox.request.service.persistence;

import com.liferay.portal.kernel.service.persistence.BasePersistence;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.sandbox.request.exception.NoSuchSandboxException;
import it.eng.rd.sandbox.request.model.Sandbox;

import java.util.List;

/**
 * The persistence interface for the sandbox service.
 *
 * @see it.eng.rd.sandbox.request.service.persistence.impl.SandboxPersistenceImpl
 */
public interface SandboxPersistence extends BasePersistence<Sandbox> {

	public int countAll();

	public Sandbox create(long sandboxId);

	public Sandbox fetchByPrimaryKey(long sandboxId);

	public Sandbox fetchByUUID_G(String uuid, long groupId);

	/**
	 * start is inclusive and end exclusive, over rows in ascending id order.
	 */
	public List<Sandbox> findAll(int start, int end);

	public Sandbox findByPrimaryKey(long sandboxId)
		throws NoSuchSandboxException;

	public Sandbox findByUUID_G(String uuid, long groupId)
		throws NoSuchSandboxException;

	public List<Sandbox> findByUuid_C(String uuid, long companyId);

	public List<Sandbox> findByUuid_C(
		String uuid, long companyId, int start, int end,
		OrderByComparator<Sandbox> orderByComparator);

	public Sandbox remove(long sandboxId) throws NoSuchSandboxException;

}
