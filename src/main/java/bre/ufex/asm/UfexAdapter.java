/*
 * Rewrites the bytecode of the classes named in METHODS while they load. ClassAdapter is handed
 * one class, records which listed methods it still expects, and wraps each one it meets in the
 * method visitor picked by class and name. Whatever is still expected at the end of the class is
 * logged as an error. In FontRenderer it also makes every field and every ordinary method public,
 * and counts all constructors as one entry. The method visitors work in three ways: they add code
 * at entry or exit through AdviceAdapter, put a static call after a matched call, or buffer the
 * whole method as a tree and rewrite it before passing it on.
 */
package bre.ufex.asm;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.AdviceAdapter;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Puts the mod's hooks into the game's classes (Transformer.TARGETS). Methods are matched by SRG name
 * and descriptor; a target method that is missing, or whose code doesn't hold what the hook needs, is
 * logged and left as it was.
 */
public class UfexAdapter {

	/**
	 * Internal (slash) form, used as a field owner and inside the descriptor built for the
	 * experience hook.
	 */
	private static final String FONT_RENDERER = "net/minecraft/client/gui/FontRenderer";
	/**
	 * Type of the fontRendererHook field that ConstructorHook fills and HeadHook reads.
	 */
	private static final Type HOOK = Type.getObjectType("bre/ufex/FontRendererHook");

	/** Class, method name and descriptor ("<init>" of FontRenderer: every constructor). */
	private static final String[][] METHODS = {
		{"net.minecraft.client.gui.FontRenderer", "<init>", ""},
		{"net.minecraft.client.gui.FontRenderer", "func_78277_a", "(CZ)F"},
		{"net.minecraft.client.gui.FontRenderer", "func_78256_a", "(Ljava/lang/String;)I"},
		{"net.minecraft.client.gui.FontRenderer", "func_78264_a", "(Z)V"},
		{"net.minecraft.client.gui.FontRenderer", "func_78255_a", "(Ljava/lang/String;Z)V"},
		{"net.minecraft.client.gui.FontRenderer", "func_98306_d", "()V"},
		{"net.minecraft.client.gui.ScaledResolution", "<init>", "(Lnet/minecraft/client/Minecraft;)V"},
		{"net.minecraft.client.renderer.texture.TextureManager", "func_110579_a", "(Lnet/minecraft/util/ResourceLocation;Lnet/minecraft/client/renderer/texture/ITextureObject;)Z"},
		{"net.minecraft.client.gui.GuiIngame", "func_175176_b", "(Lnet/minecraft/client/gui/ScaledResolution;I)V"},
		{"net.minecraftforge.client.GuiIngameForge", "renderExperience", "(II)V"}
	};

	/**
	 * Needs the dotted transformed name, since that is the form METHODS compares against.
	 */
	public static class ClassAdapter extends ClassVisitor {
		private final String className;
		/**
		 * Decides both the access widening and that every constructor is hooked.
		 */
		private final boolean fontRenderer;
		/**
		 * Entries are name plus descriptor, e.g. "func_78277_a(CZ)F", or just "<init>" for
		 * FontRenderer. Insertion order keeps the error log in METHODS order.
		 */
		private final Set<String> missing = new LinkedHashSet<>();

		/**
		 * A class with no METHODS entry gets an empty set, so none of its methods are wrapped.
		 */
		public ClassAdapter(ClassVisitor cv, String name, String transformedName) {
			super(Opcodes.ASM5, cv);
			className = transformedName;
			fontRenderer = transformedName.equals("net.minecraft.client.gui.FontRenderer");
			for (String[] method : METHODS) {
				if (method[0].equals(transformedName)) {
					missing.add(method[1] + method[2]);
				}
			}
		}

		/** The hook works with FontRenderer's own fields and methods, so they are made public. */
		private int access(int access) {
			// The & binds before the |, so private and protected are cleared and then public is
			// set. Example: private final 0x0012 becomes 0x0010, then 0x0011.
			return fontRenderer ? access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PUBLIC : access;
		}

