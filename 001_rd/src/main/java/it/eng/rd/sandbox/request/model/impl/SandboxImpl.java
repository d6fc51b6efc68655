package it.eng.rd.sandbox.request.model.impl;

/**
 * The extended model implementation for the Sandbox service.
 *
 * <p>
 * Helper methods and all application logic should be put in this class. Whenever methods are added, rerun ServiceBuilder to copy their definitions into the {@link it.eng.rd.sandbox.request.model.Sandbox} interface.
 * </p>
 */
public class SandboxImpl extends SandboxBaseImpl {

	/**
	 * Adds no state; inherited persist() chooses add or update from isNew().
	 */
	public SandboxImpl() {
	}
}
