/*
 * Uses the portal that getStandInPortal started and checks that all five service utilities return
 * a service. It then redeploys the chat bundle from its own manifest with the symbolic name set to
 * it.eng.rd.chat, expects the deploy to fail, and checks that the published services are still the
 * same instances. Finally it stops the portal and expects every utility to return null.
 */
package it.eng.rd.chat.service.persistence.impl.constants;

import it.eng.rd.chat.service.ChatConfigureLocalServiceUtil;
import it.eng.rd.chat.service.ChatMessageLocalServiceUtil;
import it.eng.rd.chat.service.ChatMessageServiceUtil;
import it.eng.rd.chat.service.ChatRequestLocalServiceUtil;
import it.eng.rd.chat.service.ChatRequestServiceUtil;
import it.eng.rd.stubs.StandInPortal;

import java.net.URL;

import java.util.jar.Manifest;

import org.junit.Assert;
import org.junit.Test;

/**
 * The chat bundle's lifecycle: deployment, the bundle-name check, publication
 * to the utilities and their clearing on stop.
 */
public class dymPersistenceConstantsTest {

	@Test
	public void testLifecycle() throws Exception {
		StandInPortal standInPortal = StandInPortal.getStandInPortal();

		Assert.assertEquals(10, standInPortal.getComponentNames().size());

		Object[] services = _getServices();

		for (Object service : services) {
			Assert.assertNotNull(service);
		}

		// The code source location of the bundle's class is its root, so the manifest is read from
		// there and deploy gets the same root.
		URL rootURL = dymPersistenceConstants.class.getProtectionDomain(
		).getCodeSource(
		).getLocation();

		Manifest manifest = new Manifest(
			new URL(
				rootURL, "META-INF/MANIFEST.MF"
			).openStream());

		// Only this in-memory copy of the manifest changes, not the file.
		manifest.getMainAttributes(
		).putValue(
			"Bundle-SymbolicName", "it.eng.rd.chat"
		);

		IllegalStateException illegalStateException = Assert.assertThrows(
			IllegalStateException.class,
			() -> standInPortal.deploy(rootURL, manifest));

		Assert.assertEquals(
			"Incorrect Bundle-SymbolicName for bundle it.eng.rd.chat",
			illegalStateException.getCause(
			).getMessage());
		Assert.assertArrayEquals(services, _getServices());

		// Stopping also clears the portal singleton, so a later getStandInPortal starts a new
		// portal.
		standInPortal.stop();

		Assert.assertArrayEquals(new Object[5], _getServices());
	}

	private Object[] _getServices() {
		return new Object[] {
			ChatConfigureLocalServiceUtil.getService(),
			ChatMessageLocalServiceUtil.getService(),
			ChatMessageServiceUtil.getService(),
			ChatRequestLocalServiceUtil.getService(),
			ChatRequestServiceUtil.getService()
		};
	}

}
