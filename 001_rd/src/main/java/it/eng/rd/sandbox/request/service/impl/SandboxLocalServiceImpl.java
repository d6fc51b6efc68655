package it.eng.rd.sandbox.request.service.impl;

import com.liferay.portal.aop.AopService;

import it.eng.rd.sandbox.request.service.base.SandboxLocalServiceBaseImpl;

import org.osgi.service.component.annotations.Component;

/**
 * Provides the local service for accessing, adding, deleting, and updating
 * Sandbox local objects.
 *
 * <p>
 * We strongly recommend using the {@link SandboxLocalService} interface for executing transactional service calls in your code. You must write all remote service method calls as local transactional service calls to do so, and all write remote service method calls should be in the {@link SandboxService} interface instead. This ensures a clean separation between local and remote service calls, and is a requirement for clustering compatibility.
 * </p>
 *
 * <p>
 * This is a local service. Methods of this service will not have security checks based on the propagated JAAS credentials because this service can only be accessed from within the same VM.
 * </p>
 *
 * @see SandboxLocalServiceBaseImpl
 */
@Component(
	property = "model.class.name=it.eng.rd.sandbox.request.model.Sandbox",
	service = AopService.class
)
public class SandboxLocalServiceImpl extends SandboxLocalServiceBaseImpl {

	/*
	 * NOTE FOR DEVELOPERS:
	 *
	 * Never reference this class directly. Always use <code>it.eng.rd.sandbox.request.service.SandboxLocalService</code> via injection or a <code>org.osgi.util.tracker.ServiceTracker</code>.
	 */

}
