package it.eng.rd.chat.service;

import com.liferay.counter.kernel.service.CounterLocalServiceUtil;
import com.liferay.portal.kernel.dao.orm.ActionableDynamicQuery;
import com.liferay.portal.kernel.dao.orm.DynamicQuery;
import com.liferay.portal.kernel.dao.orm.OrderFactoryUtil;
import com.liferay.portal.kernel.dao.orm.ProjectionFactoryUtil;
import com.liferay.portal.kernel.dao.orm.PropertyFactoryUtil;

import it.eng.rd.chat.exception.NoSuchChatRequestException;
import it.eng.rd.chat.model.ChatRequest;
import it.eng.rd.stubs.StandInPortal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Chat request records, dynamic and actionable queries.
 */
public class ChatRequestLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		StandInPortal.getStandInPortal();

		_chatRequestLocalService = ChatRequestLocalServiceUtil.getService();
	}

	@Test
	public void testDynamicAndActionableQueries() throws Exception {
		// User 5 gets two requests, to receivers 6 and 7, and the third request goes from user 6
		// to user 5, so a query on receiverUserId instead of userId would count it.
		ChatRequest chatRequest1 = _addChatRequest(5, 6);
		ChatRequest chatRequest2 = _addChatRequest(5, 7);

		_addChatRequest(6, 5);

		// The counter's IDs increase with each call, so chatRequest2 has the larger ID and comes
		// first in descending order.
		Assert.assertEquals(
			Arrays.asList(chatRequest2, chatRequest1),
			_chatRequestLocalService.dynamicQuery(
				_dynamicQuery(
					5
				).addOrder(
					OrderFactoryUtil.desc("id")
				)));
		// Start 1 and end 2 keep just the second of the two matching rows, and the projection
		// makes the result a list of receiver IDs, here expected to be 7.
		Assert.assertEquals(
			Arrays.asList(7L),
			_chatRequestLocalService.dynamicQuery(
				_dynamicQuery(
					5
				).setProjection(
					ProjectionFactoryUtil.property("receiverUserId")
				),
				1, 2));
		Assert.assertEquals(
			2, _chatRequestLocalService.dynamicQueryCount(_dynamicQuery(5)));

		ActionableDynamicQuery actionableDynamicQuery =
			_chatRequestLocalService.getActionableDynamicQuery();

		List<Long> ids = new ArrayList<>();

		// The actionable query gets its filter through this callback, not through _dynamicQuery,
		// and the assertion expects the rows in creation order.
		actionableDynamicQuery.setAddCriteriaMethod(
			dynamicQuery -> dynamicQuery.add(
				PropertyFactoryUtil.forName(
					"userId"
				).eq(
					5L
				)));
		actionableDynamicQuery.setPerformActionMethod(
			(ChatRequest chatRequest) -> ids.add(chatRequest.getId()));

		actionableDynamicQuery.performActions();

		Assert.assertEquals(
			Arrays.asList(chatRequest1.getId(), chatRequest2.getId()), ids);
		Assert.assertEquals(2, actionableDynamicQuery.performCount());

		Assert.assertEquals(
			chatRequest1,
			_chatRequestLocalService.getPersistedModel(chatRequest1.getId()));
	}

	@Test
	public void testRecords() throws Exception {
		// The count is read first because rows from the other test may already be stored.
		int count = _chatRequestLocalService.getChatRequestsCount();

		ChatRequest chatRequest = _addChatRequest(1, 2);

		Assert.assertNotNull(chatRequest.getCreateDate());

		// Persisting again must update the same row: the count grows by one only, and the reread
		// receiver is 3.
		chatRequest.setReceiverUserId(3);

		chatRequest.persist();

		Assert.assertEquals(
			count + 1, _chatRequestLocalService.getChatRequestsCount());
		Assert.assertEquals(
			3,
			_chatRequestLocalService.getChatRequest(
				chatRequest.getId()
			).getReceiverUserId());

		_chatRequestLocalService.deletePersistedModel(chatRequest);

		// After the delete, fetch reports the missing row as null while get throws.
		Assert.assertNull(
			_chatRequestLocalService.fetchChatRequest(chatRequest.getId()));
		Assert.assertThrows(
			NoSuchChatRequestException.class,
			() -> _chatRequestLocalService.getChatRequest(chatRequest.getId()));
	}

	private ChatRequest _addChatRequest(long userId, long receiverUserId) {
		ChatRequest chatRequest = _chatRequestLocalService.createChatRequest(
			CounterLocalServiceUtil.increment());

		chatRequest.setCompanyId(20097);
		chatRequest.setUserId(userId);
		chatRequest.setReceiverUserId(receiverUserId);

		chatRequest.persist();

		return chatRequest;
	}

	/**
	 * Each call builds a fresh query, since order and projection added to one query would carry
	 * into the next assertion.
	 */
	private DynamicQuery _dynamicQuery(long userId) {
		return _chatRequestLocalService.dynamicQuery(
		).add(
			PropertyFactoryUtil.forName(
				"userId"
			).eq(
				userId
			)
		);
	}

	private static ChatRequestLocalService _chatRequestLocalService;

}
