// Stand-in for Minecraft 1.12.2 (part of the host's stand-in, see README). The game's client: its settings,
// resources, textures, fonts, HUD and the open screen. With no window, a frame is drawn on demand and
// what it drew is kept as text in frame.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.client.GuiIngameForge;

import org.lwjgl.opengl.GL11;

public class Minecraft {
	private static Minecraft instance;
	public final GameSettings field_71474_y;
	public final int field_71443_c, field_71440_d;
	public final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	private final LanguageManager languageManager;
	public final TextureManager field_71446_o;
	public FontRenderer field_71466_p, field_71464_q;
	public final GuiIngame field_71456_v;
	public GuiScreen field_71462_r;
	public World field_71441_e;
	public EntityPlayer field_71439_g;
	public final List<String> frame = new ArrayList<>();

	public Minecraft(GameSettings gameSettings, int displayWidth, int displayHeight) {
		instance = this;
		field_71474_y = gameSettings;
		field_71443_c = displayWidth;
		field_71440_d = displayHeight;
		languageManager = new LanguageManager(gameSettings.language);
		resourceManager.func_110542_a(languageManager);
		field_71446_o = new TextureManager(resourceManager);
		resourceManager.func_110542_a(field_71446_o);
		field_71456_v = new GuiIngameForge(this);
	}

	/** The main and the standard galactic font renderer, each registered for resource reloads. */
	public void initFontRenderers() {
		field_71466_p = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii.png"), field_71446_o, false);
		field_71466_p.func_78264_a(func_152349_b());
		resourceManager.func_110542_a(field_71466_p);
		field_71464_q = new FontRenderer(field_71474_y, new ResourceLocation("textures/font/ascii_sga.png"), field_71446_o, false);
		resourceManager.func_110542_a(field_71464_q);
	}

	public static Minecraft func_71410_x() {
		return instance;
	}

	public LanguageManager func_135016_M() {
		return languageManager;
	}

	public boolean func_152349_b() {
		return languageManager.func_135042_a() || field_71474_y.field_151455_aw;
	}

	public void func_110436_a() {
		resourceManager.reload();
	}

	public IResourceManager func_110442_L() {
		return resourceManager;
	}

	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	public void func_147108_a(GuiScreen guiScreenIn) {
		field_71462_r = guiScreenIn;
		if (guiScreenIn != null) {
			ScaledResolution res = new ScaledResolution(this);
			guiScreenIn.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	/** No window to grab the pointer for. */
	public void func_71381_h() {
	}

	/** The open screen, else the HUD. */
	public void drawFrame(int mouseX, int mouseY) {
		frame.clear();
		GL11.vertices.clear();
		if (field_71462_r != null) {
			field_71462_r.func_73863_a(mouseX, mouseY, 0);
		} else {
			field_71456_v.func_175180_a(0);
		}
	}
}