		@Override
		public FieldVisitor visitField(int access, String name, String desc, String signature, Object value) {
			return super.visitField(access(access), name, desc, signature, value);
		}

		@Override
		public MethodVisitor visitMethod(int access, String name, String desc, String signature, String[] exceptions) {
			// Constructors and the static initializer keep their declared access.
			if (!name.startsWith("<")) {
				access = access(access);
			}
			// The hooks wrap the visitor of the next stage, so the code they add is written there.
			MethodVisitor mv = super.visitMethod(access, name, desc, signature, exceptions);
			boolean constructor = fontRenderer && name.equals("<init>");
			// A FontRenderer constructor's key is only "<init>", so only the first constructor
			// removes it. Later constructors still go on because constructor is true. Any other
			// method not in the set is returned unwrapped.
			if (!missing.remove(constructor ? name : name + desc) && !constructor) {
				return mv;
			}
			AsmHelper.logger.info("Hook: " + className + "." + name + desc);
			// The order matters. FontRenderer constructors come first, then its other listed
			// methods. The only other listed "<init>" is ScaledResolution's, and func_110579_a
			// belongs only to TextureManager. So whatever remains can only be the two experience
			// methods.
			if (constructor) {
				return new ConstructorHook(mv, access, name, desc);
			} else if (fontRenderer) {
				return new HeadHook(mv, access, name, desc);
			} else if (name.equals("<init>")) {
				return new ScaledResolutionHook(mv, className + "." + name);
			} else if (name.equals("func_110579_a")) {
				return new LoadTextureHook(mv, access, name, desc);
			}
			return new ExperienceHook(mv, access, name, desc, signature, exceptions, className + "." + name);
		}

		@Override
		public void visitEnd() {
			// Anything left here was never visited with its name and descriptor.
			for (String method : missing) {
				AsmHelper.logger.error("Method not found, not hooked: " + className + "." + method);
			}
			super.visitEnd();
		}
	}

	/** FontRenderer: this.fontRendererHook = new FontRendererHook(this) at the end of the constructor. */
	private static class ConstructorHook extends AdviceAdapter {
		ConstructorHook(MethodVisitor mv, int access, String name, String desc) {
			super(Opcodes.ASM5, mv, access, name, desc);
		}

		@Override
		protected void onMethodExit(int opcode) {
			// Constructors return only with RETURN, so a constructor that ends by throwing never
			// gets the field set. Stack: this, new hook, its copy, this; the constructor call uses
			// the copy and this, and putField stores the hook into this.
			if (opcode == RETURN) {
				loadThis();
				newInstance(HOOK);
				dup();
				loadThis();
				invokeConstructor(HOOK, Method.getMethod("void <init> (net.minecraft.client.gui.FontRenderer)"));
				putField(Type.getObjectType(FONT_RENDERER), "fontRendererHook", HOOK);
			}
		}
	}

	/**
	 * FontRenderer: the hook named after the method (nameHook, same arguments) gets the call first and
	 * takes it over by returning true (void methods) or a value of at least 0.
	 */
	private static class HeadHook extends AdviceAdapter {
		/**
		 * Hook method in FontRendererHook; it takes the same argument types as the hooked method.
		 */
		private final String hookName;

		HeadHook(MethodVisitor mv, int access, String name, String desc) {
			super(Opcodes.ASM5, mv, access, name, desc);
			// The last branch covers any other name; among the listed FontRenderer methods that is
			// only func_78255_a.
			hookName = name.equals("func_78277_a") ? "renderUnicodeCharHook" : name.equals("func_78256_a") ? "getStringWidthHook"
					: name.equals("func_78264_a") ? "setUnicodeFlagHook" : name.equals("func_98306_d") ? "readGlyphSizesHook" : "renderStringAtPosHook";
		}

