/*
 * Finds the users a given user has chatted with. It runs a named custom SQL query that returns
 * user ids, then loads each id through the user service. The query text is looked up by the
 * GET_USER_BY_RECENT_CHAT key, the user id fills its positional parameters, and the session is
 * closed before any user is loaded.
 */
package it.eng.rd.chat.service.persistence.impl;

import com.liferay.portal.dao.orm.custom.sql.CustomSQL;
import com.liferay.portal.kernel.dao.orm.QueryPos;
import com.liferay.portal.kernel.dao.orm.SQLQuery;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;
import com.liferay.portal.kernel.dao.orm.Type;
import com.liferay.portal.kernel.model.User;
import com.liferay.portal.kernel.service.UserLocalService;
import com.liferay.portal.kernel.service.persistence.impl.BasePersistenceImpl;

import it.eng.rd.chat.model.ChatMessage;
import it.eng.rd.chat.service.persistence.ChatMessageFinder;
import it.eng.rd.chat.service.persistence.impl.constants.dymPersistenceConstants;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;

/**
 * The custom finder for chat messages. Its SQL is in
 * <code>META-INF/custom-sql/default.xml</code>.
 */
@Component(service = ChatMessageFinder.class)
public class ChatMessageFinderImpl
	extends BasePersistenceImpl<ChatMessage> implements ChatMessageFinder {

	/**
	 * Key under which CustomSQL looks up the query text: the finder interface's full name plus
	 * .getUserByRecentChat.
	 */
	public static final String GET_USER_BY_RECENT_CHAT =
		ChatMessageFinder.class.getName() + ".getUserByRecentChat";

	/**
	 * Returns the users that the user sent messages to or received messages
	 * from, each once, the most recent exchange first.
	 */
	@Override
	public List<User> getUserByRecentChat(long userId) {
		List<Long> chatUserIds = null;

		Session session = null;

		try {
			session = openSession();

			SQLQuery sqlQuery = session.createSynchronizedSQLQuery(
				_customSQL.get(getClass(), GET_USER_BY_RECENT_CHAT));

			// Declaring chatUserId as a LONG scalar makes list() return Long values, matching the
			// cast below.
			sqlQuery.addScalar("chatUserId", Type.LONG);

			QueryPos queryPos = QueryPos.getInstance(sqlQuery);

			// The same user id fills the first three positional parameters, in binding order.
			queryPos.add(userId);
			queryPos.add(userId);
			queryPos.add(userId);

			chatUserIds = (List<Long>)sqlQuery.list();
		}
		catch (Exception exception) {
			throw processException(exception);
		}
		finally {
			closeSession(session);
		}

		List<User> users = new ArrayList<>();

		// Users are fetched one id at a time in the query's order. An id with no matching user is
		// skipped, and an empty id list gives an empty result.
		for (Long chatUserId : chatUserIds) {
			User user = _userLocalService.fetchUser(chatUserId);

			if (user != null) {
				users.add(user);
			}
		}

		return users;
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

	@Reference
	private CustomSQL _customSQL;

	@Reference
	private UserLocalService _userLocalService;

}
