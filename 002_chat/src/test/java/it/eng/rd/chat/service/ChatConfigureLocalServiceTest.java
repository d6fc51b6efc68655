package it.eng.rd.chat.service;

import com.liferay.counter.kernel.service.CounterLocalServiceUtil;
import com.liferay.exportimport.kernel.lar.PortletDataContext;
import com.liferay.portal.kernel.dao.orm.ExportActionableDynamicQuery;
import com.liferay.portal.kernel.model.StagedModel;

import it.eng.rd.chat.exception.NoSuchChatConfigureException;
import it.eng.rd.chat.model.ChatConfigure;
import it.eng.rd.stubs.StandInPortal;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Chat configure records, UUID lookups and the export.
 */
public class ChatConfigureLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		_standInPortal = StandInPortal.getStandInPortal();

		_chatConfigureLocalService = ChatConfigureLocalServiceUtil.getService();
	}

	@Test
	public void testExportCountsAndExportsTheRowsOfTheDateRange()
		throws Exception {

		long time = System.currentTimeMillis();

		// Only the middle row matches both filters. The rows at time - 1 and time + 1 fall outside
		// the range from time to time, and the other row at time belongs to company 3, not company
		// 2. So the count, the manifest addition count and the exported list each expect just that
		// row.
		_addChatConfigure(2, new Date(time - 1));

		ChatConfigure chatConfigure = _addChatConfigure(2, new Date(time));

		_addChatConfigure(2, new Date(time + 1));
		_addChatConfigure(3, new Date(time));

		PortletDataContext portletDataContext =
			_standInPortal.createPortletDataContext(
				2, new Date(time), new Date(time));

		ExportActionableDynamicQuery exportActionableDynamicQuery =
			_chatConfigureLocalService.getExportActionableDynamicQuery(
				portletDataContext);

		Assert.assertEquals(1, exportActionableDynamicQuery.performCount());
		Assert.assertEquals(
			1,
			portletDataContext.getManifestSummary(
			).getModelAdditionCount(
				exportActionableDynamicQuery.getStagedModelType()
			));

		// The list is taken before performActions and compared after it, so the test expects it to
		// fill as the export runs.
		List<StagedModel> stagedModels =
			_standInPortal.getExportedStagedModels(
				ChatConfigure.class.getName());

		exportActionableDynamicQuery.performActions();

		Assert.assertEquals(Arrays.asList(chatConfigure), stagedModels);
	}

	@Test
	public void testRecordsAndUuidLookups() throws Exception {
		int count = _chatConfigureLocalService.getChatConfiguresCount();

		ChatConfigure chatConfigure = _addChatConfigure(1, null);

		Date modifiedDate = new Date(0);

		// An explicit date on this object is kept by updateImpl, so Date(0) is what the next
		// lookup reads back.
		chatConfigure.setModifiedDate(modifiedDate);

		chatConfigure.persist();

		// _addChatConfigure already persisted the row once; this second persist merges, so the
		// count grows by one, not two.
		Assert.assertEquals(
			count + 1, _chatConfigureLocalService.getChatConfiguresCount());

		ChatConfigure storedChatConfigure =
			_chatConfigureLocalService.getChatConfigure(chatConfigure.getId());

		Assert.assertEquals(
			modifiedDate, storedChatConfigure.getModifiedDate());

		// The freshly loaded copy never had setModifiedDate called on it, so updating it stamps
		// the current time and the stored date is no longer Date(0).
		_chatConfigureLocalService.updateChatConfigure(storedChatConfigure);

		Assert.assertNotEquals(
			modifiedDate,
			_chatConfigureLocalService.getChatConfigure(
				chatConfigure.getId()
			).getModifiedDate());

		String uuid = chatConfigure.getUuid();

		// _addChatConfigure put the row in group 7 and, here, company 1, the keys these uuid
		// lookups use.
		Assert.assertEquals(
			chatConfigure,
			_chatConfigureLocalService.getChatConfigureByUuidAndGroupId(
				uuid, 7));
		Assert.assertEquals(
			Arrays.asList(chatConfigure),
			_chatConfigureLocalService.getChatConfiguresByUuidAndCompanyId(
				uuid, 1));

		_chatConfigureLocalService.deleteChatConfigure(chatConfigure);

		Assert.assertEquals(
			count, _chatConfigureLocalService.getChatConfiguresCount());
		Assert.assertNull(
			_chatConfigureLocalService.fetchChatConfigureByUuidAndGroupId(
				uuid, 7));
		// The row is already gone, so deleting by id fails in findByPrimaryKey rather than
		// reaching removeImpl.
		Assert.assertThrows(
			NoSuchChatConfigureException.class,
			() -> _chatConfigureLocalService.deleteChatConfigure(
				chatConfigure.getId()));
	}

	private ChatConfigure _addChatConfigure(long companyId, Date modifiedDate) {
		ChatConfigure chatConfigure =
			_chatConfigureLocalService.createChatConfigure(
				CounterLocalServiceUtil.increment());

		chatConfigure.setGroupId(7);
		chatConfigure.setCompanyId(companyId);
		chatConfigure.setModifiedDate(modifiedDate);

		chatConfigure.persist();

		return chatConfigure;
	}

	private static ChatConfigureLocalService _chatConfigureLocalService;
	private static StandInPortal _standInPortal;

}