		@Override
		protected void onMethodEnter() {
			Label gameCode = new Label();
			Label pop = new Label();
			Type returnType = Type.getReturnType(methodDesc);
			// A null field (e.g. a call made before the constructor's end has stored it) skips
			// straight to the game's code.
			loadThis();
			getField(Type.getObjectType(FONT_RENDERER), "fontRendererHook", HOOK);
			ifNull(gameCode);
			loadThis();
			getField(Type.getObjectType(FONT_RENDERER), "fontRendererHook", HOOK);
			// Pushes every argument in order, so the hook's parameter list must equal the
			// method's.
			loadArgs();
			Type hookReturn = returnType == Type.VOID_TYPE ? Type.BOOLEAN_TYPE : returnType;
			invokeVirtual(HOOK, new Method(hookName, hookReturn, Type.getArgumentTypes(methodDesc)));
			if (returnType == Type.VOID_TYPE) {
				// Zero (false) runs the game's code; anything else returns at once from the void
				// method.
				ifZCmp(EQ, gameCode);
				returnValue();
			} else {
				// The copy is tested and the original is returned. Example: 26 from the width hook
				// is returned; -1 jumps to pop, where the leftover value is discarded before the
				// game's code.
				dup();
				if (returnType == Type.FLOAT_TYPE) {
					push(0f);
					ifCmp(Type.FLOAT_TYPE, LT, pop);
				} else {
					ifZCmp(LT, pop);
				}
				returnValue();
				mark(pop);
				pop();
			}
			// The stack is empty here on every path: ifNull, ifZCmp and pop each consumed what
			// they tested.
			mark(gameCode);
		}
	}

	/** ScaledResolution: Minecraft.func_152349_b()'s result passes through ScaledResolutionHook.modifyFlag. */
	private static class ScaledResolutionHook extends MethodVisitor {
		private final String methodName;
		/**
		 * Stays false if no matching call is seen, which only leads to the error log.
		 */
		private boolean found;

		ScaledResolutionHook(MethodVisitor mv, String methodName) {
			super(Opcodes.ASM5, mv);
			this.methodName = methodName;
		}

		@Override
		public void visitMethodInsn(int opcode, String owner, String name, String desc, boolean itf) {
			// The game's call runs first, so its boolean is on the stack for modifyFlag to take
			// and replace. Every matching call is wrapped, not just the first.
			super.visitMethodInsn(opcode, owner, name, desc, itf);
			if (owner.equals("net/minecraft/client/Minecraft") && name.equals("func_152349_b") && desc.equals("()Z")) {
				super.visitMethodInsn(Opcodes.INVOKESTATIC, "bre/ufex/ScaledResolutionHook", "modifyFlag", "(Z)Z", false);
				found = true;
			}
		}

		@Override
		public void visitEnd() {
			if (!found) {
				AsmHelper.logger.error("No func_152349_b call, not hooked: " + methodName);
			}
			super.visitEnd();
		}
	}

	/** TextureManager.func_110579_a: TextureManagerHook.loadTextureExitHook(resourceLocation) before each return. */
	private static class LoadTextureHook extends AdviceAdapter {
		LoadTextureHook(MethodVisitor mv, int access, String name, String desc) {
			super(Opcodes.ASM5, mv, access, name, desc);
		}

		@Override
		protected void onMethodExit(int opcode) {
			// Exits are each return and each ATHROW; the call goes only before returns. The
			// boolean being returned stays on the stack under the void call, so the return still
			// gets it.
			if (opcode != ATHROW) {
				loadArg(0);
				invokeStatic(Type.getObjectType("bre/ufex/TextureManagerHook"), Method.getMethod("void loadTextureExitHook (net.minecraft.util.ResourceLocation)"));
			}
		}
	}

	/**
	 * The experience level: of its five func_78276_b calls, the four black copies go, and one call of
	 * GuiIngameForgeHook.renderExperienceHook with the coloured copy's text and position comes before the
	 * last.
	 */
	private static class ExperienceHook extends MethodNode {
		/**
		 * Gets the whole method, changed or not, once it has been buffered as a tree.
		 */
		private final MethodVisitor next;
		private final String methodName;

