/*
 * Rewrites a fixed set of client classes as they are loaded. Classes not on the list, and every
 * class on a dedicated server, are returned unchanged. Matching bytes are replayed through
 * UfexAdapter.ClassAdapter into a writer that recomputes frames and max sizes, and the rebuilt
 * bytes are returned. FontRenderer also gains a public fontRendererHook field.
 */
package bre.ufex.asm;

import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraftforge.fml.relauncher.FMLLaunchHandler;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;

public class Transformer implements IClassTransformer {

	/** バイトコードが改変されるクラス一覧 */
	public static final String[] TARGETS = new String[] {
		"net.minecraft.client.gui.FontRenderer",
		"net.minecraft.client.gui.ScaledResolution",
		"net.minecraft.client.renderer.texture.TextureManager",
		"net.minecraftforge.client.GuiIngameForge",
		"net.minecraft.client.gui.GuiIngame"
	};

	@Override
	public byte[] transform(String name, String transformedName, byte[] bytes) {
		if (FMLLaunchHandler.side().isServer()) {
			return bytes;
		}

		if (!accept(transformedName)) {
			return bytes; // 改変対象外
		}

		AsmHelper.logger.info("Internal name = " + name);
		AsmHelper.logger.info("Transformed name = " + transformedName);

		ClassReader cr;
		try {
			cr = new ClassReader(bytes);
		}
		catch (Exception e) {
			e.printStackTrace();
			cr = new ClassReader(bytes);
		}
		AsmHelper.logger.info("new ClassReader done");
		// Frames are recomputed from scratch, so the adapter's edits need not keep stack map
		// frames consistent.
		ClassWriter cw = new ClassWriter(ClassWriter.COMPUTE_FRAMES | ClassWriter.COMPUTE_MAXS);
		AsmHelper.logger.info("new ClassWriter done");
		if (transformedName.equals("net.minecraft.client.gui.FontRenderer")) {
			// The field is declared on the writer before the original class is replayed into it,
			// so it is emitted ahead of the class's own fields.
			cw.visitField(Opcodes.ACC_PUBLIC, "fontRendererHook", "Lbre/ufex/FontRendererHook;", null, null).visitEnd();
		}
		// The adapter gets both the runtime and the readable class name.
		ClassVisitor cv = new UfexAdapter.ClassAdapter(cw, name, transformedName);
		AsmHelper.logger.info("new ClassAdapter done");
		cr.accept(cv, ClassReader.EXPAND_FRAMES);
		AsmHelper.logger.info("accept done");
		return cw.toByteArray();
	}


	/**
	 * Does an exact, case-sensitive match against each entry in TARGETS and logs the first hit.
	 */
	private boolean accept(String className) {
		for (String name : TARGETS) {
			if (name.equals(className)) {
				AsmHelper.logger.info("Transform: " + className);
				return true;
			}
		}

		return false;
	}


}
