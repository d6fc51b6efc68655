package it.eng.rd.sandbox.request.service.persistence.impl.constants;

import it.eng.rd.sandbox.request.service.SandboxLocalServiceUtil;
import it.eng.rd.sandbox.request.service.SandboxServiceUtil;
import it.eng.rd.stubs.StandInPortal;

import java.net.URL;

import java.util.Arrays;
import java.util.jar.Manifest;

import org.junit.Assert;
import org.junit.Test;

/**
 * The sandbox bundle's lifecycle: deployment, the bundle-name check,
 * publication to the utilities and their clearing on stop.
 */
public class sandboxPersistenceConstantsTest {

	@Test
	public void testLifecycle() throws Exception {
		StandInPortal standInPortal = StandInPortal.getStandInPortal();

		// containsAll passes when the registered names include these four, whatever else is also
		// registered.
		Assert.assertTrue(
			standInPortal.getComponentNames(
			).containsAll(
				Arrays.asList(
					sandboxPersistenceConstants.class.getName(),
					"it.eng.rd.sandbox.request.service.impl." +
						"SandboxLocalServiceImpl",
					"it.eng.rd.sandbox.request.service.impl.SandboxServiceImpl",
					"it.eng.rd.sandbox.request.service.persistence.impl." +
						"SandboxPersistenceImpl")
			));
		Assert.assertNotNull(SandboxLocalServiceUtil.getService());
		Assert.assertNotNull(SandboxServiceUtil.getService());

		// Root of the code source that holds the compiled class; the manifest URL below is
		// resolved against it.
		URL rootURL = sandboxPersistenceConstants.class.getProtectionDomain(
		).getCodeSource(
		).getLocation();

		Manifest manifest = new Manifest(
			new URL(
				rootURL, "META-INF/MANIFEST.MF"
			).openStream());

		// Only the in-memory manifest is changed; the file it was read from stays as it was.
		manifest.getMainAttributes(
		).putValue(
			"Bundle-SymbolicName", "it.eng.rd.sandbox.renamed"
		);

		IllegalStateException illegalStateException = Assert.assertThrows(
			IllegalStateException.class,
			() -> standInPortal.deploy(rootURL, manifest));

		// The message is read from the cause, so the thrown IllegalStateException must wrap the
		// exception that carries the bundle-name text.
		Assert.assertEquals(
			"Incorrect Bundle-SymbolicName for bundle it.eng.rd.sandbox.renamed",
			illegalStateException.getCause(
			).getMessage());

		standInPortal.stop();

		Assert.assertNull(SandboxLocalServiceUtil.getService());
		Assert.assertNull(SandboxServiceUtil.getService());
	}

}