		ExperienceHook(MethodVisitor next, int access, String name, String desc, String signature, String[] exceptions, String methodName) {
			super(Opcodes.ASM5, access, name, desc, signature, exceptions);
			this.next = next;
			this.methodName = methodName;
		}

		@Override
		public void visitEnd() {
			List<AbstractInsnNode> calls = new ArrayList<>();
			// Only calls whose owner, name and descriptor match exactly are counted; calls made
			// through another owner class are not.
			for (AbstractInsnNode insn : instructions.toArray()) {
				if (insn instanceof MethodInsnNode && ((MethodInsnNode) insn).owner.equals(FONT_RENDERER)
						&& ((MethodInsnNode) insn).name.equals("func_78276_b") && ((MethodInsnNode) insn).desc.equals("(Ljava/lang/String;III)I")) {
					calls.add(insn);
				}
			}
			// Any count other than five leaves the method as it was, since the positions below
			// depend on that exact shape.
			if (calls.size() == 5) {
				for (AbstractInsnNode call : calls.subList(0, 4)) {
					// Before each call the stack holds the receiver, the String and three ints.
					// POP drops the last int, POP2 the two ints before it, and POP2 the String and
					// receiver. The 0 then stands in for the int the call would have returned, so
					// the code after it stays balanced.
					InsnList drop = new InsnList();
					drop.add(new InsnNode(Opcodes.POP));
					drop.add(new InsnNode(Opcodes.POP2));
					drop.add(new InsnNode(Opcodes.POP2));
					drop.add(new InsnNode(Opcodes.ICONST_0));
					instructions.insertBefore(call, drop);
					instructions.remove(call);
				}
				// Fresh slots from maxLocals on cannot overlap locals the method already uses.
				int local = maxLocals;
				int[] stores = {Opcodes.ISTORE, Opcodes.ISTORE, Opcodes.ISTORE, Opcodes.ASTORE, Opcodes.ASTORE};
				InsnList hook = new InsnList();
				// Stores run from the top of the stack down: last int into local+4, then local+3
				// and local+2, the String into local+1, the receiver into local.
				for (int i = 0; i < 5; i++) {
					hook.add(new VarInsnNode(stores[i], local + 4 - i));
				}
				hook.add(new VarInsnNode(Opcodes.ALOAD, local));
				hook.add(new VarInsnNode(Opcodes.ALOAD, local + 1));
				hook.add(new VarInsnNode(Opcodes.ILOAD, local + 2));
				// The two ints before the last (x and y in the hook's terms) are passed as floats;
				// the last int is not passed to the hook.
				hook.add(new InsnNode(Opcodes.I2F));
				hook.add(new VarInsnNode(Opcodes.ILOAD, local + 3));
				hook.add(new InsnNode(Opcodes.I2F));
				hook.add(new MethodInsnNode(Opcodes.INVOKESTATIC, "bre/ufex/GuiIngameForgeHook", "renderExperienceHook", "(L" + FONT_RENDERER + ";Ljava/lang/String;FF)V", false));
				for (int i = 4; i >= 0; i--) {
					// Subtracting ISTORE and adding ILOAD turns ISTORE into ILOAD and ASTORE into
					// ALOAD. Loading from local up to local+4 rebuilds the stack exactly as it
					// was, so the fifth call still runs.
					hook.add(new VarInsnNode(stores[i] - Opcodes.ISTORE + Opcodes.ILOAD, local + 4 - i));
				}
				instructions.insertBefore(calls.get(4), hook);
				maxLocals += 5;
			} else {
				AsmHelper.logger.error("Expected 5 func_78276_b calls, found " + calls.size() + ", not hooked: " + methodName);
			}
			// Replays the buffered method into the next visitor; without this the method would be
			// missing from the class written out.
			accept(next);
		}
	}
}
