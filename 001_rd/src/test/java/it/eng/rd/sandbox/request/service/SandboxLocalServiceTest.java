package it.eng.rd.sandbox.request.service;

import com.liferay.counter.kernel.service.CounterLocalServiceUtil;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.ORMException;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.RestrictionsFactoryUtil;
import com.liferay.portal.kernel.model.StagedModel;
import com.liferay.portal.kernel.util.OrderByComparator;

import it.eng.rd.sandbox.request.exception.NoSuchSandboxException;
import it.eng.rd.sandbox.request.model.Sandbox;
import it.eng.rd.stubs.StandInPortal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sandbox records, UUID lookups, dynamic and actionable queries and the
 * export, through the stand-in portal.
 */
public class SandboxLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		_standInPortal = StandInPortal.getStandInPortal();

		// Both are shared static state; the service comes from the utility's static field, which
		// is set when the service is published.
		_sandboxLocalService = SandboxLocalServiceUtil.getService();
	}

	@Test
	public void testDynamicAndActionableQueries() throws Exception {
		Sandbox sandbox1 = _addSandbox(30, 1, "a", null);
		Sandbox sandbox2 = _addSandbox(30, 1, "b", null);
		Sandbox sandbox3 = _addSandbox(30, 1, "b", null);

		// Expects the three rows in ascending id, the order in which the counter gave out their
		// ids.
		Assert.assertEquals(
			Arrays.asList(sandbox1, sandbox2, sandbox3),
			_sandboxLocalService.dynamicQuery(_dynamicQuery(30)));
		// Descending order with range 0 to 2 keeps the two highest ids: sandbox3, then sandbox2.
		Assert.assertEquals(
			Arrays.asList(sandbox3, sandbox2),
			_sandboxLocalService.dynamicQuery(
				_dynamicQuery(
					30
				).addOrder(
					OrderFactoryUtil.desc("sandboxId")
				),
				0, 2));
		// The comparator also sorts descending, and range 1 to 2 takes only the second row,
		// sandbox2.
		Assert.assertEquals(
			Arrays.asList(sandbox2),
			_sandboxLocalService.dynamicQuery(
				_dynamicQuery(30), 1, 2, _descendingOrderByComparator));
		// Projecting modelId returns the column values instead of models.
		Assert.assertEquals(
			Arrays.asList("a", "b", "b"),
			_sandboxLocalService.dynamicQuery(
				_dynamicQuery(
					30
				).setProjection(
					ProjectionFactoryUtil.property("modelId")
				)));
		Assert.assertEquals(
			3, _sandboxLocalService.dynamicQueryCount(_dynamicQuery(30)));
		// Among the modelIds a, b and b there are two distinct values.
		Assert.assertEquals(
			2,
			_sandboxLocalService.dynamicQueryCount(
				_dynamicQuery(30),
				ProjectionFactoryUtil.countDistinct("modelId")));

		ActionableDynamicQuery actionableDynamicQuery =
			_sandboxLocalService.getActionableDynamicQuery();

		List<Sandbox> sandboxes = new ArrayList<>();

		actionableDynamicQuery.setGroupId(30);
		// An interval of 2 pages the three rows as 2 and then 1, and the collected list and count
		// still cover all three.
		actionableDynamicQuery.setInterval(2);
		actionableDynamicQuery.setPerformActionMethod(
			(Sandbox sandbox) -> sandboxes.add(sandbox));

		actionableDynamicQuery.performActions();

		Assert.assertEquals(
			Arrays.asList(sandbox1, sandbox2, sandbox3), sandboxes);
		Assert.assertEquals(3, actionableDynamicQuery.performCount());

		// createPersistedModel only builds an unsaved model, so id 99999 needs no row.
		Assert.assertTrue(
			((Sandbox)_sandboxLocalService.createPersistedModel(
				99999L)).isNew());
		Assert.assertEquals(
			sandbox1,
			_sandboxLocalService.getPersistedModel(sandbox1.getSandboxId()));

		// After deletion, fetch gives null rather than throwing.
		_sandboxLocalService.deletePersistedModel(sandbox1);

		Assert.assertNull(
			_sandboxLocalService.fetchSandbox(sandbox1.getSandboxId()));
	}

	@Test
	public void testExportCountsAndExportsTheRowsOfTheDateRange()
		throws Exception {

		// Rows at time - 1 and time + 1001 fall just outside the range from time to time + 1000,
		// and the row at time + 500 has company 1 where the context is given 2, so only first and
		// last are expected.
		long time = System.currentTimeMillis();

		_addSandbox(40, 2, null, new Date(time - 1));

		Sandbox first = _addSandbox(40, 2, null, new Date(time));
		Sandbox last = _addSandbox(40, 2, null, new Date(time + 1000));

		_addSandbox(40, 2, null, new Date(time + 1001));
		_addSandbox(40, 1, null, new Date(time + 500));

		PortletDataContext portletDataContext =
			_standInPortal.createPortletDataContext(
				2, new Date(time), new Date(time + 1000));

		ExportActionableDynamicQuery exportActionableDynamicQuery =
			_sandboxLocalService.getExportActionableDynamicQuery(
				portletDataContext);

		// performCount also records its count in the manifest summary, which the next assertion
		// reads.
		Assert.assertEquals(2, exportActionableDynamicQuery.performCount());
		Assert.assertEquals(
			2,
			portletDataContext.getManifestSummary(
			).getModelAdditionCount(
				exportActionableDynamicQuery.getStagedModelType()
			));

		List<StagedModel> stagedModels =
			_standInPortal.getExportedStagedModels(Sandbox.class.getName());

		// Clears the models exported by earlier tests, so only this run's exports are compared.
		stagedModels.clear();

		exportActionableDynamicQuery.performActions();

		// Both ends of the range are included: first sits at time and last at time + 1000.
		Assert.assertEquals(Arrays.asList(first, last), stagedModels);
	}

	@Test
	public void testExportCountsTheRowsUpdatedInTheDateRange()
		throws Exception {

		// Both rows are backdated a minute, to before startDate.
		Date date = new Date(System.currentTimeMillis() - 60000);

		Sandbox sandbox = _addSandbox(50, 3, null, date);
		Sandbox other = _addSandbox(50, 3, null, date);

		Date startDate = new Date();

		sandbox = _sandboxLocalService.getSandbox(sandbox.getSandboxId());

		sandbox.setToolId("t2");

		// The update is expected to stamp the current time, which puts this row inside the export
		// range.
		_sandboxLocalService.updateSandbox(sandbox);

		other = _sandboxLocalService.getSandbox(other.getSandboxId());

		other.setToolId("t2");
		// other is set back to the old date, so its save keeps that date and the export leaves it
		// out.
		other.setModifiedDate(date);

		other.persist();

		ExportActionableDynamicQuery exportActionableDynamicQuery =
			_sandboxLocalService.getExportActionableDynamicQuery(
				_standInPortal.createPortletDataContext(
					3, startDate, new Date()));

		// Only the row whose modified date moved past startDate is counted, though both rows
		// changed.
		Assert.assertEquals(1, exportActionableDynamicQuery.performCount());

		List<StagedModel> stagedModels =
			_standInPortal.getExportedStagedModels(Sandbox.class.getName());

		stagedModels.clear();

		exportActionableDynamicQuery.performActions();

		Assert.assertEquals(Arrays.asList(sandbox), stagedModels);
		// The exported row was created before startDate, so its modified date alone put it in the
		// range.
		Assert.assertTrue(
			_sandboxLocalService.getSandbox(
				sandbox.getSandboxId()
			).getCreateDate(
			).before(
				startDate
			));
	}

	@Test
	public void testRecords() throws Exception {
		// The count is relative because rows from other tests stay in the shared store.
		int count = _sandboxLocalService.getSandboxesCount();

		Sandbox sandbox = _addSandbox(10, 1, "m1", null);

		// Persisting cleared the new flag and filled in the create date.
		Assert.assertFalse(sandbox.isNew());
		Assert.assertNotNull(sandbox.getCreateDate());
		Assert.assertEquals(count + 1, _sandboxLocalService.getSandboxesCount());

		sandbox.setToolId("t1");

		sandbox.persist();

		// Updating an existing row leaves the count unchanged.
		Assert.assertEquals(count + 1, _sandboxLocalService.getSandboxesCount());
		Assert.assertEquals(
			"t1",
			_sandboxLocalService.getSandbox(
				sandbox.getSandboxId()
			).getToolId());
		// The range count to count + 1 is one row, the last in ascending id, which is the row just
		// added.
		Assert.assertEquals(
			Arrays.asList(sandbox),
			_sandboxLocalService.getSandboxes(count, count + 1));

		Sandbox other = _addSandbox(10, 1, null, null);

		// Deleting by id returns the removed model.
		Assert.assertEquals(
			other, _sandboxLocalService.deleteSandbox(other.getSandboxId()));

		_sandboxLocalService.deleteSandbox(sandbox);

		Assert.assertNull(
			_sandboxLocalService.fetchSandbox(sandbox.getSandboxId()));
		Assert.assertEquals(count, _sandboxLocalService.getSandboxesCount());
		// Once the row is gone, getting or deleting it by id throws NoSuchSandboxException, while
		// fetch gave null.
		Assert.assertThrows(
			NoSuchSandboxException.class,
			() -> _sandboxLocalService.getSandbox(sandbox.getSandboxId()));
		Assert.assertThrows(
			NoSuchSandboxException.class,
			() -> _sandboxLocalService.deleteSandbox(sandbox.getSandboxId()));
	}

	@Test
	public void testUuidLookups() throws Exception {
		Sandbox sandbox = _addSandbox(20, 1, null, null);

		String uuid = sandbox.getUuid();

		// other shares the uuid but sits in group 21, which the uuid and group lookups must tell
		// apart.
		Sandbox other = _sandboxLocalService.createSandbox(
			CounterLocalServiceUtil.increment());

		other.setUuid(uuid);
		other.setGroupId(21);
		other.setCompanyId(1);

		_sandboxLocalService.addSandbox(other);

		Assert.assertEquals(
			sandbox,
			_sandboxLocalService.fetchSandboxByUuidAndGroupId(uuid, 20));
		Assert.assertEquals(
			other, _sandboxLocalService.getSandboxByUuidAndGroupId(uuid, 21));
		// No row is in group 22, so fetch gives null and get throws.
		Assert.assertNull(
			_sandboxLocalService.fetchSandboxByUuidAndGroupId(uuid, 22));
		Assert.assertThrows(
			NoSuchSandboxException.class,
			() -> _sandboxLocalService.getSandboxByUuidAndGroupId(uuid, 22));
		// Both rows are in company 1 and come back in ascending id.
		Assert.assertEquals(
			Arrays.asList(sandbox, other),
			_sandboxLocalService.getSandboxesByUuidAndCompanyId(uuid, 1));
		// The descending comparator with range 0 to 1 yields the higher id, other.
		Assert.assertEquals(
			Arrays.asList(other),
			_sandboxLocalService.getSandboxesByUuidAndCompanyId(
				uuid, 1, 0, 1, _descendingOrderByComparator));
		Assert.assertEquals(
			0,
			_sandboxLocalService.getSandboxesByUuidAndCompanyId(
				uuid, 2
			).size());

		// Same uuid and group as sandbox: saving the pair is refused and surfaces as ORMException.
		Sandbox duplicate = _sandboxLocalService.createSandbox(
			CounterLocalServiceUtil.increment());

		duplicate.setUuid(uuid);
		duplicate.setGroupId(20);

		Assert.assertThrows(
			ORMException.class,
			() -> _sandboxLocalService.addSandbox(duplicate));
	}

	private Sandbox _addSandbox(
		long groupId, long companyId, String modelId, Date modifiedDate) {

		Sandbox sandbox = _sandboxLocalService.createSandbox(
			CounterLocalServiceUtil.increment());

		sandbox.setGroupId(groupId);
		sandbox.setCompanyId(companyId);
		sandbox.setModelId(modelId);
		// Goes through the setter even for null, so the flag is raised and a null date stays null
		// on save, while a non-null date backdates the row.
		sandbox.setModifiedDate(modifiedDate);

		sandbox.persist();

		return sandbox;
	}

	/**
	 * Each query is limited to one group, so rows from other tests don't appear.
	 */
	private DynamicQuery _dynamicQuery(long groupId) {
		return _sandboxLocalService.dynamicQuery(
		).add(
			RestrictionsFactoryUtil.eq("groupId", groupId)
		);
	}

	/**
	 * Sorts by descending sandbox id, both in memory and through sandboxId as the order-by field.
	 */
	private static final OrderByComparator<Sandbox>
		_descendingOrderByComparator = new OrderByComparator<Sandbox>() {

			@Override
			public int compare(Sandbox sandbox1, Sandbox sandbox2) {
				return Long.compare(
					sandbox2.getSandboxId(), sandbox1.getSandboxId());
			}

			@Override
			public String[] getOrderByFields() {
				return new String[] {"sandboxId"};
			}

			@Override
			public boolean isAscending() {
				return false;
			}

		};

	private static SandboxLocalService _sandboxLocalService;
	private static StandInPortal _standInPortal;

}
