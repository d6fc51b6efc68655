package it.eng.rd.stubs;

import com.liferay.portal.dao.orm.hibernate.DialectImpl;
import com.liferay.portal.dao.orm.hibernate.SessionImpl;
import com.liferay.portal.kernel.dao.orm.Dialect;
import com.liferay.portal.kernel.dao.orm.Session;
import com.liferay.portal.kernel.dao.orm.SessionFactory;

import java.sql.Connection;

import org.hibernate.engine.spi.SessionFactoryImplementor;

/**
 * STAND-IN for the portal's session factory of a bundle: the kernel's
 * SessionFactory over a plain Hibernate SessionFactory, with portal-impl's
 * SessionImpl around each session. There is no transaction manager: each
 * session is flushed and closed by closeSession(), and the connection commits
 * each statement.
 */
public class HostSessionFactory implements SessionFactory {

	public HostSessionFactory(
		org.hibernate.SessionFactory sessionFactory, ClassLoader classLoader) {

		_sessionFactory = (SessionFactoryImplementor)sessionFactory;
		_classLoader = classLoader;
	}

	@Override
	public void closeSession(Session session) {
		if (session == null) {
			return;
		}

		try {
			session.flush();
		}
		finally {
			session.close();
		}
	}

	@Override
	public Session getCurrentSession() {
		return null;
	}

	@Override
	public Dialect getDialect() {
		return new DialectImpl(_sessionFactory.getJdbcServices().getDialect());
	}

	@Override
	public Session openNewSession(Connection connection) {
		return new SessionImpl(
			_sessionFactory.withOptions(
			).connection(
				connection
			).openSession(),
			_classLoader);
	}

	@Override
	public Session openSession() {
		return new SessionImpl(_sessionFactory.openSession(), _classLoader);
	}

	private final ClassLoader _classLoader;
	private final SessionFactoryImplementor _sessionFactory;

}
