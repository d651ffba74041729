// Stand-in for Forge/FML (part of the host's stand-in, see README).
package net.minecraftforge.fml.common;

import java.io.File;

public class DummyModContainer {
	private final ModMetadata metadata;

	public DummyModContainer(ModMetadata metadata) {
		this.metadata = metadata;
	}

	public String getName() {
		return metadata.name;
	}

	public File getSource() {
		return null;
	}
}
