/*
 * Registers the coremod in the mod list under the mod's id and name with "core" and " Core"
 * appended. Its source file is whatever CorePlugin.location holds when getSource is asked.
 */
package bre.ufex.asm;

import bre.ufex.Reference;

import java.io.File;

import net.minecraftforge.fml.common.DummyModContainer;
import net.minecraftforge.fml.common.ModMetadata;

/**
 * The coremod's own entry in the mod list.
 */
public class ModContainer extends DummyModContainer {

	public ModContainer() {
		super(createMetadata());
	}

	private static ModMetadata createMetadata() {
		ModMetadata metadata = new ModMetadata();
		metadata.modId = Reference.MODID + "core";
		metadata.name = Reference.MODNAME + " Core";
		return metadata;
	}

	@Override
	public File getSource() {
		return CorePlugin.location;
	}
}
