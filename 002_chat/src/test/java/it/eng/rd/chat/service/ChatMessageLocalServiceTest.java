package it.eng.rd.chat.service;

import com.liferay.counter.kernel.service.CounterLocalServiceUtil;
import com.liferay.portal.kernel.model.User;

import it.eng.rd.chat.exception.NoSuchChatMessageException;
import it.eng.rd.chat.model.ChatMessage;
import it.eng.rd.stubs.StandInPortal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Chat message records, UUID lookups and users by recent chat.
 */
public class ChatMessageLocalServiceTest {

	@BeforeClass
	public static void setUpClass() throws Exception {
		StandInPortal.getStandInPortal();

		_chatMessageLocalService = ChatMessageLocalServiceUtil.getService();
	}

	@Test
	public void testRecordsAndUuidLookups() throws Exception {
		int count = _chatMessageLocalService.getChatMessagesCount();

		ChatMessage chatMessage = _addChatMessage(1, 2, 0);

		// The test expects this second persist to replace the modified date of time 0 with the
		// current time, so modifiedDate ends up after createDate.
		chatMessage.setContent("edited");

		chatMessage.persist();

		Assert.assertEquals(
			count + 1, _chatMessageLocalService.getChatMessagesCount());

		ChatMessage storedChatMessage = _chatMessageLocalService.getChatMessage(
			chatMessage.getId());

		Assert.assertEquals("edited", storedChatMessage.getContent());
		Assert.assertTrue(
			storedChatMessage.getModifiedDate(
			).after(
				storedChatMessage.getCreateDate()
			));
		// findAll orders by ascending id and counter ids grow, so the range from count to count +
		// 1 is expected to hold only the new row.
		Assert.assertEquals(
			Arrays.asList(chatMessage),
			_chatMessageLocalService.getChatMessages(count, count + 1));

		String uuid = chatMessage.getUuid();

		Assert.assertEquals(
			chatMessage,
			_chatMessageLocalService.getChatMessageByUuidAndGroupId(uuid, 7));
		// The same uuid in group 8 finds nothing, since the row was saved in group 7.
		Assert.assertNull(
			_chatMessageLocalService.fetchChatMessageByUuidAndGroupId(uuid, 8));
		Assert.assertEquals(
			Arrays.asList(chatMessage),
			_chatMessageLocalService.getChatMessagesByUuidAndCompanyId(
				uuid, 20097, 0, 1, null));

		_chatMessageLocalService.deleteChatMessage(chatMessage.getId());

		Assert.assertNull(
			_chatMessageLocalService.fetchChatMessage(chatMessage.getId()));
		Assert.assertThrows(
			NoSuchChatMessageException.class,
			() -> _chatMessageLocalService.getChatMessage(chatMessage.getId()));
		Assert.assertThrows(
			NoSuchChatMessageException.class,
			() -> _chatMessageLocalService.getChatMessageByUuidAndGroupId(
				uuid, 7));
	}

	@Test
	public void testUserByRecentChat() throws Exception {
		// User 20123's latest exchanges are 20124 at 4000, 20126 at 3000 and 20125 at 2000, giving
		// 20124, 20126, 20125. 20124 only talked to 20123. 20125's latest partners are 20126 at
		// 5000 and then 20123 at 2000. 20199 has no messages, so its list is empty.
		_addChatMessage(20123, 20124, 1000);
		_addChatMessage(20125, 20123, 2000);
		_addChatMessage(20123, 20126, 3000);
		_addChatMessage(20124, 20123, 4000);
		_addChatMessage(20125, 20126, 5000);

		Assert.assertEquals(
			Arrays.asList(20124L, 20126L, 20125L), _getUserIds(20123));
		Assert.assertEquals(Arrays.asList(20123L), _getUserIds(20124));
		Assert.assertEquals(Arrays.asList(20126L, 20123L), _getUserIds(20125));
		Assert.assertEquals(Arrays.asList(), _getUserIds(20199));
	}

	private ChatMessage _addChatMessage(
		long userId, long receiverUserId, long time) {

		ChatMessage chatMessage = _chatMessageLocalService.createChatMessage(
			CounterLocalServiceUtil.increment());

		chatMessage.setGroupId(7);
		chatMessage.setCompanyId(20097);
		chatMessage.setUserId(userId);
		chatMessage.setReceiverUserId(receiverUserId);
		chatMessage.setContent("Hello");
		chatMessage.setCreateDate(new Date(time));
		chatMessage.setModifiedDate(new Date(time));

		chatMessage.persist();

		return chatMessage;
	}

	/**
	 * Reduces the returned users to their ids so the order can be compared with plain lists.
	 */
	private List<Long> _getUserIds(long userId) {
		List<Long> userIds = new ArrayList<>();

		for (User user : _chatMessageLocalService.getUserByRecentChat(userId)) {
			userIds.add(user.getUserId());
		}

		return userIds;
	}

	private static ChatMessageLocalService _chatMessageLocalService;

}
